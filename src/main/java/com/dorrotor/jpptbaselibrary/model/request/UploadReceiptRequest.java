/*
 * Receipt counterpart of the invoice upload: it carries the receiving password, device type,
 * receipt id, unloading coordinates, photo file id, volume and waybill data. Values arrive either
 * through the nine-argument constructor or through the no-argument one followed by setters or
 * direct field writes. Each of the nine fields has both a getter and a setter.
 */
package com.dorrotor.jpptbaselibrary.model.request;

public class UploadReceiptRequest {
    /**
     * deviceType : string
     * photoFileId : string
     * receiptId : string
     * receivingPassword : string
     * unloadLatitude : 0
     * unloadLongitude : 0
     * volume : 0
     * waybill : string
     * waybillFileId : string
     */
    public String deviceType;
    public String photoFileId;
    public String receiptId;
    public String receivingPassword;
    /**
     * Unloading coordinates are primitive doubles, so an unset value reads 0.0 and cannot be told
     * apart from a real zero coordinate.
     */
    public double unloadLatitude;
    public double unloadLongitude;
    public double volume;
    public String waybill;
    public String waybillFileId;

    /**
     * Unlike the field order, the constructor takes receivingPassword first and deviceType second.
     * A swapped String argument still compiles, so match every caller to this signature.
     */
    public UploadReceiptRequest(String receivingPassword, String deviceType, String receiptId, double unloadLatitude, double unloadLongitude, String photoFileId, double volume, String waybill, String waybillFileId) {
        this.receivingPassword = receivingPassword;
        this.deviceType = deviceType;
        this.receiptId = receiptId;
        this.unloadLatitude = unloadLatitude;
        this.unloadLongitude = unloadLongitude;
        this.photoFileId = photoFileId;
        this.volume = volume;
        this.waybill = waybill;
        this.waybillFileId = waybillFileId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getPhotoFileId() {
        return photoFileId;
    }

    public String getReceiptId() {
        return receiptId;
    }

    public String getReceivingPassword() {
        return receivingPassword;
    }

    public double getUnloadLatitude() {
        return unloadLatitude;
    }

    public double getUnloadLongitude() {
        return unloadLongitude;
    }

    public double getVolume() {
        return volume;
    }

    public String getWaybill() {
        return waybill;
    }

    public String getWaybillFileId() {
        return waybillFileId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setPhotoFileId(String photoFileId) {
        this.photoFileId = photoFileId;
    }

    public void setReceiptId(String receiptId) {
        this.receiptId = receiptId;
    }

    public void setReceivingPassword(String receivingPassword) {
        this.receivingPassword = receivingPassword;
    }

    public void setUnloadLatitude(double unloadLatitude) {
        this.unloadLatitude = unloadLatitude;
    }

    public void setUnloadLongitude(double unloadLongitude) {
        this.unloadLongitude = unloadLongitude;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public void setWaybill(String waybill) {
        this.waybill = waybill;
    }

    public void setWaybillFileId(String waybillFileId) {
        this.waybillFileId = waybillFileId;
    }

    /**
     * Leaves every text field null and every number at 0.0; populate it through the setters before
     * use.
     */
    public UploadReceiptRequest() {
    }
}
