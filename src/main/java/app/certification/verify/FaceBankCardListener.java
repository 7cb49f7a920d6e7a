package app.certification.verify;

import android.content.DialogInterface;

import com.dorrotor.hlbaselibrary.bankcard.activity.AddBankCardActivity;
import com.dorrotor.hlbaselibrary.certification.activity.FaceIdentifyActivity;

/**
 * Dialog button handler that starts adding a bank card in mode 1 and then cancels the face step.
 */
public class FaceBankCardListener implements DialogInterface.OnClickListener {
    public final FaceIdentifyActivity activity;

    public FaceBankCardListener(FaceIdentifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The card screen is started before finishWithCancel so the new screen is already in place.
        AddBankCardActivity.startWithCertification(activity, 1, true);
        activity.finishWithCancel();
    }
}
