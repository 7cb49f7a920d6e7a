/*
 * Holds company fields: name, legal name, capital, scope, type, an address split into region names
 * and codes, and two dates. The class is Serializable. Apart from plain accessors, getScnShow
 * trims scn for display.
 */
package com.dorrotor.hlbaselibrary.model.result;

import android.text.TextUtils;

import com.dorrotor.baselibrary.utils.StringUtil;

import java.io.Serializable;

public class BusinessLicensePicResult implements Serializable {

    public String address;
    public String businessScope;
    /**
     * Each region level (province, city, county) has its name and code as separate strings;
     * nothing here keeps them consistent.
     */
    public String city;
    public String cityCode;
    public String companyName;
    public String county;
    public String countyCode;
    public String licenseNumber;
    public String province;
    public String provinceCode;
    /**
     * Kept as a String, so no numeric parsing or unit is applied here.
     */
    public String registCapital;
    public String scn;
    /**
     * startDate and validDate are boxed Long, so they can be null. Unboxing a null to long throws
     * NullPointerException.
     */
    public Long startDate;
    public String town;
    public String type;
    public String legalName;
    public Long validDate;
    public String village;


    public String getAddress() {
        return address;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public String getCity() {
        return city;
    }


    public String getCityCode() {
        return cityCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCounty() {
        return county;
    }


    public String getCountyCode() {
        return countyCode;
    }


    public String getLegalName() {
        return legalName;
    }


    public String getLicenseNumber() {
        return licenseNumber;
    }

    public String getProvince() {
        return province;
    }


    public String getProvinceCode() {
        return provinceCode;
    }


    public String getRegistCapital() {
        return registCapital;
    }

    public String getScn() {
        return scn;
    }

    /**
     * Null or empty scn gives "". StringUtil.isChinese is checked first, so a value it flags
     * returns "" even if it also has a bracket.
     */
    public String getScnShow() {//不能出现中文和括号
        if (!TextUtils.isEmpty(scn)) {
            if (StringUtil.isChinese(scn)) {
                return "";
            } else if (scn.contains("(")) {
                int index = scn.indexOf("(");
                return scn.substring(0,index);
            } else {
                // No trimming happens, so surrounding spaces are kept.
                return scn;
            }

        }
        return "";
    }

    public Long getStartDate() {
        return startDate;
    }

    public String getTown() {
        return town;
    }

    public String getType() {
        return type;
    }

    public Long getValidDate() {
        return validDate;
    }

    public String getVillage() {
        return village;
    }


    public void setAddress(String address) {
        this.address = address;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setRegistCapital(String registCapital) {
        this.registCapital = registCapital;
    }

    public void setScn(String scn) {
        this.scn = scn;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public void setType(String type) {
        this.type = type;
    }


    public void setValidDate(Long validDate) {
        this.validDate = validDate;
    }

    public void setVillage(String village) {
        this.village = village;
    }

}
