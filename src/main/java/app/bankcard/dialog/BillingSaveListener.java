/*
 * Handles a button on the billing screen: it closes the dialog, opens AddBankCardActivity through
 * startWithCertification with arguments 1 and true, posts a code-18 MessageEvent, then finishes
 * the billing screen.
 */
package app.bankcard.dialog;

import android.content.DialogInterface;

import com.dorrotor.hlbaselibrary.bankcard.activity.AddBankCardActivity;
import com.dorrotor.hlbaselibrary.bankcard.activity.AddBillingInfoActivity;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class BillingSaveListener implements DialogInterface.OnClickListener {
    public final AddBillingInfoActivity activity;

    public BillingSaveListener(AddBillingInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Starts from this activity, which finishes right after.
        AddBankCardActivity.startWithCertification(activity, 1, true);
        // The event is posted after the card screen is launched and before this screen finishes.
        EventBus.getDefault().post(new MessageEvent(18));
        activity.finish();
    }
}
