/*
 * Holds the values of one payment request as public fields with plain accessors. The fields are an
 * int type code, a countdown, a fund type, payer and payee ids, an amount, a count and a list of
 * ids. The class does no checking or computing.
 */
package com.dorrotor.hlbaselibrary.model;

import java.util.List;

public class CashierResult {

    /**
     * A bare int with no named constants in this class; it is 0 until set.
     */
    public int cashierType;

    /**
     * The class assumes no unit and has no ticking logic; the value is stored and read back as
     * set.
     */
    public long countDown;//支付倒计时
    public String fundType;//资金方
    public long payerUserId;//付款方roleId
    public long platformUserId;//收款方roleId
    /**
     * A double, so sums of amounts can carry binary rounding error.
     */
    public double paymentAmt;//支付金额
    public int paymentNumber;//交易笔数
    /**
     * Null until set; the getter returns this same list, and the setter stores the caller's list
     * rather than a copy.
     */
    public List<String> receiptIdList;//收银单Id列表

    public int getCashierType() {
        return cashierType;
    }

    public void setCashierType(int cashierType) {
        this.cashierType = cashierType;
    }

    public long getCountDown() {
        return countDown;
    }

    public void setCountDown(long countDown) {
        this.countDown = countDown;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public long getPayerUserId() {
        return payerUserId;
    }

    public void setPayerUserId(long payerUserId) {
        this.payerUserId = payerUserId;
    }

    public long getPlatformUserId() {
        return platformUserId;
    }

    public void setPlatformUserId(long platformUserId) {
        this.platformUserId = platformUserId;
    }

    public double getPaymentAmt() {
        return paymentAmt;
    }

    public void setPaymentAmt(double paymentAmt) {
        this.paymentAmt = paymentAmt;
    }

    public int getPaymentNumber() {
        return paymentNumber;
    }

    public void setPaymentNumber(int paymentNumber) {
        this.paymentNumber = paymentNumber;
    }

    public List<String> getReceiptIdList() {
        return receiptIdList;
    }

    public void setReceiptIdList(List<String> receiptIdList) {
        this.receiptIdList = receiptIdList;
    }
}
