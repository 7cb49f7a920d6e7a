/*
 * Carries one scanned loan-information record as strings, with typeCode deciding which of
 * isCompany and isPersonal returns true.
 */
package com.dorrotor.jppt.vehicle.model.result;

public class LoanInfoScanResult {
    /**
     * 信息的过期时间
     */
    public String expiredTime;
    /**
     * 类型：100：企业，200：个人
     */
    public String typeCode;
    /**
     * Display text kept beside typeCode; isCompany and isPersonal ignore it.
     */
    public String typeText;
    /**
     * 车贷信息
     */
    public String data;
    public String describe;

    public String getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    /**
     * Compares the literal "100" against typeCode, so a null code gives false rather than
     * throwing. With a code such as "300", isCompany and isPersonal both return false, and the two
     * can never both be true.
     */
    public boolean isCompany() {
        return "100".equals(typeCode);
    }

    public boolean isPersonal() {
        return "200".equals(typeCode);
    }
}
