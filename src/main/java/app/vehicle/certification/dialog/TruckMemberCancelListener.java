/*
 * Dialog button handler that only closes the dialog and posts MessageEvent 18 on the default
 * EventBus. It ignores its activity argument and has the same effect as TruckMemberEventListener.
 */
package app.vehicle.certification.dialog;

import android.content.DialogInterface;

import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.jppt.vehicle.certification.TruckMemberTypeActivity;

import org.greenrobot.eventbus.EventBus;

public class TruckMemberCancelListener implements DialogInterface.OnClickListener {
    public TruckMemberCancelListener(TruckMemberTypeActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        EventBus.getDefault().post(new MessageEvent(18));
    }
}
