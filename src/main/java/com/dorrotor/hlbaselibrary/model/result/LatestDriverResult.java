/*
 * Extends DriverRequest with the fields of a driver record and its application and audit: display
 * names, registration times, licence and certificate addresses, status codes, creation and update
 * metadata, and applicant and auditor ids. Each method is a getter or setter that reads or writes
 * one field unchanged, so the class holds data and enforces no relation between fields. Several
 * values come in pairs of a numeric code and a string with a trailing underscore. Nothing here
 * keeps a pair in step, so a setter on one leaves the other as it was.
 */
package com.dorrotor.hlbaselibrary.model.result;

import com.dorrotor.hlbaselibrary.model.request.DriverRequest;

public class LatestDriverResult extends DriverRequest {

    public String hgName;
    /**
     * Boxed Long, so both register times are null until set. The apply and audit times below are
     * primitive long and read 0 instead.
     */
    public Long registerDate;
    public Long registerDateTime;
    public String driverLicenseUrl;
    public String qualifyCertUrl;
    public String code;
    /**
     * status holds the numeric code and status_ the text beside it; updating one does not update
     * the other.
     */
    public int status;
    public String status_;
    public String username;
    public String applyStatus_;
    public String applyOperateType_;
    /**
     * drivingType_ and gender_ have no numeric partner declared in this class.
     */
    public String drivingType_;
    public String gender_;

    /**
     * Record id as a primitive long, so an unset id reads 0.
     */
    public long id;
    public String createdBy;
    /**
     * Creation and update times are strings here, unlike the numeric apply and audit times, so no
     * date arithmetic is done on them in this class.
     */
    public String createdTime;
    public String updatedBy;
    public String updatedTime;
    /**
     * A long here, stored as given; no method compares or increments it.
     */
    public long version;
    public long applyId;
    public long applyDateTime;
    public long applyUid;
    /**
     * applyStatus and applyOperateType are int codes paired with the applyStatus_ and
     * applyOperateType_ strings above.
     */
    public int applyStatus;
    public int applyOperateType;
    public long applyAuditUid;
    public long applyAuditDateTime;
    public String applyAuditMemo;
    /**
     * Primitive long; 0 means it was never set.
     */
    public long idcardId;

    public long getApplyAuditDateTime() {
        return applyAuditDateTime;
    }

    public String getApplyAuditMemo() {
        return applyAuditMemo;
    }

    public long getApplyAuditUid() {
        return applyAuditUid;
    }

    public long getApplyDateTime() {
        return applyDateTime;
    }

    public long getApplyId() {
        return applyId;
    }

    public int getApplyOperateType() {
        return applyOperateType;
    }

    public String getApplyOperateType_() {
        return applyOperateType_;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public String getApplyStatus_() {
        return applyStatus_;
    }

    public long getApplyUid() {
        return applyUid;
    }

    public String getCode() {
        return code;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getDriverLicenseUrl() {
        return driverLicenseUrl;
    }

    public String getDrivingType_() {
        return drivingType_;
    }

    public String getGender_() {
        return gender_;
    }

    public String getHgName() {
        return hgName;
    }

    public long getId() {
        return id;
    }

    public long getIdcardId() {
        return idcardId;
    }

    public String getQualifyCertUrl() {
        return qualifyCertUrl;
    }

    /**
     * May return null; unboxing the result into a long in the caller throws NullPointerException.
     */
    public Long getRegisterDate() {
        return registerDate;
    }

    public Long getRegisterDateTime() {
        return registerDateTime;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_() {
        return status_;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public String getUsername() {
        return username;
    }

    public long getVersion() {
        return version;
    }

    /**
     * Setters assign the argument as is, with no check on range, on null or on the paired field.
     */
    public void setApplyAuditDateTime(long applyAuditDateTime) {
        this.applyAuditDateTime = applyAuditDateTime;
    }

    public void setApplyAuditMemo(String applyAuditMemo) {
        this.applyAuditMemo = applyAuditMemo;
    }

    public void setApplyAuditUid(long applyAuditUid) {
        this.applyAuditUid = applyAuditUid;
    }

    public void setApplyDateTime(long applyDateTime) {
        this.applyDateTime = applyDateTime;
    }

    public void setApplyId(long applyId) {
        this.applyId = applyId;
    }

    public void setApplyOperateType(int applyOperateType) {
        this.applyOperateType = applyOperateType;
    }

    public void setApplyOperateType_(String applyOperateType_) {
        this.applyOperateType_ = applyOperateType_;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setApplyStatus_(String applyStatus_) {
        this.applyStatus_ = applyStatus_;
    }

    public void setApplyUid(long applyUid) {
        this.applyUid = applyUid;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setDriverLicenseUrl(String driverLicenseUrl) {
        this.driverLicenseUrl = driverLicenseUrl;
    }

    public void setDrivingType_(String drivingType_) {
        this.drivingType_ = drivingType_;
    }

    public void setGender_(String gender_) {
        this.gender_ = gender_;
    }

    public void setHgName(String hgName) {
        this.hgName = hgName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdcardId(long idcardId) {
        this.idcardId = idcardId;
    }

    public void setQualifyCertUrl(String qualifyCertUrl) {
        this.qualifyCertUrl = qualifyCertUrl;
    }

    /**
     * Accepts null, which returns the registration date to its unset state.
     */
    public void setRegisterDate(Long registerDate) {
        this.registerDate = registerDate;
    }

    public void setRegisterDateTime(Long registerDateTime) {
        this.registerDateTime = registerDateTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_(String status_) {
        this.status_ = status_;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Overwrites version directly; nothing here checks it against the previous value.
     */
    public void setVersion(long version) {
        this.version = version;
    }
}
