package com.dorrotor.hlbaselibrary.model.result;

/**
 * Result read from the portrait side of an identity card. Region names come with their codes;
 * dob is the date of birth in milliseconds and may be null.
 */
public class FrontIdentityResult {

    public String name;
    public String sex;
    public String nationality;
    public String idNumber;
    /**
     * This is boxed so a birth date that could not be read stays null; unbox it only after a null
     * check.
     */
    public Long dob;
    /**
     * Each region name sits beside its code. ReceivingAddressRequest takes the codes, not the
     * names.
     */
    public String province;
    public String provinceCode;
    public String city;
    public String cityCode;
    public String county;
    public String countyCode;
    /**
     * 详细地址
     */
    public String village;

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getNationality() {
        return nationality;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public Long getDob() {
        return dob;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCounty() {
        return county;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public String getVillage() {
        return village;
    }
}
