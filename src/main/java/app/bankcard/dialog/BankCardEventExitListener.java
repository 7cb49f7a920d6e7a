/*
 * Handles a dialog button for AddBankCardActivity: it posts a MessageEvent with code 18 on the
 * default EventBus, then closes the dialog and finishes the activity.
 */
package app.bankcard.dialog;

import android.content.DialogInterface;

import com.dorrotor.hlbaselibrary.bankcard.activity.AddBankCardActivity;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class BankCardEventExitListener implements DialogInterface.OnClickListener {
    public final AddBankCardActivity activity;

    public BankCardEventExitListener(AddBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The post comes before dismiss and finish, ahead of any teardown of this screen.
        EventBus.getDefault().post(new MessageEvent(18));
        dialog.dismiss();
        activity.finish();
    }
}
