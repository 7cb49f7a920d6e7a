/*
 * Holds an identity document's issuing authority and validity window, with both dates kept as
 * nullable Longs.
 */
package com.dorrotor.hlbaselibrary.model.result;

public class BackIdentityResult {

    // 证件签发机关
    public String signGov;

    // 证件有效期到
    public Long expireDate;

    // 证件有效期从
    public Long signDate;

    /**
     * Returns the boxed value, so callers must allow for null when no expiry date was set.
     */
    public Long getExpireDate() {
        return expireDate;
    }

    public Long getSignDate() {
        return signDate;
    }

    public String getSignGov() {
        return signGov;
    }

    public void setExpireDate(Long expireDate) {
        this.expireDate = expireDate;
    }

    public void setSignDate(Long signDate) {
        this.signDate = signDate;
    }

    public void setSignGov(String signGov) {
        this.signGov = signGov;
    }
}
