/*
 * Handles a dialog button for AddBillingInfoActivity: it closes the dialog, posts a MessageEvent
 * with code 18 on the default EventBus, and finishes the billing screen.
 */
package app.bankcard.dialog;

import android.content.DialogInterface;

import com.dorrotor.hlbaselibrary.bankcard.activity.AddBillingInfoActivity;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class BillingExitListener implements DialogInterface.OnClickListener {
    public final AddBillingInfoActivity activity;

    public BillingExitListener(AddBillingInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Uses the same event code 18 as the exit handlers on the card and certification screens.
        EventBus.getDefault().post(new MessageEvent(18));
        activity.finish();
    }
}
