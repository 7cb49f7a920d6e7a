/*
 * Closes the dialog, opens the add-car-info screen by class name inside the running app's own
 * package, and finishes the add-card screen.
 */
package app.bankcard.dialog;

import android.content.DialogInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.dorrotor.hlbaselibrary.bankcard.activity.AddBankCardActivity;

public class BankCardToCarInfoListener implements DialogInterface.OnClickListener {
    public final AddBankCardActivity activity;

    public BankCardToCarInfoListener(AddBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The target is named by a string rather than a class reference, so the compiler will not
        // catch a renamed target.
        ActivityUtils.startActivity(AppUtils.getAppPackageName(), "com.dorrotor.jppt.vehicle.mine.activity.AddCarInfoActivity");
        activity.finish();
    }
}
