/*
 * Holds one waybill as a flat, serializable record of public fields. These cover the identifiers
 * of the cargo, its owner, the carrier and the driver, contract references, delivery and receiving
 * addresses with coordinates, volumes, prices, rates and many coded status strings. Each field can
 * be reached directly or through a getter and setter that only reads or assigns it, so both routes
 * share the same state. Many coded fields have a sibling of the same name ending in an underscore,
 * which the class itself never fills, reads or keeps in step. The boolean methods each derive
 * their answer from one coded string by an exact, null-guarded comparison, so a result changes
 * only when that field is reassigned.
 */
package com.dorrotor.jpptbaselibrary.model;

import java.io.Serializable;

/**
 * Every field is a String, double, int or long, so an instance serializes as a single object with
 * no nested references to manage. No serial version is declared, so Java computes one from the
 * class shape. Adding, removing or retyping a field therefore changes it, and bytes written by the
 * earlier shape will no longer read back.
 */
public class Waybill implements Serializable {
    public String id;//ID
    public String waybillCode;//运单编码
    public String cargoId;//货源ID
    public String cargoMemberId;//货主ID
    public String carrierId;//车主ID
    public String carrierContractId;//车主承运合同
    /**
     * isCompleted compares this as an exact string against "99", isReceipt against "30" and
     * isInvoice against "00". A value with padding or a numeric reformat, such as " 99" or "099",
     * makes all three return false.
     */
    public String waybillStatus;//运单状态,10-等装货,20-运输中,25-已到货,30-待回单,31-回单待修改,99-己完成,98-已中转
    /**
     * Sibling of waybillStatus that no method here derives from it or updates with it, so changing
     * one leaves the other as it was.
     */
    public String waybillStatus_;
    public String auditStatus;//运单审核状态,10-没有,20-己上传,30-己确认/审核通过
    /**
     * Plain coded string with no helper method, and its sibling cargoStatus_ is equally
     * independent; only getters and setters touch either.
     */
    public String cargoStatus;
    public String cargoStatus_;
    public String consignmentContractId;//货主委托合同
    public String cargoCode;//货源编码
    public String cargoName;//货物名称
    /**
     * Kept as a String while carrierUnitPrice is a double, so any arithmetic on it needs a parse
     * by the caller and must handle null or non-numeric text.
     */
    public String unitPrice;//总额(不含税)
    public String volumeUnit;//单位：1-车 2-吨
    public String volumeUnit_;
    /**
     * Stored as a fraction, so a 9% rate reads 0.09. Zero is both the Java default and a possible
     * real rate, so an unset rate cannot be told apart from a zero one.
     */
    public double taxRate;//运费税率，4%显示0.04
    public String insureType;//保险约定,10-已购买货运险(保险风险抵押) 20-尚未购买货运险
    public String insureType_;
    /**
     * Separate field from insureType, and no code here ties one to the other.
     */
    public String insuranceType;
    public String policyStatus;//保单状态,10-待承保 20-不予承保 30-正在理赔 40-理赔完毕

    public String settleType;//结算方式,01-账期结算 02-到货付款 03-提货付款

    public String settleType_;
    public String allTransportFlag;//是否全部运审货物,1-是 0-否
    public String allTransportFlag_;
    public String appointTransportFlag;//是否车辆指定运输,1-是 0-否
    public String appointTransportFlag_;
    public String lossType;//吨损率约定
    public String lossType_;
    /**
     * A double that starts at 0.0, so "never set" and "no loss agreed" look the same to a reader
     * of this object.
     */
    public double transportLoss;//运损率
    /**
     * isVehicleTransport is true only when this is exactly "1". Null and every other code, such as
     * "2" or "4", give false.
     */
    public String transportType;//运输类型,1-公路运输,2-内贸水运,3-铁路运输,4-国际海运
    public String transportType_;
    /**
     * Plain storage with no helper; nothing in this class reads it beyond its getter.
     */
    public String shipType;

