/*
 * Dialog button handler that closes the dialog, starts the bank-card screen in certification mode
 * with 1 as the mode where TruckMemberBankCardListener passes 0, and posts MessageEvent 18 on the
 * default EventBus.
 */
package app.vehicle.certification.dialog;

import android.content.DialogInterface;

import com.dorrotor.hlbaselibrary.bankcard.activity.AddBankCardActivity;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.jppt.vehicle.certification.TruckMemberTypeActivity;

import org.greenrobot.eventbus.EventBus;

public class TruckMemberSecondBankCardListener implements DialogInterface.OnClickListener {
    public final TruckMemberTypeActivity activity;

    public TruckMemberSecondBankCardListener(TruckMemberTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AddBankCardActivity.startWithCertification(activity,
                1, true);
        EventBus.getDefault().post(new MessageEvent(18));
    }
}
