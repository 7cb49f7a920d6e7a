package com.dorrotor.jppt.vehicle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.DeviceUtils;
import com.dorrotor.baselibrary.utils.MD5Util;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.debug.ui.DebugActivity;
import com.dorrotor.hlbaselibrary.debug.ui.TextActivity;
import com.dorrotor.hlbaselibrary.dialog.AppUpDateDialog;
import com.dorrotor.hlbaselibrary.mine.activity.AboutActivity;
import com.dorrotor.hlbaselibrary.mine.activity.AboutDeviceActivity;
import com.dorrotor.hlbaselibrary.mine.activity.ChangePasswordActivity;
import com.dorrotor.hlbaselibrary.mine.activity.SettingActivity;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.util.MMKVHelper;
import com.dorrotor.hlbaselibrary.web.ui.WebActivity;
import com.dorrotor.jppt.vehicle.mine.fragment.TruckMineFragment;
import com.dorrotor.jppt.vehicle.ui.activity.TruckMainActivity;
import com.dorrotor.jppt.vehicle.ui.fragment.TruckHomeFragment;
import com.dorrotor.jppt.vehicle.user.ui.activity.TruckLoginActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.net.api.ApiManager;
import app.net.api.AppConfig;
import app.user.UserSession;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Settings, the update check, customer service, the debug tools and the About screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    static SettingActivity openSettings(TruckMainActivity main) {
        TruckMineFragment mine = MainScreenTest.mineTab(main);
        HostedTruckApplication.tap(mine.getView().findViewById(R.id.itemViewSetting));
        return Robolectric.buildActivity(SettingActivity.class, StartPathTest.next(main)).setup().get();
    }

    /** Settings: change the password, then log out back to the login screen. */
    @Test
    public void changePasswordThenLogOut() {
        TruckMainActivity main = MainScreenTest.loggedIn("13800000201");
        SettingActivity settings = openSettings(main);
        HostedTruckApplication.tap(settings.findViewById(R.id.changePassword));
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, StartPathTest.next(settings)).setup().get();
        HostedTruckApplication.tap(change.findViewById(R.id.tvSubmit));
        assertEquals("请输入旧密码", HostedTruckApplication.toast());
        LoginTest.text(change, R.id.changePasswordOldPasswordET, "wrong123");
        LoginTest.text(change, R.id.changePasswordNewPasswordET, "new12345");
        LoginTest.text(change, R.id.changePasswordNewPasswordRepeatET, "new12346");
        HostedTruckApplication.tap(change.findViewById(R.id.tvSubmit));
        assertEquals("两次输入的新密码不一致", HostedTruckApplication.toast());
        LoginTest.text(change, R.id.changePasswordNewPasswordRepeatET, "new12345");
        HostedTruckApplication.tap(change.findViewById(R.id.tvSubmit));
        HostedTruckApplication.waitFor(() -> "原密码错误".equals(HostedTruckApplication.toast()));
        LoginTest.text(change, R.id.changePasswordOldPasswordET, "abc12345");
        HostedTruckApplication.tap(change.findViewById(R.id.tvSubmit));
        HostedTruckApplication.waitFor(change::isFinishing);
        assertEquals("修改成功", HostedTruckApplication.toast());
        assertEquals(MD5Util.EncodeByMD5("new12345"),
                HostedTruckApplication.server.find("users", "phone", "13800000201").get("password").getAsString());

        HostedTruckApplication.tap(settings.findViewById(R.id.tvSubmit));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认退出？", Shadows.shadowOf(confirm).getMessage().toString());
        HostedTruckApplication.tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent login = StartPathTest.next(settings);
        assertEquals(TruckLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(UserSession.isLoggedIn());
        assertTrue(MMKVHelper.getInstance("userModule").getString("loginInfo").isEmpty());
    }

    /** Settings: check for an update (none, then a published one) and the device's details. */
    @Test
    public void settingsCheckForUpdateAndShowTheDevice() {
        TruckMainActivity main = MainScreenTest.loggedIn("13800000202");
        SettingActivity settings = openSettings(main);
        HostedTruckApplication.tap(settings.findViewById(R.id.checkUpdate));
        HostedTruckApplication.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("已经是最新版本", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        publishVersion("1.0.1", "1");
        HostedTruckApplication.tap(settings.findViewById(R.id.checkUpdate));
        AppUpDateDialog update = updateDialog(settings.getSupportFragmentManager());
        assertEquals("V1.0.1", ((TextView) update.getView().findViewById(R.id.tvVersion)).getText().toString());
        assertEquals(View.VISIBLE, update.getView().findViewById(R.id.tvNotUpdating).getVisibility());
        HostedTruckApplication.tap(update.getView().findViewById(R.id.tvNotUpdating));
        assertTrue(update.isRemoving() || !update.isAdded());

        HostedTruckApplication.tap(settings.findViewById(R.id.aboutDevice));
        AboutDeviceActivity device = Robolectric.buildActivity(AboutDeviceActivity.class, StartPathTest.next(settings)).setup().get();
        assertEquals(DeviceUtils.getUniqueDeviceId(), ((TextView) device.findViewById(R.id.tvDeviceIdentification)).getText().toString());
    }

    /** A forced update at home start can't be dismissed; the package downloads through okdownload and is installed. */
    @Test
    public void forcedUpdateAtHomeStartDownloadsThePackage() throws IOException {
        TestAccounts.register("13800000211", MD5Util.EncodeByMD5("abc12345"));
        byte[] apk = "PK\u0003\u0004 stand-in package 1.1.0".getBytes();
        String url = upload("vehicle-1.1.0.apk", apk);
        publishVersion("1.1.0", "0", url);
        TruckMainActivity main = TestAccounts.loginThroughApp("13800000211", "abc12345");
        TruckHomeFragment home = (TruckHomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TruckHomeFragment).findFirst().get();
        AppUpDateDialog update = updateDialog(home.getChildFragmentManager());
        assertFalse(update.isCancelable());
        assertEquals(View.GONE, update.getView().findViewById(R.id.tvNotUpdating).getVisibility());
        assertEquals("本次更新共2M", ((TextView) update.getView().findViewById(R.id.tvSize)).getText().toString());

        HostedTruckApplication.tap(update.getView().findViewById(R.id.tvUpdate));
        TextView button = update.getView().findViewById(R.id.tvUpdate);
        HostedTruckApplication.waitFor(() -> "安装".equals(button.getText().toString()));
        assertEquals("100%", ((TextView) update.getView().findViewById(R.id.tvPercent)).getText().toString());
        // okdownload names the file after the address's last segment (the stand-in's file id).
        File downloaded = new File(new File(app.paths.AppDirs.downloadDir, "apk"), url.substring(url.lastIndexOf('/') + 1));
        assertArrayEquals(apk, Files.readAllBytes(downloaded.toPath()));
        Intent install = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    /** Customer service from the login screen dials the service number. */
    @Test
    public void customerServiceFromLoginDials() {
        TruckLoginActivity login = Robolectric.buildActivity(TruckLoginActivity.class).setup().get();
        HostedTruckApplication.tap(login.findViewById(R.id.hlBaseLoginTVContactService));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        HostedTruckApplication.tap(dialog.findViewById(R.id.tvPhoneService));
        Intent dial = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + login.getString(R.string.phone), dial.getData().toString());
        HostedTruckApplication.tap(dialog.findViewById(R.id.tvCancel));
        assertFalse(dialog.isShowing());
    }

    /** The debug screen by long-press on the avatar, its texts, and the environment picker. */
    @Test
    public void debugToolsShowTheSessionAndSwitchTheHost() throws IOException {
        TruckMainActivity main = MainScreenTest.loggedIn("13800000231");
        TruckMineFragment mine = MainScreenTest.mineTab(main);
        mine.getView().findViewById(com.dorrotor.jppt.vehicle.R.id.civ_avatar).performLongClick();
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class, StartPathTest.next(main)).setup().get();
        HostedTruckApplication.tap(debug.findViewById(R.id.tvCurrentUserInfo));
        TextActivity info = Robolectric.buildActivity(TextActivity.class, StartPathTest.next(debug)).setup().get();
        String text = ((TextView) info.findViewById(R.id.text)).getText().toString();
        assertTrue(text, text.contains("密码登录") && text.contains("用户名：13800000231") && text.contains("密码：abc12345")
                && text.contains("用户Id：" + UserSession.getUserInfo().getUserId()));

        File log = new File(debug.getExternalFilesDir(null), "NetworkErrorLog.txt");
        Files.write(log.toPath(), "HTTP 500 userinfo/detail".getBytes());
        HostedTruckApplication.tap(debug.findViewById(R.id.tvNetworkErrorLog));
        TextActivity errors = Robolectric.buildActivity(TextActivity.class, StartPathTest.next(debug)).setup().get();
        assertEquals("HTTP 500 userinfo/detail", ((TextView) errors.findViewById(R.id.text)).getText().toString());

        // The environment picker on the login screen's icon: the chosen host is stored, event 37
        // drops the API client, and the next one is built on the new host. No call goes out to it.
        TruckLoginActivity login = Robolectric.buildActivity(TruckLoginActivity.class).setup().get();
        Events listener = new Events();
        EventBus.getDefault().register(listener);
        HostedTruckApplication.tap(login.findViewById(R.id.hlBaseLoginIvIcon));
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        HostedTruckApplication.waitFor(() -> list.getChildCount() == 5);
        HostedTruckApplication.tap(list.getChildAt(1));
        EventBus.getDefault().unregister(listener);
        assertEquals(AppConfig.apiHosts[1], MMKVHelper.getInstance("api").getString("host"));
        assertTrue(listener.seen.contains(37));
        assertNull(ApiManager.instance);
        assertEquals(AppConfig.apiHosts[1], AppConfig.getHostByType(1));
    }

    /** The About screen: version, and the agreements open in WebActivity. */
    @Test
    public void aboutShowsTheVersionAndOpensTheAgreements() {
        TruckMainActivity main = MainScreenTest.loggedIn("13800000241");
        TruckMineFragment mine = MainScreenTest.mineTab(main);
        HostedTruckApplication.tap(mine.getView().findViewById(R.id.itemViewAbout));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, StartPathTest.next(main)).setup().get();
        assertEquals("V1.0.0", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
        TextView protocol = about.findViewById(R.id.tvProtocol);
        LoginTest.clickSpan(protocol, "服务协议");
        Intent service = StartPathTest.next(about);
        assertEquals(WebActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("服务协议", service.getStringExtra("title"));
        assertEquals(AppConfig.currentFileHost + AppConfig.serviceAgreement, service.getStringExtra("url"));
        LoginTest.clickSpan(protocol, "隐私政策");
        assertEquals("隐私政策", StartPathTest.next(about).getStringExtra("title"));
    }

    /** Records the events posted on the app's event bus. */
    public static class Events {
        final List<Integer> seen = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            seen.add(event.what);
        }
    }

    static AppUpDateDialog updateDialog(FragmentManager fragments) {
        HostedTruckApplication.waitFor(() -> fragments.getFragments().stream().anyMatch(f -> f instanceof AppUpDateDialog && f.getView() != null));
        return (AppUpDateDialog) fragments.getFragments().stream().filter(f -> f instanceof AppUpDateDialog).findFirst().get();
    }

    /** Publishes a version of this app on the server stand-in, as its release admin would. */
    static void publishVersion(String version, String updateType, String... urlPath) {
        JsonObject record = new JsonObject();
        record.addProperty("appUuid", app.platform.base.config.AppConfig.getAppId());
        record.addProperty("version", version);
        record.addProperty("appVersion", version);
        record.addProperty("updateType", updateType);
        record.addProperty("size", "2");
        record.addProperty("updateComment", "修复已知问题");
        record.addProperty("urlPath", urlPath.length > 0 ? urlPath[0] : "");
        HostedTruckApplication.server.insert("appVersions", record);
    }

    /** Uploads a file to the stand-in's file service and returns its download address. */
    static String upload(String name, byte[] bytes) throws IOException {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("rootFile", name, RequestBody.create(MediaType.parse("application/octet-stream"), bytes)).build();
        Request request = new Request.Builder().url(HostedTruckApplication.server.baseUrl() + "dfs/open/files/upload").post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data").get("url").getAsString();
        }
    }
}
