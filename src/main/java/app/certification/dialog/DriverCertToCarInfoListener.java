/*
 * Closes the dialog, starts the add-car-info activity by its class name in the running app's
 * package via ActivityUtils, and finishes the driver certification screen.
 */
package app.certification.dialog;

import android.content.DialogInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.dorrotor.hlbaselibrary.certification.DriverCertificationActivity;

public class DriverCertToCarInfoListener implements DialogInterface.OnClickListener {
    public final DriverCertificationActivity activity;

    public DriverCertToCarInfoListener(DriverCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The package comes from AppUtils at run time, so it is always the current app's own
        // package.
        ActivityUtils.startActivity(AppUtils.getAppPackageName(), "com.dorrotor.jppt.vehicle.mine.activity.AddCarInfoActivity");
        activity.finish();
    }
}
