/*
 * Holds one consignor's authorization settings and rates. Most flags are stored as text codes, the
 * ratios and rates as doubles, and ids, names and timestamps as strings. Each value is a public
 * field with a getter and setter whose bean property name matches the field name, including the
 * trailing underscore in taxRate_. No constructor is declared, so an instance starts with every
 * String null and every double at 0.0. Nothing here validates or converts a value, so interpreting
 * the codes is left to the caller.
 */
package com.dorrotor.jpptbaselibrary.model.result;

public class ConsignorAuthorizationResult {
    /**
     * appointTrasnportAuth : string
     * autoAuditAuthority : string
     * biddingAuth : string
     * billingAuth : string
     * businessType : string
     * cargoImportAuth : string
     * cargoMemberCode : string
     * cargoMemberId : string
     * cargoMemberName : string
     * createdTime : string
     * deductFee : 0
     * deliveryDamageType : string
     * freightAutoFill : string
     * freightWithdrawalAuth : string
     * gasRatio : 0
     * id : string
     * modifyDeliveryAuth : string
     * modifyFreightPriceAuth : string
     * modifyReceivingAuth : string
     * modifyTotalFreightAuth : string
     * modifyTotalValueAuth : string
     * oilRatio : 0
     * passwordAuth : string
     * prepaymentAuth : string
     * receivingDamageType : string
     * sailingCost : 0
     * signSubject : string
     * taxRate : 0
     * taxRate_ : string
     * transportIncomeRatio : 0
     * updatedTime : string
     */
    public String appointTrasnportAuth;//	string
    /**
     * Permission flags in this class are Strings, not booleans. Compare by calling equals on the
     * code literal, such as "Y".equals(flag), so that a flag that was never set (null) yields
     * false instead of throwing.
     */
    public String autoAuditAuthority;//	string	自动审核权限 Y自动;N手动
    public String biddingAuth;//	string	比价权限 Y/N
    public String billingAuth;//	string	开票权限 Y/N
    public String businessType;//	string	业务类型 Z跨境;N非
    public String cargoImportAuth;//	string	货物导入权限 Y开通;N尚未开通
    /**
     * Member id, code and name are separate Strings, and this class enforces no link between them.
     */
    public String cargoMemberCode;//	string	货主单位账号
    public String cargoMemberId;//	string	货主id
    public String cargoMemberName;//	string	货主单位名称
    /**
     * Timestamps stay as text and nothing here parses them, so a malformed value only surfaces
     * where it is eventually parsed.
     */
    public String createdTime;//	string($date-time)	创建时间
    /**
     * Numeric settings are primitive doubles: an absent value reads 0.0, indistinguishable from an
     * explicit zero.
     */
    public double deductFee;//	number	扣费比例
    /**
     * Damage type codes are plain text, so a value outside the expected set passes through
     * unchecked.
     */
    public String deliveryDamageType;//	string	发货破损单位承担比例类型 MONEY按货值;VOLUME按比例
    public String freightAutoFill;//	string	运费填充权限 Y开启;N禁止
    public String freightWithdrawalAuth;//	string	订单作废权限
    public double gasRatio;//	number	柴电油发货比例
    /**
     * This id is a String, unlike the int ids in the booking request, so it can carry non-numeric
     * text.
     */
    public String id;//	string	id
    public String modifyDeliveryAuth;//	string	修改发货重量权限 Y允许;N不允许
    public String modifyFreightPriceAuth;//	string	修改运费单价权限 Y允许;N不允许
    public String modifyReceivingAuth;//	string	修改回单重量权限 Y允许;N不允许
    public String modifyTotalFreightAuth;//	string	修改总运费权限 Y允许;N不允许
    public String modifyTotalValueAuth;//	string	修改总货值权限 Y允许;N不允许
    public double oilRatio;//	number	油卡发货比例
    /**
     * Stored as text even though its values read like booleans; Boolean.parseBoolean on it maps
     * null, or any text other than "true" in any letter case, to false.
     */
    public String passwordAuth;//	string	口令验证 true允许;false禁止
    /**
     * A String even though it holds a ratio, so arithmetic needs an explicit parse, which throws
     * on non-numeric text.
     */
    public String prepaymentAuth;//	string	预付款比例 100为禁止
    public String receivingDamageType;//	string	回单破损单位承担比例类型 MONEY按货值;VOLUME按比例
    public double sailingCost;//	number	柴电卡比例
    public String signSubject;//	string	签约主体
    /**
     * Two tax fields coexist, this double and the String taxRate_, each with its own accessors;
     * setting one leaves the other unchanged.
     */
    public double taxRate;//	number	税率
    public String taxRate_;//	string	开票税率
    /**
     * As with the other ratios, no code here fixes whether the value is a fraction or a
     * percentage.
     */
    public double transportIncomeRatio;//	number	运输收入占比 比例
    public String updatedTime;//	string($date-time)	修改时间

