/*
 * Handles camera clicks in the individual certification screen's picture dialog; each click calls
 * UserSession.launchIdCardCamera with false, where IndividualPhotoEnabledChooser passes true.
 */
package app.certification.verify;

import com.dorrotor.hlbaselibrary.certification.activity.IndividualCertificationActivity;
import com.dorrotor.hlbaselibrary.dialog.choosepicturedialog.ChoosePictureDialogFragment;

import app.user.UserSession;

public class IndividualPhotoDisabledChooser implements ChoosePictureDialogFragment.OnCameraClickListener {
    public IndividualPhotoDisabledChooser(IndividualCertificationActivity individualCertificationActivity) {

    }

    @Override
    public void onClick() {
        UserSession.launchIdCardCamera(false);
    }
}
