/*
 * Handles an exit button on the driver certification screen: it posts a code-18 MessageEvent,
 * closes the dialog, then either has the activity prompt for adding a vehicle or finishes it,
 * depending on the activity's firstAuthenticate flag.
 */
package app.certification.dialog;

import android.content.DialogInterface;

import com.dorrotor.hlbaselibrary.certification.DriverCertificationActivity;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class DriverCertExitListener implements DialogInterface.OnClickListener {
    public final DriverCertificationActivity activity;

    public DriverCertExitListener(DriverCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EventBus.getDefault().post(new MessageEvent(18));
        dialog.dismiss();
        // When firstAuthenticate is true, the activity is left open and promptAddVehicle decides
        // what comes next; otherwise the screen finishes here.
        if (activity.firstAuthenticate) {
            activity.promptAddVehicle();
        } else {
            activity.finish();
        }
    }
}
