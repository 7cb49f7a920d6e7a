/*
 * Holds one person's ID card record: identity fields, address, validity dates, and the ids of the
 * front image, back image and face-verification files. Helper methods turn a selected dictionary
 * entry or an uploaded file into the id the caller then stores through the matching setter. It is
 * Serializable, so it can be embedded in both certification request types.
 */
package com.dorrotor.hlbaselibrary.certification.model.request;

import android.text.TextUtils;

import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.hlbaselibrary.model.result.FileResult;

import java.io.Serializable;
import java.util.List;

public class IdCardInfoBean implements Serializable {

    public String name;

    public String id;

    public String idNo;

    public String idIssued;

    /**
     * An int, unlike nation, so getCommmitGender parses the dictionary id into a number.
     */
    public int gender;

    public String  nation;

    /**
     * birthDate, effectiveDate and expiredDate are boxed Long values, so an unset date stays null
     * rather than 0.
     */
    public Long birthDate;

    public String address;

    public String province;

    public String city;

    public String county;

    public Long effectiveDate;

    public Long expiredDate;

    public String frontImgId;

    public String backImgId;

    public List<String> faceVerifiedGidList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getIdIssued() {
        return idIssued;
    }

    public void setIdIssued(String idIssued) {
        this.idIssued = idIssued;
    }

    public int getGender() {
        return gender;
    }

    /**
     * Example: an item whose id is "1" returns 1, and a null item gives "" from getDictId and
     * returns 0. An id that is not a decimal integer makes Integer.parseInt throw
     * NumberFormatException.
     */
    public int getCommmitGender(DictionaryResult.Dictionary item) {
        // TextUtils.isEmpty is true for both null and "", so the branch is skipped when the item
        // itself returns a null id.
        if(!TextUtils.isEmpty(getDictId(item))){
            return Integer.parseInt(getDictId(item));
        }
        return 0;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getNation() {
        return nation;
    }

    /**
     * Returns "" for a null item, so callers such as getCommitNation never get null from a missing
     * selection. The item's own id is returned as is, even if it is null.
     */
    public String getDictId(DictionaryResult.Dictionary item) {
        if (item != null) {
            return item.getId();
        }
        return "";
    }

    public String getCommitNation(DictionaryResult.Dictionary item) {
        return getDictId(item);
    }

    /**
     * Same null-to-empty rule for uploaded files; it backs both getCommitFrontImgId and
     * getCommitBackImgId.
     */
    public String getFileId(FileResult item) {
        if (item != null) {
            return item.getId();
        }
        return "";
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public Long getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(Long birthDate) {
        this.birthDate = birthDate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public Long getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Long effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public Long getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(Long expiredDate) {
        this.expiredDate = expiredDate;
    }

    public String getFrontImgId() {
        return frontImgId;
    }

    public void setFrontImgId(String frontImgId) {
        this.frontImgId = frontImgId;
    }

    /**
     * Returns the uploaded file's id without storing it; the caller passes the result to
     * setFrontImgId.
     */
    public String getCommitFrontImgId(FileResult item) {
        return getFileId(item);
    }

    public String getCommitBackImgId(FileResult item) {
        return getFileId(item);
    }

    public String getBackImgId() {
        return backImgId;
    }

    public void setBackImgId(String backImgId) {
        this.backImgId = backImgId;
    }

    public List<String> getFaceVerifiedGidList() {
        return faceVerifiedGidList;
    }

    public void setFaceVerifiedGidList(List<String> faceVerifiedGidList) {
        this.faceVerifiedGidList = faceVerifiedGidList;
    }
}
