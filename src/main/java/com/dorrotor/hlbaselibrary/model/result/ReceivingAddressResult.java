/*
 * Holds one delivery address record as plain data: the owning user, the recipient's name, ID
 * number and phone, a default-address flag, a status, province, city and county values each paired
 * with a text form, the street address, and audit fields for creation, update and version. Every
 * field is public and also has a plain getter and setter. Nothing is validated or derived here.
 * The class implements Serializable, so an instance can go through Java serialization as long as
 * every field value can.
 */
package com.dorrotor.hlbaselibrary.model.result;

import java.io.Serializable;

/**
 * With no explicit serialVersionUID, the runtime computes one from the class shape. Adding,
 * removing or retyping a field therefore changes it, and data serialized before the change can no
 * longer be read back.
 */
public class ReceivingAddressResult implements Serializable {
    /**
     * 所属用户id
     */
    public String ownerId;
    /**
     * 收货人姓名
     */
    public String name;
    /**
     * 身份证号
     */
    public String idNo;
    /**
     * 收货人联系电话
     */
    public String tel;
    /**
     * 是否默认收货地址
     */
    public int defaultFlag;
    /**
     * 默认文本
     */
    public String defaultFlag_;
    /**
     * 状态
     */
    public int status;
    /**
     * 状态文本
     */
    public String status_;
    /**
     * 省
     */
    public String province;
    /**
     * 省文本
     */
    public String province_;
    /**
     * 市
     */
    public String city;
    /**
     * 市文本
     */
    public String city_;
    /**
     * 区
     */
    public String county;
    /**
     * 区文本
     */
    public String county_;
    /**
     * 收货人详细联系地址
     */
    public String address;
    /**
     * 唯一主键
     */
    public String id;
    /**
     * 创建人
     */
    public String createdBy;
    /**
     * 创建时间
     */
    public long createdTime;
    /**
     * 更新人
     */
    public String updatedBy;
    /**
     * 更新时间
     */
    public long updatedTime;
    /**
     * 版本号
     */
    public String version;

    public String getAddress() {
        return address;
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

    /**
     * The timestamp is returned exactly as it was stored. Its unit and epoch depend on whatever
     * filled the record, not on this class.
     */
    public long getCreatedTime() {
        return createdTime;
    }

    /**
     * Returns only the raw int flag. Nothing here maps it to defaultFlag_, so the two can disagree
     * if only one of them is set.
     */
    public int getDefaultFlag() {
        return defaultFlag;
    }

    public String getDefaultFlag_() {
        return defaultFlag_;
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

    public String getOwnerId() {
        return ownerId;
    }

    public String getProvince() {
        return province;
    }

    public String getProvince_() {
        return province_;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_() {
        return status_;
    }

    public String getTel() {
        return tel;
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

    /**
     * Like every setter in this class, this only assigns the field. A null or empty value is
     * stored as given, and no other field changes.
     */
    public void setAddress(String address) {
        this.address = address;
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

    /**
     * Accepts any int. The paired text field defaultFlag_ is left untouched and must be set
     * separately when both are shown.
     */
    public void setDefaultFlag(int defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public void setDefaultFlag_(String defaultFlag_) {
        this.defaultFlag_ = defaultFlag_;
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

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvince_(String province_) {
        this.province_ = province_;
    }

    /**
     * Stores any int without a range check. status_ is not updated to match.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_(String status_) {
        this.status_ = status_;
    }

    public void setTel(String tel) {
        this.tel = tel;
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
