/*
 * Holds one freight source record as a serializable set of public fields with matching getters and
 * setters, plus a few derived, read-only views for display. Most String fields hold codes that the
 * is... predicates compare against fixed values such as "1", while several fields ending in an
 * underscore are the text that the display helpers return or append. Each derived value is
 * computed from the current fields on every call and never cached, so a change made through a
 * setter or by writing the public field directly is seen on the next call. Every predicate checks
 * for null first, so a field left unset reads as false instead of throwing.
 */
package com.dorrotor.jpptbaselibrary.model;

import android.text.TextUtils;

import com.dorrotor.baselibrary.utils.NumberUtil;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets an instance go through Java serialization with all of its fields,
 * since none is transient; that succeeds only if the appointCarriers list and its Carrier elements
 * are themselves serializable at run time.
 */
public class PlatformSource implements Serializable {
    public String processResult;


    public String id;
    public String rountId;//高速运单id


    /**
     * 货源类型
     * 0-零担货物 1-整车货物
     */
    public String cargoType;


    /**
     * 货物代码
     */
    public String cargoCode;

    /**
     * 货物中文名
     */

    public String cargoName;

    /**
     * 单位
     */

    public String volumeUnit;

    /**
     * 货物状态
     */
    public String cargoStatus;

    /**
     * 货源来源
     * 0-网货
     * 1-竞标
     */
    public String cargoSource;

    /**
     * 货物发货地址
     */
    public String deliveryProvince;
    public String deliveryCity;
    public String deliveryCounty;
    public String deliveryProvinceName;
    public String deliveryCityName;
    public String deliveryCountyName;
    public String deliveryAddress;
    public String deliveryContacts;
    public String deliveryContactsIdCard;
    public String deliveryContactsTel;
    public String deliveryStartDate;
    public String deliveryEndDate;
    public String deliveryStartDateStr;
    public String deliveryEndDateStr;
    /**
     * Stored as its own value: no code here builds it from the province, city, county and address
     * fields, so callers must set it alongside them if they want the two to match.
     */
    public String deliveryFullAddress;
    /**
     * Coordinates are primitive doubles, so an unset position reads as 0.0 rather than null.
     */
    public double deliveryLng;
    public double deliveryLat;


    /**
     * A primitive long, so it reads 0 until set, while createdTime below is a separate string that
     * nothing here derives from it.
     */
    public long createdTimestamp;
    public String createdBy;
    public String createdTime;
    /**
     * 货物卸货地址
     */
    public String receivingProvince;
    public String receivingCity;
    public String receivingCounty;
    public String receivingProvinceName;
    public String receivingCityName;
    public String receivingCountyName;
    public String receivingAddress;
    public String receivingContacts;
    public String receivingContactsIdCard;
    public String receivingContactsTel;
    /**
     * Like deliveryFullAddress, this is independent of the separate receiving address parts and is
     * never composed from them in this class.
     */
    public String receivingFullAddress;
    public double receivingLng;
    public double receivingLat;



    public String vehicleType;//车型
    /**
     * isTransportLossPerThousand tests only for exactly "1"; "0", null or any other value takes
     * the plain-number branch of getTransportLossStr.
     */
    public String lossType;//运损类型   1 千分比  0 数字
    public String signSubject;//签证主体
    public String insureType;//保险类型
    public String settleType;//结款方式
    public String settleAuth;//结款权限

    public double totalValue;//货值
    /**
     * isVehicleTransport tests only for exactly "1", so null, "2" or any other value selects the
     * ship branch of getVehicleOrShipType.
     */
    public String transportType;//运输方式 1 汽运 2 船运
    public double distance;
    public String shipType;//船型编码
    /**
     * Starts as an empty string rather than null, so isBidSource returns false until "1" is
     * assigned.
     */
    public String transactionType = "";//交易类型 1 竞标货源 2 网货货源


    /**
     * 运损率
     */
    public double transportLoss;
    /**
     * 车长
     */
    public String vehicleLengthType;

