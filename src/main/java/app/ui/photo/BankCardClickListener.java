/*
 * Camera-option handler for the picture-choosing dialog: each click has UserSession request the
 * camera permission and then open bank card capture.
 */
package app.ui.photo;

import com.dorrotor.hlbaselibrary.dialog.choosepicturedialog.ChoosePictureDialogFragment;
import com.dorrotor.hlbaselibrary.ui.activity.CarOwnerInfoActivity;

import app.user.UserSession;

public class BankCardClickListener implements ChoosePictureDialogFragment.OnCameraClickListener {

  public BankCardClickListener(CarOwnerInfoActivity carOwnerInfoActivity) {
  }

  @Override
  public void onClick() {
    UserSession.launchBankCardCamera();
  }
}
