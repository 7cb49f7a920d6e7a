/*
 * Drives the app's start-up and its token handling against the server object held in
 * HostedTruckApplication.server. The first test picks up the two data services that the
 * application and the splash screen start. It runs them and waits until their key-value stores
 * hold the server's data and both services have stopped themselves. The other two tests put a
 * logged-in session into UserSession and make the server expire access tokens. They then check
 * that a user-detail call either refreshes the token and succeeds, or, when the refresh fails too,
 * ends in a 401, shows the login-expired dialog and logs the user out.
 */
package app.net.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.dorrotor.hlbaselibrary.service.LoadAddressService;
import com.dorrotor.hlbaselibrary.user.model.LoginInfo;
import com.dorrotor.hlbaselibrary.util.MMKVHelper;
import com.dorrotor.jppt.vehicle.HostedTruckApplication;
import com.dorrotor.jppt.vehicle.TestAccounts;
import com.dorrotor.jppt.vehicle.ui.activity.TruckSplashActivity;
import com.dorrotor.jppt.vehicle.user.ui.activity.TruckLoginActivity;
import com.dorrotor.jpptbaselibrary.service.LoadConstantsService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.user.UserSession;

/** Against the server stand-in: the start's data services, and the token refresh when a call answers 401. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Test
    public void startServicesFillTheirStoresFromTheServer() {
        // The application starts the address service on launch, so it is the first service
        // recorded on the application's shadow.
        Intent address = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LoadAddressService.class.getName(), address.getComponent().getClassName());
        LoadAddressService addressService = Robolectric.buildService(LoadAddressService.class, address).create().get();

        // The constants service is started by the splash screen, so its intent is read from that
        // activity's shadow before the screen is destroyed.
        ActivityController<TruckSplashActivity> splash = Robolectric.buildActivity(TruckSplashActivity.class).setup();
        Intent constants = Shadows.shadowOf(splash.get()).getNextStartedService();
        splash.destroy();
        assertEquals(LoadConstantsService.class.getName(), constants.getComponent().getClassName());
        // Unlike the address service, this one is also given a start command (flags 0, start id 1)
        // before its work is awaited.
        LoadConstantsService service = Robolectric.buildService(LoadConstantsService.class, constants).create().startCommand(0, 1).get();

        // The stores fill entry by entry on the services' threads; VesselType is the data file's last entry.
        HostedTruckApplication.waitFor(() -> MMKVHelper.getInstance("dictModule").getString("VesselType").contains("油船")
                && MMKVHelper.getInstance("addressModule").getString("address").contains("310115"));
        // This is checked only after the wait, since the wait proves just the last dictionary
        // entry and one address code.
        assertTrue(MMKVHelper.getInstance("dictModule").getString("Nationality").contains("汉族"));
        // Loaded, the services stop themselves, so the start after login runs on a new instance.
        HostedTruckApplication.waitFor(() -> Shadows.shadowOf(service).isStoppedBySelf()
                && Shadows.shadowOf(addressService).isStoppedBySelf());
    }

    @Test
    public void expiredTokenIsRefreshedAndTheRequestRetried() {
        TestAccounts.register("13800000001", "pwhash");
        // The login's token value is kept so that a refresh shows up as a changed value.
        LoginInfo first = TestAccounts.login("13800000001", "pwhash");
        UserSession.saveLoginInfo(first);
        HostedTruckApplication.server.expireAccessTokens();

        // The call first meets a 401; it returns the phone only if the client refreshed the token
        // and retried the request.
        assertEquals("13800000001", ApiManager.getService().getUserDetail().blockingFirst().getData().getPhone());
        // The stored token differs from the first one, so the refreshed login was saved in
        // UserSession.
        assertNotEquals(first.getValue(), UserSession.getLoginInfo().getValue());
    }

    @Test
    public void failedRefreshShowsLoginExpiredAndLogsOut() {
        TestAccounts.register("13800000002", "pwhash");
        LoginInfo login = TestAccounts.login("13800000002", "pwhash");
        UserSession.saveLoginInfo(login);
        // The refresh token was used up elsewhere, so the refresh fails too.
        HostedTruckApplication.server.expireAccessTokens();
        // This call refreshes the token and so uses up the refresh token that login holds.
        ApiManager.getService().getUserDetail().blockingFirst();
        HostedTruckApplication.server.expireAccessTokens();
        // Saving the old login again puts the used refresh token back in the session, so the next
        // refresh is refused.
        UserSession.saveLoginInfo(login);

        // A login screen is set up before the failing call; after the dialog is confirmed, the
        // test expects a new start of this same screen.
        Robolectric.buildActivity(TruckLoginActivity.class).setup();
        // The call ends with the server's 401, not with OkHttp's follow-up limit.
        Throwable error = ApiManager.getService().getUserDetail().ignoreElements().blockingGet();
        assertEquals(401, ((retrofit2.HttpException) error).code());
        HostedTruckApplication.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("用户登录信息已经超时，请登录", Shadows.shadowOf(dialog).getMessage().toString());
        assertFalse(UserSession.isLoggedIn());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the activity start that the button triggers be recorded.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Confirming the dialog sends the user back to the login screen.
        Intent toLogin = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TruckLoginActivity.class.getName(), toLogin.getComponent().getClassName());
    }
}
