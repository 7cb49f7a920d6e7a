/*
 * Drives the app's start-up screens under Robolectric and checks which screen each one opens. On a
 * first start the splash leads to the privacy screen, and consent leads to login. A second splash
 * then goes to the guide, whose start button leads to login. The next() helper is shared with the
 * package's other tests to read the screen an activity started.
 */
package com.dorrotor.jppt.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.ui.activity.PrivacyPolicyActivity;
import com.dorrotor.hlbaselibrary.util.MMKVHelper;
import com.dorrotor.jppt.vehicle.ui.activity.TruckGuideActivity;
import com.dorrotor.jppt.vehicle.ui.activity.TruckSplashActivity;
import com.dorrotor.jppt.vehicle.user.ui.activity.TruckLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** The first start shows the privacy screen; consent is kept, so the next start goes on, to login. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    /**
     * Waits until the activity has started another, then removes and returns that intent. peek
     * leaves the queue alone and get consumes it, so each call yields the next start in order, and
     * two calls on one activity read two different starts.
     */
    static Intent next(Activity activity) {
        ShadowActivity shadow = Shadows.shadowOf(activity);
        HostedTruckApplication.waitFor(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    @Test
    public void privacyOnFirstStartThenGuideThenLogin() {
        Intent first = next(Robolectric.buildActivity(TruckSplashActivity.class).setup().get());
        assertEquals(PrivacyPolicyActivity.class.getName(), first.getComponent().getClassName());

        Activity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class, first).setup().get();
        // The user allows location in the system's prompts that follow the consent.
        Shadows.shadowOf(privacy.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        privacy.findViewById(R.id.tvAgree).performClick();
        // The consent must be stored before the second splash below, which is expected to go past
        // the privacy screen.
        assertTrue(MMKVHelper.getInstance("common").getBoolean("policy", false));
        assertEquals(TruckLoginActivity.class.getName(), next(privacy).getComponent().getClassName());

        // The next start goes past the privacy screen: this version's guide, then login.
        Intent second = next(Robolectric.buildActivity(TruckSplashActivity.class).setup().get());
        assertEquals(TruckGuideActivity.class.getName(), second.getComponent().getClassName());
        Activity guide = Robolectric.buildActivity(TruckGuideActivity.class, second).setup().get();
        guide.findViewById(R.id.tvStart).performClick();
        assertEquals(TruckLoginActivity.class.getName(), next(guide).getComponent().getClassName());
        // Only checks that the login screen sets up without throwing.
        Robolectric.buildActivity(TruckLoginActivity.class).setup();
    }
}
