/*
 * Describes one payment channel account: channel type and its text, account number and names,
 * balance amounts, status codes with text, audit metadata, and channel order, status and icon
 * addresses. Most methods are plain getters and setters. getChanTypeIconAppUrl derives an icon
 * path from chanTypeIconApp, and click is a boolean flag with an isClick getter. The three amounts
 * are boxed Doubles, so each can be null, and no method computes one from another.
 */
package com.dorrotor.hlbaselibrary.model.result;

import android.text.TextUtils;

public class PayAcctResult {

    public String id;
    public String hletMemId;
    public String chanType;
    public String chanTypeZh;
    public String chanAcctNo; //支付账户
    public String name; //账户信息
    public String chanAcctName;  //账户信息
    /**
     * balance, frozenAmt and availBalance are Double objects; unboxing a null one in the caller
     * throws NullPointerException.
     */
    public Double balance;
    public Double frozenAmt;
    public Double availBalance;
    /**
     * status and chanTypeStatus are int codes, and statusZh and chanTypeStatusZh hold text beside
     * them. Nothing here keeps the pairs in step.
     */
    public int status;
    public String statusZh;
    public String createdBy;
    public String createdTime;
    public String updatedBy;
    public String updatedTime;
    /**
     * A String in this class, stored exactly as set.
     */
    public String version;
    /**
     * A Double, so it may be null; nothing in this class sorts by it.
     */
    public Double chanTypeOrder;
    public int chanTypeStatus;
    public String chanTypeStatusZh;
    public String chanTypeIcon;
    public String chanTypeIconApp;
    /**
     * Defaults to false and changes only through setClick or a direct write; only isClick reads it
     * here.
     */
    public boolean click;

    public Double getAvailBalance() {
        return availBalance;
    }

    public Double getBalance() {
        return balance;
    }

    public String getChanAcctName() {
        return chanAcctName;
    }

    public String getChanAcctNo() {
        return chanAcctNo;
    }

    public String getChanType() {
        return chanType;
    }

    public String getChanTypeIcon() {
        return chanTypeIcon;
    }

    public String getChanTypeIconApp() {
        return chanTypeIconApp;
    }

    /**
     * 去掉支付渠道图标地址的首字符，为空时返回空串
     */
    public String getChanTypeIconAppUrl(){
        if (!TextUtils.isEmpty(chanTypeIconApp)){
          // Example: "/icon/wx.png" becomes "icon/wx.png", and a one-character value becomes "".
          return  chanTypeIconApp.substring(1);
        }
        return "";
    }

    public Double getChanTypeOrder() {
        return chanTypeOrder;
    }

    public int getChanTypeStatus() {
        return chanTypeStatus;
    }

    public String getChanTypeStatusZh() {
        return chanTypeStatusZh;
    }

    public String getChanTypeZh() {
        return chanTypeZh;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public Double getFrozenAmt() {
        return frozenAmt;
    }

    public String getHletMemId() {
        return hletMemId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusZh() {
        return statusZh;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public String getVersion() {
        return version;
    }

    public boolean isClick() {
        return click;
    }

    public void setAvailBalance(Double availBalance) {
        this.availBalance = availBalance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setChanAcctName(String chanAcctName) {
        this.chanAcctName = chanAcctName;
    }

    public void setChanAcctNo(String chanAcctNo) {
        this.chanAcctNo = chanAcctNo;
    }

    public void setChanType(String chanType) {
        this.chanType = chanType;
    }

    public void setChanTypeIcon(String chanTypeIcon) {
        this.chanTypeIcon = chanTypeIcon;
    }

    /**
     * Besides storing the value, this changes what getChanTypeIconAppUrl returns, because that
     * method derives its result from this field on each call.
     */
    public void setChanTypeIconApp(String chanTypeIconApp) {
        this.chanTypeIconApp = chanTypeIconApp;
    }

    public void setChanTypeOrder(Double chanTypeOrder) {
        this.chanTypeOrder = chanTypeOrder;
    }

    public void setChanTypeStatus(int chanTypeStatus) {
        this.chanTypeStatus = chanTypeStatus;
    }

    public void setChanTypeStatusZh(String chanTypeStatusZh) {
        this.chanTypeStatusZh = chanTypeStatusZh;
    }

    public void setChanTypeZh(String chanTypeZh) {
        this.chanTypeZh = chanTypeZh;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setFrozenAmt(Double frozenAmt) {
        this.frozenAmt = frozenAmt;
    }

    public void setHletMemId(String hletMemId) {
        this.hletMemId = hletMemId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusZh(String statusZh) {
        this.statusZh = statusZh;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    /**
     * Stores the string unchanged; nothing compares it with the earlier value.
     */
    public void setVersion(String version) {
        this.version = version;
    }
}
