/*
 * Handles camera clicks in the company certification screen's picture dialog; each click calls
 * UserSession.launchIdCardCamera with true, where CompanyPhotoDisabledChooser passes false.
 */
package app.certification.verify;

import com.dorrotor.hlbaselibrary.certification.activity.CompanyCertificationActivity;
import com.dorrotor.hlbaselibrary.dialog.choosepicturedialog.ChoosePictureDialogFragment;

import app.user.UserSession;

public class CompanyPhotoEnabledChooser implements ChoosePictureDialogFragment.OnCameraClickListener {
    public CompanyPhotoEnabledChooser(CompanyCertificationActivity companyCertificationActivity) {

    }

    @Override
    public void onClick() {
        UserSession.launchIdCardCamera(true);
    }
}
