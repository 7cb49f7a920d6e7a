/*
 * Dialog button handler that only closes its dialog; the activity passed to the constructor is
 * neither stored nor used.
 */
package app.vehicle.loan;

import android.content.DialogInterface;

import com.dorrotor.jppt.vehicle.ui.activity.HLLoanActivity;

public class LoanDialogCancelListener implements DialogInterface.OnClickListener {
    public LoanDialogCancelListener(HLLoanActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
