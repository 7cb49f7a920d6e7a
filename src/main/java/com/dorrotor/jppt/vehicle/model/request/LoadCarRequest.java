/*
 * Holds the car and loan details of one application. It carries string ids for the application,
 * the attached member, the main order and the record itself, plus type, brand, term, repayment
 * channel and repayment method codes. Prices, first payment, loan amount and revenue are doubles.
 * There is no constructor and no checking, so strings start null, numbers 0.0 and finishSubmit
 * false until set. Every setter only assigns its own field, so no number is derived from another.
 */
package com.dorrotor.jppt.vehicle.model.request;

public class LoadCarRequest {

    public String applyId;
    public String attachMemUid;
    public String brandCode;
    /**
     * Amounts are binary doubles, so many decimal values are not exact: for example 0.1 + 0.2
     * gives 0.30000000000000004, and a sum of prices can differ from a decimal total in the last
     * digits.
     */
    public double firstPayment;
    public String id;
    public double loanAmt;
    public String loanTermCode;
    public String mainOrderId;
    public String repaymentChannelCode;
    public String repaymentMethodCode;
    /**
     * Revenue also starts at 0.0, so an unset value cannot be told apart from a real zero.
     */
    public double revenue;
    public double totalPrice;
    public double tractorPrice;
    public String tractorTypeCode;
    public double trailerPrice;
    public String trailerTypeCode;
    public String uid;
    /**
     * Starts false and is read through isFinishSubmit.
     */
    public boolean finishSubmit;

    public String getApplyId() {
        return applyId;
    }

    public String getAttachMemUid() {
        return attachMemUid;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public double getFirstPayment() {
        return firstPayment;
    }

    public String getId() {
        return id;
    }

    public double getLoanAmt() {
        return loanAmt;
    }

    public String getLoanTermCode() {
        return loanTermCode;
    }

    public String getMainOrderId() {
        return mainOrderId;
    }

    public String getRepaymentChannelCode() {
        return repaymentChannelCode;
    }

    public String getRepaymentMethodCode() {
        return repaymentMethodCode;
    }

    public double getRevenue() {
        return revenue;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getTractorPrice() {
        return tractorPrice;
    }

    public String getTractorTypeCode() {
        return tractorTypeCode;
    }

    public double getTrailerPrice() {
        return trailerPrice;
    }

    public String getTrailerTypeCode() {
        return trailerTypeCode;
    }

    public String getUid() {
        return uid;
    }

    public boolean isFinishSubmit() {
        return finishSubmit;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setAttachMemUid(String attachMemUid) {
        this.attachMemUid = attachMemUid;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public void setFinishSubmit(boolean finishSubmit) {
        this.finishSubmit = finishSubmit;
    }

    public void setFirstPayment(double firstPayment) {
        this.firstPayment = firstPayment;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stored as given; it is not checked against totalPrice or firstPayment.
     */
    public void setLoanAmt(double loanAmt) {
        this.loanAmt = loanAmt;
    }

    public void setLoanTermCode(String loanTermCode) {
        this.loanTermCode = loanTermCode;
    }

    public void setMainOrderId(String mainOrderId) {
        this.mainOrderId = mainOrderId;
    }

    public void setRepaymentChannelCode(String repaymentChannelCode) {
        this.repaymentChannelCode = repaymentChannelCode;
    }

    public void setRepaymentMethodCode(String repaymentMethodCode) {
        this.repaymentMethodCode = repaymentMethodCode;
    }

    public void setRevenue(double revenue) {
        this.revenue = revenue;
    }

    /**
     * Stored as given; setting tractorPrice or trailerPrice does not change it.
     */
    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTractorPrice(double tractorPrice) {
        this.tractorPrice = tractorPrice;
    }

    public void setTractorTypeCode(String tractorTypeCode) {
        this.tractorTypeCode = tractorTypeCode;
    }

    public void setTrailerPrice(double trailerPrice) {
        this.trailerPrice = trailerPrice;
    }

    public void setTrailerTypeCode(String trailerTypeCode) {
        this.trailerTypeCode = trailerTypeCode;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
