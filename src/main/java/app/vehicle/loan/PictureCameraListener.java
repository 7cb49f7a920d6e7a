package app.vehicle.loan;

import com.dorrotor.hlbaselibrary.dialog.choosepicturedialog.ChoosePictureDialogFragment;
import com.dorrotor.jppt.vehicle.ui.activity.SpouseInfoActivity;

import app.user.UserSession;

/**
 * Camera button: launches the ID-card capture with true.
 */
public class PictureCameraListener implements ChoosePictureDialogFragment.OnCameraClickListener {
    public PictureCameraListener(SpouseInfoActivity activity) {
    }

    @Override
    public void onClick() {
        UserSession.launchIdCardCamera(true);
    }
}
