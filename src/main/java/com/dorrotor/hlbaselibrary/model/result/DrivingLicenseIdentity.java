/*
 * Carries vehicle licence data as public fields: eleven strings for plate, type, owner, address,
 * use, model, brand, identification and engine numbers, plus two boxed Long dates. Each field has
 * a plain getter and setter that read or write it directly, with no checks or conversions, so
 * callers can use either the field or its accessor and see the same value. Nothing here links a
 * code field to its text partner, such as vehiTypeCode to vehiType or natuerOfUseCode to
 * natuerOfUse.
 */
package com.dorrotor.hlbaselibrary.model.result;

import java.io.Serializable;

/**
 * Implements Serializable so an instance can be written through Java object serialization; every
 * field is a String or a Long, both of which are serializable themselves.
 */
public class DrivingLicenseIdentity implements Serializable{
    /**
     * 号牌号码
     */
    public String numberPlate;
    /**
     * 车辆类型
     */
    public String vehiType;
    /**
     * 车辆类型代码
     */
    public String vehiTypeCode;
    /**
     * 所有人
     */
    public String owner;
    /**
     * 住址
     */
    public String homeAddress;
    /**
     * 使用性质代码
     */
    public String natuerOfUseCode;
    /**
     * 使用性质
     */
    public String natuerOfUse;
    /**
     * 品牌型号
     */
    public String model;
    /**
     * 品牌
     */
    public String brand;
    /**
     * 车辆识别代号
     */
    public String vehiIdentNumber;
    /**
     * 发动机号码
     */
    public String engineNumber;
    /**
     * 注册日期
     */
    public Long regDate;
    /**
     * 发证日期
     */
    public Long dateOfIssue;

    public String getBrand() {
        return brand;
    }

    /**
     * Returns the boxed value, which is null until set.
     */
    public Long getDateOfIssue() {
        return dateOfIssue;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public String getModel() {
        return model;
    }

    public String getNatuerOfUse() {
        return natuerOfUse;
    }

    public String getNatuerOfUseCode() {
        return natuerOfUseCode;
    }

    public String getNumberPlate() {
        return numberPlate;
    }

    public String getOwner() {
        return owner;
    }

    /**
     * May return null; a caller assigning the result to a primitive long then throws
     * NullPointerException.
     */
    public Long getRegDate() {
        return regDate;
    }

    public String getVehiIdentNumber() {
        return vehiIdentNumber;
    }

    public String getVehiType() {
        return vehiType;
    }

    public String getVehiTypeCode() {
        return vehiTypeCode;
    }

    /**
     * Setters store the argument as given, null included, and touch no other field.
     */
    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setDateOfIssue(Long dateOfIssue) {
        this.dateOfIssue = dateOfIssue;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNatuerOfUse(String natuerOfUse) {
        this.natuerOfUse = natuerOfUse;
    }

    public void setNatuerOfUseCode(String natuerOfUseCode) {
        this.natuerOfUseCode = natuerOfUseCode;
    }

    public void setNumberPlate(String numberPlate) {
        this.numberPlate = numberPlate;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setRegDate(Long regDate) {
        this.regDate = regDate;
    }

    public void setVehiIdentNumber(String vehiIdentNumber) {
        this.vehiIdentNumber = vehiIdentNumber;
    }

    public void setVehiType(String vehiType) {
        this.vehiType = vehiType;
    }

    public void setVehiTypeCode(String vehiTypeCode) {
        this.vehiTypeCode = vehiTypeCode;
    }
}
