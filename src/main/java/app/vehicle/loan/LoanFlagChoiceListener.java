/*
 * Handles a pick in the loan-flag bottom list. It maps the chosen item text to a code and opens
 * the loan info scan screen with the loan id, the application id as a string, the edit flag and
 * the loan flag code, all read through the submit activity's static accessors.
 */
package app.vehicle.loan;

import android.content.DialogInterface;

import com.dorrotor.hlbaselibrary.dialog.ListBottomDialog;
import com.dorrotor.jppt.vehicle.ui.activity.LoanInfoScanActivity;
import com.dorrotor.jppt.vehicle.ui.activity.LoanSubmitActivity;

public class LoanFlagChoiceListener implements ListBottomDialog.OnItemSelectedListener {
    public final LoanSubmitActivity activity;

    public LoanFlagChoiceListener(LoanSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(DialogInterface dialog, int which, String item) {
        // Only the exact text 落户车队 maps to 1; any other item, including null, maps to 2.
        String choice = "落户车队".equals(item) ? "1" : "2";
        LoanInfoScanActivity.start(LoanSubmitActivity.contextOf(activity),
                LoanSubmitActivity.getLoanApplication(activity).getLoanId(),
                String.valueOf(LoanSubmitActivity.getLoanApplication(activity).getId()),
                LoanSubmitActivity.isEditable(activity),
                LoanSubmitActivity.getLoanApplication(activity).getLoanFlagCode(), choice);
    }
}
