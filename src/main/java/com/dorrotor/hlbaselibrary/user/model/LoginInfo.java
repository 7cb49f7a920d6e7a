package com.dorrotor.hlbaselibrary.user.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * The OAuth2 access token returned by login and token refresh. Serializable so it can be put in an
 * Intent; UserSession stores it as JSON through Gson.
 */
public class LoginInfo implements Serializable {

    public String value;
    public String tokenType;
    public RefreshToken refreshToken;

    public String getValue() {
        return value;
    }

    public String getTokenType() {
        return tokenType;
    }

    public RefreshToken getRefreshToken() {
        return refreshToken;
    }

    /**
     * The Authorization header value: the token type and the access token, e.g. "bearer abc".
     * The type defaults to "Bearer" when the server leaves it out.
     */
    public String getCommitValue() {
        // Null and empty tokenType both fall back to Bearer. value is used as it is, so the result
        // is always the type, one space, then the value.
        String type = TextUtils.isEmpty(tokenType) ? "Bearer" : tokenType;
        return type + " " + value;
    }

    /**
     * Also Serializable, so a whole LoginInfo can go into an Intent.
     */
    public static class RefreshToken implements Serializable {

        public String value;

        public String getValue() {
            return value;
        }
    }
}
