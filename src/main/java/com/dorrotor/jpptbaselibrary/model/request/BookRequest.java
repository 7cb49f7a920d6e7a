/*
 * Mutable holder for the values of one booking. Every value sits in a public field with a matching
 * getter and setter, so code can read or write it either way and both reach the same storage. No
 * constructor is declared, so a new instance starts with numeric fields at zero and text fields at
 * null until they are set.
 */
package com.dorrotor.jpptbaselibrary.model.request;

public class BookRequest {
    /**
     * This is the only double among the numbers, so a value like 2.5 keeps its fraction; the
     * amount and id fields below are int and cannot hold one.
     */
    public double bookNum;
    public int bookUnitAmt;
    /**
     * Held as an int like the other ids here, so a textual identifier cannot be stored without
     * first converting it.
     */
    public int cargoUuid;
    public int carrierId;
    public String carrierNo;
    public String createdBy;
    /**
     * Times are kept as raw text and nothing here parses them, so whatever format the caller
     * supplies passes through unchanged.
     */
    public String createdTime;
    public String driver;
    /**
     * Ids are primitive int, so an id that was never set reads 0 rather than null, and zero cannot
     * be told apart from an unassigned id.
     */
    public int driverId;
    public String memberCode;
    public int memberId;
    public String memberName;
    public int roundId;
    public String transportType;
    public String updatedBy;
    public String updatedTime;
    /**
     * A plain int copied in and out by its accessors; nothing in this class increments or compares
     * it.
     */
    public int version;

    public double getBookNum() {
        return bookNum;
    }

    public int getBookUnitAmt() {
        return bookUnitAmt;
    }

    public int getCargoUuid() {
        return cargoUuid;
    }

    public int getCarrierId() {
        return carrierId;
    }

    public String getCarrierNo() {
        return carrierNo;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getDriver() {
        return driver;
    }

    public int getDriverId() {
        return driverId;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public int getRoundId() {
        return roundId;
    }

    public String getTransportType() {
        return transportType;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public int getVersion() {
        return version;
    }

    public void setBookNum(double bookNum) {
        this.bookNum = bookNum;
    }

    public void setBookUnitAmt(int bookUnitAmt) {
        this.bookUnitAmt = bookUnitAmt;
    }

    public void setCargoUuid(int cargoUuid) {
        this.cargoUuid = cargoUuid;
    }

    public void setCarrierId(int carrierId) {
        this.carrierId = carrierId;
    }

    public void setCarrierNo(String carrierNo) {
        this.carrierNo = carrierNo;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setRoundId(int roundId) {
        this.roundId = roundId;
    }

    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
