/*
 * When the ad screen is done, opens the main screen for a logged-in user and the login screen
 * otherwise.
 */
package com.dorrotor.jppt.vehicle.ui.activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseAdActivity;
import com.dorrotor.jppt.vehicle.user.ui.activity.TruckLoginActivity;

import app.user.UserSession;

public class TruckAdActivity extends HLBaseAdActivity {

    @Override
    public void navigateNext() {
        if (UserSession.isLoggedIn()) {
            ActivityUtils.startActivity(TruckMainActivity.class);
        } else {
            ActivityUtils.startActivity(TruckLoginActivity.class);
        }
    }
}
