/*
 * Robolectric tests that drive the login screen and the register, reset-password, change-password
 * and bind-phone screens through real taps and text, against the in-process server reached through
 * HostedTruckApplication. Each test seeds an account with TestAccounts.register, passing the
 * password already hashed with MD5Util. It then asserts on toasts, on the next started intent
 * taken from StartPathTest.next, on UserSession and on the MMKV stores. The static helpers are
 * shared by the other test classes in this package. They type into fields (text), fetch an SMS
 * code behind the slide captcha (requestSmsCode, slideCaptcha, dialog) and click spans
 * (clickSpan).
 */
package com.dorrotor.jppt.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorrotor.baselibrary.utils.MD5Util;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.dialog.GraphicVerificationDialog;
import com.dorrotor.hlbaselibrary.user.ui.activity.HLBaseChangePasswordActivity;
import com.dorrotor.hlbaselibrary.user.ui.activity.HLBaseRegisterActivity;
import com.dorrotor.hlbaselibrary.user.ui.activity.HLBaseResetPasswordActivity;
import com.dorrotor.hlbaselibrary.user.ui.activity.HlBaseBindPhoneActivity;
import com.dorrotor.hlbaselibrary.util.MMKVHelper;
import com.dorrotor.jppt.vehicle.ui.activity.TruckMainActivity;
import com.dorrotor.jppt.vehicle.ui.fragment.TruckHomeFragment;
import com.dorrotor.jppt.vehicle.user.ui.activity.TruckLoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.user.UserSession;

