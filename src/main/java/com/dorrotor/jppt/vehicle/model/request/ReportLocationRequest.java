/*
 * Holds a lng/lat pair of doubles, a free-text address and three string identifiers: carrierNo,
 * waybillCode and waybillId. Fields are public and also exposed through plain accessors, so both
 * routes read and write the same storage, and no method validates or converts a value.
 */
package com.dorrotor.jppt.vehicle.model.request;

public class ReportLocationRequest {
    /**
     * Both coordinates read 0.0 until set, which cannot be told apart from a real zero.
     */
    public double lng;
    public double lat;
    public String address;
    public String carrierNo;
    public String waybillCode;
    public String waybillId;

    public String getAddress() {
        return address;
    }

    public String getCarrierNo() {
        return carrierNo;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getWaybillCode() {
        return waybillCode;
    }


    public String getWaybillId() {
        return waybillId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCarrierNo(String carrierNo) {
        this.carrierNo = carrierNo;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setWaybillCode(String waybillCode) {
        this.waybillCode = waybillCode;
    }


    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
    }
}
