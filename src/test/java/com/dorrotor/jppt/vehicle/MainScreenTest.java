/*
 * Robolectric tests of the screen reached after login. Each test gets a logged-in
 * TruckMainActivity from loggedIn, which registers the phone and logs in through the app with a
 * fixed password. Tabs are chosen by tapping the tab views (selectTab, mineTab). Outcomes are
 * checked on the next started intent from StartPathTest.next and on the dialogs the shadows hold
 * last. The deep-link test builds the splash screen with a view intent and follows it to the main
 * screen. The notification test rebuilds the main screen after notifications are turned off.
 */
package com.dorrotor.jppt.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;

import com.dorrotor.baselibrary.utils.MD5Util;
import com.blankj.utilcode.util.GsonUtils;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.model.AwakeParam;
import com.dorrotor.hlbaselibrary.bankcard.activity.ReceivingAddressListActivity;
import com.dorrotor.hlbaselibrary.mine.activity.AboutActivity;
import com.dorrotor.hlbaselibrary.mine.activity.SettingActivity;
import com.dorrotor.hlbaselibrary.util.MMKVHelper;
import com.dorrotor.hlbaselibrary.web.ui.WebActivity;
import com.dorrotor.jppt.vehicle.mine.fragment.TruckMineFragment;
import com.dorrotor.jppt.vehicle.ui.activity.TruckMainActivity;
import com.dorrotor.jppt.vehicle.ui.activity.TruckSplashActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

import app.platform.base.config.AppConfig;

/** The main screen after login: its tabs, the Mine tab's common items, the deep link and the notification prompt. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Every caller gets an account with password abc12345, hashed for the server and typed plain
     * into the app.
     */
    static TruckMainActivity loggedIn(String phone) {
        TestAccounts.register(phone, MD5Util.EncodeByMD5("abc12345"));
        return TestAccounts.loginThroughApp(phone, "abc12345");
    }

    /** Selects a tab of the main screen as a user's tap on it does. */
    static void selectTab(TruckMainActivity main, int index) {
        TabLayout tabs = main.findViewById(R.id.mainTabLayout);
        // Taps the tab's own view, so the TabLayout's selection listeners run as they do for a
        // user.
        HostedTruckApplication.tap(tabs.getTabAt(index).view);
    }

    static TruckMineFragment mineTab(TruckMainActivity main) {
        // Index 3 is the fourth tab, the Mine tab in the title order checked below.
        selectTab(main, 3);
        // The fragment is returned only after it is resumed, so the item views looked up on its
        // view exist.
        HostedTruckApplication.waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof TruckMineFragment && f.isResumed()));
        return (TruckMineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TruckMineFragment).findFirst().get();
    }

    @Test
    public void mainScreenHasFourTabsAndTheMineItemsOpenTheirScreens() {
        TruckMainActivity main = loggedIn("13800000101");
        TabLayout tabs = main.findViewById(R.id.mainTabLayout);
        assertEquals(4, tabs.getTabCount());
        // The titles are compared in order against the text of each tab's custom view, so a
        // reordering fails the test.
        String[] titles = {"主页", "货源公告", "撮合货源", "我的"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_text)).getText().toString());
        }
        TruckMineFragment mine = mineTab(main);
        // The tap must also move the TabLayout's selection to position 3.
        assertEquals(3, tabs.getSelectedTabPosition());

        HostedTruckApplication.tap(mine.getView().findViewById(R.id.itemViewSetting));
        assertEquals(SettingActivity.class.getName(), StartPathTest.next(main).getComponent().getClassName());
        HostedTruckApplication.tap(mine.getView().findViewById(R.id.itemViewAbout));
        assertEquals(AboutActivity.class.getName(), StartPathTest.next(main).getComponent().getClassName());
        HostedTruckApplication.tap(mine.getView().findViewById(R.id.itemViewAddress));
        assertEquals(ReceivingAddressListActivity.class.getName(), StartPathTest.next(main).getComponent().getClassName());

        // From the Mine tab, online service opens the web chat.
        HostedTruckApplication.tap(mine.getView().findViewById(R.id.itemViewOnlineService));
        // Online service opens an AlertDialog rather than a screen, and the chat is reached
        // through its tvOnlineCustomers entry.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        HostedTruckApplication.tap(dialog.findViewById(R.id.tvOnlineCustomers));
        Intent web = StartPathTest.next(main);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("在线客服", web.getStringExtra("title"));
    }

    /** A deep link hlet://truck.com?json=... opens the main screen on the tab it names. */
    @Test
    public void deepLinkOpensTheNamedTab() {
        loggedIn("13800000102");
        // No ad image is cached: Robolectric's bitmap shadow would otherwise make one up for the path.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // Both flags are written to the common MMKV store before the splash is built, which is
        // when the splash can read them.
        MMKVHelper.getInstance("common").put("policy", true);
        MMKVHelper.getInstance("common").put(AppConfig.GuideKey.guideKey, true);
        // The link as TransportPlatformFragment builds it.
        AwakeParam awakeParam = new AwakeParam();
        awakeParam.setActivity("TruckMainActivity");
        awakeParam.setFragment("TransportPlatformFragment");
        // The AwakeParam is serialised with Gson and put unencoded into the json query parameter.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("hlet://truck.com?json=" + GsonUtils.toJson(awakeParam)));
        TruckSplashActivity splash = Robolectric.buildActivity(TruckSplashActivity.class, link).setup().get();
        // Tapping the countdown moves the splash on to its next screen without waiting out the
        // count.
        HostedTruckApplication.tap(splash.findViewById(com.dorrotor.jppt.vehicle.R.id.tvCountDown));
        Intent next = StartPathTest.next(splash);
        assertEquals(TruckMainActivity.class.getName(), next.getComponent().getClassName());
        TruckMainActivity main = Robolectric.buildActivity(TruckMainActivity.class, next).setup().get();
        // The deep link named TransportPlatformFragment, and the main screen must open on tab
        // index 1.
        assertEquals(1, ((TabLayout) main.findViewById(R.id.mainTabLayout)).getSelectedTabPosition());
    }

    /** With notifications off the main screen asks to open the settings; with them on it doesn't. */
    @Test
    public void notificationPromptWhenNotificationsAreOff() {
        TruckMainActivity main = loggedIn("13800000103");
        // With notifications enabled, as they are by default, the first main screen must show no
        // appcompat AlertDialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Shadows.shadowOf(notifications).setNotificationsEnabled(false);
        // A fresh main screen is built after notifications are turned off, because the prompt is
        // raised while the screen is set up.
        TruckMainActivity again = Robolectric.buildActivity(TruckMainActivity.class).setup().get();
        androidx.appcompat.app.AlertDialog prompt = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("通知权限未打开，是否前去打开？", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        // The positive button must start the app notification settings action.
        HostedTruckApplication.tap(prompt.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, StartPathTest.next(again).getAction());
        // The login path must have stored a registrationId in the jpush_standin preferences file.
        assertTrue(main.getSharedPreferences("jpush_standin", Context.MODE_PRIVATE).contains("registrationId"));
    }
}