/** Logging in, registering and the passwords. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void passwordLoginOpensTheMainScreen() {
        // The server keeps the MD5 hash while the app is given the plain password, so this
        // registers the account the UI login will match.
        TestAccounts.register("13800000011", MD5Util.EncodeByMD5("abc12345"));
        TruckMainActivity main = TestAccounts.loginThroughApp("13800000011", "abc12345");
        assertEquals("13800000011", UserSession.getUserInfo().getPhone());
        // Passes only if some TruckHomeFragment among the main screen's fragments has reached the
        // resumed state, not just been added.
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TruckHomeFragment && f.isResumed()));
        // After a password login the plain password, not its hash, is found in the "userModule"
        // MMKV store under "password".
        assertEquals("abc12345", MMKVHelper.getInstance("userModule").getString("password"));
    }

    /** Password login's rules: empty fields, a wrong password. */
    @Test
    public void passwordLoginChecksItsFields() {
        TestAccounts.register("13800000012", MD5Util.EncodeByMD5("abc12345"));
        TruckLoginActivity login = Robolectric.buildActivity(TruckLoginActivity.class).setup().get();
        // The switch brings up the username and password form; without this tap the submit button
        // checks the SMS form, as smsLoginOpensTheMainScreen shows.
        HostedTruckApplication.tap(login.findViewById(R.id.hlBaseLoginTVSwitch));
        // Submitting with both fields empty must report the missing username first; the password
        // is checked only once a username is present.
        HostedTruckApplication.tap(login.findViewById(R.id.hlBaseLoginBTSubmit));
        assertEquals("请输入用户名/手机号码", HostedTruckApplication.toast());
        text(login, R.id.hlBaseLoginETUserName, "13800000012");
        HostedTruckApplication.tap(login.findViewById(R.id.hlBaseLoginBTSubmit));
        assertEquals("请输入密码", HostedTruckApplication.toast());
        // abc123456 is one character longer than the registered abc12345, so it passes the local
        // checks and is refused by the server.
        text(login, R.id.hlBaseLoginETPassword, "abc123456");
        // The eye shows the password as plain text and hides it again.
        EditText password = login.findViewById(R.id.hlBaseLoginETPassword);
        // The first tap on the eye must switch the field to the visible-password input type, and
        // the second tap must switch it back.
        HostedTruckApplication.tap(login.findViewById(R.id.hlBaseLoginIVSwitchPassword));
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        HostedTruckApplication.tap(login.findViewById(R.id.hlBaseLoginIVSwitchPassword));
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
        HostedTruckApplication.tap(login.findViewById(R.id.hlBaseLoginBTSubmit));
        // The refusal comes back from the server, so the test waits for the toast through waitFor
        // instead of asserting it at once.
        HostedTruckApplication.waitFor(() -> "用户名或密码错误".equals(HostedTruckApplication.toast()));
        assertFalse(UserSession.isLoggedIn());
    }

    /** SMS login: slide captcha, SMS code, login, user detail, main screen. */
    @Test
    public void smsLoginOpensTheMainScreen() {
        // No switch tap is made here, so the login screen stays on its SMS form with the phone and
        // code fields.
        TestAccounts.register("13800000021", MD5Util.EncodeByMD5("abc12345"));
        ActivityController<TruckLoginActivity> controller = Robolectric.buildActivity(TruckLoginActivity.class).setup();
        TruckLoginActivity login = controller.get();
        String code = requestSmsCode(login, R.id.hlBaseLoginETPhone, R.id.hlBaseLoginTVGetCode, "13800000021");
        text(login, R.id.hlBaseLoginETCode, code);
        HostedTruckApplication.tap(login.findViewById(R.id.hlBaseLoginBTSubmit));
        // A successful SMS login must start TruckMainActivity directly from the login screen.
        assertEquals(TruckMainActivity.class.getName(), StartPathTest.next(login).getComponent().getClassName());
        assertEquals("13800000021", UserSession.getUserInfo().getPhone());
        assertEquals("13800000021", MMKVHelper.getInstance("userModule").getString("userPhone"));
        // SMS login must leave the login type recorded in UserSession as 0.
        assertEquals(0, UserSession.getLoginType());
        // The controller is kept so the login activity can be destroyed when the test ends.
        controller.destroy();
    }

    /** SMS login's rules: a wrong phone, empty fields, a wrong code, and a user type other than 3. */
    @Test
    public void smsLoginChecksItsFieldsAndTheUserType() {
        TestAccounts.register("13800000022", MD5Util.EncodeByMD5("abc12345"));
        // The server's user record is changed in place: userType 1 is any type other than 3, so
        // the last, correct-code login must be refused.
        HostedTruckApplication.server.find("users", "phone", "13800000022").addProperty("userType", 1);
        ActivityController<TruckLoginActivity> controller = Robolectric.buildActivity(TruckLoginActivity.class).setup();
        TruckLoginActivity login = controller.get();
        // A 7-digit number must be refused before any captcha is shown.
        text(login, R.id.hlBaseLoginETPhone, "1380000");
        HostedTruckApplication.tap(login.findViewById(R.id.hlBaseLoginTVGetCode));
        assertEquals("请输入正确的手机号", HostedTruckApplication.toast());
        // Clearing the phone makes submit report the missing phone rather than a bad format.
        text(login, R.id.hlBaseLoginETPhone, "");
        HostedTruckApplication.tap(login.findViewById(R.id.hlBaseLoginBTSubmit));
        assertEquals("请输入手机号码", HostedTruckApplication.toast());
        // A real code is requested so that the empty-code and wrong-code checks below run with a
        // valid phone.
        String code = requestSmsCode(login, R.id.hlBaseLoginETPhone, R.id.hlBaseLoginTVGetCode, "13800000022");
        text(login, R.id.hlBaseLoginETCode, "");
        HostedTruckApplication.tap(login.findViewById(R.id.hlBaseLoginBTSubmit));
        assertEquals("请输入验证码", HostedTruckApplication.toast());
        // Picks a six-digit code that cannot equal the one sent: if the server sent 000000 the
        // test types 000001, otherwise 000000.
        text(login, R.id.hlBaseLoginETCode, code.equals("000000") ? "000001" : "000000");
        HostedTruckApplication.tap(login.findViewById(R.id.hlBaseLoginBTSubmit));
        HostedTruckApplication.waitFor(() -> "验证码错误".equals(HostedTruckApplication.toast()));

        // A second request is needed for the final login; requestSmsCode drops the old code first,
        // so the wait below is met only by the new one.
        code = requestSmsCode(login, R.id.hlBaseLoginETPhone, R.id.hlBaseLoginTVGetCode, "13800000022");
        text(login, R.id.hlBaseLoginETCode, code);
        HostedTruckApplication.tap(login.findViewById(R.id.hlBaseLoginBTSubmit));
        HostedTruckApplication.waitFor(() -> "暂不对非授权用户开放".equals(HostedTruckApplication.toast()));
        assertFalse(UserSession.isLoggedIn());
        // After a refused login no activity may have been started, so nothing leaves the login
        // screen.
        assertTrue(Shadows.shadowOf(login).peekNextStartedActivity() == null);
        controller.destroy();
    }

    /** Register from the login screen; the phone comes back to the login form. */
    @Test
    public void registrationReturnsThePhoneToLogin() {
        ActivityController<TruckLoginActivity> loginController = Robolectric.buildActivity(TruckLoginActivity.class).setup();
        TruckLoginActivity login = loginController.get();
        TextView link = login.findViewById(R.id.hlBaseLoginTVGoRegister);
        // The register link is a ClickableSpan inside the text, so a tap on the TextView itself
        // would not reach it.
        clickSpan(link, "立即注册");
        Intent intent = StartPathTest.next(login);
        ActivityController<HLBaseRegisterActivity> controller = Robolectric.buildActivity(HLBaseRegisterActivity.class, intent).setup();
        HLBaseRegisterActivity register = controller.get();
        // Submitting with no phone is refused on the phone format before any code or password is
        // checked.
        HostedTruckApplication.tap(register.findViewById(R.id.tvSubmit));
        assertEquals("请输入正确的手机号", HostedTruckApplication.toast());
        String code = requestSmsCode(register, R.id.edPhone, R.id.tvCode, "13800000051");
        text(register, R.id.edCode, code);
        text(register, R.id.edPassWord, "abc12345");
        // The confirmation differs in its last character (abc12346), which must be caught before
        // the server is called.
        text(register, R.id.edMakeSurePassword, "abc12346");
        HostedTruckApplication.tap(register.findViewById(R.id.tvSubmit));
        assertEquals("两次输入的密码不一致", HostedTruckApplication.toast());
        text(register, R.id.edMakeSurePassword, "abc12345");
        HostedTruckApplication.tap(register.findViewById(R.id.tvSubmit));
        // The register screen finishing is the sign that the server accepted the registration.
        HostedTruckApplication.waitFor(register::isFinishing);
        assertEquals("注册成功", HostedTruckApplication.toast());
        JsonObject user = HostedTruckApplication.server.find("users", "phone", "13800000051");
        // The server must store the MD5 of the entered password, not the plain text.
        assertEquals(MD5Util.EncodeByMD5("abc12345"), user.get("password").getAsString());

        // Robolectric does not pass a finished activity's result back on its own, so the register
        // screen's result intent is handed to the login screen here.
        Shadows.shadowOf(login).receiveResult(intent, Activity.RESULT_OK, Shadows.shadowOf(register).getResultIntent());
        // The returned phone must fill both the SMS form's phone field and the password form's
        // username field.
        assertEquals("13800000051", ((EditText) login.findViewById(R.id.hlBaseLoginETPhone)).getText().toString());
        assertEquals("13800000051", ((EditText) login.findViewById(R.id.hlBaseLoginETUserName)).getText().toString());
        controller.destroy();
        loginController.destroy();
    }

    /** A forgotten password is reset with an SMS code; the new one logs in. */
    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() {
        TestAccounts.register("13800000061", MD5Util.EncodeByMD5("abc12345"));
        ActivityController<TruckLoginActivity> loginController = Robolectric.buildActivity(TruckLoginActivity.class).setup();
        TruckLoginActivity login = loginController.get();
        HostedTruckApplication.tap(login.findViewById(R.id.hlBaseLoginTVForgetPassword));
        Intent intent = StartPathTest.next(login);
        ActivityController<HLBaseResetPasswordActivity> controller = Robolectric.buildActivity(HLBaseResetPasswordActivity.class, intent).setup();
        HLBaseResetPasswordActivity reset = controller.get();
        String code = requestSmsCode(reset, R.id.edPhone, R.id.tvCode, "13800000061");
        // The code has been sent but not typed, so the empty-code check must fire first.
        HostedTruckApplication.tap(reset.findViewById(R.id.tvSubmit));
        assertEquals("请输入验证码", HostedTruckApplication.toast());
        text(reset, R.id.edCode, code);
        text(reset, R.id.edPassWord, "123456");
        text(reset, R.id.edMakeSurePassword, "123456");
        HostedTruckApplication.tap(reset.findViewById(R.id.tvSubmit));
        // 123456 matches in both fields yet is refused by a password rule; only the start of the
        // message is compared, while new12345 below is accepted.
        assertTrue(HostedTruckApplication.toast().startsWith("确认新密码为6-20个字符"));
        text(reset, R.id.edPassWord, "new12345");
        text(reset, R.id.edMakeSurePassword, "new12345");
        HostedTruckApplication.tap(reset.findViewById(R.id.tvSubmit));
        HostedTruckApplication.waitFor(reset::isFinishing);
        // As in the register test, the reset screen's result is delivered by hand, and it must put
        // the phone into the username field.
        Shadows.shadowOf(login).receiveResult(intent, Activity.RESULT_OK, Shadows.shadowOf(reset).getResultIntent());
        assertEquals("13800000061", ((EditText) login.findViewById(R.id.hlBaseLoginETUserName)).getText().toString());
        controller.destroy();
        loginController.destroy();

        // Logging in again with the new password through the full app path shows that the server
        // really changed it.
        TestAccounts.loginThroughApp("13800000061", "new12345");
        assertEquals("13800000061", UserSession.getUserInfo().getPhone());
    }

    /** Login answers HL0400000006; the forced change sets the new password. */
    @Test
    public void expiredPasswordMustBeChangedBeforeLogin() {
        TestAccounts.register("13800000071", MD5Util.EncodeByMD5("abc12345"));
        // With passwordExpired set, the server answers the login with the expired-password code
        // named in the test comment.
        HostedTruckApplication.server.find("users", "phone", "13800000071").addProperty("passwordExpired", true);
        TruckLoginActivity login = Robolectric.buildActivity(TruckLoginActivity.class).setup().get();
        HostedTruckApplication.tap(login.findViewById(R.id.hlBaseLoginTVSwitch));
        text(login, R.id.hlBaseLoginETUserName, "13800000071");
        text(login, R.id.hlBaseLoginETPassword, "abc12345");
        HostedTruckApplication.tap(login.findViewById(R.id.hlBaseLoginBTSubmit));
        // Instead of the main screen, the expired login must start the change-password screen; its
        // intent is kept to build that screen.
        Intent intent = StartPathTest.next(login);
        assertEquals("密码已过期，请修改密码", HostedTruckApplication.toast());
        // Nothing may be logged in until the password is changed.
        assertFalse(UserSession.isLoggedIn());

        HLBaseChangePasswordActivity change = Robolectric.buildActivity(HLBaseChangePasswordActivity.class, intent).setup().get();
        text(change, R.id.edPassWord, "new12345");
        // new1234 lacks the last character of new12345, so the change must be refused as a
        // mismatch.
        text(change, R.id.edMakeSurePassword, "new1234");
        HostedTruckApplication.tap(change.findViewById(R.id.tvSubmit));
        assertEquals("两次输入的密码不一致", HostedTruckApplication.toast());
        text(change, R.id.edMakeSurePassword, "new12345");
        HostedTruckApplication.tap(change.findViewById(R.id.tvSubmit));
        HostedTruckApplication.waitFor(change::isFinishing);

        TestAccounts.loginThroughApp("13800000071", "new12345");
        assertTrue(UserSession.isLoggedIn());
    }

    /** An account without a phone binds one, then reaches the main screen. */
    @Test
    public void accountWithoutPhoneBindsOne() {
        TestAccounts.register("13800000081", MD5Util.EncodeByMD5("abc12345"));
        JsonObject user = HostedTruckApplication.server.find("users", "phone", "13800000081");
        // Blanking the phone on the server record makes the password login take the bind-phone
        // path instead of reaching the main screen.
        user.addProperty("phone", "");
        TruckLoginActivity login = Robolectric.buildActivity(TruckLoginActivity.class).setup().get();
        HostedTruckApplication.tap(login.findViewById(R.id.hlBaseLoginTVSwitch));
        text(login, R.id.hlBaseLoginETUserName, "13800000081");
        text(login, R.id.hlBaseLoginETPassword, "abc12345");
        HostedTruckApplication.tap(login.findViewById(R.id.hlBaseLoginBTSubmit));
        Intent intent = StartPathTest.next(login);
        // The login screen must start HlBaseBindPhoneActivity next, and its intent is reused to
        // build that screen.
        assertEquals(HlBaseBindPhoneActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<HlBaseBindPhoneActivity> controller = Robolectric.buildActivity(HlBaseBindPhoneActivity.class, intent).setup();
        HlBaseBindPhoneActivity bind = controller.get();
        HostedTruckApplication.tap(bind.findViewById(R.id.tvSubmit));
        assertEquals("请输入正确的手机号", HostedTruckApplication.toast());
        // 13900000081 differs from the login name, so the checks below show which number was
        // bound.
        String code = requestSmsCode(bind, R.id.edPhone, R.id.tvCode, "13900000081");
        // The code is requested but not typed, so submit must report the missing code.
        HostedTruckApplication.tap(bind.findViewById(R.id.tvSubmit));
        assertEquals("请输入验证码", HostedTruckApplication.toast());
        text(bind, R.id.edCode, code);
        HostedTruckApplication.tap(bind.findViewById(R.id.tvSubmit));
        // A successful bind must go straight on to the main screen.
        assertEquals(TruckMainActivity.class.getName(), StartPathTest.next(bind).getComponent().getClassName());
        // user is the same server record that was blanked above, so this reads the phone the bind
        // wrote to it.
        assertEquals("13900000081", user.get("phone").getAsString());
        assertEquals("13900000081", UserSession.getUserInfo().getPhone());
        // The session must stay logged in after the bind screen has gone through pause, stop and
        // destroy.
        controller.pause().stop().destroy();
        assertTrue(UserSession.isLoggedIn());
    }

    /**
     * Sets the text of the EditText with the given id on the activity; the cast fails if the view
     * is of another type.
     */
    static void text(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Enters the phone, taps "get code", passes the slide captcha; returns the code the server sent. */
    static String requestSmsCode(FragmentActivity activity, int phoneId, int getCodeId, String phone) {
        // Any code left from an earlier request is removed first, so the wait below is met only by
        // a code sent for this request.
        HostedTruckApplication.server.smsCodes.remove(phone);
        text(activity, phoneId, phone);
        // The get-code tap shows the captcha dialog; slideCaptcha must pass it before the server
        // sends a code.
        HostedTruckApplication.tap(activity.findViewById(getCodeId));
        slideCaptcha(activity);
        // Waits until the server holds a code for the phone and the get-code view has been
        // disabled.
        HostedTruckApplication.waitFor(() -> HostedTruckApplication.server.smsCodes.containsKey(phone)
                && !activity.findViewById(getCodeId).isEnabled());
        return HostedTruckApplication.server.smsCodes.get(phone);
    }

    /** Drags the slider of the shown GraphicVerificationDialog to the gap the server drew. */
    static void slideCaptcha(FragmentActivity activity) {
        // The dialog fragment and its view come up asynchronously, so both are awaited before any
        // lookup.
        HostedTruckApplication.waitFor(() -> dialog(activity) != null && dialog(activity).getView() != null);
        View root = dialog(activity).getView();
        ImageView background = root.findViewById(R.id.swipeCaptchaView);
        ImageView piece = root.findViewById(R.id.shadow);
        // The drag math needs the background bitmap and the laid-out widths of the background and
        // the piece, so it waits until all are ready.
        HostedTruckApplication.waitFor(() -> background.getDrawable() instanceof BitmapDrawable && piece.getDrawable() != null
                && background.getWidth() > 0 && piece.getWidth() > 0);
        List<JsonObject> captchas = HostedTruckApplication.server.collection("captchas");
        // x is read from the last record in the server's captchas collection, the one for the
        // captcha just requested.
        int gap = captchas.get(captchas.size() - 1).get("x").getAsInt();
        SeekBar bar = root.findViewById(R.id.dragBar);
        int bitmapWidth = ((BitmapDrawable) background.getDrawable()).getBitmap().getWidth();
        // Converts the gap from bitmap pixels to view pixels. Example: gap 100, bitmap width 300
        // and measured width 600 give progress 200.
        float progress = gap * (background.getMeasuredWidth() * 1f / bitmapWidth);
        // The piece can move from 0 to max pixels. Example: background 600 wide and piece 100 wide
        // give max 500.
        int max = background.getWidth() - piece.getWidth();
        int track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        // Maps that offset onto the bar's track. Example: bar 540 wide with 20 padding on each
        // side gives track 500, so x = 20 + 500 × 200 / 500 = 220.
        float x = bar.getPaddingLeft() + track * progress / max;
        float y = bar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The gesture begins at the left edge of the track, where progress is zero, so the move
        // and the up land the thumb at x.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getPaddingLeft(), y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, x, y, 0));
        // The dialog closing is taken as the captcha having been accepted.
        HostedTruckApplication.waitFor(() -> dialog(activity) == null);
    }

    /**
     * Returns the first GraphicVerificationDialog among the activity's fragments, or null while
     * none is attached; the helpers above poll it.
     */
    static GraphicVerificationDialog dialog(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GraphicVerificationDialog) {
                return (GraphicVerificationDialog) fragment;
            }
        }
        return null;
    }

    /** A user's tap on the linked words of a text. */
    static void clickSpan(TextView view, String words) {
        CharSequence text = view.getText();
        // The cast needs the text to carry spans; plain text would throw here.
        android.text.Spanned spanned = (android.text.Spanned) text;
        int start = text.toString().indexOf(words);
        // Collects the ClickableSpans that overlap the characters of the first occurrence of the
        // words.
        android.text.style.ClickableSpan[] spans = spanned.getSpans(start, start + words.length(), android.text.style.ClickableSpan.class);
        assertNotNull(spans);
        // Calls the first span's onClick on the view, which is what a tap on that part of the text
        // does.
        spans[0].onClick(view);
    }
}
