/*
 * Holds one cargo-source record as a mutable, serializable bean: identifiers, cargo details,
 * segment price and volume, required vehicle, loading times, shipper contact, loading and
 * receiving addresses with coordinates, and payment and handling options. Every field is public
 * and also has a plain getter and setter, so state can be read or written either way with no
 * checks in between. Many coded values sit beside a matching Text field, and the class never
 * derives one from the other. Only two members compute anything: getLoadDate formats the two
 * loading dates into one range string through ConversionTimeUtil, and isTruck tests the transport
 * code.
 */
package com.dorrotor.jpptbaselibrary.model;

import com.dorrotor.hlbaselibrary.util.ConversionTimeUtil;

import java.io.Serializable;

/**
 * Being Serializable with no declared serialVersionUID, the class gets one computed by the JVM
 * from its structure, so adding, removing or retyping a field changes it and makes earlier
 * serialized instances fail to deserialize. Every field type here is a String, a primitive or a
 * boxed Long, all of which serialize.
 */
public class CombinationSource implements Serializable {
    /**
     * Left null until set; nothing in this class generates or checks it.
     */
    public String id;

    /**
     * Both creation times are primitive longs, so an unset value reads as 0 rather than null, and
     * the class never relates createdTimestamp to createdTime or converts between them.
     */
    public long createdTimestamp;

    /**
     * Filled only by setCreatedTime or direct field access; no code here reads a clock.
     */
    public long createdTime;

    /**
     * 货源编码
     */
    public String cargoCode;

    /**
     * 货物名称
     */
    public String cargoName;

    /**
     * 分段总价
     */
    public double totalPrice = 0D;

    /**
     * 分段货量
     */
    public double freightVolume = 0D;

    /**
     * 匹配状态
     */
    public String cargoMatchStatus;

    /**
     * 匹配状态名称
     */
    public String cargoMatchStatusText;

    /**
     * 货源状态
     */
    public String visibleStatus;

    /**
     * 货源状态名称
     */
    public String visibleStatusText;

    /**
     * 运输方式，"1" 为汽运
     */
    public String transportType;

    /**
     * 运输工具类型
     */
    public String shipType;

    /**
     * 运输工具类型名称
     */
    public String shipTypeText;

    /**
     * 运输方式名称
     */
    public String transportTypeText;


    /**
     * 所需车长类型
     */
    public String vehicleLengthType;

    /**
     * 所需车长类型名称
     */
    public String vehicleLengthTypeText;

    /**
     * 所需车型
     */
    public String vehicleType;


    /**
     * 所需车型名称
     */
    public String vehicleTypeText;

    /**
     * 装车起始时间
     */
    public Long deliveryStart;

    /**
     * 装车截止时间
     */
    public Long deliveryEnd;



    /**
     * 装车起始日期
     */
    public Long deliveryStartDate;

    /**
     * 装车截止日期
     */
    public Long deliveryEndDate;

    /**
     * 发货人
     */
    public String deliveryContacts;

    /**
     * 发货人联系方式
     */
    public String deliveryContactsTel;

    /**
     * 装货地省
     */
    public String deliveryProvince;

    /**
     * 装货地省名称
     */
    public String deliveryProvinceName;

    /**
     * 装货地市
     */
    public String deliveryCity;

    /**
     * 装货地市名称
     */
    public String deliveryCityName;

    /**
     * 装货地区
     */
    public String deliveryCounty;

    /**
     * 装货地区名称
     */
    public String deliveryCountyName;

    /**
     * 发货地详细地址
     */
    public String deliveryDetailAddress;

    /**
     * 装货地地址
     */
    public String deliveryAddress;

    /**
     * 装货地经度
     */
    public double devileryLng;

    /**
     * 装货地纬度
     */
    public double devileryLat;

    /**
     * Stored as given and never recomputed from the delivery and receiving coordinates, so
     * changing either coordinate pair leaves it unchanged; unset, it reads as 0.0.
     */
    public double distance;

    /**
     * 收货地省
     */
    public String receivingProvince;

    /**
     * 收货地省名称
     */
    public String receivingProvinceName;

    /**
     * 收货地市
     */
    public String receivingCity;

    /**
     * 收货地市名称
     */
    public String receivingCityName;

    /**
     * 收货地区
     */
    public String receivingCounty;

    /**
     * 收货地区名称
     */
    public String receivingCountyName;

    /**
     * 收货地详细地址
     */
    public String receivingDetailAddress;

    /**
     * 收货地址
     */
    public String receivingAddress;

    /**
     * 收货经度
     */
    public double receivingLng;

    /**
     * 收货纬度
     */
    public double receivingLat;

    /**
     * 装卸方式
     */
    public String handlingMode;

