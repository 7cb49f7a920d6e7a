package com.dorrotor.jppt.vehicle;

import android.content.Intent;
import android.widget.EditText;

import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.model.result.GraphicResult;
import com.dorrotor.hlbaselibrary.user.model.LoginInfo;
import com.dorrotor.jppt.vehicle.ui.activity.TruckMainActivity;
import com.dorrotor.jppt.vehicle.user.ui.activity.TruckLoginActivity;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import app.net.api.ApiManager;
import app.net.api.ApiService;

/**
 * Sets up accounts on the server stand-in the way the app's registration does it, through the
 * app's own API layer: slide captcha, SMS code, register, then password login.
 */
public final class TestAccounts {

    /** Passes a slide captcha at the gap the server drew and returns its request id. */
    public static String passCaptcha() {
        // The captcha's id ties together the check below and the SMS request in register.
        GraphicResult captcha = ApiManager.getService().getSlideCaptchaImage("180", "300").blockingFirst().getData();
        // This reads the gap position the server stored for this request id, so the check passes
        // on the first try.
        JsonObject drawn = HostedTruckApplication.server.find("captchas", "requestId", captcha.getRequestId());
        ApiManager.getService().checkSlideCaptcha(captcha.getRequestId(), drawn.get("x").getAsString(), "0").blockingFirst();
        return captcha.getRequestId();
    }

    public static void register(String phone, String passwordHash) {
        ApiService api = ApiManager.getService();
        Map<String, String> request = new HashMap<>();
        request.put("mobile", phone);
        // The SMS code request needs a captcha id that has already passed its check.
        request.put("requestId", passCaptcha());
        api.requestRegisterVerifyCode(request).blockingFirst();
        Map<String, String> form = new HashMap<>();
        form.put("mobile", phone);
        form.put("username", phone);
        // register takes the hash; loginThroughApp takes the plain password and types it into the
        // screen.
        form.put("password", passwordHash);
        // This is the code the server recorded for this phone. It is null if the request above
        // recorded none.
        form.put("verifyCode", HostedTruckApplication.server.smsCodes.get(phone));
        form.put("registerFrom", "0");
        api.submitRegistration(form).blockingFirst();
    }

    /**
     * Logs in as a user does: the login screen in password mode, then the main screen it opens.
     */
    public static TruckMainActivity loginThroughApp(String username, String password) {
        Intent main = StartPathTest.next(submitLogin(username, password));
        return Robolectric.buildActivity(TruckMainActivity.class, main).setup().get();
    }

    /** The login screen in password mode, filled in and submitted; it then opens the next screen. */
    static TruckLoginActivity submitLogin(String username, String password) {
        TruckLoginActivity login = Robolectric.buildActivity(TruckLoginActivity.class).setup().get();
        // The switch comes first, because the screen starts in the other mode.
        HostedTruckApplication.tap(login.findViewById(R.id.hlBaseLoginTVSwitch));
        ((EditText) login.findViewById(R.id.hlBaseLoginETUserName)).setText(username);
        ((EditText) login.findViewById(R.id.hlBaseLoginETPassword)).setText(password);
        HostedTruckApplication.tap(login.findViewById(R.id.hlBaseLoginBTSubmit));
        return login;
    }

    /**
     * This logs in over the API alone, with no screens, and takes the hashed password.
     */
    public static LoginInfo login(String username, String passwordHash) {
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", passwordHash);
        return ApiManager.getService().login(params).blockingFirst().getData();
    }
}