    /**
     * Read only through isAllTransport, where exactly "1" counts as set and anything else,
     * including null, does not.
     */
    public String allTransportFlag;//全程运输标示  0:不是全程运输  1:全程运输
    /**
     * Read through isAppointTransport with the same rule: only exactly "1" is true.
     */
    public String appointTransportFlag;//指定承运商标示  0:没有指定  1:指定
    /**
     * getAppointCarrierInString loops over this list directly, so it must be non-null and hold at
     * least one carrier before that method is called.
     */
    public List<Carrier> appointCarriers;//指定承运商信息
    /**
     * Kept as a separate string; nothing in this class derives it from appointCarriers or the
     * reverse, so callers keep the two in step.
     */
    public String appointCarrierIds;

    public String handlingMode; //装卸方式 0-股车    1-专车
    public String chargingBasis;//计算标准 0-按重量计费 1-按体积计费
    /**
     * A boxed Integer, so it stays null until set; unboxing it to int while null throws
     * NullPointerException.
     */
    public Integer transportDays;//运输天数
    /**
     * The three volume fields are set independently; no code here subtracts outFreightVolume from
     * freightVolume to produce surplusFreightVolume.
     */
    public double freightVolume;//货源吨数/方数
    public double surplusFreightVolume;//剩余吨数/方数
    public double outFreightVolume;//累计发货吨数/方数

    /**
     * isPlatformBilling treats only exactly "1" as true.
     */
    public String billingType;//计费模式
    public double unitPrice;//运费单价
    public double freightIncomeUnitPrice;//运费收入单价
    public double otherIncomeUnitPrice;//其他收入单价
    public double carrierFreightVolume;//可接单量
    public double carrierUnitPrice;//针对承运商运费单价

    public String remark;

    /**
     * The explicit 0.0 equals the default for a double field, as it does for gasRatio below.
     */
    public double oilRatio = 0.0;//油耗比例

    public double gasRatio = 0.0;


    /**
     * These underscore-suffixed strings are set and read independently of the fields of the same
     * name without the suffix; no code here converts one into the other. vehicleType_, shipType_
     * and volumeUnit_ are the ones the display helpers read.
     */
    public String allTransportFlag_;
    public String appointTransportFlag_;
    public String cargoStatus_;
    public String chargingBasis_;
    public String handlingMode_;
    public String transportType_;
    public String vehicleType_;
    public String vehicleLengthType_;
    public String receivingProvince_;
    public String receivingCity_;
    public String receivingCounty_;
    public String deliveryProvince_;
    public String deliveryCity_;
    public String deliveryCounty_;
    public String volumeUnit_;
    public String lossType_;
    public String billingType_;
    public String settleAuth_;
    public String settleType_;
    public String signSubject_;
    public String insureType_;
    public String shipType_;
    public String transactionType_;
    public String passwordAuth;
    /**
     * The TimeStamp-spelled and Timestamp-spelled Long pairs are four independent fields, each
     * with its own getter and setter, and none is copied into another, so a reader must use the
     * spelling its data source fills. Being Long, each stays null when unset.
     */
    public Long deliveryStartDateTimeStamp;
    public Long deliveryEndDateTimeStamp;

    public Long deliveryStartDateTimestamp;

    public Long deliveryEndDateTimestamp;

    public String getAllTransportFlag() {
        return allTransportFlag;
    }

    public String getAllTransportFlag_() {
        return allTransportFlag_;
    }

    public String getAppointCarrierIds() {
        return appointCarrierIds;
    }

    /**
     * Joins the member names of appointCarriers. Each carrier appends its name, or nothing when
     * the name is null or empty, followed by breakStr, and then one trailing character is removed.
     * Example with breakStr "," and names "A", "", "B": the builder holds "A,,B," and the result
     * is "A,,B", so an empty name still keeps its separator and the positions stay aligned with
     * the list.
     */
    public String getAppointCarrierInString(String breakStr) {
        StringBuilder stringBuilder = new StringBuilder();
        for (Carrier carrier : appointCarriers) {
            if (TextUtils.isEmpty(carrier.getCarrierMemberName())) {
                stringBuilder.append("" + breakStr);
            } else
                stringBuilder.append(carrier.getCarrierMemberName() + breakStr);
        }


        // Removes one character, the last character of the final breakStr, which for a
        // one-character separator strips that separator entirely. With no carriers nothing was
        // appended, and deleteCharAt(-1) throws StringIndexOutOfBoundsException.
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        return stringBuilder.toString();

    }

