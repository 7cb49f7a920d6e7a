/*
 * Camera-option handler for the picture-choosing dialog: each click has UserSession request the
 * camera permission and then open capture of the ID card front.
 */
package app.ui.photo;

import com.dorrotor.hlbaselibrary.dialog.choosepicturedialog.ChoosePictureDialogFragment;
import com.dorrotor.hlbaselibrary.ui.activity.CarOwnerInfoActivity;

import app.user.UserSession;

public class IdCardFrontClickListener implements ChoosePictureDialogFragment.OnCameraClickListener {

  public IdCardFrontClickListener(CarOwnerInfoActivity carOwnerInfoActivity) {
  }

  @Override
  public void onClick() {
    UserSession.launchIdCardCamera(true);
  }
}
