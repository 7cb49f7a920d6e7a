/*
 * Handles a dialog button on the face identification screen: it closes the dialog, launches
 * AddBankCardActivity via startWithCertification with 0 and true, and then calls finishWithCancel
 * on the face screen.
 */
package app.certification.verify;

import android.content.DialogInterface;

import com.dorrotor.hlbaselibrary.bankcard.activity.AddBankCardActivity;
import com.dorrotor.hlbaselibrary.certification.activity.FaceIdentifyActivity;

public class FaceBankCardRetryListener implements DialogInterface.OnClickListener {
    public final FaceIdentifyActivity activity;

    public FaceBankCardRetryListener(FaceIdentifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AddBankCardActivity.startWithCertification(activity, 0, true);
        activity.finishWithCancel();
    }
}
