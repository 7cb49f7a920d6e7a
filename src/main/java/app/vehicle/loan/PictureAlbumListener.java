package app.vehicle.loan;

import com.dorrotor.hlbaselibrary.dialog.choosepicturedialog.ChoosePictureDialogFragment;
import com.dorrotor.jppt.vehicle.ui.activity.SpouseInfoActivity;

import app.user.UserSession;

/**
 * Album button: same launcher as the camera listener, but with false.
 */
public class PictureAlbumListener implements ChoosePictureDialogFragment.OnCameraClickListener {
    public PictureAlbumListener(SpouseInfoActivity activity) {
    }

    @Override
    public void onClick() {
        UserSession.launchIdCardCamera(false);
    }
}
