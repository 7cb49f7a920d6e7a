/*
 * Closes the dialog, opens AddBillingInfoActivity, and finishes the face identification screen.
 */
package app.certification.verify;

import android.content.DialogInterface;
import android.content.Intent;

import com.dorrotor.hlbaselibrary.bankcard.activity.AddBillingInfoActivity;
import com.dorrotor.hlbaselibrary.certification.activity.FaceIdentifyActivity;

public class FaceToBillingListener implements DialogInterface.OnClickListener {
    public final FaceIdentifyActivity activity;

    public FaceToBillingListener(FaceIdentifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(activity, AddBillingInfoActivity.class);
        // The flag is always true here, whereas the add-card screen forwards its own
        // fromCertification value under the same key.
        intent.putExtra("fromCertification", true);
        activity.startActivity(intent);
        activity.finish();
    }
}
