/*
 * Holds one order lookup result as strings. attachTypeCode drives the isCompany and isPersonal
 * checks, and the other code/text pairs are stored exactly as given. Every field is public and
 * also has a plain getter and setter.
 */
package com.dorrotor.jppt.vehicle.model.result;

public class OrderGetResult {
    /**
     * Ids here are strings, whereas LoanApplication stores its id and orderId as long.
     */
    public String applyId;
    public String mainOrderId;
    public String loanId;      //贷款ID

    /**
     * 参与人类型(1-企业 2-个人)
     */
    public String attachTypeCode;
    public String attachTypeText;
    public String orderStatusCode;
    public String orderStatusText;
    /**
     * 同意标志
     */
    public String loanFlagCode;
    /**
     * Text kept beside loanFlagCode. Unlike LoanApplication, this class has no helper that turns
     * loanFlagCode into a boolean.
     */
    public String loanFlagText;
    public String statusCode;
    public String statusText;

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getMainOrderId() {
        return mainOrderId;
    }

    public void setMainOrderId(String mainOrderId) {
        this.mainOrderId = mainOrderId;
    }

    public String getAttachTypeText() {
        return attachTypeText;
    }

    public void setAttachTypeText(String attachTypeText) {
        this.attachTypeText = attachTypeText;
    }

    public String getOrderStatusCode() {
        return orderStatusCode;
    }

    public void setOrderStatusCode(String orderStatusCode) {
        this.orderStatusCode = orderStatusCode;
    }

    public String getOrderStatusText() {
        return orderStatusText;
    }

    public void setOrderStatusText(String orderStatusText) {
        this.orderStatusText = orderStatusText;
    }

    public String getLoanFlagCode() {
        return loanFlagCode;
    }

    public void setLoanFlagCode(String loanFlagCode) {
        this.loanFlagCode = loanFlagCode;
    }

    public String getLoanFlagText() {
        return loanFlagText;
    }

    public void setLoanFlagText(String loanFlagText) {
        this.loanFlagText = loanFlagText;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getLoanId() {
        return loanId;
    }

    public void setLoanId(String loanId) {
        this.loanId = loanId;
    }

    public String getAttachTypeCode() {
        return attachTypeCode;
    }

    public void setAttachTypeCode(String attachTypeCode) {
        this.attachTypeCode = attachTypeCode;
    }
    /**
     * Matches only the exact string "2", so null or any other code gives false without throwing.
     * These codes differ from the "100" and "200" used by LoanInfoScanResult, so the type checks
     * of the two classes cannot be swapped for each other.
     */
    public boolean isPersonal(){
      return  "2".equals(attachTypeCode);
    }
    /**
     * Matches only the exact string "1". With a null attachTypeCode, isCompany and isPersonal both
     * return false.
     */
    public boolean isCompany(){
        return  "1".equals(attachTypeCode);
    }

}
