package com.dorrotor.hlbaselibrary.model.result;

/**
 * Result read from a driving licence. startDate and vaildYear (the spelling the server uses) are
 * the validity period in milliseconds and may be null.
 */
public class DriverIdentifyResult {

    public String name;
    public String sex;
    /**
     * 证号
     */
    public String licenseNumber;
    /**
     * 准驾车型
     */
    public String level;
    public String provinceCode;
    /**
     * These are boxed Longs so a missing date can stay null. Unboxing either one to long without a
     * null check throws NullPointerException.
     */
    public Long startDate;
    public Long vaildYear;

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public String getLevel() {
        return level;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public Long getStartDate() {
        return startDate;
    }

    public Long getVaildYear() {
        return vaildYear;
    }
}
