/*
 * Handles a dialog button for one AddBankCardActivity: it closes the dialog and finishes that
 * activity, posting no event and starting no other screen.
 */
package app.bankcard.dialog;

import android.content.DialogInterface;

import com.dorrotor.hlbaselibrary.bankcard.activity.AddBankCardActivity;

public class BankCardCancelListener implements DialogInterface.OnClickListener {
    public final AddBankCardActivity activity;

    public BankCardCancelListener(AddBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissing first closes the dialog before its host activity is torn down.
        dialog.dismiss();
        activity.finish();
    }
}
