/*
 * Dialog button handler that closes the dialog, starts the bank-card screen in certification mode
 * from the stored activity, and then posts MessageEvent 18 on the default EventBus. It differs
 * from TruckMemberSecondBankCardListener only in passing 0 instead of 1 as the mode.
 */
package app.vehicle.certification.dialog;

import android.content.DialogInterface;

import com.dorrotor.hlbaselibrary.bankcard.activity.AddBankCardActivity;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.jppt.vehicle.certification.TruckMemberTypeActivity;

import org.greenrobot.eventbus.EventBus;

public class TruckMemberBankCardListener implements DialogInterface.OnClickListener {
    public final TruckMemberTypeActivity activity;

    public TruckMemberBankCardListener(TruckMemberTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The activity is passed in directly; mode 0 and the true flag are forwarded
        // unchanged.
        AddBankCardActivity.startWithCertification(activity,
                0, true);
        EventBus.getDefault().post(new MessageEvent(18));
    }
}
