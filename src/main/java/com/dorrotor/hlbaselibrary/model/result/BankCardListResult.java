/*
 * Holds one page of bank card records: a list of BankCardBean entries beside a Paginator, exposed
 * through public fields and plain getters and setters. BankCardBean carries account, certificate
 * and bank details, bookkeeping fields, and one mutable flag, isExpand. No method computes or
 * checks anything, so whatever fills the fields decides their values. The list is returned and
 * stored by reference.
 */
package com.dorrotor.hlbaselibrary.model.result;

import java.util.List;

/**
 * 银行卡列表返回数据实体类
 */
public class BankCardListResult {

    /**
     * May be null until setList is called or the field is assigned directly. getList hands back
     * this same list object, so changes made through it show up in this result.
     */
    public List<BankCardBean> list;
    /**
     * Kept beside the list with no check that it matches the list's size or contents.
     */
    public Paginator paginator;

    public List<BankCardBean> getList() {
        return list;
    }

    public Paginator getPaginator() {
        return paginator;
    }

    public void setList(List<BankCardBean> list) {
        this.list = list;
    }

    public void setPaginator(Paginator paginator) {
        this.paginator = paginator;
    }

    /**
     * One bank card entry. Because the fields are public, the getters, the setters and direct
     * assignment all reach the same storage.
     */
    public static class BankCardBean {

        public String acctImgId;
        public String acctImgUrl;
        public String acctName;
        /**
         * Kept as a String rather than a number, so leading zeros and long digit runs stay exactly
         * as given.
         */
        public String acctNo;
        /**
         * acctType, certType, defaultFlag and status each sit beside a String field with a
         * trailing underscore. Nothing here derives one from the other, so both must be filled
         * separately and they can disagree.
         */
        public int acctType;
        public String acctType_;
        public String bankType;
        public String bankType_;
        public String certImgId;
        public String certImgUrl;
        public String certNo;
        public int certType;
        public String certType_;
        public String createdBy;
        public int defaultFlag;
        public String defaultFlag_;
        /**
         * id and ownerId are long while version is an int. Unset numeric fields read 0 and unset
         * booleans read false, so a 0 cannot be told apart from a missing value.
         */
        public long id;
        public String memo;
        public String openBankBranch;
        public String openBankNo;
        public long ownerId;
        public int status;
        public String status_;
        public String updatedBy;
        public int version;
        /**
         * The only field here with an explicit initializer, false. Within this class only
         * setExpand or direct assignment changes it.
         */
        public boolean isExpand = false;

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

        public int getDefaultFlag() {
            return defaultFlag;
        }

        public String getDefaultFlag_() {
            return defaultFlag_;
        }

        public long getId() {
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

        public int getVersion() {
            return version;
        }

        public boolean isExpand() {
            return isExpand;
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

        public void setDefaultFlag(int defaultFlag) {
            this.defaultFlag = defaultFlag;
        }

        public void setDefaultFlag_(String defaultFlag_) {
            this.defaultFlag_ = defaultFlag_;
        }

        /**
         * Writes the isExpand field, pairing with isExpand() as its getter rather than a
         * setIsExpand/getIsExpand pair.
         */
        public void setExpand(boolean expand) {
            isExpand = expand;
        }

        public void setId(long id) {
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

        public void setVersion(int version) {
            this.version = version;
        }
    }

}
