/*
 * Supplies three guide images to the base guide screen and, when the guide ends, opens the main
 * screen for a logged-in user or the login screen otherwise.
 */
package com.dorrotor.jppt.vehicle.ui.activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseGuideActivity;
import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.jppt.vehicle.user.ui.activity.TruckLoginActivity;

import app.user.UserSession;

public class TruckGuideActivity extends HLBaseGuideActivity {
    /**
     * These are returned to the base class through getGuideImages.
     */
    private int[] guideImages = {R.mipmap.img_guide1, R.mipmap.img_guide2, R.mipmap.img_guide3};

    @Override
    public int[] getGuideImages() {
        return guideImages;
    }


    @Override
    public void navigateNext() {
        if (UserSession.isLoggedIn()) {
            ActivityUtils.startActivity(TruckMainActivity.class);
        } else {
            ActivityUtils.startActivity(TruckLoginActivity.class);
        }
    }
}
