/*
 * Holds the terms of one carrier contract: platform contact details, prices and revenue figures,
 * the carrier member, delivery and receiving addresses, the cargo, delivery dates and settlement
 * settings. Most members just read or write a public field. A few getters shape values for
 * display: the carrier type falls back to a text chosen by the running app's package name, and an
 * empty remark becomes a placeholder. The two address getters join their four parts, and the
 * transport loss is shown either as a per-mille figure or as an amount with its volume unit,
 * depending on the loss type.
 */
package com.dorrotor.jpptbaselibrary.model;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.dorrotor.baselibrary.utils.NumberUtil;

public class CarrierContract {

    public String id;
    public String platform;
    public String platformTel;
    public String platformAddr;
    public String contractCode;
    public double unitPrice;
    public double fuelFeeUnitPrice;

    /**
     * transportIncome and platformRevenue are stored as given; this class never computes them from
     * unitPrice or freightVolume.
     */
    public double transportIncome;
    public double platformRevenue;
    /**
     * Only the value "1" is read by this class, in isTransportLossPerThousand; lossType_ beside it
     * is never consulted here.
     */
    public String lossType;
    public String lossType_;
    /**
     * Read by getTransportLossStr as a fraction when lossType is "1" and as an absolute amount in
     * volumeUnit_ otherwise.
     */
    public double transportLoss;

    public String carrierMemberId;
    public String carrierMemberName;
    public String carrierMemberTel;
    /**
     * chargingBasis, carrierType, volumeUnit and settleType each have a companion field with a
     * trailing underscore; only carrierType_ gets special handling in its getter.
     */
    public String chargingBasis;

    public String chargingBasis_;
    public String carrierNo;
    public String carrierType;
    public String carrierType_;
    public String deliveryProvince;
    public String deliveryCity;

    public String deliveryCounty;
    public String deliveryAddress;
    public String receivingProvince;
    public String receivingCity;
    public String receivingCounty;

    public String receivingAddress;
    public String cargoId;
    public String cargoName;
    public String deliveryStartDate;
    public String deliveryEndDate;
    /**
     * These two longs sit beside the String dates above; nothing in this class derives one from
     * the other, so whoever fills the object must set both.
     */
    public long deliveryStartTime;
    public long deliveryEndTime;
    public String volumeUnit;
    /**
     * Appended verbatim after the loss amount in getTransportLossStr, so a null unit shows up as
     * the text null.
     */
    public String volumeUnit_;
    public String settleType;
    public String settleType_;

    public String remark;


    public double getFreightVolume() {
        return freightVolume;
    }

    public void setFreightVolume(double freightVolume) {
        this.freightVolume = freightVolume;
    }

    /**
     * Declared after its accessors but behaves like the other fields: public and 0.0 until set.
     */
    public double freightVolume;

    public String getCargoId() {
        return cargoId;
    }

    public void setCargoId(String cargoId) {
        this.cargoId = cargoId;
    }

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPlatformTel() {
        return platformTel;
    }

    public void setPlatformTel(String platformTel) {
        this.platformTel = platformTel;
    }

    public String getPlatformAddr() {
        return platformAddr;
    }