    public String chargingBasis;//计费依据,1-吨,2-车
    public String chargingBasis_;
    public String driverId;//承运司机ID
    public String driverName;//承运司机姓名
    /**
     * Held as plain String state on a Serializable object, so it is carried along in any
     * serialized copy of the waybill.
     */
    public String unloadingPassword;//到货接货密码
    public String loadingPassword;//提货发货密码
    public String vehicleLengthType;//车长,1-4.2米,2,3,4..
    public String vehicleLengthType_;
    public String vehicleType;//车型,1-厢式车,2-危险品车,3-冷链车,4-高栏车,5-平板车/板车,6-飘车/篷车
    public String vehicleType_;
    public String handlingMode;//搬运方式,1-客户自提,2-客户委卸
    public String handlingMode_;
    /**
     * The long dates, their Str forms and the TimeStamp pair below are four independent fields.
     * Nothing here converts between them, so a caller that sets one form must set any other form
     * it relies on.
     */
    public long deliveryStartDate;//发货开始日期
    public String deliveryStartDateStr;
    public long deliveryEndDate;//发货结束日期
    public String deliveryEndDateStr;
    public long deliveryStartDateTimeStamp;//发货开始日期
    public long deliveryEndDateTimeStamp;//发货结束日期
    /**
     * An int that defaults to 0 and is never computed from the delivery dates.
     */
    public int transportDays;//运输天数
    public double carrierUnitPrice;//单价（不含税）
    /**
     * Not linked to surplusFreightVolume by any code here; the remaining amount is whatever was
     * last assigned, not freightVolume minus anything.
     */
    public double freightVolume;//发货量
    public String freightStatus;
    public double surplusFreightVolume;//剩余量
    public double totalValue;//运单货物总金额
    /**
     * Distinct from carrierId. Both are stored side by side and nothing here checks that they
     * agree.
     */
    public String carrierMemberId;//车方ID
    public String carrierMemberCode;//车主编号
    public String carrierMemberName;//车方名字
    public String carrierMemberTel;//车方电话
    public String carrierNo;//车牌
    public String cargoMemberCode;//货方编号
    public String cargoMemberName;//货方名字
    public String deliveryAddress;//发货地址
    public String deliveryProvince;//发货省
    public String deliveryCity;//发货市
    public String deliveryCounty;//发货县
    public String deliveryProvince_;//发货省
    public String deliveryCity_;//发货市
    public String deliveryCounty_;//发货县
    /**
     * Coordinates default to 0.0, which is also a real longitude and latitude, so callers cannot
     * distinguish an absent position from one at zero.
     */
    public double deliveryLng;//发货经度
    public double deliveryLat;//发货纬度
    public String deliveryFullAddress;//发货详细地址
    public String deliveryContacts;//发货联系人
    public String deliveryContactsIdCard;//发货联系人身份证
    public String deliveryContactsTel;//发货联系人电话

    public String settleAuth;//结算授权码,0-不生成,1-生成
    public String settleAuth_;
    /**
     * isShowPassword reads only this field. It is true for exactly "1", and false for "0", null or
     * any other text such as " 1".
     */
    public String passwordAuth;//密码验证码,0-不生成,1-生成
    /**
     * Reachable as a String only through direct field access. isInvoiceWeightShow turns it into a
     * boolean that is true only for exactly "1".
     */
    public String invoiceWeightShow;//开票重量是否展示,0-不展示,1-展示

    public double transportIncomeRatio;//运装收益率
    /**
     * A double defaulting to 0.0; no code here derives it from prices, rates or volumes.
     */
    public double platformRevenue;
    /**
     * Held as a String rather than a number, so callers parse it themselves if they need
     * arithmetic.
     */
    public String transactionFee;//交易服务费
    public String receiptId;//回单ID

    /**
     * Stored apart from receiptVolume and invoiceVolume, and no code here compares or reconciles
     * the three amounts.
     */
    public double realReceiptVolume;//实际回单吨数
    public double receiptVolume;//回单吨数
    /**
     * Read only through isReceiptWeightShow, which yields true for exactly "1" and false for null
     * or any other value.
     */
    public String receiptWeightShow;//回单重量是否展示,0-不展示,1-展示

