/*
 * Holds one cargo consignment contract as public fields, mostly strings, with getters and setters
 * that return or assign each field unchanged. Many values come in pairs such as vehicleType and
 * vehicleType_: the derived methods test unsuffixed fields against fixed codes and show suffixed
 * ones, such as vehicleType_, shipType_ and volumeUnit_, as text. The is* checks turn a code field
 * into a boolean, and getRemark, getTransportLossStr and getVehicleOrShipType build display
 * strings with fallbacks. Every field is public and each setter writes only its own field, so
 * nothing in this class keeps related values in step.
 */
package com.dorrotor.jpptbaselibrary.model;

import android.text.TextUtils;

import com.dorrotor.baselibrary.utils.NumberUtil;

/**
 * Description: 货物委托合同
 */
public class ConsignmentContract {

    /**
     * isPlatformBilling reads this raw code only; billingType_ plays no part in that check.
     */
    public String billingType;
    public String cargoId;
    public String allTransportFlag_;
    public String allTransportFlag;
    public String appointTransportFlag;
    public String appointTransportFlag_;
    /**
     * Only the exact string "1" makes isVehicleTransport true; null, empty or any other code sends
     * getVehicleOrShipType to the ship branch.
     */
    public String transportType;       //1车运
    public String transportType_;
    public String volumeUnit_;
    public String cargoMemberName;
    public String cargoMemberCode;
    public String cargoMemberId;
    /**
     * isExpired compares this field, not contractStatus or cargoStatus_, with "A9",
     * case-sensitively, so "a9" does not count as expired.
     */
    public String cargoStatus;
    public String cargoStatus_;
    /**
     * freightVolume, totalValue, unitPrice, transportLoss and transportDays are primitives, so a
     * value never set reads as 0 rather than null and cannot be told apart from a real zero.
     */
    public double freightVolume;
    public long createdTime;
    public String signSubject_;
    public String shipType;
    public String shipType_;
    public String id;
    public String deliveryAddress;
    public String deliveryContacts;
    public String deliveryContactsIdCard;
    public String deliveryContactsTel;

    public String receivingAddress;

    /**
     * Each delivery date is held three ways: a long timestamp, a raw string and a ...Str string.
     * Each setter writes one of them, so changing a date means setting every form that readers
     * use.
     */
    public long deliveryEndDateTimestamp;
    public long deliveryStartDateTimestamp;
    public String deliveryEndDate;
    public String deliveryEndDateStr;
    public String deliveryStartDate;
    public String deliveryStartDateStr;

    public String receivingContacts;
    public String receivingContactsIdCard;
    public String receivingContactsTel;
    public String remark;
    public String settleAuth_;
    public String settleType_;
    public String handlingMode;
    public String handlingMode_;
    public String insureType_;
    /**
     * The value "1" selects the per-thousand display in getTransportLossStr; any other value, null
     * included, selects the plain display with volumeUnit_.
     */
    public String lossType;
    public String lossType_;
    public String billingType_;
    public String vehicleType;
    public String vehicleType_;
    public String vehicleLengthType;
    /**
     * isShowPassword turns this into a boolean: "1" gives true; null, "0" or any other string
     * gives false.
     */
    public String passwordAuth;
    public String processResult;
    public String receivingProvince;
    public String receivingCity;
    public String receivingCounty;
    public String deliveryProvince;
    public String deliveryCity;
    public String deliveryCounty;
    public String receivingProvince_;
    public String receivingCity_;
    public String receivingFullAddress;
    public String receivingCounty_;
    public String deliveryProvince_;
    public String deliveryCity_;
    public String deliveryFullAddress;
    public String deliveryCounty_;
    public String insureType;
    public double totalValue;
    public String settleAuth;
    public String settleType;
    public String signSubject;
    /**
     * isBidSource is true only for "1" here; transactionType_ is not consulted.
     */
    public String transactionType;
    public String transactionType_;
    public int transportDays;
    /**
     * The same stored number is shown two ways: when lossType is "1" it is multiplied by 1000 and
     * suffixed with ‰, so 0.25 is formatted as 250; otherwise it is formatted as stored and
     * followed by volumeUnit_.
     */
    public double transportLoss;
    public double unitPrice;
    public String volumeUnit;
    public String chargingBasis;
    public String chargingBasis_;
    public String cargoName;
    public String cargoCode;
    public String contractCode;
    public String contractStatus;
    public String contractStatus_;

