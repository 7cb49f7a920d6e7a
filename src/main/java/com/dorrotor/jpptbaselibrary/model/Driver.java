/*
 * Extends BasicMember with a driver's authorization id, license and qualification certificate
 * numbers and their URL fields, plus two list-state flags, isExpand and isChosen, that start
 * false. Fields are public and the accessors read or assign them unchanged.
 */
package com.dorrotor.jpptbaselibrary.model;

import com.dorrotor.hlbaselibrary.model.result.BasicMember;

import java.io.Serializable;

/**
 * 司机信息
 */

public class Driver extends BasicMember implements Serializable {

    /**
     * A long, so an unset id reads as 0.
     */
    public long authzId; // 用这个字段，当做司机授权id

    public String driverLicenseId;  //驾驶证号

    public String driverLicenseUrl;
    public String qualifyCertId;
    public String qualifyCertUrl;

    public long getAuthzId() {
        return authzId;
    }

    public String getDriverLicenseId() {
        return driverLicenseId;
    }

    public String getDriverLicenseUrl() {
        return driverLicenseUrl;
    }

    public String getQualifyCertId() {
        return qualifyCertId;
    }

    public String getQualifyCertUrl() {
        return qualifyCertUrl;
    }

    public void setAuthzId(long authzId) {
        this.authzId = authzId;
    }

    public void setDriverLicenseId(String driverLicenseId) {
        this.driverLicenseId = driverLicenseId;
    }

    public void setDriverLicenseUrl(String driverLicenseUrl) {
        this.driverLicenseUrl = driverLicenseUrl;
    }

    public void setQualifyCertId(String qualifyCertId) {
        this.qualifyCertId = qualifyCertId;
    }

    public void setQualifyCertUrl(String qualifyCertUrl) {
        this.qualifyCertUrl = qualifyCertUrl;
    }

    /**
     * These flags are non-transient, so Java serialization of a Driver writes them along with its
     * other own fields; the field and its getter share the name isExpand, which Java allows.
     */
    public boolean isExpand = false;
    public boolean isChosen = false;

    public boolean isExpand() {
        return isExpand;
    }

    public boolean isChosen() {
        return isChosen;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setChosen(boolean chosen) {
        isChosen = chosen;
    }
}
