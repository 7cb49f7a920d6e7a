/*
 * Handles camera clicks in the picture-choosing dialog on the add-card screen; each click goes
 * straight to UserSession.launchBankCardCamera, with no checks or arguments of its own.
 */
package app.bankcard.dialog;

import com.dorrotor.hlbaselibrary.bankcard.activity.AddBankCardActivity;
import com.dorrotor.hlbaselibrary.dialog.choosepicturedialog.ChoosePictureDialogFragment;

import app.user.UserSession;

public class BankCardPhotoEnabledChooser implements ChoosePictureDialogFragment.OnCameraClickListener {
    public BankCardPhotoEnabledChooser(AddBankCardActivity bankCardActivity) {
        
    }

    @Override
    public void onClick() {
        UserSession.launchBankCardCamera();
    }
}
