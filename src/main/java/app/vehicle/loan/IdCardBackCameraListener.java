package app.vehicle.loan;

import com.dorrotor.hlbaselibrary.dialog.choosepicturedialog.ChoosePictureDialogFragment;
import com.dorrotor.jppt.vehicle.ui.activity.SpouseInfoActivity;

import app.user.UserSession;

/**
 * Camera button of the ID card's emblem side: captures the card's back.
 */
public class IdCardBackCameraListener implements ChoosePictureDialogFragment.OnCameraClickListener {
    /**
     * The activity is not used; the camera is launched through UserSession.
     */
    public IdCardBackCameraListener(SpouseInfoActivity activity) {
    }

    @Override
    public void onClick() {
        // false selects the back (emblem) side.
        UserSession.launchIdCardCamera(false);
    }
}