    public List<Carrier> getAppointCarriers() {
        return appointCarriers;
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

    public String getCargoCode() {
        return cargoCode;
    }

    public String getCargoName() {
        return cargoName;
    }

    public String getCargoSource() {
        return cargoSource;
    }

    public String getCargoStatus() {
        return cargoStatus;
    }

    public String getCargoStatus_() {
        return cargoStatus_;
    }

    public String getCargoType() {
        return cargoType;
    }

    public double getCarrierFreightVolume() {
        return carrierFreightVolume;
    }

    public double getCarrierUnitPrice() {
        return carrierUnitPrice;
    }

    public String getChargingBasis() {
        return chargingBasis;
    }

    public String getChargingBasis_() {
        return chargingBasis_;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getDeliveryCity() {
        return deliveryCity;
    }

    public String getDeliveryCityName() {
        return deliveryCityName;
    }

    public String getDeliveryCity_() {
        return deliveryCity_;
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

    public String getDeliveryCounty() {
        return deliveryCounty;
    }

    public String getDeliveryCountyName() {
        return deliveryCountyName;
    }

    public String getDeliveryCounty_() {
        return deliveryCounty_;
    }

    public String getDeliveryEndDate() {
        return deliveryEndDate;
    }

    public String getDeliveryEndDateStr() {
        return deliveryEndDateStr;
    }

    public Long getDeliveryEndDateTimeStamp() {
        return deliveryEndDateTimeStamp;
    }

    public Long getDeliveryEndDateTimestamp() {
        return deliveryEndDateTimestamp;
    }

    public String getDeliveryFullAddress() {
        return deliveryFullAddress;
    }

    public double getDeliveryLat() {
        return deliveryLat;
    }

    public double getDeliveryLng() {
        return deliveryLng;
    }

    public String getDeliveryProvince() {
        return deliveryProvince;
    }

    public String getDeliveryProvinceName() {
        return deliveryProvinceName;
    }

    public String getDeliveryProvince_() {
        return deliveryProvince_;
    }

    public String getDeliveryStartDate() {
        return deliveryStartDate;
    }

    public String getDeliveryStartDateStr() {
        return deliveryStartDateStr;
    }

    public Long getDeliveryStartDateTimeStamp() {
        return deliveryStartDateTimeStamp;
    }

    public Long getDeliveryStartDateTimestamp() {
        return deliveryStartDateTimestamp;
    }

    public double getDistance() {
        return distance;
    }

    public double getFreightIncomeUnitPrice() {
        return freightIncomeUnitPrice;
    }

    public double getFreightVolume() {
        return freightVolume;
    }

    public double getGasRatio() {
        return gasRatio;
    }

    public String getHandlingMode() {
        return handlingMode;
    }

    public String getHandlingMode_() {
        return handlingMode_;
    }

    public String getId() {
        return id;
    }

    public String getInsureType() {
        return insureType;
    }

    public String getInsureType_() {
        return insureType_;
    }

    /**
     * Concatenates deliveryStartDateStr and deliveryEndDateStr with "-", so a start of x and an
     * end of y give "x-y"; the raw date strings and the timestamp fields are not consulted. String
     * concatenation renders a null part as the text null.
     */
    public String getLoadDate() {
        return deliveryStartDateStr + "-" + deliveryEndDateStr;
    }

    public String getLossType() {
        return lossType;
    }

    public String getLossType_() {
        return lossType_;
    }

    public double getOilRatio() {
        return oilRatio;
    }

    public double getOtherIncomeUnitPrice() {
        return otherIncomeUnitPrice;
    }

    public double getOutFreightVolume() {
        return outFreightVolume;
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

    public String getReceivingCity() {
        return receivingCity;
    }

    public String getReceivingCityName() {
        return receivingCityName;
    }

    public String getReceivingCity_() {
        return receivingCity_;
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

    public String getReceivingCounty() {
        return receivingCounty;
    }

    public String getReceivingCountyName() {
        return receivingCountyName;
    }

    public String getReceivingCounty_() {
        return receivingCounty_;
    }

    public String getReceivingFullAddress() {
        return receivingFullAddress;
    }

    public double getReceivingLat() {
        return receivingLat;
    }

    public double getReceivingLng() {
        return receivingLng;
    }

    public String getReceivingProvince() {
        return receivingProvince;
    }

    public String getReceivingProvinceName() {
        return receivingProvinceName;
    }

    public String getReceivingProvince_() {
        return receivingProvince_;
    }

    /**
     * Unlike the plain getters, this substitutes "无" when remark is null or empty, since
     * TextUtils.isEmpty covers both, so the result is never null or empty; the public field still
     * holds the raw value.
     */
    public String getRemark() {
        return TextUtils.isEmpty(remark) ? "无" : remark;
    }

    public String getRountId() {
        return rountId;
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

    public String getShipType() {
        return shipType;
    }

    public String getShipType_() {
        return shipType_;
    }

    public String getSignSubject() {
        return signSubject;
    }

    public String getSignSubject_() {
        return signSubject_;
    }

    public double getSurplusFreightVolume() {
        return surplusFreightVolume;
    }

    public double getTotalValue() {
        return totalValue;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getTransactionType_() {
        return transactionType_;
    }

    public Integer getTransportDays() {
        return transportDays;
    }

    /**
     * Returns transportIncomeRatio, which is declared at the end of the class; Java lets a method
     * refer to a field declared later.
     */
    public double getTransportIncomeRatio() {
        return transportIncomeRatio;
    }

    public double getTransportLoss() {
        return transportLoss;
    }

    /**
     * Builds the display text for transportLoss, choosing the form through
     * isTransportLossPerThousand. With lossType "1" and transportLoss 0.25, the value is scaled to
     * 0.25 * 1000 = 250, formatted by NumberUtil.format6f and followed by the per-mille sign.
     * Otherwise the raw value is formatted and volumeUnit_ is appended, so transportLoss 3 with
     * volumeUnit_ U gives the formatted 3 followed by U.
     */
    public String getTransportLossStr() {
        if (isTransportLossPerThousand()) {
            return NumberUtil.format6f(transportLoss * 1000) + "‰";
        } else {
            // volumeUnit_ is appended as it is, so when it is unset the string concatenation
            // appends the text null.
            return NumberUtil.format6f(transportLoss) + volumeUnit_;
        }
    }

    public String getTransportType() {
        return transportType;
    }

    public String getTransportType_() {
        return transportType_;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public String getVehicleLengthType() {
        return vehicleLengthType;
    }

    public String getVehicleLengthType_() {
        return vehicleLengthType_;
    }

    /**
     * Picks the vehicle or ship text according to isVehicleTransport and falls back to a fixed
     * placeholder when the chosen underscore field is null or empty. For example, transportType
     * "2" with shipType_ null returns "船型不限", and transportType "1" with vehicleType_ "" returns
     * "车型不限". The vehicle branch repeats the substitution in getVehicleType_ rather than calling
     * it.
     */
    public String getVehicleOrShipType() {
        if (isVehicleTransport()) {

            return TextUtils.isEmpty(vehicleType_) ? "车型不限" : vehicleType_;
        } else {
            return TextUtils.isEmpty(shipType_) ? "船型不限" : shipType_;
        }


    }

    public String getVehicleType() {
        return vehicleType;
    }

    /**
     * Does not simply return the field: a null or empty vehicleType_ comes back as "车型不限", so
     * setting "" and then getting does not give "" back, while reading the public field does.
     */
    public String getVehicleType_() {
        if (TextUtils.isEmpty(vehicleType_)) {
            return "车型不限";
        } else return vehicleType_;
    }

    public String getVolumeUnit() {
        return volumeUnit;
    }

    public String getVolumeUnit_() {
        return volumeUnit_;
    }

    /**
     * Every is... predicate below follows this null-guarded, case-sensitive exact match, so null
     * and any other text, such as " 1" or "01", give false.
     */
    public boolean isAllTransport() {
        return allTransportFlag != null && allTransportFlag.equals("1");
    }

    public boolean isAppointTransport() {
        return appointTransportFlag != null && appointTransportFlag.equals("1");
    }

    /**
     * True only when transactionType is exactly "1"; the default empty string gives false.
     */
    public boolean isBidSource() {
        return transactionType != null && transactionType.equals("1");
    }

    /**
     * True only when cargoStatus is exactly "A9"; because the match is case-sensitive, "a9" gives
     * false.
     */
    public boolean isExpired() {
        return cargoStatus != null && cargoStatus.equals("A9");
    }

    /**
     * Tests billingType for exactly "1"; nothing else in this class reads the result.
     */
    public boolean isPlatformBilling() {
        return billingType != null && billingType.equals("1");
    }

    /**
     * Selects the branch in getTransportLossStr, so changing the code it accepts changes both the
     * scaling by 1000 and the suffix shown.
     */
    public boolean isTransportLossPerThousand() {
        return lossType != null && lossType.equals("1");
    }

    /**
     * Selects the branch in getVehicleOrShipType; a null transportType counts as not vehicle and
     * therefore shows the ship text.
     */
    public boolean isVehicleTransport() {

        return transportType != null && transportType.equals("1");
    }

    /**
     * The setters below are plain assignments with no validation or conversion, so they accept
     * null and any code string; the rules live in the predicates and display helpers instead.
     * Because every field is also public, writing a field directly has the same effect as calling
     * its setter.
     */
    public void setAllTransportFlag(String allTransportFlag) {
        this.allTransportFlag = allTransportFlag;
    }

    public void setAllTransportFlag_(String allTransportFlag_) {
        this.allTransportFlag_ = allTransportFlag_;
    }

    public void setAppointCarrierIds(String appointCarrierIds) {
        this.appointCarrierIds = appointCarrierIds;
    }

    /**
     * Stores the given list reference as it is, so later changes the caller makes to that list are
     * visible here and to getAppointCarrierInString.
     */
    public void setAppointCarriers(List<Carrier> appointCarriers) {
        this.appointCarriers = appointCarriers;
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

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public void setCargoSource(String cargoSource) {
        this.cargoSource = cargoSource;
    }

    public void setCargoStatus(String cargoStatus) {
        this.cargoStatus = cargoStatus;
    }

    public void setCargoStatus_(String cargoStatus_) {
        this.cargoStatus_ = cargoStatus_;
    }

    public void setCargoType(String cargoType) {
        this.cargoType = cargoType;
    }

    public void setCarrierFreightVolume(double carrierFreightVolume) {
        this.carrierFreightVolume = carrierFreightVolume;
    }

    public void setCarrierUnitPrice(double carrierUnitPrice) {
        this.carrierUnitPrice = carrierUnitPrice;
    }

    public void setChargingBasis(String chargingBasis) {
        this.chargingBasis = chargingBasis;
    }

    public void setChargingBasis_(String chargingBasis_) {
        this.chargingBasis_ = chargingBasis_;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setCreatedTimestamp(long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setDeliveryCity(String deliveryCity) {
        this.deliveryCity = deliveryCity;
    }

    public void setDeliveryCityName(String deliveryCityName) {
        this.deliveryCityName = deliveryCityName;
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

    public void setDeliveryCountyName(String deliveryCountyName) {
        this.deliveryCountyName = deliveryCountyName;
    }

    public void setDeliveryCounty_(String deliveryCounty_) {
        this.deliveryCounty_ = deliveryCounty_;
    }

    public void setDeliveryEndDate(String deliveryEndDate) {
        this.deliveryEndDate = deliveryEndDate;
    }

    public void setDeliveryEndDateStr(String deliveryEndDateStr) {
        this.deliveryEndDateStr = deliveryEndDateStr;
    }

    /**
     * Writes only the TimeStamp-spelled end field; the Timestamp-spelled one keeps its own value.
     */
    public void setDeliveryEndDateTimeStamp(Long deliveryEndDateTimeStamp) {
        this.deliveryEndDateTimeStamp = deliveryEndDateTimeStamp;
    }

    public void setDeliveryEndDateTimestamp(Long deliveryEndDateTimestamp) {
        this.deliveryEndDateTimestamp = deliveryEndDateTimestamp;
    }

    public void setDeliveryFullAddress(String deliveryFullAddress) {
        this.deliveryFullAddress = deliveryFullAddress;
    }

    public void setDeliveryLat(double deliveryLat) {
        this.deliveryLat = deliveryLat;
    }

    public void setDeliveryLng(double deliveryLng) {
        this.deliveryLng = deliveryLng;
    }

    public void setDeliveryProvince(String deliveryProvince) {
        this.deliveryProvince = deliveryProvince;
    }

    public void setDeliveryProvinceName(String deliveryProvinceName) {
        this.deliveryProvinceName = deliveryProvinceName;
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

    /**
     * Writes only the TimeStamp-spelled start field; deliveryStartDateTimestamp keeps its own
     * value.
     */
    public void setDeliveryStartDateTimeStamp(Long deliveryStartDateTimeStamp) {
        this.deliveryStartDateTimeStamp = deliveryStartDateTimeStamp;
    }

    public void setDeliveryStartDateTimestamp(Long deliveryStartDateTimestamp) {
        this.deliveryStartDateTimestamp = deliveryStartDateTimestamp;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setFreightIncomeUnitPrice(double freightIncomeUnitPrice) {
        this.freightIncomeUnitPrice = freightIncomeUnitPrice;
    }

    public void setFreightVolume(double freightVolume) {
        this.freightVolume = freightVolume;
    }

    public void setGasRatio(double gasRatio) {
        this.gasRatio = gasRatio;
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

    public void setLossType(String lossType) {
        this.lossType = lossType;
    }

    public void setLossType_(String lossType_) {
        this.lossType_ = lossType_;
    }

    public void setOilRatio(double oilRatio) {
        this.oilRatio = oilRatio;
    }

    public void setOtherIncomeUnitPrice(double otherIncomeUnitPrice) {
        this.otherIncomeUnitPrice = otherIncomeUnitPrice;
    }

    public void setOutFreightVolume(double outFreightVolume) {
        this.outFreightVolume = outFreightVolume;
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

    public void setReceivingCityName(String receivingCityName) {
        this.receivingCityName = receivingCityName;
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

    public void setReceivingCountyName(String receivingCountyName) {
        this.receivingCountyName = receivingCountyName;
    }

    public void setReceivingCounty_(String receivingCounty_) {
        this.receivingCounty_ = receivingCounty_;
    }

    public void setReceivingFullAddress(String receivingFullAddress) {
        this.receivingFullAddress = receivingFullAddress;
    }

    public void setReceivingLat(double receivingLat) {
        this.receivingLat = receivingLat;
    }

    public void setReceivingLng(double receivingLng) {
        this.receivingLng = receivingLng;
    }

    public void setReceivingProvince(String receivingProvince) {
        this.receivingProvince = receivingProvince;
    }

    public void setReceivingProvinceName(String receivingProvinceName) {
        this.receivingProvinceName = receivingProvinceName;
    }

    public void setReceivingProvince_(String receivingProvince_) {
        this.receivingProvince_ = receivingProvince_;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRountId(String rountId) {
        this.rountId = rountId;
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

    public void setSurplusFreightVolume(double surplusFreightVolume) {
        this.surplusFreightVolume = surplusFreightVolume;
    }

    public void setTotalValue(double totalValue) {
        this.totalValue = totalValue;
    }

    /**
     * Passing null here makes isBidSource false, just as the initial empty string does.
     */
    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setTransactionType_(String transactionType_) {
        this.transactionType_ = transactionType_;
    }

    /**
     * Accepts null, which restores the unset state of this boxed field.
     */
    public void setTransportDays(Integer transportDays) {
        this.transportDays = transportDays;
    }

    public void setTransportIncomeRatio(double transportIncomeRatio) {
        this.transportIncomeRatio = transportIncomeRatio;
    }

    public void setTransportLoss(double transportLoss) {
        this.transportLoss = transportLoss;
    }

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

    public void setVehicleLengthType_(String vehicleLengthType_) {
        this.vehicleLengthType_ = vehicleLengthType_;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    /**
     * Stores the value as it is, empty strings included; the placeholder appears only on reading
     * through getVehicleType_ or getVehicleOrShipType.
     */
    public void setVehicleType_(String vehicleType_) {
        this.vehicleType_ = vehicleType_;
    }

    public void setVolumeUnit(String volumeUnit) {
        this.volumeUnit = volumeUnit;
    }

    /**
     * Whatever is stored here, null included, becomes the suffix in the non-per-mille branch of
     * getTransportLossStr.
     */
    public void setVolumeUnit_(String volumeUnit_) {
        this.volumeUnit_ = volumeUnit_;
    }


    /**
     * A regular instance field despite its position after the accessors, defaulting to 0.0 and
     * serialized like the others; only getTransportIncomeRatio and setTransportIncomeRatio touch
     * it here.
     */
    public double transportIncomeRatio;


}
