package com.dorrotor.jppt.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorrotor.baselibrary.utils.MD5Util;
import com.dorrotor.jppt.vehicle.ui.activity.TruckMainActivity;
import com.dorrotor.jppt.vehicle.ui.fragment.TruckHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.user.UserSession;

/** Section A of the jobs: logging in, registering and the passwords. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void passwordLoginOpensTheMainScreen() {
        TestAccounts.register("13800000011", MD5Util.EncodeByMD5("abc12345"));
        TruckMainActivity main = TestAccounts.loginThroughApp("13800000011", "abc12345");
        assertEquals("13800000011", UserSession.getUserInfo().getPhone());
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TruckHomeFragment && f.isResumed()));
    }
}
