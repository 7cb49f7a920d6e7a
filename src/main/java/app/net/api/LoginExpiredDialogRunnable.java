/*
 * Shows a non-cancelable alert saying the login has timed out, so the user's only way out is the
 * button wired to LoginExpiredClickListener, which gets this runnable in order to reach its
 * LogoutUtil. It builds a dialog and therefore must run on the UI thread, which TokenAuthenticator
 * arranges through runOnUiThread.
 */
package app.net.api;

import android.app.Activity;
import android.app.AlertDialog;

import com.dorrotor.hlbaselibrary.util.LogoutUtil;

public class LoginExpiredDialogRunnable implements Runnable {

    public final Activity activity;
    public final LogoutUtil logoutUtil;

    public LoginExpiredDialogRunnable(TokenAuthenticator tokenAuthenticator, Activity activity, LogoutUtil logoutUtil) {
        this.activity = activity;
        this.logoutUtil = logoutUtil;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("用户登录信息已经超时，请登录")
                .setCancelable(false)
                .setPositiveButton("去登录", new LoginExpiredClickListener(this))
                .show();

    }
}
