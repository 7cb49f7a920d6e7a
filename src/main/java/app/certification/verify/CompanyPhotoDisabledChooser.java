/*
 * Handles camera clicks in the company certification screen's picture dialog; each click calls
 * UserSession.launchIdCardCamera with false, the one difference from CompanyPhotoEnabledChooser,
 * which passes true.
 */
package app.certification.verify;

import com.dorrotor.hlbaselibrary.certification.activity.CompanyCertificationActivity;
import com.dorrotor.hlbaselibrary.dialog.choosepicturedialog.ChoosePictureDialogFragment;

import app.user.UserSession;

public class CompanyPhotoDisabledChooser implements ChoosePictureDialogFragment.OnCameraClickListener {

    public CompanyPhotoDisabledChooser(CompanyCertificationActivity companyCertificationActivity) {

    }

    @Override
    public void onClick() {
        UserSession.launchIdCardCamera(false);
    }
}
