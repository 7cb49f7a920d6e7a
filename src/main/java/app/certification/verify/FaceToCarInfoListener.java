/*
 * Closes the dialog, starts the add-car-info activity by class name inside the running app's
 * package, and finishes the face identification screen.
 */
package app.certification.verify;

import android.content.DialogInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.dorrotor.hlbaselibrary.certification.activity.FaceIdentifyActivity;

public class FaceToCarInfoListener implements DialogInterface.OnClickListener {
    public final FaceIdentifyActivity activity;

    public FaceToCarInfoListener(FaceIdentifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ActivityUtils.startActivity(AppUtils.getAppPackageName(), "com.dorrotor.jppt.vehicle.mine.activity.AddCarInfoActivity");
        // Plain finish is used here, not the finishWithCancel that the other face handlers call.
        activity.finish();
    }
}
