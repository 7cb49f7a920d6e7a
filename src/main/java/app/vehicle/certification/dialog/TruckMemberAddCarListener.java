/*
 * Dialog button handler that closes the dialog, opens the add-vehicle screen by package name and
 * class-name string, and posts a MessageEvent with code 18 on the default EventBus. The activity
 * passed to the constructor is not kept.
 */
package app.vehicle.certification.dialog;

import android.content.DialogInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.jppt.vehicle.certification.TruckMemberTypeActivity;

import org.greenrobot.eventbus.EventBus;

public class TruckMemberAddCarListener implements DialogInterface.OnClickListener {
    public TruckMemberAddCarListener(TruckMemberTypeActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // 跳转到添加车辆页面
        ActivityUtils.startActivity(AppUtils.getAppPackageName(),"com.dorrotor.jppt.vehicle.mine.activity.AddCarInfoActivity");
        EventBus.getDefault().post(new MessageEvent(18));
    }
}
