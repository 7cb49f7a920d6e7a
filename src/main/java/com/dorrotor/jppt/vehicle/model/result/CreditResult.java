/*
 * Holds one credit record as a plain mutable value. Every field is public, and each getter or
 * setter only reads or assigns its field, so direct field access and accessor calls reach the same
 * storage and neither path checks or converts anything. The long time fields read 0 until set, and
 * the String and list fields read null.
 */
package com.dorrotor.jppt.vehicle.model.result;

import com.dorrotor.hlbaselibrary.model.result.FileResult;

import java.util.List;

public class CreditResult {

    public String createdBy;
    public long createdTime;
    /**
     * The accessor pair for this field is named getCreditMonth and setCreditMonth. Code that reads
     * bean properties therefore sees the name creditMonth, while code that reads fields sees
     * creditMonthTime, and renaming either side changes which name binds.
     */
    public long creditMonthTime;
    public String id;
    public String idNo;
    public String name;
    public String statusCode;
    public String statusText;
    public String tel;
    public String uid;
    public String updatedBy;
    public long updatedTime;
    public String version;
    /**
     * The setter keeps the caller's list reference as is, so later changes to that list show
     * through getCreditGidUrlList, and a null argument leaves the field null.
     */
    public List<FileResult> creditGidUrlList;

    public String getCreatedBy() {
        return createdBy;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public List<FileResult> getCreditGidUrlList() {
        return creditGidUrlList;
    }

    public long getCreditMonth() {
        return creditMonthTime;
    }

    public String getId() {
        return id;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getName() {
        return name;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getTel() {
        return tel;
    }

    public String getUid() {
        return uid;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public String getVersion() {
        return version;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setCreditGidUrlList(List<FileResult> creditGidUrlList) {
        this.creditGidUrlList = creditGidUrlList;
    }

    /**
     * The method name says month while the stored value is a long in creditMonthTime, so whatever
     * unit callers pass is kept unchanged.
     */
    public void setCreditMonth(long creditMonthTime) {
        this.creditMonthTime = creditMonthTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
