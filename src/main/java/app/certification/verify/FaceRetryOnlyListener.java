/*
 * Closes the dialog and calls finishWithCancel on the face identification screen; unlike
 * FaceRetryListener, it makes no binding check.
 */
package app.certification.verify;

import android.content.DialogInterface;

import com.dorrotor.hlbaselibrary.certification.activity.FaceIdentifyActivity;

public class FaceRetryOnlyListener implements DialogInterface.OnClickListener {
    public final FaceIdentifyActivity activity;

    public FaceRetryOnlyListener(FaceIdentifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finishWithCancel();
    }
}