    public String getAllTransportFlag() {
        return allTransportFlag;
    }

    public String getAllTransportFlag_() {
        return allTransportFlag_;
    }

    /**
     * A null transactionType short-circuits to false before equals runs; any code other than
     * exactly "1", such as "01" or " 1", also gives false.
     */
    public boolean isBidSource() {
        return transactionType != null && transactionType.equals("1");
    }


    public String getAppointTransportFlag() {
        return appointTransportFlag;
    }

    public String getAppointTransportFlag_() {
        return appointTransportFlag_;
    }

    public String getBillingType() {
        return billingType;
    }

    public String getBillingType_() {
        return billingType_;
    }


    /**
     * 是否是平台计价
     */
    public boolean isPlatformBilling() {
        // Null-safe in the same way as the other is* checks; billingType_ is ignored even if it
        // holds text.
        return billingType != null && billingType.equals("1");
    }


    public String getCargoCode() {
        return cargoCode;
    }

    public String getCargoId() {
        return cargoId;
    }

    public String getCargoMemberCode() {
        return cargoMemberCode;
    }

    public String getCargoMemberId() {
        return cargoMemberId;
    }

    public String getCargoMemberName() {
        return cargoMemberName;
    }

    public String getCargoName() {
        return cargoName;
    }

    public String getCargoStatus() {
        return cargoStatus;
    }

    public String getCargoStatus_() {
        return cargoStatus_;
    }

    public String getChargingBasis() {
        return chargingBasis;
    }

    public String getChargingBasis_() {
        return chargingBasis_;
    }

    public String getContractCode() {
        return contractCode;
    }

    public String getContractStatus() {
        return contractStatus;
    }

