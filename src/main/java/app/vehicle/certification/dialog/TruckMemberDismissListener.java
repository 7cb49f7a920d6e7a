/*
 * Dialog button handler that closes the current dialog and then asks the stored
 * TruckMemberTypeActivity to show its add-vehicle dialog, so one prompt leads straight into the
 * next.
 */
package app.vehicle.certification.dialog;

import android.content.DialogInterface;

import com.dorrotor.jppt.vehicle.certification.TruckMemberTypeActivity;

public class TruckMemberDismissListener implements DialogInterface.OnClickListener {
    public final TruckMemberTypeActivity activity;

    public TruckMemberDismissListener(TruckMemberTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.showAddVehicleDialog();
    }
}
