/*
 * Holds one applicant's personal details: province, city, county and a free address string, origin
 * place, education and marital status codes, a retired soldier flag code, the censusHomePageId and
 * censusTargetId strings, and record ids. It also carries marriedCertGidList and
 * retiredSoldierGidList string lists. Every field starts null except finishSubmit, which starts
 * false. Setters store what they receive without any checks.
 */
package com.dorrotor.jppt.vehicle.model.request;

import java.util.List;

public class LoadUserRequest {

    public String address;
    public String applyId;
    public String censusHomePageId;
    public String censusTargetId;
    public String city;
    public String county;
    public String educationCode;
    /**
     * Starts false and is read through isFinishSubmit.
     */
    public boolean finishSubmit;
    public String id;
    public String maritalStatusCode;
    /**
     * Both gid lists are kept by reference as passed, and an empty list stays distinct from null.
     */
    public List<String> marriedCertGidList;
    public String originPlace;
    /**
     * Province, city and county are independent strings; nothing checks that they agree with each
     * other or with address.
     */
    public String province;
    /**
     * The flag is a String rather than a boolean, so any value is accepted, and
     * retiredSoldierGidList is neither cleared nor checked against it.
     */
    public String retiredSoldierFlagCode;
    public String uid;
    public List<String> retiredSoldierGidList;

    public String getAddress() {
        return address;
    }

    public String getApplyId() {
        return applyId;
    }

    public String getCensusHomePageId() {
        return censusHomePageId;
    }

    public String getCensusTargetId() {
        return censusTargetId;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getEducationCode() {
        return educationCode;
    }

    public String getId() {
        return id;
    }

    public String getMaritalStatusCode() {
        return maritalStatusCode;
    }

    public List<String> getMarriedCertGidList() {
        return marriedCertGidList;
    }

    public String getOriginPlace() {
        return originPlace;
    }

    public String getProvince() {
        return province;
    }

    public String getRetiredSoldierFlagCode() {
        return retiredSoldierFlagCode;
    }

    public List<String> getRetiredSoldierGidList() {
        return retiredSoldierGidList;
    }

    public String getUid() {
        return uid;
    }

    public boolean isFinishSubmit() {
        return finishSubmit;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setCensusHomePageId(String censusHomePageId) {
        this.censusHomePageId = censusHomePageId;
    }

    public void setCensusTargetId(String censusTargetId) {
        this.censusTargetId = censusTargetId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setEducationCode(String educationCode) {
        this.educationCode = educationCode;
    }

    public void setFinishSubmit(boolean finishSubmit) {
        this.finishSubmit = finishSubmit;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaritalStatusCode(String maritalStatusCode) {
        this.maritalStatusCode = maritalStatusCode;
    }

    /**
     * Replaces the list reference outright; the old list is not merged into the new one.
     */
    public void setMarriedCertGidList(List<String> marriedCertGidList) {
        this.marriedCertGidList = marriedCertGidList;
    }

    public void setOriginPlace(String originPlace) {
        this.originPlace = originPlace;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRetiredSoldierFlagCode(String retiredSoldierFlagCode) {
        this.retiredSoldierFlagCode = retiredSoldierFlagCode;
    }

    public void setRetiredSoldierGidList(List<String> retiredSoldierGidList) {
        this.retiredSoldierGidList = retiredSoldierGidList;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
