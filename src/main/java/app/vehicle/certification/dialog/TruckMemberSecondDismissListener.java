/*
 * Dialog button handler that closes the dialog and then has the stored activity show its invoice
 * dialog; TruckMemberDismissListener does the same but opens the add-vehicle dialog instead.
 */
package app.vehicle.certification.dialog;

import android.content.DialogInterface;

import com.dorrotor.jppt.vehicle.certification.TruckMemberTypeActivity;

public class TruckMemberSecondDismissListener implements DialogInterface.OnClickListener {
    public final TruckMemberTypeActivity activity;

    public TruckMemberSecondDismissListener(TruckMemberTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.showInvoiceDialog();
    }
}
