/*
 * Handles camera clicks in the picture-choosing dialog on the driver certification screen; each
 * click calls UserSession.launchCertificateCamera with no arguments or checks of its own.
 */
package app.certification.dialog;

import com.dorrotor.hlbaselibrary.certification.DriverCertificationActivity;
import com.dorrotor.hlbaselibrary.dialog.choosepicturedialog.ChoosePictureDialogFragment;

import app.user.UserSession;

public class DriverPhotoEnabledChooser implements ChoosePictureDialogFragment.OnCameraClickListener {
    public DriverPhotoEnabledChooser(DriverCertificationActivity certificationActivity) {

    }

    @Override
    public void onClick() {
        UserSession.launchCertificateCamera();
    }
}
