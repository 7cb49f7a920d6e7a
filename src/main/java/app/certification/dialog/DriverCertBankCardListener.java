/*
 * Handles a dialog button on DriverCertificationActivity: it closes the dialog, launches
 * AddBankCardActivity via startWithCertification with 0 and true, and finishes the certification
 * screen.
 */
package app.certification.dialog;

import android.content.DialogInterface;

import com.dorrotor.hlbaselibrary.bankcard.activity.AddBankCardActivity;
import com.dorrotor.hlbaselibrary.certification.DriverCertificationActivity;

public class DriverCertBankCardListener implements DialogInterface.OnClickListener {
    public final DriverCertificationActivity activity;

    public DriverCertBankCardListener(DriverCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // BillingSaveListener passes 1 here instead; what the number selects is decided inside
        // startWithCertification.
        AddBankCardActivity.startWithCertification(activity, 0, true);
        activity.finish();
    }
}
