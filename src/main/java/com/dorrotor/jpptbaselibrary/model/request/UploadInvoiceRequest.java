/*
 * Bundles the values of an invoice upload: a password, device type, invoice id, loading
 * coordinates, photo file id, volume, and waybill text with its file id. The nine-argument
 * constructor fills every field in one step. The no-argument constructor leaves text null and
 * numbers at 0.0, to be filled through setters or direct field writes.
 */
package com.dorrotor.jpptbaselibrary.model.request;

public class UploadInvoiceRequest {
    /**
     * deliverPassword : string
     * deviceType : string
     * invoiceId : string
     * loadingLatitude : 0
     * loadingLongitude : 0
     * photoFileId : string
     * volume : 0
     * waybill : string
     * waybillFileId : string
     */
    public String deliverPassword;
    public String deviceType;
    public String invoiceId;
    /**
     * Coordinates are primitive doubles, so a missing position reads 0.0, which is also a valid
     * coordinate; absence cannot be detected from this field alone.
     */
    public double loadingLatitude;
    public double loadingLongitude;
    public String photoFileId;
    /**
     * Volume is a double so fractional amounts survive; it defaults to 0.0.
     */
    public double volume;
    public String waybill;
    public String waybillFileId;

    /**
     * Arguments follow field order, starting with the password. Swapping two neighbouring String
     * arguments still compiles, so check the order at each call.
     */
    public UploadInvoiceRequest(String deliverPassword, String deviceType, String invoiceId, double loadingLatitude, double loadingLongitude, String photoFileId, double volume, String waybill, String waybillFileId) {
        this.deliverPassword = deliverPassword;
        this.deviceType = deviceType;
        this.invoiceId = invoiceId;
        this.loadingLatitude = loadingLatitude;
        this.loadingLongitude = loadingLongitude;
        this.photoFileId = photoFileId;
        this.volume = volume;
        this.waybill = waybill;
        this.waybillFileId = waybillFileId;
    }

    public String getDeliverPassword() {
        return deliverPassword;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public double getLoadingLatitude() {
        return loadingLatitude;
    }

    public double getLoadingLongitude() {
        return loadingLongitude;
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

    public void setDeliverPassword(String deliverPassword) {
        this.deliverPassword = deliverPassword;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setLoadingLatitude(double loadingLatitude) {
        this.loadingLatitude = loadingLatitude;
    }

    public void setLoadingLongitude(double loadingLongitude) {
        this.loadingLongitude = loadingLongitude;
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

    public UploadInvoiceRequest() {
    }
}
