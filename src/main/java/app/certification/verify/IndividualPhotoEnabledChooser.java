/*
 * Handles camera clicks in the individual certification screen's picture dialog; each click calls
 * UserSession.launchIdCardCamera with true, the same call the company screen's enabled chooser
 * makes.
 */
package app.certification.verify;

import com.dorrotor.hlbaselibrary.certification.activity.IndividualCertificationActivity;
import com.dorrotor.hlbaselibrary.dialog.choosepicturedialog.ChoosePictureDialogFragment;

import app.user.UserSession;

public class IndividualPhotoEnabledChooser implements ChoosePictureDialogFragment.OnCameraClickListener {
    public IndividualPhotoEnabledChooser(IndividualCertificationActivity individualCertificationActivity) {

    }

    @Override
    public void onClick() {
        UserSession.launchIdCardCamera(true);
    }
}
