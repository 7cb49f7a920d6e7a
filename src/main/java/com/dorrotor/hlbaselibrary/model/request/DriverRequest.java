/*
 * Builds a driver-certification request from plain fields with accessors. Helper methods turn
 * picked dictionary entries and uploaded file results into the id strings and gender code the
 * request needs. The helpers never write the fields, so the caller has to pass their results to
 * the setters. The wrapper helpers go through getDictId or getFileId, and both of those turn a
 * null argument into an empty string.
 */
package com.dorrotor.hlbaselibrary.model.request;

import android.text.TextUtils;

import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.hlbaselibrary.model.result.FileResult;

/**
 * 司机认证请求实体类
 */

public class DriverRequest {
    public String uid;
    public String name;
    public int gender;
    public String mobile;
    public String hgCode;
    public String qualifyCertId;
    public String qualifyCertNo;
    /**
     * The four date fields are boxed Long and start null. The setters take a primitive long, so
     * once a date is set, no setter can clear it back to null.
     */
    public Long qualifyEffDate;
    public Long qualifyExpDate;
    public String drivingType;
    public Long driverEffDate;
    public Long driverExpDate;
    public String driverLicenseId;
    public String driverLicenseNo;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public int getGender() {
        return gender;
    }

    public String getMobile() {
        return mobile;
    }

    public String getHgCode() {
        return hgCode;
    }

    public String getQualifyCertId() {
        return qualifyCertId;
    }

    public String getQualifyCertNo() {
        return qualifyCertNo;
    }

    /**
     * Returns 0 while the field is still null.
     */
    public long getQualifyEffDate() {
        return qualifyEffDate == null ? 0L : qualifyEffDate;
    }

    /**
     * Like getQualifyEffDate, this unboxes with a 0L fallback, so an unset date and a date of
     * epoch 0 return the same value.
     */
    public long getQualifyExpDate() {
        return qualifyExpDate == null ? 0L : qualifyExpDate;
    }

    public String getDrivingType() {
        return drivingType;
    }

    /**
     * Null until setDriverEffDate, so an unset date shows as empty text rather than as 1970-01-01.
     */
    public Long getDriverEffDate() {
        return driverEffDate;
    }

    /**
     * Returns the boxed value unchanged. Assigning it to a long before setDriverExpDate has run
     * throws NullPointerException.
     */
    public Long getDriverExpDate() {
        return driverExpDate;
    }

    public String getDriverLicenseId() {
        return driverLicenseId;
    }

    public String getDriverLicenseNo() {
        return driverLicenseNo;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setHgCode(String hgCode) {
        this.hgCode = hgCode;
    }

    public void setQualifyCertId(String qualifyCertId) {
        this.qualifyCertId = qualifyCertId;
    }

    public void setQualifyCertNo(String qualifyCertNo) {
        this.qualifyCertNo = qualifyCertNo;
    }

    public void setQualifyEffDate(long qualifyEffDate) {
        this.qualifyEffDate = qualifyEffDate;
    }

    public void setQualifyExpDate(long qualifyExpDate) {
        this.qualifyExpDate = qualifyExpDate;
    }

    public void setDrivingType(String drivingType) {
        this.drivingType = drivingType;
    }

    public void setDriverEffDate(long driverEffDate) {
        this.driverEffDate = driverEffDate;
    }

    public void setDriverExpDate(long driverExpDate) {
        this.driverExpDate = driverExpDate;
    }

    public void setDriverLicenseId(String driverLicenseId) {
        this.driverLicenseId = driverLicenseId;
    }

    public void setDriverLicenseNo(String driverLicenseNo) {
        this.driverLicenseNo = driverLicenseNo;
    }

    /**
     * 获取fileId
     *
     * @param result
     * @return 格式化后的fileId
     */
    public String getFileId(FileResult result) {
        // A null result gives "" instead of null. Otherwise the method passes on whatever
        // result.getId() returns, unchanged.
        if (result != null) {
            return result.getId();
        }
        return "";
    }

    /**
     * 获取上传时的驾驶类型
     *
     * @return 格式化后的驾驶类型
     */
    public String getCommitDrivingType(DictionaryResult.Dictionary dictionary) {
        // TextUtils.isEmpty is true for both null and "", so a null dictionary and a null or empty
        // id all come back as "". getDictId runs twice: once to test and once to return.
        if (!TextUtils.isEmpty(getDictId(dictionary))) {
            return getDictId(dictionary);
        }
        return "";
    }

    /**
     * 获取上传的人员性别
     *
     * @return 格式化后的性别
     */
    public int getCommmitGender(DictionaryResult.Dictionary dictionary) {
        if (!TextUtils.isEmpty(getDictId(dictionary))) {
            // The id must be a decimal integer string: "2" gives 2, while "M" makes
            // Integer.parseInt throw a NumberFormatException that nothing here catches. A null
            // dictionary or an empty id gives 0.
            return Integer.parseInt(getDictId(dictionary));
        }
        return 0;
    }

    /**
     * 获取字典项dictId
     *
     * @param dictionary 字典项
     * @return 格式化后的dictId
     */
    public String getDictId(DictionaryResult.Dictionary dictionary) {
        if (dictionary != null) {
            return dictionary.getId();
        }
        return "";
    }

    /**
     * 获取上传的从业资格证照片
     *
     * @return 格式化后的fileId
     */
    public String getCommitQualifyCertId(FileResult result) {
        // Delegates straight to getFileId, so a null result gives "".
        return getFileId(result);
    }
}
