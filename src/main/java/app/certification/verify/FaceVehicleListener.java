/*
 * Handles a dialog button on the face identification screen: it closes the dialog, then branches
 * on the running app's package name, where a match continues to checkVehicleBinding and anything
 * else ends with finishWithCancel.
 */
package app.certification.verify;

import android.content.DialogInterface;

import com.blankj.utilcode.util.AppUtils;
import com.dorrotor.hlbaselibrary.certification.activity.FaceIdentifyActivity;

public class FaceVehicleListener implements DialogInterface.OnClickListener {
    public final FaceIdentifyActivity activity;

    public FaceVehicleListener(FaceIdentifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Only the vehicle app goes on to the vehicle check
        if ("com.dorrotor.jppt.vehicle".equals(AppUtils.getAppPackageName())) {
            // In this branch the face screen is not finished here; what happens next is left to
            // checkVehicleBinding.
            activity.checkVehicleBinding();
        } else {
            activity.finishWithCancel();
        }
    }
}