    public String getContractStatus_() {
        return contractStatus_;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    /**
     * Reads only cargoStatus, so a contract whose contractStatus changes while cargoStatus stays
     * "A9" still reports expired.
     */
    public boolean isExpired() {
        return cargoStatus != null && cargoStatus.equals("A9");
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getDeliveryContacts() {
        return deliveryContacts;
    }

    public String getDeliveryContactsIdCard() {
        return deliveryContactsIdCard;
    }

    public String getDeliveryContactsTel() {
        return deliveryContactsTel;
    }

    public long getDeliveryEndDateTimestamp() {
        return deliveryEndDateTimestamp;
    }


    public String getDeliveryEndDate() {
        return deliveryEndDate;
    }

    public String getDeliveryEndDateStr() {
        return deliveryEndDateStr;
    }

    public String getDeliveryStartDate() {
        return deliveryStartDate;
    }

    public String getDeliveryStartDateStr() {
        return deliveryStartDateStr;
    }

    public long getDeliveryStartDateTimestamp() {
        return deliveryStartDateTimestamp;
    }

    public String getId() {
        return id;
    }

    public String getPasswordAuth() {
        return passwordAuth;
    }

    public String getProcessResult() {
        return processResult;
    }

    public String getReceivingAddress() {
        return receivingAddress;
    }

    public String getReceivingContacts() {
        return receivingContacts;
    }

    public String getReceivingContactsIdCard() {
        return receivingContactsIdCard;
    }

    public String getReceivingContactsTel() {
        return receivingContactsTel;
    }

    public String getReceivingProvince() {
        return receivingProvince;
    }

    public String getReceivingCity() {
        return receivingCity;
    }

    public String getReceivingCounty() {
        return receivingCounty;
    }

    public String getRemark() {
        // TextUtils.isEmpty treats both null and "" as empty, so either yields the fallback 无; a
        // remark of one space is not empty and comes back unchanged. Code that reads the public
        // remark field directly gets no fallback.
        return TextUtils.isEmpty(remark) ? "无" : remark;
    }

    // 千分比损耗显示为 ‰，否则按计量单位显示
    public String getTransportLossStr() {
        // With lossType "1" and transportLoss 0.25, format6f receives 250 and ‰ is appended;
        // volumeUnit_ is not used on this path.
        if (isTransportLossPerThousand()) {
            return NumberUtil.format6f(transportLoss * 1000) + "‰";
        }
        // Every other lossType shows transportLoss as stored, so 2 is formatted by format6f and
        // followed by whatever text volumeUnit_ holds.
        return NumberUtil.format6f(transportLoss) + volumeUnit_;
    }

    public String getVehicleOrShipType() {
        // The branch comes from isVehicleTransport, so the shown type always agrees with the
        // transportType code rather than with which of vehicleType_ or shipType_ happens to be
        // filled.
        if (isVehicleTransport()) {
            // A null or empty vehicleType_ falls back to 车型不限, so a vehicle contract with no type
            // still shows text.
            return TextUtils.isEmpty(vehicleType_) ? "车型不限" : vehicleType_;
        }
        // Non-vehicle contracts fall back to 船型不限 when shipType_ is null or empty; vehicleType_ is
        // never read on this path.
        return TextUtils.isEmpty(shipType_) ? "船型不限" : shipType_;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getVehicleType_() {
        return vehicleType_;
    }

    public String getShipType() {
        return shipType;
    }

    public String getShipType_() {
        return shipType_;
    }

    public String getSettleAuth() {
        return settleAuth;
    }

    public String getSettleAuth_() {
        return settleAuth_;
    }

    public String getSettleType() {
        return settleType;
    }

    public String getSettleType_() {
        return settleType_;
    }

    public String getSignSubject() {
        return signSubject;
    }

    public String getSignSubject_() {
        return signSubject_;
    }

    public String getHandlingMode() {
        return handlingMode;
    }

    public String getHandlingMode_() {
        return handlingMode_;
    }

    public String getInsureType() {
        return insureType;
    }

    public String getInsureType_() {
        return insureType_;
    }

    public String getLossType() {
        return lossType;
    }

    public String getLossType_() {
        return lossType_;
    }

    public double getTransportLoss() {
        return transportLoss;
    }

    /**
     * Shared by getTransportLossStr, so changing the "1" here changes both the multiply-by-1000
     * step and the ‰ suffix.
     */
    public boolean isTransportLossPerThousand() {
        return lossType != null && lossType.equals("1");
    }

    public double getFreightVolume() {
        return freightVolume;
    }

    public double getTotalValue() {
        return totalValue;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public String getVolumeUnit() {
        return volumeUnit;
    }

    public String getVolumeUnit_() {
        return volumeUnit_;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getTransactionType_() {
        return transactionType_;
    }

    public int getTransportDays() {
        return transportDays;
    }

    public String getTransportType() {
        return transportType;
    }

    public String getTransportType_() {
        return transportType_;
    }

    /**
     * Also picks the branch in getVehicleOrShipType, so this check and that display string follow
     * the same code.
     */
    public boolean isVehicleTransport() {
        return transportType != null && transportType.equals("1");
    }

    public String getVehicleLengthType() {
        return vehicleLengthType;
    }

    public boolean isShowPassword() {
        return passwordAuth != null && passwordAuth.equals("1");
    }

    public String getDeliveryProvince() {
        return deliveryProvince;
    }

    public String getDeliveryCity() {
        return deliveryCity;
    }

    public String getDeliveryCounty() {
        return deliveryCounty;
    }

    public String getReceivingCity_() {
        return receivingCity_;
    }

    public String getReceivingFullAddress() {
        return receivingFullAddress;
    }

    public String getReceivingCounty_() {
        return receivingCounty_;
    }

    public String getReceivingProvince_() {
        return receivingProvince_;
    }

    public String getDeliveryProvince_() {
        return deliveryProvince_;
    }

    public String getDeliveryCity_() {
        return deliveryCity_;
    }

    public String getDeliveryFullAddress() {
        return deliveryFullAddress;
    }

    public String getDeliveryCounty_() {
        return deliveryCounty_;
    }

    /**
     * Setters from here on only assign their own field; none validates, trims or converts input,
     * and none updates a paired field, so setAllTransportFlag leaves allTransportFlag_ as it was.
     */
    public void setAllTransportFlag(String allTransportFlag) {
        this.allTransportFlag = allTransportFlag;
    }

    public void setAllTransportFlag_(String allTransportFlag_) {
        this.allTransportFlag_ = allTransportFlag_;
    }

    public void setAppointTransportFlag(String appointTransportFlag) {
        this.appointTransportFlag = appointTransportFlag;
    }

    public void setAppointTransportFlag_(String appointTransportFlag_) {
        this.appointTransportFlag_ = appointTransportFlag_;
    }

    public void setBillingType(String billingType) {
        this.billingType = billingType;
    }

    public void setBillingType_(String billingType_) {
        this.billingType_ = billingType_;
    }

    public void setCargoCode(String cargoCode) {
        this.cargoCode = cargoCode;
    }

    public void setCargoId(String cargoId) {
        this.cargoId = cargoId;
    }

    public void setCargoMemberCode(String cargoMemberCode) {
        this.cargoMemberCode = cargoMemberCode;
    }

    public void setCargoMemberId(String cargoMemberId) {
        this.cargoMemberId = cargoMemberId;
    }

    public void setCargoMemberName(String cargoMemberName) {
        this.cargoMemberName = cargoMemberName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    /**
     * Setting "A9" makes isExpired return true; cargoStatus_ is left as it was and must be set on
     * its own.
     */
    public void setCargoStatus(String cargoStatus) {
        this.cargoStatus = cargoStatus;
    }

    public void setCargoStatus_(String cargoStatus_) {
        this.cargoStatus_ = cargoStatus_;
    }

    public void setChargingBasis(String chargingBasis) {
        this.chargingBasis = chargingBasis;
    }

    public void setChargingBasis_(String chargingBasis_) {
        this.chargingBasis_ = chargingBasis_;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public void setContractStatus(String contractStatus) {
        this.contractStatus = contractStatus;
    }

    public void setContractStatus_(String contractStatus_) {
        this.contractStatus_ = contractStatus_;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setDeliveryCity(String deliveryCity) {
        this.deliveryCity = deliveryCity;
    }

    public void setDeliveryCity_(String deliveryCity_) {
        this.deliveryCity_ = deliveryCity_;
    }

    public void setDeliveryContacts(String deliveryContacts) {
        this.deliveryContacts = deliveryContacts;
    }

    public void setDeliveryContactsIdCard(String deliveryContactsIdCard) {
        this.deliveryContactsIdCard = deliveryContactsIdCard;
    }

    public void setDeliveryContactsTel(String deliveryContactsTel) {
        this.deliveryContactsTel = deliveryContactsTel;
    }

    public void setDeliveryCounty(String deliveryCounty) {
        this.deliveryCounty = deliveryCounty;
    }

    public void setDeliveryCounty_(String deliveryCounty_) {
        this.deliveryCounty_ = deliveryCounty_;
    }

    /**
     * Writing the raw end date leaves deliveryEndDateStr and deliveryEndDateTimestamp untouched;
     * they need their own setters.
     */
    public void setDeliveryEndDate(String deliveryEndDate) {
        this.deliveryEndDate = deliveryEndDate;
    }

    public void setDeliveryEndDateStr(String deliveryEndDateStr) {
        this.deliveryEndDateStr = deliveryEndDateStr;
    }

    public void setDeliveryEndDateTimestamp(long deliveryEndDateTimestamp) {
        this.deliveryEndDateTimestamp = deliveryEndDateTimestamp;
    }

    public void setDeliveryFullAddress(String deliveryFullAddress) {
        this.deliveryFullAddress = deliveryFullAddress;
    }

    public void setDeliveryProvince(String deliveryProvince) {
        this.deliveryProvince = deliveryProvince;
    }

    public void setDeliveryProvince_(String deliveryProvince_) {
        this.deliveryProvince_ = deliveryProvince_;
    }

    public void setDeliveryStartDate(String deliveryStartDate) {
        this.deliveryStartDate = deliveryStartDate;
    }

    public void setDeliveryStartDateStr(String deliveryStartDateStr) {
        this.deliveryStartDateStr = deliveryStartDateStr;
    }

    public void setDeliveryStartDateTimestamp(long deliveryStartDateTimestamp) {
        this.deliveryStartDateTimestamp = deliveryStartDateTimestamp;
    }

    public void setFreightVolume(double freightVolume) {
        this.freightVolume = freightVolume;
    }

    public void setHandlingMode(String handlingMode) {
        this.handlingMode = handlingMode;
    }

    public void setHandlingMode_(String handlingMode_) {
        this.handlingMode_ = handlingMode_;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInsureType(String insureType) {
        this.insureType = insureType;
    }

    public void setInsureType_(String insureType_) {
        this.insureType_ = insureType_;
    }

    /**
     * Changing lossType to or from "1" switches how getTransportLossStr scales and suffixes the
     * same stored transportLoss.
     */
    public void setLossType(String lossType) {
        this.lossType = lossType;
    }

    public void setLossType_(String lossType_) {
        this.lossType_ = lossType_;
    }

    public void setPasswordAuth(String passwordAuth) {
        this.passwordAuth = passwordAuth;
    }

    public void setProcessResult(String processResult) {
        this.processResult = processResult;
    }

    public void setReceivingAddress(String receivingAddress) {
        this.receivingAddress = receivingAddress;
    }

    public void setReceivingCity(String receivingCity) {
        this.receivingCity = receivingCity;
    }

    public void setReceivingCity_(String receivingCity_) {
        this.receivingCity_ = receivingCity_;
    }

    public void setReceivingContacts(String receivingContacts) {
        this.receivingContacts = receivingContacts;
    }

    public void setReceivingContactsIdCard(String receivingContactsIdCard) {
        this.receivingContactsIdCard = receivingContactsIdCard;
    }

    public void setReceivingContactsTel(String receivingContactsTel) {
        this.receivingContactsTel = receivingContactsTel;
    }

    public void setReceivingCounty(String receivingCounty) {
        this.receivingCounty = receivingCounty;
    }

    public void setReceivingCounty_(String receivingCounty_) {
        this.receivingCounty_ = receivingCounty_;
    }

    public void setReceivingFullAddress(String receivingFullAddress) {
        this.receivingFullAddress = receivingFullAddress;
    }

    public void setReceivingProvince(String receivingProvince) {
        this.receivingProvince = receivingProvince;
    }

    public void setReceivingProvince_(String receivingProvince_) {
        this.receivingProvince_ = receivingProvince_;
    }

    /**
     * null and empty strings are stored as given; getRemark substitutes 无 only when the value is
     * read.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSettleAuth(String settleAuth) {
        this.settleAuth = settleAuth;
    }

    public void setSettleAuth_(String settleAuth_) {
        this.settleAuth_ = settleAuth_;
    }

    public void setSettleType(String settleType) {
        this.settleType = settleType;
    }

    public void setSettleType_(String settleType_) {
        this.settleType_ = settleType_;
    }

    public void setShipType(String shipType) {
        this.shipType = shipType;
    }

    public void setShipType_(String shipType_) {
        this.shipType_ = shipType_;
    }

    public void setSignSubject(String signSubject) {
        this.signSubject = signSubject;
    }

    public void setSignSubject_(String signSubject_) {
        this.signSubject_ = signSubject_;
    }

    public void setTotalValue(double totalValue) {
        this.totalValue = totalValue;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setTransactionType_(String transactionType_) {
        this.transactionType_ = transactionType_;
    }

    public void setTransportDays(int transportDays) {
        this.transportDays = transportDays;
    }

    /**
     * Stored as given; scaling by 1000 happens only at display time, and only while lossType is
     * "1".
     */
    public void setTransportLoss(double transportLoss) {
        this.transportLoss = transportLoss;
    }

    /**
     * Changes isVehicleTransport and therefore whether getVehicleOrShipType shows vehicleType_ or
     * shipType_.
     */
    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    public void setTransportType_(String transportType_) {
        this.transportType_ = transportType_;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setVehicleLengthType(String vehicleLengthType) {
        this.vehicleLengthType = vehicleLengthType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVehicleType_(String vehicleType_) {
        this.vehicleType_ = vehicleType_;
    }

    public void setVolumeUnit(String volumeUnit) {
        this.volumeUnit = volumeUnit;
    }

    /**
     * This text is what getTransportLossStr appends after a loss that is not per-thousand.
     */
    public void setVolumeUnit_(String volumeUnit_) {
        this.volumeUnit_ = volumeUnit_;
    }
}
