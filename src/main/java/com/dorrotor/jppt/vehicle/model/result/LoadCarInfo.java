/*
 * Holds one vehicle-and-loan record: tractor and trailer types, brand, price parts, commission,
 * creditor details, loan amount and term, first payment, repayment choices and record metadata.
 * Most choices come as a code field plus a matching text field. Nothing ties a code to its text,
 * so setting one leaves the other as it was. Every accessor only reads or assigns its public
 * field, with no checks and no derived values.
 */
package com.dorrotor.jppt.vehicle.model.result;

public class LoadCarInfo {

    /**
     * 获取车类型Code
     */
    public String tractorTypeCode;
    /**
     * 获取车类型
     */
    public String tractorTypeText;
    /**
     * 获取挂类型Code
     */
    public String trailerTypeCode;
    /**
     * 获取挂类型
     */
    public String trailerTypeText;
    /**
     * brandCode and brandText follow the same code-plus-text pairing as the type fields above
     * them, and each must be set on its own.
     */
    public String brandCode;
    public String brandText;

    /**
     * 新车总价
     */
    public double totalPrice;

    /**
     * 车头价
     */
    public double tractorPrice;

    /**
     * 车尾价
     */
    public double trailerPrice;
    /**
     * 抽佣
     */
    public double revenue;

    /**
     * 债权人姓名
     */
    public String attachMemName;
    /**
     * 债权人身份证号
     */
    public String attachMemUid;

    /**
     * 适用贷款额度
     */
    public Double loanAmt;

    /**
     * 贷款期数
     */
    public String loanTermCode;
    /**
     * loanTermText is stored separately from loanTermCode, so changing the code does not refresh
     * the text.
     */
    public String loanTermText;
    /**
     * Like loanAmt, firstPayment is a boxed Double, so it reads null until set. Unboxing it into a
     * double before then throws NullPointerException.
     */
    public Double firstPayment;
    /**
     * 还款方式
     */
    public String repaymentMethodCode;
    /**
     * The text partner of repaymentMethodCode, set through its own setter.
     */
    public String repaymentMethodText;
    /**
     * 还款渠道
     */
    public String repaymentChannelCode;
    /**
     * The text partner of repaymentChannelCode, also kept in step only by the caller.
     */
    public String repaymentChannelText;

    public String createdBy;
    /**
     * createdTime is a String while updatedTime is a long, so the two timestamps cannot be
     * compared without converting one of them.
     */
    public String createdTime;
    public String id;
    /**
     * mainOrderId is a plain String reference to another record, and this class does not check it
     * against id.
     */
    public String mainOrderId;
    public String uid;
    public String updatedBy;
    public long updatedTime;
    public String version;

    public String getAttachMemName() {
        return attachMemName;
    }

    public String getAttachMemUid() {
        return attachMemUid;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public String getBrandText() {
        return brandText;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public Double getFirstPayment() {
        return firstPayment;
    }

    public String getId() {
        return id;
    }

    public Double getLoanAmt() {
        return loanAmt;
    }

    public String getLoanTermCode() {
        return loanTermCode;
    }

    public String getLoanTermText() {
        return loanTermText;
    }

    public String getMainOrderId() {
        return mainOrderId;
    }

    public String getRepaymentChannelCode() {
        return repaymentChannelCode;
    }

    public String getRepaymentChannelText() {
        return repaymentChannelText;
    }

    public String getRepaymentMethodCode() {
        return repaymentMethodCode;
    }

    public String getRepaymentMethodText() {
        return repaymentMethodText;
    }

    /**
     * Returns the stored commission; it is not computed from any price field here.
     */
    public double getRevenue() {
        return revenue;
    }

    /**
     * Returns totalPrice exactly as stored. It is not recomputed from tractorPrice plus
     * trailerPrice, so a caller changing one part must update the total itself if the values
     * should match. Because these are doubles, sums such as 0.1 + 0.2 give 0.30000000000000004, so
     * exact money totals need rounding.
     */
    public double getTotalPrice() {
        return totalPrice;
    }

    public double getTractorPrice() {
        return tractorPrice;
    }

    public String getTractorTypeCode() {
        return tractorTypeCode;
    }

    public String getTractorTypeText() {
        return tractorTypeText;
    }

    public double getTrailerPrice() {
        return trailerPrice;
    }

    public String getTrailerTypeCode() {
        return trailerTypeCode;
    }

    public String getTrailerTypeText() {
        return trailerTypeText;
    }

    public String getUid() {
        return uid;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public String getVersion() {
        return version;
    }

    public void setAttachMemName(String attachMemName) {
        this.attachMemName = attachMemName;
    }

    public void setAttachMemUid(String attachMemUid) {
        this.attachMemUid = attachMemUid;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public void setBrandText(String brandText) {
        this.brandText = brandText;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    /**
     * Takes a primitive double that is boxed on assignment, so this setter cannot put the field
     * back to null. Only direct assignment to the public field can clear it.
     */
    public void setFirstPayment(double firstPayment) {
        this.firstPayment = firstPayment;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The same boxing applies as for setFirstPayment. After this call getLoanAmt no longer returns
     * null, and passing 0 stores 0.0.
     */
    public void setLoanAmt(double loanAmt) {
        this.loanAmt = loanAmt;
    }

    public void setLoanTermCode(String loanTermCode) {
        this.loanTermCode = loanTermCode;
    }

    public void setLoanTermText(String loanTermText) {
        this.loanTermText = loanTermText;
    }

    public void setMainOrderId(String mainOrderId) {
        this.mainOrderId = mainOrderId;
    }

    public void setRepaymentChannelCode(String repaymentChannelCode) {
        this.repaymentChannelCode = repaymentChannelCode;
    }

    public void setRepaymentChannelText(String repaymentChannelText) {
        this.repaymentChannelText = repaymentChannelText;
    }

    public void setRepaymentMethodCode(String repaymentMethodCode) {
        this.repaymentMethodCode = repaymentMethodCode;
    }

    public void setRepaymentMethodText(String repaymentMethodText) {
        this.repaymentMethodText = repaymentMethodText;
    }

    public void setRevenue(double revenue) {
        this.revenue = revenue;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTractorPrice(double tractorPrice) {
        this.tractorPrice = tractorPrice;
    }

    public void setTractorTypeCode(String tractorTypeCode) {
        this.tractorTypeCode = tractorTypeCode;
    }

    public void setTractorTypeText(String tractorTypeText) {
        this.tractorTypeText = tractorTypeText;
    }

    public void setTrailerPrice(double trailerPrice) {
        this.trailerPrice = trailerPrice;
    }

    public void setTrailerTypeCode(String trailerTypeCode) {
        this.trailerTypeCode = trailerTypeCode;
    }

    public void setTrailerTypeText(String trailerTypeText) {
        this.trailerTypeText = trailerTypeText;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
