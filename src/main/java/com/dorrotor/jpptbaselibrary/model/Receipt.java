/*
 * Holds one receipt record as plain public fields with matching accessors. The record covers
 * device details, photo upload coordinates and times, freight volumes, waybill references, and the
 * file ids and URL lists for the waybill and photo uploads. Besides the plain get and set pairs,
 * two derived checks, isPaperEditable and isScenePhotoEditable, turn the wayFlag and flag strings
 * into booleans. No method validates or links fields, so every value is kept exactly as it was
 * assigned, including the paired names with and without a trailing underscore.
 */
package com.dorrotor.jpptbaselibrary.model;

import java.util.List;

public class Receipt {
    /**
     * receiptStatus_ : string
     * deviceId : string
     * photoUploadLat : 0
     * wayFlag : string
     * photoUploadLng : 0
     * volumeUnit : string
     * receiptCode : string
     * volumeUnit_ : string
     * flag : string
     * deviceType : string
     * rFreightVolume : 0
     * id : string
     * waybillId : string
     * sFreightVolume : 0
     * receiptStatus : string
     */

    public String receiptStatus_;
    public String deviceId;
    /**
     * Coordinates are primitive doubles, so a receipt whose location was never assigned reads 0.0
     * here, which cannot be told apart from a real zero.
     */
    public double photoUploadLat;
    /**
     * wayFlag and flag have no setters; they are read only through the two is...Editable checks
     * and must be assigned directly on the public field.
     */
    public String wayFlag;
    public double photoUploadLng;
    public String volumeUnit;
    public String receiptCode;
    public String waybillUploadTime;
    public String volumeUnit_;
    public String version;
    public String flag;
    public String deviceType;
    /**
     * Both freight volumes default to 0.0 when unset, and no code here relates them to either
     * volume unit field.
     */
    public double rFreightVolume;
    public String id;
    public String waybillId;
    public double sFreightVolume;
    public String photoUploadTime;
    public String receiptStatus;
    public String uploadTime;
    /**
     * waybillFileId : string
     * photoFileId : string
     */

    public String waybillFileId;
    public String photoFileId;

    /**
     * The URL lists stay null until assigned, and the getters and setters pass the same list
     * reference through, so a caller that modifies a returned list modifies this receipt's list.
     */
    public List<String> waybillFileUrl;
    public List<String> photoFileUrl;

    public String getReceiptStatus_() {
        return receiptStatus_;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public double getPhotoUploadLat() {
        return photoUploadLat;
    }

    /**
     * True only when wayFlag is exactly "1"; null, "0", "true" and " 1" all give false. The null
     * test runs first, so equals is never called on a null field.
     */
    public boolean isPaperEditable() {
        return this.wayFlag != null && this.wayFlag.equals("1");
    }

    public double getPhotoUploadLng() {
        return photoUploadLng;
    }

    public String getVolumeUnit() {
        return volumeUnit;
    }

    public String getReceiptCode() {
        return receiptCode;
    }

    public String getWaybillUploadTime() {
        return waybillUploadTime;
    }

    public String getVolumeUnit_() {
        return volumeUnit_;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Same rule as isPaperEditable but read from flag, so the two checks can differ: wayFlag "1"
     * with flag "0" makes the paper editable and the scene photo not.
     */
    public boolean isScenePhotoEditable() {
        return this.flag != null && this.flag.equals("1");
    }

    public String getDeviceType() {
        return deviceType;
    }

    public double getrFreightVolume() {
        return rFreightVolume;
    }

    public String getId() {
        return id;
    }

    public String getWaybillId() {
        return waybillId;
    }

    public double getsFreightVolume() {
        return sFreightVolume;
    }

    public String getPhotoUploadTime() {
        return photoUploadTime;
    }

    public String getReceiptStatus() {
        return receiptStatus;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public String getWaybillFileId() {
        return waybillFileId;
    }

    public String getPhotoFileId() {
        return photoFileId;
    }


    public List<String> getWaybillFileUrl() {
        return waybillFileUrl;
    }

    public List<String> getPhotoFileUrl() {
        return photoFileUrl;
    }

    public void setReceiptStatus_(String receiptStatus_) {
        this.receiptStatus_ = receiptStatus_;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPhotoUploadLat(double photoUploadLat) {
        this.photoUploadLat = photoUploadLat;
    }

    public void setPhotoUploadLng(double photoUploadLng) {
        this.photoUploadLng = photoUploadLng;
    }

    public void setVolumeUnit(String volumeUnit) {
        this.volumeUnit = volumeUnit;
    }

    public void setReceiptCode(String receiptCode) {
        this.receiptCode = receiptCode;
    }

    public void setWaybillUploadTime(String waybillUploadTime) {
        this.waybillUploadTime = waybillUploadTime;
    }

    public void setVolumeUnit_(String volumeUnit_) {
        this.volumeUnit_ = volumeUnit_;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setrFreightVolume(double rFreightVolume) {
        this.rFreightVolume = rFreightVolume;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
    }

    public void setsFreightVolume(double sFreightVolume) {
        this.sFreightVolume = sFreightVolume;
    }

    public void setPhotoUploadTime(String photoUploadTime) {
        this.photoUploadTime = photoUploadTime;
    }

    public void setReceiptStatus(String receiptStatus) {
        this.receiptStatus = receiptStatus;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public void setWaybillFileId(String waybillFileId) {
        this.waybillFileId = waybillFileId;
    }

    public void setPhotoFileId(String photoFileId) {
        this.photoFileId = photoFileId;
    }

    public void setWaybillFileUrl(List<String> waybillFileUrl) {
        this.waybillFileUrl = waybillFileUrl;
    }

    public void setPhotoFileUrl(List<String> photoFileUrl) {
        this.photoFileUrl = photoFileUrl;
    }
}