    /**
     * Both ratios default to 0.0 and are never used in a calculation within this class.
     */
    public double gasRatio;//吨定气率
    public double oilRatio;//吨定油率
    public String transactionType;//运装交易方式,1-不开票,2-开发票
    public String transactionType_;
    public String invoiceId;//发票ID
    public double invoiceVolume;//开票吨数
    public String receivingCity;//收货市
    public String receivingCity_;
    public String receivingContacts;//收货联系人
    public String receivingContactsIdCard;//收货联系人身份证
    public String receivingContactsTel;//收货联系人电话
    public String receivingAddress;//收货地址
    public String receivingCounty;//收货县
    public String receivingCounty_;
    public String receivingProvince;//收货省
    public String receivingProvince_;
    public double receivingLat;//收货纬度
    public double receivingLng;//收货经度
    public String receivingFullAddress;//收货详细地址
    /**
     * createdTime and createdTimestamp are separate fields. Setting one never fills the other, so
     * the timestamp stays 0 until it is assigned directly.
     */
    public String createdBy;
    public String createdTime;
    public long createdTimestamp;
    public String updatedBy;
    public String updatedTime;
    /**
     * Kept as an opaque String; nothing here increments it or compares it.
     */
    public String version;
    public String remark;
    public String processResult;
    public String signSubject;
    public String signSubject_;

