/*
 * Closes the dialog and then calls finishWithCancel on the face identification screen, starting
 * nothing else.
 */
package app.certification.verify;

import android.content.DialogInterface;

import com.dorrotor.hlbaselibrary.certification.activity.FaceIdentifyActivity;

public class FaceDismissListener implements DialogInterface.OnClickListener {
    public final FaceIdentifyActivity activity;

    public FaceDismissListener(FaceIdentifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finishWithCancel();
    }
}
