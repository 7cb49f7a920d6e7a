/*
 * Dialog button handler that closes the dialog and starts the billing-info screen from the stored
 * activity, with the boolean extra fromCertification set to true. It then posts MessageEvent 18 on
 * the default EventBus, the same event its sibling handlers post.
 */
package app.vehicle.certification.dialog;

import android.content.DialogInterface;
import android.content.Intent;

import com.dorrotor.hlbaselibrary.bankcard.activity.AddBillingInfoActivity;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.jppt.vehicle.certification.TruckMemberTypeActivity;

import org.greenrobot.eventbus.EventBus;

public class TruckMemberBillingListener implements DialogInterface.OnClickListener {
    public final TruckMemberTypeActivity activity;

    public TruckMemberBillingListener(TruckMemberTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(activity, AddBillingInfoActivity.class);
        intent.putExtra("fromCertification", true);
        activity.startActivity(intent);
        // startActivity only queues the launch, so this event is posted before the billing screen
        // appears.
        EventBus.getDefault().post(new MessageEvent(18));
    }
}
