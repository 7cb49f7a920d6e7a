/*
 * Carries a verification code, a seconds count and a business code as public fields with matching
 * getters and setters. Unlike the other records here it does not implement Serializable.
 */
package com.dorrotor.hlbaselibrary.model.result;

public class RegisterCodeResult {
    /**
     * 验证码
     */
    public String verifyCode;
    /**
     * 秒数
     */
    public int seconds;
    /**
     * 业务码
     */
    public String bizCode;

    public String getBizCode() {
        return bizCode;
    }

    public int getSeconds() {
        return seconds;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    /**
     * Any int is stored, including zero or negative values. No countdown or expiry logic lives
     * here.
     */
    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