    /**
     * 装卸方式名称
     */
    public String handlingModeText;

    /**
     * 支付方式
     */
    public String payMethod;

    /**
     * 支付方式名称
     */
    public String payMethodText;

    /**
     * 关联货源来源
     */
    public String cargoSource;

    /**
     * 体积单位
     */
    public String volumeUnit;

    /**
     * 体积单位名称
     */
    public String volumeUnitText;

    /**
     * 备注
     */
    public String remark;




    /**
     * Each getter returns its field directly with no defaulting. Because the fields are also
     * public, a value read here may have been written without going through the matching setter.
     */
    public String getCargoCode() {
        return cargoCode;
    }

    public String getCargoMatchStatus() {
        return cargoMatchStatus;
    }

    public String getCargoMatchStatusText() {
        return cargoMatchStatusText;
    }

    public String getCargoName() {
        return cargoName;
    }

    public String getCargoSource() {
        return cargoSource;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    /**
     * Returned as stored; it is not assembled from the province, city, county and detail fields,
     * which are kept separately and can disagree with it.
     */
    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getDeliveryCity() {
        return deliveryCity;
    }

    public String getDeliveryCityName() {
        return deliveryCityName;
    }

    public String getDeliveryContacts() {
        return deliveryContacts;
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

    public String getDeliveryDetailAddress() {
        return deliveryDetailAddress;
    }

    /**
     * Returns the boxed value, which is null when never set; assigning it to a primitive long
     * unboxes it and then throws NullPointerException.
     */
    public Long getDeliveryEnd() {
        return deliveryEnd;
    }

    public Long getDeliveryEndDate() {
        return deliveryEndDate;
    }

    public String getDeliveryProvince() {
        return deliveryProvince;
    }

    public String getDeliveryProvinceName() {
        return deliveryProvinceName;
    }

    public Long getDeliveryStart() {
        return deliveryStart;
    }

    public Long getDeliveryStartDate() {
        return deliveryStartDate;
    }

    /**
     * Coordinates are primitive doubles, so an unset position reads as 0.0 and cannot be told
     * apart from a real zero by this class alone.
     */
    public double getDevileryLat() {
        return devileryLat;
    }

    public double getDevileryLng() {
        return devileryLng;
    }

    public double getDistance() {
        return distance;
    }

    /**
     * Starts at 0 through the field initializer, as totalPrice does, so a record without segment
     * data reports zero volume and zero price rather than null.
     */
    public double getFreightVolume() {
        return freightVolume;
    }

    public String getHandlingMode() {
        return handlingMode;
    }

    public String getHandlingModeText() {
        return handlingModeText;
    }

    public String getId() {
        return id;
    }

    /**
     * Builds a range label from deliveryStartDate and deliveryEndDate only, not from deliveryStart
     * and deliveryEnd: each boxed value goes unchanged to ConversionTimeUtil.dateToString, and the
     * two results are joined by a space, the character 到 and a space. For example, if dateToString
     * yields X for the start and Y for the end, the result is "X 到 Y". There is no matching
     * setter; the value changes only when the two date fields do.
     */
    public String getLoadDate() {
        return ConversionTimeUtil.dateToString(deliveryStartDate) + " 到 " + ConversionTimeUtil.dateToString(deliveryEndDate);
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getPayMethodText() {
        return payMethodText;
    }

    /**
     * Like deliveryAddress, stored independently of the receiving province, city, county and
     * detail fields.
     */
    public String getReceivingAddress() {
        return receivingAddress;
    }

    public String getReceivingCity() {
        return receivingCity;
    }

    public String getReceivingCityName() {
        return receivingCityName;
    }

    public String getReceivingCounty() {
        return receivingCounty;
    }

    public String getReceivingCountyName() {
        return receivingCountyName;
    }

    public String getReceivingDetailAddress() {
        return receivingDetailAddress;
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

    public String getRemark() {
        return remark;
    }

    public String getShipType() {
        return shipType;
    }

    public String getShipTypeText() {
        return shipTypeText;
    }

    /**
     * Returns 0 when no price was ever set, because of the field initializer.
     */
    public double getTotalPrice() {
        return totalPrice;
    }

    public String getTransportType() {
        return transportType;
    }

    public String getTransportTypeText() {
        return transportTypeText;
    }

    public String getVehicleLengthType() {
        return vehicleLengthType;
    }

    public String getVehicleLengthTypeText() {
        return vehicleLengthTypeText;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getVehicleTypeText() {
        return vehicleTypeText;
    }

    public String getVisibleStatus() {
        return visibleStatus;
    }

    public String getVisibleStatusText() {
        return visibleStatusText;
    }

    public String getVolumeUnit() {
        return volumeUnit;
    }

    public String getVolumeUnitText() {
        return volumeUnitText;
    }

    /**
     * Each setter assigns directly without validation, trimming or null checks. Setting a code
     * field leaves its matching Text field unchanged, so the code and its display name stay
     * consistent only if the caller sets both.
     */
    public void setCargoCode(String cargoCode) {
        this.cargoCode = cargoCode;
    }

    public void setCargoMatchStatus(String cargoMatchStatus) {
        this.cargoMatchStatus = cargoMatchStatus;
    }

    public void setCargoMatchStatusText(String cargoMatchStatusText) {
        this.cargoMatchStatusText = cargoMatchStatusText;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public void setCargoSource(String cargoSource) {
        this.cargoSource = cargoSource;
    }

    /**
     * Sets only createdTime; createdTimestamp keeps its own value.
     */
    public void setCreatedTime(long createdTime) {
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

    public void setDeliveryContacts(String deliveryContacts) {
        this.deliveryContacts = deliveryContacts;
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

    public void setDeliveryDetailAddress(String deliveryDetailAddress) {
        this.deliveryDetailAddress = deliveryDetailAddress;
    }

    /**
     * Accepts null, which clears the loading end time; the value is not checked against
     * deliveryStart.
     */
    public void setDeliveryEnd(Long deliveryEnd) {
        this.deliveryEnd = deliveryEnd;
    }

    public void setDeliveryEndDate(Long deliveryEndDate) {
        this.deliveryEndDate = deliveryEndDate;
    }

    public void setDeliveryProvince(String deliveryProvince) {
        this.deliveryProvince = deliveryProvince;
    }

    public void setDeliveryProvinceName(String deliveryProvinceName) {
        this.deliveryProvinceName = deliveryProvinceName;
    }

    public void setDeliveryStart(Long deliveryStart) {
        this.deliveryStart = deliveryStart;
    }

    /**
     * Changes the first half of the string getLoadDate returns; setDeliveryEndDate drives the
     * second half.
     */
    public void setDeliveryStartDate(Long deliveryStartDate) {
        this.deliveryStartDate = deliveryStartDate;
    }

    public void setDevileryLat(double devileryLat) {
        this.devileryLat = devileryLat;
    }

    public void setDevileryLng(double devileryLng) {
        this.devileryLng = devileryLng;
    }

    /**
     * Apart from direct field access, the only way distance changes; the coordinate setters do not
     * touch it.
     */
    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setFreightVolume(double freightVolume) {
        this.freightVolume = freightVolume;
    }

    public void setHandlingMode(String handlingMode) {
        this.handlingMode = handlingMode;
    }

    public void setHandlingModeText(String handlingModeText) {
        this.handlingModeText = handlingModeText;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayMethodText(String payMethodText) {
        this.payMethodText = payMethodText;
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

    public void setReceivingCounty(String receivingCounty) {
        this.receivingCounty = receivingCounty;
    }

    public void setReceivingCountyName(String receivingCountyName) {
        this.receivingCountyName = receivingCountyName;
    }

    public void setReceivingDetailAddress(String receivingDetailAddress) {
        this.receivingDetailAddress = receivingDetailAddress;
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

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShipType(String shipType) {
        this.shipType = shipType;
    }

    public void setShipTypeText(String shipTypeText) {
        this.shipTypeText = shipTypeText;
    }

    /**
     * Overwrites the initial 0; no check rejects negative values or NaN.
     */
    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Drives isTruck; updating it does not refresh transportTypeText, so the two can disagree
     * unless both are set.
     */
    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    public void setTransportTypeText(String transportTypeText) {
        this.transportTypeText = transportTypeText;
    }

    public void setVehicleLengthType(String vehicleLengthType) {
        this.vehicleLengthType = vehicleLengthType;
    }

    public void setVehicleLengthTypeText(String vehicleLengthTypeText) {
        this.vehicleLengthTypeText = vehicleLengthTypeText;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVehicleTypeText(String vehicleTypeText) {
        this.vehicleTypeText = vehicleTypeText;
    }

    public void setVisibleStatus(String visibleStatus) {
        this.visibleStatus = visibleStatus;
    }

    public void setVisibleStatusText(String visibleStatusText) {
        this.visibleStatusText = visibleStatusText;
    }

    public void setVolumeUnit(String volumeUnit) {
        this.volumeUnit = volumeUnit;
    }

    public void setVolumeUnitText(String volumeUnitText) {
        this.volumeUnitText = volumeUnitText;
    }

    /**
     * Returns true only for the exact string "1": the null check comes first so an unset type
     * yields false instead of throwing, and equals is case- and whitespace-sensitive, so values
     * such as " 1" or "01" yield false. transportTypeText is not consulted.
     */
    public boolean isTruck(){
        return transportType != null && transportType.equals("1");
    }
}
