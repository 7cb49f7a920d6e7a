package app.vehicle.certification.dialog;

import android.content.DialogInterface;

import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.jppt.vehicle.certification.TruckMemberTypeActivity;

import m.a.a.c_2;

/**
 * Only closes the dialog and posts event 18; the activity argument is not kept.
 */
public class TruckMemberEventListener implements DialogInterface.OnClickListener {
    public TruckMemberEventListener(TruckMemberTypeActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        c_2.c().k(new MessageEvent(18));
    }
}