    /**
     * Each getter and setter that follows only reads or assigns its public field, with no
     * validation. Strings are immutable, so returning the stored reference exposes no mutable
     * state.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWaybillCode() {
        return waybillCode;
    }

    public void setWaybillCode(String waybillCode) {
        this.waybillCode = waybillCode;
    }

    public String getCargoId() {
        return cargoId;
    }

    public void setCargoId(String cargoId) {
        this.cargoId = cargoId;
    }

    public String getCargoMemberId() {
        return cargoMemberId;
    }

    public void setCargoMemberId(String cargoMemberId) {
        this.cargoMemberId = cargoMemberId;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public String getCarrierContractId() {
        return carrierContractId;
    }

    public void setCarrierContractId(String carrierContractId) {
        this.carrierContractId = carrierContractId;
    }

    public String getWaybillStatus() {
        return waybillStatus;
    }

    /**
     * Accepts any string, including null, without checking it against known codes. The status
     * checks re-evaluate the new value on their next call, while waybillStatus_ is left untouched.
     */
    public void setWaybillStatus(String waybillStatus) {
        this.waybillStatus = waybillStatus;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getConsignmentContractId() {
        return consignmentContractId;
    }

    public void setConsignmentContractId(String consignmentContractId) {
        this.consignmentContractId = consignmentContractId;
    }

    public String getCargoCode() {
        return cargoCode;
    }

    public void setCargoCode(String cargoCode) {
        this.cargoCode = cargoCode;
    }

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getVolumeUnit() {
        return volumeUnit;
    }

    public void setVolumeUnit(String volumeUnit) {
        this.volumeUnit = volumeUnit;
    }

    public String getInsureType() {
        return insureType;
    }

    public void setInsureType(String insureType) {
        this.insureType = insureType;
    }

    public String getInsuranceType() {
        return insuranceType;
    }

    public void setInsuranceType(String insuranceType) {
        this.insuranceType = insuranceType;
    }

    public String getPolicyStatus() {
        return policyStatus;
    }

    public void setPolicyStatus(String policyStatus) {
        this.policyStatus = policyStatus;
    }

    public String getSettleType() {
        return settleType;
    }

    public void setSettleType(String settleType) {
        this.settleType = settleType;
    }

    public String getAllTransportFlag() {
        return allTransportFlag;
    }

    public void setAllTransportFlag(String allTransportFlag) {
        this.allTransportFlag = allTransportFlag;
    }

    public String getAppointTransportFlag() {
        return appointTransportFlag;
    }

    public void setAppointTransportFlag(String appointTransportFlag) {
        this.appointTransportFlag = appointTransportFlag;
    }

    public String getLossType() {
        return lossType;
    }

    public void setLossType(String lossType) {
        this.lossType = lossType;
    }

    public double getTransportLoss() {
        return transportLoss;
    }

    public void setTransportLoss(double transportLoss) {
        this.transportLoss = transportLoss;
    }

    public String getTransportType() {
        return transportType;
    }

    /**
     * Replacing the code immediately changes what isVehicleTransport returns; transportType_ is
     * not updated alongside it.
     */
    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    public String getShipType() {
        return shipType;
    }

    public void setShipType(String shipType) {
        this.shipType = shipType;
    }

    public String getCargoStatus() {
        return cargoStatus;
    }

    public void setCargoStatus(String cargoStatus) {
        this.cargoStatus = cargoStatus;
    }

    public String getChargingBasis() {
        return chargingBasis;
    }

    public void setChargingBasis(String chargingBasis) {
        this.chargingBasis = chargingBasis;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getUnloadingPassword() {
        return unloadingPassword;
    }

    public void setUnloadingPassword(String unloadingPassword) {
        this.unloadingPassword = unloadingPassword;
    }

    public String getLoadingPassword() {
        return loadingPassword;
    }

    public void setLoadingPassword(String loadingPassword) {
        this.loadingPassword = loadingPassword;
    }

    public String getVehicleLengthType() {
        return vehicleLengthType;
    }

    public void setVehicleLengthType(String vehicleLengthType) {
        this.vehicleLengthType = vehicleLengthType;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getHandlingMode() {
        return handlingMode;
    }

    public void setHandlingMode(String handlingMode) {
        this.handlingMode = handlingMode;
    }

    public long getDeliveryStartDate() {
        return deliveryStartDate;
    }

    /**
     * Updates only this long. deliveryStartDateStr and deliveryStartDateTimeStamp keep their
     * previous values.
     */
    public void setDeliveryStartDate(long deliveryStartDate) {
        this.deliveryStartDate = deliveryStartDate;
    }

    public long getDeliveryEndDate() {
        return deliveryEndDate;
    }

    public void setDeliveryEndDate(long deliveryEndDate) {
        this.deliveryEndDate = deliveryEndDate;
    }

    public long getDeliveryStartDateTimeStamp() {
        return deliveryStartDateTimeStamp;
    }

    public void setDeliveryStartDateTimeStamp(long deliveryStartDateTimeStamp) {
        this.deliveryStartDateTimeStamp = deliveryStartDateTimeStamp;
    }

    public long getDeliveryEndDateTimeStamp() {
        return deliveryEndDateTimeStamp;
    }

    public void setDeliveryEndDateTimeStamp(long deliveryEndDateTimeStamp) {
        this.deliveryEndDateTimeStamp = deliveryEndDateTimeStamp;
    }

    public int getTransportDays() {
        return transportDays;
    }

    public void setTransportDays(int transportDays) {
        this.transportDays = transportDays;
    }

    public double getCarrierUnitPrice() {
        return carrierUnitPrice;
    }

    public void setCarrierUnitPrice(double carrierUnitPrice) {
        this.carrierUnitPrice = carrierUnitPrice;
    }

    public double getFreightVolume() {
        return freightVolume;
    }

    public void setFreightVolume(double freightVolume) {
        this.freightVolume = freightVolume;
    }

    public String getFreightStatus() {
        return freightStatus;
    }

    public void setFreightStatus(String freightStatus) {
        this.freightStatus = freightStatus;
    }

    public double getSurplusFreightVolume() {
        return surplusFreightVolume;
    }

    /**
     * No bound is checked against freightVolume, so a negative value or one above the total is
     * stored as given.
     */
    public void setSurplusFreightVolume(double surplusFreightVolume) {
        this.surplusFreightVolume = surplusFreightVolume;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    public double getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(double totalValue) {
        this.totalValue = totalValue;
    }

    public String getCarrierMemberId() {
        return carrierMemberId;
    }

    public void setCarrierMemberId(String carrierMemberId) {
        this.carrierMemberId = carrierMemberId;
    }

    public String getCarrierMemberCode() {
        return carrierMemberCode;
    }

    public void setCarrierMemberCode(String carrierMemberCode) {
        this.carrierMemberCode = carrierMemberCode;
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

    public String getCarrierNo() {
        return carrierNo;
    }

    public void setCarrierNo(String carrierNo) {
        this.carrierNo = carrierNo;
    }

    public String getCargoMemberCode() {
        return cargoMemberCode;
    }

    public void setCargoMemberCode(String cargoMemberCode) {
        this.cargoMemberCode = cargoMemberCode;
    }

    public String getCargoMemberName() {
        return cargoMemberName;
    }

    public void setCargoMemberName(String cargoMemberName) {
        this.cargoMemberName = cargoMemberName;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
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

    public double getDeliveryLng() {
        return deliveryLng;
    }

    public void setDeliveryLng(double deliveryLng) {
        this.deliveryLng = deliveryLng;
    }

    public double getDeliveryLat() {
        return deliveryLat;
    }

    public void setDeliveryLat(double deliveryLat) {
        this.deliveryLat = deliveryLat;
    }

    public String getDeliveryFullAddress() {
        return deliveryFullAddress;
    }

    public void setDeliveryFullAddress(String deliveryFullAddress) {
        this.deliveryFullAddress = deliveryFullAddress;
    }

    public String getDeliveryContacts() {
        return deliveryContacts;
    }

    public void setDeliveryContacts(String deliveryContacts) {
        this.deliveryContacts = deliveryContacts;
    }

    public String getDeliveryContactsIdCard() {
        return deliveryContactsIdCard;
    }

    public void setDeliveryContactsIdCard(String deliveryContactsIdCard) {
        this.deliveryContactsIdCard = deliveryContactsIdCard;
    }

    public String getDeliveryContactsTel() {
        return deliveryContactsTel;
    }

    public void setDeliveryContactsTel(String deliveryContactsTel) {
        this.deliveryContactsTel = deliveryContactsTel;
    }

    public String getSettleAuth() {
        return settleAuth;
    }

    /**
     * Tests passwordAuth, not the settleAuth field around it. The null check runs before equals,
     * so a null flag returns false instead of throwing; keep that order if the condition is
     * edited.
     */
    public boolean isShowPassword() {
        return passwordAuth != null && passwordAuth.equals("1");
    }

    /**
     * Changing settleAuth has no effect on isShowPassword, which depends on passwordAuth alone.
     */
    public void setSettleAuth(String settleAuth) {
        this.settleAuth = settleAuth;
    }

    public String getSettleAuth_() {
        return settleAuth_;
    }

    public void setSettleAuth_(String settleAuth_) {
        this.settleAuth_ = settleAuth_;
    }

    public String getPasswordAuth() {
        return passwordAuth;
    }

    /**
     * The next isShowPassword call reflects this value at once: "1" turns it true and anything
     * else false.
     */
    public void setPasswordAuth(String passwordAuth) {
        this.passwordAuth = passwordAuth;
    }

    /**
     * Null-guarded exact match: "1" gives true; "0", null or any other spelling gives false.
     */
    public boolean isInvoiceWeightShow() {
        return invoiceWeightShow != null && invoiceWeightShow.equals("1");
    }

    public double getTransportIncomeRatio() {
        return transportIncomeRatio;
    }

    public void setTransportIncomeRatio(double transportIncomeRatio) {
        this.transportIncomeRatio = transportIncomeRatio;
    }

    public double getPlatformRevenue() {
        return platformRevenue;
    }

    public void setPlatformRevenue(double platformRevenue) {
        this.platformRevenue = platformRevenue;
    }

    public String getTransactionFee() {
        return transactionFee;
    }

    public void setTransactionFee(String transactionFee) {
        this.transactionFee = transactionFee;
    }

    public String getReceiptId() {
        return receiptId;
    }

    public void setReceiptId(String receiptId) {
        this.receiptId = receiptId;
    }

    public double getRealReceiptVolume() {
        return realReceiptVolume;
    }

    public void setRealReceiptVolume(double realReceiptVolume) {
        this.realReceiptVolume = realReceiptVolume;
    }

    public double getReceiptVolume() {
        return receiptVolume;
    }

    public void setReceiptVolume(double receiptVolume) {
        this.receiptVolume = receiptVolume;
    }

    public double getGasRatio() {
        return gasRatio;
    }

    public void setGasRatio(double gasRatio) {
        this.gasRatio = gasRatio;
    }

    public double getOilRatio() {
        return oilRatio;
    }

    public void setOilRatio(double oilRatio) {
        this.oilRatio = oilRatio;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public double getInvoiceVolume() {
        return invoiceVolume;
    }

    public void setInvoiceVolume(double invoiceVolume) {
        this.invoiceVolume = invoiceVolume;
    }

    public String getReceivingCity() {
        return receivingCity;
    }

    public void setReceivingCity(String receivingCity) {
        this.receivingCity = receivingCity;
    }

    public String getReceivingContacts() {
        return receivingContacts;
    }

    public void setReceivingContacts(String receivingContacts) {
        this.receivingContacts = receivingContacts;
    }

    public String getReceivingContactsIdCard() {
        return receivingContactsIdCard;
    }

    public void setReceivingContactsIdCard(String receivingContactsIdCard) {
        this.receivingContactsIdCard = receivingContactsIdCard;
    }

    public String getReceivingContactsTel() {
        return receivingContactsTel;
    }

    public void setReceivingContactsTel(String receivingContactsTel) {
        this.receivingContactsTel = receivingContactsTel;
    }

    public String getReceivingAddress() {
        return receivingAddress;
    }

    public void setReceivingAddress(String receivingAddress) {
        this.receivingAddress = receivingAddress;
    }


    public String getReceivingCounty() {
        return receivingCounty;
    }

    public void setReceivingCounty(String receivingCounty) {
        this.receivingCounty = receivingCounty;
    }

    public String getReceivingProvince() {
        return receivingProvince;
    }

    public void setReceivingProvince(String receivingProvince) {
        this.receivingProvince = receivingProvince;
    }

    public double getReceivingLat() {
        return receivingLat;
    }

    public void setReceivingLat(double receivingLat) {
        this.receivingLat = receivingLat;
    }

    public double getReceivingLng() {
        return receivingLng;
    }

    public void setReceivingLng(double receivingLng) {
        this.receivingLng = receivingLng;
    }

    public String getReceivingFullAddress() {
        return receivingFullAddress;
    }

    public void setReceivingFullAddress(String receivingFullAddress) {
        this.receivingFullAddress = receivingFullAddress;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    /**
     * Returns 0 when never assigned, and is not derived from createdTime.
     */
    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getProcessResult() {
        return processResult;
    }

    public void setProcessResult(String processResult) {
        this.processResult = processResult;
    }

    /**
     * Same exact "1" match as the invoice flag, applied to receiptWeightShow; null yields false.
     */
    public boolean isReceiptWeightShow() {
        return receiptWeightShow != null && receiptWeightShow.equals("1");
    }

    /**
     * True only when waybillStatus is exactly "00". It shares its field with isCompleted and
     * isReceipt, and the three literals differ, so at most one of the three can be true at a time.
     */
    public boolean isInvoice() {
        return waybillStatus != null && waybillStatus.equals("00");
    }

    /**
     * Exact match on "99". Any other status, including null, returns false.
     */
    public boolean isCompleted() {
        return waybillStatus != null && waybillStatus.equals("99");
    }

    /**
     * Exact match on "30", so a neighbouring code such as "31" returns false.
     */
    public boolean isReceipt() {
        return waybillStatus != null && waybillStatus.equals("30");
    }


    /**
     * Null-guarded exact match on "1" against transportType; transportType_ plays no part.
     */
    public boolean isVehicleTransport() {
        return transportType != null && transportType.equals("1");
    }

    public String getSignSubject() {
        return signSubject;
    }

    public void setSignSubject(String signSubject) {
        this.signSubject = signSubject;
    }

    public String getSignSubject_() {
        return signSubject_;
    }

    public void setSignSubject_(String signSubject_) {
        this.signSubject_ = signSubject_;
    }

    /**
     * Returns the sibling exactly as stored. Because it is never filled from waybillStatus here,
     * it can be null while waybillStatus is set.
     */
    public String getWaybillStatus_() {
        return waybillStatus_;
    }

    public void setWaybillStatus_(String waybillStatus_) {
        this.waybillStatus_ = waybillStatus_;
    }

    public String getCargoStatus_() {
        return cargoStatus_;
    }

    public void setCargoStatus_(String cargoStatus_) {
        this.cargoStatus_ = cargoStatus_;
    }

    public String getInsureType_() {
        return insureType_;
    }

    public void setInsureType_(String insureType_) {
        this.insureType_ = insureType_;
    }

    public String getVolumeUnit_() {
        return volumeUnit_;
    }

    public void setVolumeUnit_(String volumeUnit_) {
        this.volumeUnit_ = volumeUnit_;
    }

    public String getSettleType_() {
        return settleType_;
    }

    public void setSettleType_(String settleType_) {
        this.settleType_ = settleType_;
    }

    public String getAllTransportFlag_() {
        return allTransportFlag_;
    }

    public void setAllTransportFlag_(String allTransportFlag_) {
        this.allTransportFlag_ = allTransportFlag_;
    }

    public String getAppointTransportFlag_() {
        return appointTransportFlag_;
    }

    public void setAppointTransportFlag_(String appointTransportFlag_) {
        this.appointTransportFlag_ = appointTransportFlag_;
    }

    public String getLossType_() {
        return lossType_;
    }

    public void setLossType_(String lossType_) {
        this.lossType_ = lossType_;
    }

    public String getTransportType_() {
        return transportType_;
    }

    public void setTransportType_(String transportType_) {
        this.transportType_ = transportType_;
    }

    public String getChargingBasis_() {
        return chargingBasis_;
    }

    public void setChargingBasis_(String chargingBasis_) {
        this.chargingBasis_ = chargingBasis_;
    }

    public String getVehicleLengthType_() {
        return vehicleLengthType_;
    }

    public void setVehicleLengthType_(String vehicleLengthType_) {
        this.vehicleLengthType_ = vehicleLengthType_;
    }

    public String getVehicleType_() {
        return vehicleType_;
    }

    public void setVehicleType_(String vehicleType_) {
        this.vehicleType_ = vehicleType_;
    }

    public String getHandlingMode_() {
        return handlingMode_;
    }

    public void setHandlingMode_(String handlingMode_) {
        this.handlingMode_ = handlingMode_;
    }

    public String getTransactionType_() {
        return transactionType_;
    }

    public void setTransactionType_(String transactionType_) {
        this.transactionType_ = transactionType_;
    }

    public String getReceivingCity_() {
        return receivingCity_;
    }

    public void setReceivingCity_(String receivingCity_) {
        this.receivingCity_ = receivingCity_;
    }

    public String getReceivingCounty_() {
        return receivingCounty_;
    }

    public void setReceivingCounty_(String receivingCounty_) {
        this.receivingCounty_ = receivingCounty_;
    }

    public String getReceivingProvince_() {
        return receivingProvince_;
    }

    public void setReceivingProvince_(String receivingProvince_) {
        this.receivingProvince_ = receivingProvince_;
    }

    public String getDeliveryProvince_() {
        return deliveryProvince_;
    }

    public void setDeliveryProvince_(String deliveryProvince_) {
        this.deliveryProvince_ = deliveryProvince_;
    }

    public String getDeliveryCity_() {
        return deliveryCity_;
    }

    public void setDeliveryCity_(String deliveryCity_) {
        this.deliveryCity_ = deliveryCity_;
    }

    public String getDeliveryCounty_() {
        return deliveryCounty_;
    }

    public void setDeliveryCounty_(String deliveryCounty_) {
        this.deliveryCounty_ = deliveryCounty_;
    }

    /**
     * Not formatted from deliveryStartDate; it returns null until a caller sets it.
     */
    public String getDeliveryStartDateStr() {
        return deliveryStartDateStr;
    }

    public void setDeliveryStartDateStr(String deliveryStartDateStr) {
        this.deliveryStartDateStr = deliveryStartDateStr;
    }

    public String getDeliveryEndDateStr() {
        return deliveryEndDateStr;
    }

    public void setDeliveryEndDateStr(String deliveryEndDateStr) {
        this.deliveryEndDateStr = deliveryEndDateStr;
    }

    public String getBillingType() {
        return billingType;
    }

    public void setBillingType(String billingType) {
        this.billingType = billingType;
    }

    public String getBillingType_() {
        return billingType_;
    }

    public void setBillingType_(String billingType_) {
        this.billingType_ = billingType_;
    }

    public String getBillingStatus() {
        return billingStatus;
    }

    public void setBillingStatus(String billingStatus) {
        this.billingStatus = billingStatus;
    }

    /**
     * These three fields sit after the methods that use them, which Java allows. Placement has no
     * effect, since all three start as null like the other String fields.
     */
    public String billingType;//开票类型，01-全额开票；02-金额开票；03-重量开票
    public String billingType_;
    /**
     * Unlike the 0/1 flags above, this one has no boolean helper, so callers compare the string
     * themselves.
     */
    public String billingStatus;//是否已开票，0-否，1-是

}
