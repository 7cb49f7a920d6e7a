/*
 * Holds a user's supplementary profile: address and region names, two census entries with their
 * URLs, education, marital status, origin place, a retired-soldier flag, two lists of file groups
 * and record metadata. Every field is public, and each accessor only reads or assigns it. Code
 * fields come paired with text fields, and region names with underscore-suffixed twins. These
 * pairs are set separately and never kept in step by this class.
 */
package com.dorrotor.jppt.vehicle.model.result;

import com.dorrotor.hlbaselibrary.model.result.FileGroupResult;

import java.util.List;

public class LoadUserInfo {
    /**
     * Both lists are stored by reference exactly as passed to their setters, so they may be null,
     * empty or shared with the caller. Nothing links marriedCertGidUrlList to maritalStatusCode or
     * retiredSoldierGidUrlList to retiredSoldierFlagCode, so a flag and its list match only if the
     * caller keeps them matched.
     */
    public List<FileGroupResult> marriedCertGidUrlList;
    public List<FileGroupResult> retiredSoldierGidUrlList;

    public String address;
    /**
     * censusTargetId and censusHomePageId each have a matching Url field. The id and the URL are
     * independent Strings, so changing an id leaves its URL as it was.
     */
    public String censusTargetId;
    public String censusHomePageId;
    public String censusTargetIdUrl;
    public String censusHomePageIdUrl;
    /**
     * city, county and province each have an underscore twin (city_, county_, province_). Each
     * twin is a separate String with its own accessors, and setting one does not fill the other.
     */
    public String city;
    public String city_;
    public String county;
    public String county_;
    public String createdBy;
    /**
     * createdTime and updatedTime are longs that read 0 when unset, whereas LoadCarInfo holds
     * createdTime as a String.
     */
    public long createdTime;
    public String educationCode;
    public String educationText;
    /**
     * id, uid and version are Strings here, so an unset value reads null rather than 0.
     */
    public String id;
    public String maritalStatusCode;
    public String maritalStatusText;
    public String originPlace;
    public String province;
    public String province_;
    /**
     * The flag is held as a code String, not a boolean, so any check on it is a string comparison.
     * retiredSoldierFlagText is its separately set display partner.
     */
    public String retiredSoldierFlagCode;
    public String retiredSoldierFlagText;
    public String uid;
    public String updatedBy;
    public long updatedTime;
    public String version;

    public String getAddress() {
        return address;
    }

    public String getCensusHomePageId() {
        return censusHomePageId;
    }

    public String getCensusHomePageIdUrl() {
        return censusHomePageIdUrl;
    }

    public String getCensusTargetId() {
        return censusTargetId;
    }

    public String getCensusTargetIdUrl() {
        return censusTargetIdUrl;
    }

    public String getCity() {
        return city;
    }

    public String getCity_() {
        return city_;
    }

    public String getCounty() {
        return county;
    }

    public String getCounty_() {
        return county_;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public String getEducationCode() {
        return educationCode;
    }

    public String getEducationText() {
        return educationText;
    }

    public String getId() {
        return id;
    }

    public String getMaritalStatusCode() {
        return maritalStatusCode;
    }

    public String getMaritalStatusText() {
        return maritalStatusText;
    }

    public List<FileGroupResult> getMarriedCertGidUrlList() {
        return marriedCertGidUrlList;
    }

    public String getOriginPlace() {
        return originPlace;
    }

    public String getProvince() {
        return province;
    }

    public String getProvince_() {
        return province_;
    }

    public String getRetiredSoldierFlagCode() {
        return retiredSoldierFlagCode;
    }

    public String getRetiredSoldierFlagText() {
        return retiredSoldierFlagText;
    }

    public List<FileGroupResult> getRetiredSoldierGidUrlList() {
        return retiredSoldierGidUrlList;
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

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCensusHomePageId(String censusHomePageId) {
        this.censusHomePageId = censusHomePageId;
    }

    public void setCensusHomePageIdUrl(String censusHomePageIdUrl) {
        this.censusHomePageIdUrl = censusHomePageIdUrl;
    }

    public void setCensusTargetId(String censusTargetId) {
        this.censusTargetId = censusTargetId;
    }

    public void setCensusTargetIdUrl(String censusTargetIdUrl) {
        this.censusTargetIdUrl = censusTargetIdUrl;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_(String city_) {
        this.city_ = city_;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setCounty_(String county_) {
        this.county_ = county_;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setEducationCode(String educationCode) {
        this.educationCode = educationCode;
    }

    public void setEducationText(String educationText) {
        this.educationText = educationText;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaritalStatusCode(String maritalStatusCode) {
        this.maritalStatusCode = maritalStatusCode;
    }

    public void setMaritalStatusText(String maritalStatusText) {
        this.maritalStatusText = maritalStatusText;
    }

    /**
     * Assigns the reference directly. Passing null clears the list, and later changes the caller
     * makes to a passed list appear here.
     */
    public void setMarriedCertGidUrlList(List<FileGroupResult> marriedCertGidUrlList) {
        this.marriedCertGidUrlList = marriedCertGidUrlList;
    }

    public void setOriginPlace(String originPlace) {
        this.originPlace = originPlace;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvince_(String province_) {
        this.province_ = province_;
    }

    public void setRetiredSoldierFlagCode(String retiredSoldierFlagCode) {
        this.retiredSoldierFlagCode = retiredSoldierFlagCode;
    }

    public void setRetiredSoldierFlagText(String retiredSoldierFlagText) {
        this.retiredSoldierFlagText = retiredSoldierFlagText;
    }

    /**
     * Works like setMarriedCertGidUrlList and does not read or update retiredSoldierFlagCode.
     */
    public void setRetiredSoldierGidUrlList(List<FileGroupResult> retiredSoldierGidUrlList) {
        this.retiredSoldierGidUrlList = retiredSoldierGidUrlList;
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

    /**
     * Stores the text unchanged; no comparison with the previous version takes place.
     */
    public void setVersion(String version) {
        this.version = version;
    }
}