    /**
     * Accessor names keep the field spelling exactly, so renaming a field also renames the bean
     * property that any name-based mapping relies on.
     */
    public String getAppointTrasnportAuth() {
        return appointTrasnportAuth;
    }

    public String getAutoAuditAuthority() {
        return autoAuditAuthority;
    }

    public String getBiddingAuth() {
        return biddingAuth;
    }

    public String getBillingAuth() {
        return billingAuth;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getCargoImportAuth() {
        return cargoImportAuth;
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

    public String getCreatedTime() {
        return createdTime;
    }

    public double getDeductFee() {
        return deductFee;
    }

    public String getDeliveryDamageType() {
        return deliveryDamageType;
    }

    public String getFreightAutoFill() {
        return freightAutoFill;
    }

    public String getFreightWithdrawalAuth() {
        return freightWithdrawalAuth;
    }

    public double getGasRatio() {
        return gasRatio;
    }

    public String getId() {
        return id;
    }

    public String getModifyDeliveryAuth() {
        return modifyDeliveryAuth;
    }

    public String getModifyFreightPriceAuth() {
        return modifyFreightPriceAuth;
    }

    public String getModifyReceivingAuth() {
        return modifyReceivingAuth;
    }

    public String getModifyTotalFreightAuth() {
        return modifyTotalFreightAuth;
    }

    public String getModifyTotalValueAuth() {
        return modifyTotalValueAuth;
    }

    public double getOilRatio() {
        return oilRatio;
    }

    public String getPasswordAuth() {
        return passwordAuth;
    }

    public String getPrepaymentAuth() {
        return prepaymentAuth;
    }

    public String getReceivingDamageType() {
        return receivingDamageType;
    }

    public double getSailingCost() {
        return sailingCost;
    }

    public String getSignSubject() {
        return signSubject;
    }

    public double getTaxRate() {
        return taxRate;
    }

    /**
     * The trailing underscore carries into the accessor names, giving a property taxRate_ distinct
     * from taxRate.
     */
    public String getTaxRate_() {
        return taxRate_;
    }

    public double getTransportIncomeRatio() {
        return transportIncomeRatio;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setAppointTrasnportAuth(String appointTrasnportAuth) {
        this.appointTrasnportAuth = appointTrasnportAuth;
    }

    public void setAutoAuditAuthority(String autoAuditAuthority) {
        this.autoAuditAuthority = autoAuditAuthority;
    }

    public void setBiddingAuth(String biddingAuth) {
        this.biddingAuth = biddingAuth;
    }

    public void setBillingAuth(String billingAuth) {
        this.billingAuth = billingAuth;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCargoImportAuth(String cargoImportAuth) {
        this.cargoImportAuth = cargoImportAuth;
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

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    /**
     * Setters assign without range checks, so a negative or over-100 ratio is stored as given.
     */
    public void setDeductFee(double deductFee) {
        this.deductFee = deductFee;
    }

    public void setDeliveryDamageType(String deliveryDamageType) {
        this.deliveryDamageType = deliveryDamageType;
    }

    public void setFreightAutoFill(String freightAutoFill) {
        this.freightAutoFill = freightAutoFill;
    }

    public void setFreightWithdrawalAuth(String freightWithdrawalAuth) {
        this.freightWithdrawalAuth = freightWithdrawalAuth;
    }

    public void setGasRatio(double gasRatio) {
        this.gasRatio = gasRatio;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModifyDeliveryAuth(String modifyDeliveryAuth) {
        this.modifyDeliveryAuth = modifyDeliveryAuth;
    }

    public void setModifyFreightPriceAuth(String modifyFreightPriceAuth) {
        this.modifyFreightPriceAuth = modifyFreightPriceAuth;
    }

    public void setModifyReceivingAuth(String modifyReceivingAuth) {
        this.modifyReceivingAuth = modifyReceivingAuth;
    }

    public void setModifyTotalFreightAuth(String modifyTotalFreightAuth) {
        this.modifyTotalFreightAuth = modifyTotalFreightAuth;
    }

    public void setModifyTotalValueAuth(String modifyTotalValueAuth) {
        this.modifyTotalValueAuth = modifyTotalValueAuth;
    }

    public void setOilRatio(double oilRatio) {
        this.oilRatio = oilRatio;
    }

    public void setPasswordAuth(String passwordAuth) {
        this.passwordAuth = passwordAuth;
    }

    public void setPrepaymentAuth(String prepaymentAuth) {
        this.prepaymentAuth = prepaymentAuth;
    }

    public void setReceivingDamageType(String receivingDamageType) {
        this.receivingDamageType = receivingDamageType;
    }

    public void setSailingCost(double sailingCost) {
        this.sailingCost = sailingCost;
    }

    public void setSignSubject(String signSubject) {
        this.signSubject = signSubject;
    }

    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    public void setTaxRate_(String taxRate_) {
        this.taxRate_ = taxRate_;
    }

    public void setTransportIncomeRatio(double transportIncomeRatio) {
        this.transportIncomeRatio = transportIncomeRatio;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }
}
