/*
 * Carries the outcome of adding a bank card: account, certificate, bank and branch details, plus
 * audit fields such as creator, update time and version. Every field is public and also reachable
 * through a plain getter and setter, so both paths read and write the same storage with no checks
 * or conversion. Several coded values come in pairs: an int or String field, and a String field of
 * the same name ending in an underscore. Nothing in the class keeps the two members of a pair in
 * step.
 */
package com.dorrotor.hlbaselibrary.model.result;

/**
 * 银行卡添加结果
 */
public class AddBankCardResult {


    /**
     * Image ids and URLs are stored as given; nothing here ties acctImgId to acctImgUrl or checks
     * either one.
     */
    public String acctImgId;


    public String acctImgUrl;


    public String acctName;



    public String acctNo;


    /**
     * As an int this is 0 until set and cannot express a missing value. acctType_ beside it is a
     * separate String that setAcctType does not touch.
     */
    public int acctType;


    public String acctType_;


    /**
     * Unlike acctType, bankType is a String, as is its partner bankType_.
     */
    public String bankType;


    public String bankType_;


    public String certImgId;


    public String certImgUrl;


    public String certNo;


    /**
     * Same int/String pairing as acctType: certType starts at 0, and certType_ changes only
     * through its own field or setter.
     */
    public int certType;


    public String certType_;


    public String createdBy;

    /**
     * Kept as a raw String. No date format is parsed or enforced here, and updatedTime is handled
     * the same way.
     */
    public String createdTime;

    /**
     * An int flag that starts at 0. The class gives no meaning to its values, and defaultFlag_ is
     * stored independently of it.
     */
    public int defaultFlag;

    public String defaultFlag_;

    /**
     * The record id is a String while ownerId is a long, so comparing the two needs a conversion.
     */
    public String id;

    public String memo;


    public String openBankBranch;


    public String openBankNo;


    /**
     * A primitive long, so it reads 0 when never set.
     */
    public long ownerId;


    /**
     * status and status_ follow the same pairing: an int starting at 0, and a String that is set
     * separately.
     */
    public int status;


    public String status_;


    public String updatedBy;


    public String updatedTime;


    /**
     * Stored and returned unchanged; no method here increments it or compares versions.
     */
    public int version;

    public String getAcctImgId() {
        return acctImgId;
    }

    public String getAcctImgUrl() {
        return acctImgUrl;
    }

    public String getAcctName() {
        return acctName;
    }

    public String getAcctNo() {
        return acctNo;
    }

    public int getAcctType() {
        return acctType;
    }

    public String getAcctType_() {
        return acctType_;
    }

    public String getBankType() {
        return bankType;
    }

    public String getBankType_() {
        return bankType_;
    }

    public String getCertImgId() {
        return certImgId;
    }

    public String getCertImgUrl() {
        return certImgUrl;
    }

    public String getCertNo() {
        return certNo;
    }

    public int getCertType() {
        return certType;
    }

    public String getCertType_() {
        return certType_;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public int getDefaultFlag() {
        return defaultFlag;
    }

    public String getDefaultFlag_() {
        return defaultFlag_;
    }

    public String getId() {
        return id;
    }

    public String getMemo() {
        return memo;
    }

    public String getOpenBankBranch() {
        return openBankBranch;
    }

    public String getOpenBankNo() {
        return openBankNo;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_() {
        return status_;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public int getVersion() {
        return version;
    }

    public void setAcctImgId(String acctImgId) {
        this.acctImgId = acctImgId;
    }

    public void setAcctImgUrl(String acctImgUrl) {
        this.acctImgUrl = acctImgUrl;
    }

    public void setAcctName(String acctName) {
        this.acctName = acctName;
    }

    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }

    public void setAcctType(int acctType) {
        this.acctType = acctType;
    }

    public void setAcctType_(String acctType_) {
        this.acctType_ = acctType_;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public void setBankType_(String bankType_) {
        this.bankType_ = bankType_;
    }

    public void setCertImgId(String certImgId) {
        this.certImgId = certImgId;
    }

    public void setCertImgUrl(String certImgUrl) {
        this.certImgUrl = certImgUrl;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public void setCertType(int certType) {
        this.certType = certType;
    }

    public void setCertType_(String certType_) {
        this.certType_ = certType_;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setDefaultFlag(int defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public void setDefaultFlag_(String defaultFlag_) {
        this.defaultFlag_ = defaultFlag_;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setOpenBankBranch(String openBankBranch) {
        this.openBankBranch = openBankBranch;
    }

    public void setOpenBankNo(String openBankNo) {
        this.openBankNo = openBankNo;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_(String status_) {
        this.status_ = status_;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
