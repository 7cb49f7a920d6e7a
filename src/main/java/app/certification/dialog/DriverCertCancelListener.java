/*
 * Closes the dialog and finishes the driver certification screen, posting no event and starting no
 * other screen.
 */
package app.certification.dialog;

import android.content.DialogInterface;

import com.dorrotor.hlbaselibrary.certification.DriverCertificationActivity;

public class DriverCertCancelListener implements DialogInterface.OnClickListener {


    public final DriverCertificationActivity activity;

    public DriverCertCancelListener(DriverCertificationActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Finishing follows dismiss, so the dialog is closed before its host activity goes away.
        activity.finish();

    }
}
