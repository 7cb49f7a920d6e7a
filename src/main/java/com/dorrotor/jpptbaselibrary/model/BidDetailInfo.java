/*
 * Carries one quote within a bid: the quoting carrier member's name and id, a driver id, a unit
 * price, a freight volume and two status strings, each reachable as a public field or through a
 * plain getter and setter pair.
 */
package com.dorrotor.jpptbaselibrary.model;

public class BidDetailInfo {
    /**
     * Kept as text, unlike the long carrierMemberId and driverId below.
     */
    public String id;
    public String carrierMemberName;
    public String quoteStatus;
    public String quoteStatus_;
    /**
     * Primitive fields default to 0 when a value was never set, so a zero id or price cannot be
     * told apart from a missing one.
     */
    public long carrierMemberId;
    public double carrierUnitPrice;
    public long driverId;
    public double freightVolume;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCarrierMemberName() {
        return carrierMemberName;
    }

    public void setCarrierMemberName(String carrierMemberName) {
        this.carrierMemberName = carrierMemberName;
    }

    public String getQuoteStatus() {
        return quoteStatus;
    }

    public void setQuoteStatus(String quoteStatus) {
        this.quoteStatus = quoteStatus;
    }

    public String getQuoteStatus_() {
        return quoteStatus_;
    }

    public void setQuoteStatus_(String quoteStatus_) {
        this.quoteStatus_ = quoteStatus_;
    }

    public long getCarrierMemberId() {
        return carrierMemberId;
    }

    public void setCarrierMemberId(long carrierMemberId) {
        this.carrierMemberId = carrierMemberId;
    }

    public double getCarrierUnitPrice() {
        return carrierUnitPrice;
    }

    public void setCarrierUnitPrice(double carrierUnitPrice) {
        this.carrierUnitPrice = carrierUnitPrice;
    }

    public long getDriverId() {
        return driverId;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public double getFreightVolume() {
        return freightVolume;
    }

    public void setFreightVolume(double freightVolume) {
        this.freightVolume = freightVolume;
    }
}