    public void setPlatformAddr(String platformAddr) {
        this.platformAddr = platformAddr;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public double getFuelFeeUnitPrice() {
        return fuelFeeUnitPrice;
    }

    public void setFuelFeeUnitPrice(double fuelFeeUnitPrice) {
        this.fuelFeeUnitPrice = fuelFeeUnitPrice;
    }

    public double getTransportIncome() {
        return transportIncome;
    }

    public void setTransportIncome(double transportIncome) {
        this.transportIncome = transportIncome;
    }

    public double getPlatformRevenue() {
        return platformRevenue;
    }

    public void setPlatformRevenue(double platformRevenue) {
        this.platformRevenue = platformRevenue;
    }

    public String getLossType() {
        return lossType;
    }

    public void setLossType(String lossType) {
        this.lossType = lossType;
    }

    public String getLossType_() {
        return lossType_;
    }

    public void setLossType_(String lossType_) {
        this.lossType_ = lossType_;
    }

    public double getTransportLoss() {
        return transportLoss;
    }

    public void setTransportLoss(double transportLoss) {
        this.transportLoss = transportLoss;
    }

    public String getCarrierMemberId() {
        return carrierMemberId;
    }

    public void setCarrierMemberId(String carrierMemberId) {
        this.carrierMemberId = carrierMemberId;
    }

    public String getCarrierMemberName() {
        return carrierMemberName;
    }

    public void setCarrierMemberName(String carrierMemberName) {
        this.carrierMemberName = carrierMemberName;
    }

    public String getCarrierMemberTel() {
        return carrierMemberTel;
    }

    public void setCarrierMemberTel(String carrierMemberTel) {
        this.carrierMemberTel = carrierMemberTel;
    }

    public String getChargingBasis() {
        return chargingBasis;
    }

    public void setChargingBasis(String chargingBasis) {
        this.chargingBasis = chargingBasis;
    }

    public String getChargingBasis_() {
        return chargingBasis_;
    }

    public void setChargingBasis_(String chargingBasis_) {
        this.chargingBasis_ = chargingBasis_;
    }

    public String getCarrierNo() {
        return carrierNo;
    }

    public void setCarrierNo(String carrierNo) {
        this.carrierNo = carrierNo;
    }

    public String getCarrierType() {
        return carrierType;
    }

    public void setCarrierType(String carrierType) {
        this.carrierType = carrierType;
    }

    public String getCarrierType_() {
        // TextUtils.isEmpty treats both null and "" as empty, so either one triggers the fallback.
        if (TextUtils.isEmpty(carrierType_)) {
            // The fallback depends on the running app: under the package com.dorrotor.jppt.vehicle
            // it reads 车型不限 (any vehicle type), in any other package 船型不限 (any vessel type). The
            // field itself stays empty; only the returned text changes.
            return "com.dorrotor.jppt.vehicle".equals(AppUtils.getAppPackageName()) ? "车型不限" : "船型不限";
        } else {
            return carrierType_;
        }
    }

    public void setCarrierType_(String carrierType_) {
        this.carrierType_ = carrierType_;
    }

    public String getDeliveryProvince() {
        return deliveryProvince;
    }

    public void setDeliveryProvince(String deliveryProvince) {
        this.deliveryProvince = deliveryProvince;
    }

    public String getDeliveryCity() {
        return deliveryCity;
    }

    public void setDeliveryCity(String deliveryCity) {
        this.deliveryCity = deliveryCity;
    }

    public String getDeliveryCounty() {
        return deliveryCounty;
    }

    public void setDeliveryCounty(String deliveryCounty) {
        this.deliveryCounty = deliveryCounty;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public String getDeliveryDetailAddress(){
        // Joins the four parts with no separator, and Java string concatenation turns a null part
        // into the text null, so province "A", city "B", a null county and address "D" yield
        // "ABnullD".
        return deliveryProvince+deliveryCity+deliveryCounty+deliveryAddress;
    }

    public String getReceivingProvince() {
        return receivingProvince;
    }

    public void setReceivingProvince(String receivingProvince) {
        this.receivingProvince = receivingProvince;
    }

    public String getReceivingCity() {
        return receivingCity;
    }

    public void setReceivingCity(String receivingCity) {
        this.receivingCity = receivingCity;
    }

    public String getReceivingCounty() {
        return receivingCounty;
    }

    public void setReceivingCounty(String receivingCounty) {
        this.receivingCounty = receivingCounty;
    }

    public String getReceivingAddress() {
        return receivingAddress;
    }

    public void setReceivingAddress(String receivingAddress) {
        this.receivingAddress = receivingAddress;
    }

    public String getReceivingDetailAddress(){
        // Built the same way as getDeliveryDetailAddress, from the four receiving parts in
        // province, city, county, address order.
        return receivingProvince+receivingCity+receivingCounty+receivingAddress;
    }

    public String getDeliveryStartDate() {
        return deliveryStartDate;
    }

    public void setDeliveryStartDate(String deliveryStartDate) {
        this.deliveryStartDate = deliveryStartDate;
    }

    public String getDeliveryEndDate() {
        return deliveryEndDate;
    }

    public void setDeliveryEndDate(String deliveryEndDate) {
        this.deliveryEndDate = deliveryEndDate;
    }

    public long getDeliveryStartTime() {
        return deliveryStartTime;
    }

    public void setDeliveryStartTime(long deliveryStartTime) {
        this.deliveryStartTime = deliveryStartTime;
    }

    public long getDeliveryEndTime() {
        return deliveryEndTime;
    }

    public void setDeliveryEndTime(long deliveryEndTime) {
        this.deliveryEndTime = deliveryEndTime;
    }

    public String getVolumeUnit() {
        return volumeUnit;
    }

    public void setVolumeUnit(String volumeUnit) {
        this.volumeUnit = volumeUnit;
    }

    public String getVolumeUnit_() {
        return volumeUnit_;
    }

    public void setVolumeUnit_(String volumeUnit_) {
        this.volumeUnit_ = volumeUnit_;
    }

    public String getSettleType() {
        return settleType;
    }

    public void setSettleType(String settleType) {
        this.settleType = settleType;
    }

    public String getSettleType_() {
        return settleType_;
    }

    public void setSettleType_(String settleType_) {
        this.settleType_ = settleType_;
    }

    public String getRemark() {
        // A null or empty remark is returned as 无 (none), so this getter never returns null; the
        // stored field is left unchanged.
        return TextUtils.isEmpty(remark)?"无":remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isTransportLossPerThousand(){
        // The null check comes first, so an unset lossType means not per-mille instead of
        // throwing.
        return lossType != null && lossType.equals("1");
    }

    public String getTransportLossStr(){
        // The per-mille case multiplies the stored fraction by 1000 before formatting: lossType
        // "1" with transportLoss 0.002 gives NumberUtil.format6f(2.0) followed by ‰. Any other
        // lossType formats transportLoss as is: 3.5 with volumeUnit_ "t" gives format6f(3.5)
        // followed by t.
        return isTransportLossPerThousand()? NumberUtil.format6f(transportLoss*1000)+"‰":NumberUtil.format6f(transportLoss)+volumeUnit_;
    }
}
