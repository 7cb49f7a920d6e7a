package app.net.api;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.user.model.LoginInfo;
import com.dorrotor.hlbaselibrary.util.LogoutUtil;

import java.io.IOException;

import app.user.UserSession;



import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class TokenAuthenticator implements Authenticator {

    /**
     * 登录信息已过期
     */
    public final void showLoginExpiredDialog() {
        // Needs a foreground activity to host the dialog; runOnUiThread moves the dialog off the
        // OkHttp thread.
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            return;
        }
        LogoutUtil logoutUtil = new LogoutUtil(topActivity);
        topActivity.runOnUiThread(new LoginExpiredDialogRunnable(this, topActivity, logoutUtil));
    }

    @Override
    public synchronized Request authenticate(Route route, Response response) throws IOException {
        // When the access token is expired
        if (response.code() == 401 && UserSession.isLoggedIn() && UserSession.getLoginInfo() != null) {
            // Another request may already have refreshed the token while this one waited.
            String currentToken = UserSession.getLoginInfo().getCommitValue();
            if (currentToken != null && !currentToken.equals(response.request().header("Authorization"))) {
                return response.request().newBuilder()
                        .removeHeader("Authorization")
                        .addHeader("Authorization", currentToken)
                        .build();
            }
            // The refresh token is read before logout clears the session.
            String refreshToken = UserSession.getLoginInfo().getRefreshToken().getValue();
            UserSession.logout();
            // Runs synchronously on OkHttp's thread; a 401 on this refresh call comes back through
            // authenticate, but by then the session is logged out, so that nested call gives up
            // (null) without refreshing.
            retrofit2.Response<CommonResponse<LoginInfo>> loginResponse = ApiManager.getService().refreshLoginToken(refreshToken).execute();
            if (!loginResponse.isSuccessful()) {
                showLoginExpiredDialog();
            } else {
                CommonResponse<LoginInfo> r = loginResponse.body();
                if (r != null && r.getData() != null) {
                    // Associates new access token with latest request
                    UserSession.saveLoginInfo(r.getData());
                    // Replaces the old header so the retried request carries only the new token.
                    return response.request().newBuilder()
                            .removeHeader("Authorization")
                            .addHeader("Authorization", r.getData().getCommitValue())
                            .build();
                } else {
                    showLoginExpiredDialog();
                }
            }
        }
        // Without new credentials there is nothing to retry: null hands the 401 to the caller.
        return null;
    }
}
