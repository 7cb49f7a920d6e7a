/*
 * Holds one invoice record as plain mutable data: device, invoice and waybill identifiers, status
 * strings, scene-photo and waybill-file references with their upload times and coordinates, and
 * two freight volumes. Every field is public, so callers can read or write it directly or through
 * the matching getter and setter, and these accessors only pass the value through with no checks.
 * The only logic is in the two editability checks, which turn the flag and wayFlag strings into
 * booleans.
 */
package com.dorrotor.jpptbaselibrary.model;

import java.util.List;

public class Invoice {

    public String deviceId;
    public String deviceType;

    public String id;
    public String invoiceCode;
    public String invoiceStatus;
    /**
     * invoiceStatus and invoiceStatus_ are separate fields with their own accessors; setting one
     * leaves the other unchanged, so code that needs both must fill both.
     */
    public String invoiceStatus_;

    /**
     * Read only by isScenePhotoEditable, where only the exact string "1" counts as set.
     */
    public String flag;
    public String waybillId;
    /**
     * Read only by isPaperEditable, with the same exact-"1" rule as flag.
     */
    public String wayFlag;

    public String photoFileId;
    /**
     * The setter stores the caller's list reference itself, not a copy, so later changes to that
     * list show up here; the field stays null unless set.
     */
    public List<String> photoFileUrl;
    /**
     * Primitive doubles default to 0.0, so an unset coordinate cannot be told apart from a real
     * zero value.
     */
    public double photoUploadLat;
    public double photoUploadLng;
    public String photoUploadTime;

    /**
     * Both volumes also default to 0.0 when never set.
     */
    public double rFreightVolume;
    public double sFreightVolume;

    public String uploadTime;
    public String version;

    public String volumeUnit;
    /**
     * Like the status pair, volumeUnit and volumeUnit_ are independent fields, and neither setter
     * touches the other.
     */
    public String volumeUnit_;

    public String waybillFileId;
    /**
     * Stored by reference like photoFileUrl; null until setWaybillFileUrl is called.
     */
    public List<String> waybillFileUrl;
    public String waybillUploadTime;

    public Invoice() {
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getId() {
        return id;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public String getInvoiceStatus_() {
        return invoiceStatus_;
    }

    public String getPhotoFileId() {
        return photoFileId;
    }

    public List<String> getPhotoFileUrl() {
        return photoFileUrl;
    }

    public double getPhotoUploadLat() {
        return photoUploadLat;
    }

    public double getPhotoUploadLng() {
        return photoUploadLng;
    }

    public String getPhotoUploadTime() {
        return photoUploadTime;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public String getVersion() {
        return version;
    }

    public String getVolumeUnit() {
        return volumeUnit;
    }

    public String getVolumeUnit_() {
        return volumeUnit_;
    }

    public String getWaybillFileId() {
        return waybillFileId;
    }

    public List<String> getWaybillFileUrl() {
        return waybillFileUrl;
    }

    public String getWaybillId() {
        return waybillId;
    }

    public String getWaybillUploadTime() {
        return waybillUploadTime;
    }

    /**
     * Keeping the field's lower-case first letter after "get" means a bean-style reader derives
     * the property name rFreightVolume, which matches this field.
     */
    public double getrFreightVolume() {
        return rFreightVolume;
    }

    public double getsFreightVolume() {
        return sFreightVolume;
    }

    public boolean isScenePhotoEditable() {
        // Checking null first avoids a NullPointerException when flag was never set. null, "", "0"
        // and " 1" all give false, and only flag = "1" gives true.
        return flag != null && flag.equals("1");
    }

    public boolean isPaperEditable() {
        // Applies the same rule to wayFlag, so it is true only for exactly "1" and false when
        // wayFlag is null.
        return wayFlag != null && wayFlag.equals("1");
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public void setInvoiceStatus_(String invoiceStatus_) {
        this.invoiceStatus_ = invoiceStatus_;
    }

    public void setPhotoFileId(String photoFileId) {
        this.photoFileId = photoFileId;
    }

    public void setPhotoFileUrl(List<String> photoFileUrl) {
        this.photoFileUrl = photoFileUrl;
    }

    public void setPhotoUploadLat(double photoUploadLat) {
        this.photoUploadLat = photoUploadLat;
    }

    public void setPhotoUploadLng(double photoUploadLng) {
        this.photoUploadLng = photoUploadLng;
    }

    public void setPhotoUploadTime(String photoUploadTime) {
        this.photoUploadTime = photoUploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVolumeUnit(String volumeUnit) {
        this.volumeUnit = volumeUnit;
    }

    public void setVolumeUnit_(String volumeUnit_) {
        this.volumeUnit_ = volumeUnit_;
    }

    public void setWaybillFileId(String waybillFileId) {
        this.waybillFileId = waybillFileId;
    }

    public void setWaybillFileUrl(List<String> waybillFileUrl) {
        this.waybillFileUrl = waybillFileUrl;
    }

    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
    }

    public void setWaybillUploadTime(String waybillUploadTime) {
        this.waybillUploadTime = waybillUploadTime;
    }

    /**
     * Named like getrFreightVolume so that the setter and the getter map to the same bean
     * property.
     */
    public void setrFreightVolume(double rFreightVolume) {
        this.rFreightVolume = rFreightVolume;
    }

    public void setsFreightVolume(double sFreightVolume) {
        this.sFreightVolume = sFreightVolume;
    }
}
