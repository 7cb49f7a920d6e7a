/*
 * Carries one transport capacity forecast: delivery and receiving locations, the delivery window,
 * carrying weight, capacity code, type and status, contact details and the carrier member. Every
 * field is public and has a plain getter and setter that store or return the value unchanged. The
 * delivery window is held twice, as date strings and as long timestamps. The type and status
 * fields come in pairs with and without a trailing underscore, and no method keeps the members of
 * a pair in step.
 */
package com.dorrotor.jpptbaselibrary.model;

public class TransportForecast {
    /**
     * capacityStatus_ : string
     * deliveryProvince_ : string
     * deliveryCity_ : string
     * deliveryAddress : string
     * capacityCode : string
     * receivingProvince_ : string
     * deliveryEndDateTimeStamp : 0
     * receivingAddress : string
     * deliveryCounty_ : string
     * deliveryStartDateTimeStamp : 0
     * id : string
     * receivingCity_ : string
     * carryingWeight : 0
     * capacityStatus : string
     * contactsTel : string
     * capacityType_ : string
     * contacts : string
     * carrierMemberCode : string
     * capacityType : string
     * receivingCounty_ : string
     * carrierMemberName : string
     */

    public String capacityStatus_;
    /**
     * Only the underscore-suffixed forms of province, city and county are held, while the address
     * fields have no underscore form.
     */
    public String deliveryProvince_;
    public String deliveryCity_;
    public String deliveryAddress;
    public String capacityCode;
    public String receivingProvince_;
    /**
     * deliveryStartDate and deliveryStartDateTimeStamp are independent: setting one leaves the
     * other as it was, so code reading both must not assume they agree.
     */
    public String deliveryStartDate;
    /**
     * Timestamps are primitive longs and read 0 until set, so 0 here may mean the value was never
     * filled rather than a real instant.
     */
    public long deliveryEndDateTimeStamp;
    public String receivingAddress;
    /**
     * The end of the window likewise exists as deliveryEndDate and deliveryEndDateTimeStamp, with
     * no check that the end falls after the start.
     */
    public String deliveryEndDate;
    public String deliveryCounty_;
    public long deliveryStartDateTimeStamp;
    public String id;
    public String receivingCity_;
    /**
     * carryingWeight defaults to 0.0 and accepts any double, including negative values, since its
     * setter stores the argument as given.
     */
    public double carryingWeight;
    /**
     * capacityStatus and capacityStatus_, like capacityType and capacityType_, are separate
     * fields; updating one leaves its partner unchanged.
     */
    public String capacityStatus;
    /**
     * contactsTel is a plain String and is stored with no format check.
     */
    public String contactsTel;
    public String capacityType_;
    public String contacts;
    public String carrierMemberCode;
    public String capacityType;
    public String receivingCounty_;
    public String carrierMemberName;

    public String getCapacityStatus_() {
        return capacityStatus_;
    }

    public String getDeliveryProvince_() {
        return deliveryProvince_;
    }

    public String getDeliveryCity_() {
        return deliveryCity_;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getCapacityCode() {
        return capacityCode;
    }

    public String getReceivingProvince_() {
        return receivingProvince_;
    }

    public String getDeliveryStartDate() {
        return deliveryStartDate;
    }

    public long getDeliveryEndDateTimeStamp() {
        return deliveryEndDateTimeStamp;
    }

    public String getReceivingAddress() {
        return receivingAddress;
    }

    public String getDeliveryEndDate() {
        return deliveryEndDate;
    }

    public String getDeliveryCounty_() {
        return deliveryCounty_;
    }

    public long getDeliveryStartDateTimeStamp() {
        return deliveryStartDateTimeStamp;
    }

    public String getId() {
        return id;
    }

    public String getReceivingCity_() {
        return receivingCity_;
    }

    public double getCarryingWeight() {
        return carryingWeight;
    }

    public String getCapacityStatus() {
        return capacityStatus;
    }

    public String getContactsTel() {
        return contactsTel;
    }

    public String getCapacityType_() {
        return capacityType_;
    }

    public String getContacts() {
        return contacts;
    }

    public String getCarrierMemberCode() {
        return carrierMemberCode;
    }

    public String getCapacityType() {
        return capacityType;
    }

    public String getReceivingCounty_() {
        return receivingCounty_;
    }

    public String getCarrierMemberName() {
        return carrierMemberName;
    }

    public void setCapacityStatus_(String capacityStatus_) {
        this.capacityStatus_ = capacityStatus_;
    }

    public void setDeliveryProvince_(String deliveryProvince_) {
        this.deliveryProvince_ = deliveryProvince_;
    }

    public void setDeliveryCity_(String deliveryCity_) {
        this.deliveryCity_ = deliveryCity_;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setCapacityCode(String capacityCode) {
        this.capacityCode = capacityCode;
    }

    public void setReceivingProvince_(String receivingProvince_) {
        this.receivingProvince_ = receivingProvince_;
    }

    /**
     * Stores only the string form of the start; deliveryStartDateTimeStamp is not touched here.
     */
    public void setDeliveryStartDate(String deliveryStartDate) {
        this.deliveryStartDate = deliveryStartDate;
    }

    /**
     * Stores only the numeric end; deliveryEndDate keeps its previous text.
     */
    public void setDeliveryEndDateTimeStamp(long deliveryEndDateTimeStamp) {
        this.deliveryEndDateTimeStamp = deliveryEndDateTimeStamp;
    }

    public void setReceivingAddress(String receivingAddress) {
        this.receivingAddress = receivingAddress;
    }

    public void setDeliveryEndDate(String deliveryEndDate) {
        this.deliveryEndDate = deliveryEndDate;
    }

    public void setDeliveryCounty_(String deliveryCounty_) {
        this.deliveryCounty_ = deliveryCounty_;
    }

    public void setDeliveryStartDateTimeStamp(long deliveryStartDateTimeStamp) {
        this.deliveryStartDateTimeStamp = deliveryStartDateTimeStamp;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReceivingCity_(String receivingCity_) {
        this.receivingCity_ = receivingCity_;
    }

    public void setCarryingWeight(double carryingWeight) {
        this.carryingWeight = carryingWeight;
    }

    public void setCapacityStatus(String capacityStatus) {
        this.capacityStatus = capacityStatus;
    }

    public void setContactsTel(String contactsTel) {
        this.contactsTel = contactsTel;
    }

    public void setCapacityType_(String capacityType_) {
        this.capacityType_ = capacityType_;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setCarrierMemberCode(String carrierMemberCode) {
        this.carrierMemberCode = carrierMemberCode;
    }

    public void setCapacityType(String capacityType) {
        this.capacityType = capacityType;
    }

    public void setReceivingCounty_(String receivingCounty_) {
        this.receivingCounty_ = receivingCounty_;
    }

    public void setCarrierMemberName(String carrierMemberName) {
        this.carrierMemberName = carrierMemberName;
    }
}
