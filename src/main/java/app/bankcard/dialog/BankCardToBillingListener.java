/*
 * Moves from AddBankCardActivity to AddBillingInfoActivity: it closes the dialog, starts the
 * billing screen carrying the card screen's fromCertification flag, then finishes the card screen.
 */
package app.bankcard.dialog;

import android.content.DialogInterface;
import android.content.Intent;

import com.dorrotor.hlbaselibrary.bankcard.activity.AddBankCardActivity;
import com.dorrotor.hlbaselibrary.bankcard.activity.AddBillingInfoActivity;

public class BankCardToBillingListener implements DialogInterface.OnClickListener {
    public final AddBankCardActivity activity;

    public BankCardToBillingListener(AddBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        Intent intent = new Intent(activity, AddBillingInfoActivity.class);
        // Forwards the current flag under the same key, so the billing screen sees the value the
        // card screen had.
        intent.putExtra("fromCertification", activity.fromCertification);
        activity.startActivity(intent);

        activity.finish();
    }
}
