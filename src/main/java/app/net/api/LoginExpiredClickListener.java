/*
 * Handles the only button of the login-expired dialog: it dismisses the dialog, clears the stored
 * session, then calls toLoginActivity() on the LogoutUtil held by the runnable that built the
 * dialog and onDestroy() on its result.
 */
package app.net.api;

import android.content.DialogInterface;

import app.user.UserSession;

public class LoginExpiredClickListener implements DialogInterface.OnClickListener {

    public final LoginExpiredDialogRunnable runnable;

    public LoginExpiredClickListener(LoginExpiredDialogRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        UserSession.logout();
        runnable.logoutUtil.toLoginActivity().onDestroy();
    }
}
