package app.vehicle.loan;

import com.dorrotor.hlbaselibrary.dialog.choosepicturedialog.ChoosePictureDialogFragment;
import com.dorrotor.jppt.vehicle.ui.activity.SpouseInfoActivity;

import app.user.UserSession;

/**
 * Camera button of the ID card's portrait side: captures the card's front.
 */
public class IdCardFrontCameraListener implements ChoosePictureDialogFragment.OnCameraClickListener {
    /**
     * The activity is not used; the camera is launched through UserSession.
     */
    public IdCardFrontCameraListener(SpouseInfoActivity activity) {
    }

    @Override
    public void onClick() {
        // true selects the front (portrait) side.
        UserSession.launchIdCardCamera(true);
    }
}
