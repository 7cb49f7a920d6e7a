/*
 * Dialog button handler that closes the dialog and posts MessageEvent 18 on the default EventBus.
 * The constructor's activity argument is discarded, so it has the same effect as
 * TruckMemberCancelListener.
 */
package app.vehicle.certification.dialog;

import android.content.DialogInterface;

import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.jppt.vehicle.certification.TruckMemberTypeActivity;

import org.greenrobot.eventbus.EventBus;

public class TruckMemberEventListener implements DialogInterface.OnClickListener {
    public TruckMemberEventListener(TruckMemberTypeActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        EventBus.getDefault().post(new MessageEvent(18));
    }
}
