/*
 * Handles a dialog button on the face identification screen: it calls finishWithCancel, then
 * checkInvoiceBinding, and only then closes the dialog.
 */
package app.certification.verify;

import android.content.DialogInterface;

import com.dorrotor.hlbaselibrary.certification.activity.FaceIdentifyActivity;

public class FaceRetryListener implements DialogInterface.OnClickListener {
    public final FaceIdentifyActivity activity;

    public FaceRetryListener(FaceIdentifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finishWithCancel();
        // Order matters to the activity: finishWithCancel is called first, and the dialog stays up
        // until both calls return.
        activity.checkInvoiceBinding();
        dialog.dismiss();
    }
}
