/*
 * Login screen of the truck app, built on the shared login activity. It sets its own title and
 * banner, and it stops any running LocationService when its view is set up. After login it starts
 * LoadConstantsService and opens TruckMainActivity.
 */
package com.dorrotor.jppt.vehicle.user.ui.activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.dorrotor.hlbaselibrary.user.ui.activity.HlBaseLoginActivity;
import com.dorrotor.jppt.vehicle.service.locationservice.LocationService;
import com.dorrotor.jppt.vehicle.ui.activity.TruckMainActivity;
import com.dorrotor.jpptbaselibrary.service.LoadConstantsService;

public class TruckLoginActivity extends HlBaseLoginActivity {
    @Override
    public void onLoginCompleted() {
        ServiceUtils.startService(LoadConstantsService.class);
        ActivityUtils.startActivity(TruckMainActivity.class);
    }


    @Override
    public void initView() {
        super.initView();
        tvLoginTitle.setText("示例物流车主版");
        // Tracking left over from an earlier session is stopped here; TruckHomeFragment starts it
        // again once a driver's waybill is found.
        if (ServiceUtils.isServiceRunning(LocationService.class)) {
            ServiceUtils.stopService(LocationService.class);
        }
    }

    @Override
    public int getBannerResId() {
        return 2131231351;
    }
}
