/*
 * Holds one page of billing records, a list of BillingInfoBean entries beside a Paginator, through
 * public fields and plain accessors. Each BillingInfoBean carries invoice, tax, bank and contact
 * details, bookkeeping fields and a mutable expand flag. No method validates or derives a value,
 * and the list is returned and stored by reference.
 */
package com.dorrotor.hlbaselibrary.model.result;

import java.util.List;

/**
 * 租户开票信息实体类
 */
public class BillingInfoListResult {

    /**
     * May be null until set. getList returns this same object, so edits made through it change
     * this result.
     */
    public List<BillingInfoBean> list;
    /**
     * Not checked against the list's size or contents.
     */
    public Paginator paginator;

    public List<BillingInfoBean> getList() {
        return list;
    }

    public Paginator getPaginator() {
        return paginator;
    }

    public void setList(List<BillingInfoBean> list) {
        this.list = list;
    }

    public void setPaginator(Paginator paginator) {
        this.paginator = paginator;
    }

    /**
     * One billing record. Because the fields are public, the accessors and direct assignment reach
     * the same storage.
     */
    public static class BillingInfoBean {

        public String address;
        /**
         * Kept as a String, so leading zeros and long digit runs stay as given.
         */
        public String bankAcctNo;
        public String bankName;
        public String certNo;
        public String createdBy;
        /**
         * defaultFlag, invoiceType and status each sit beside a String twin with a trailing
         * underscore. Nothing here keeps each pair in step, so both must be set.
         */
        public int defaultFlag;
        public String defaultFlag_;
        /**
         * evidenceFileId and evidenceFileUrl are separate strings; nothing here derives the URL
         * from the id.
         */
        public String evidenceFileId;
        public String evidenceFileUrl;
        /**
         * id and ownerId are long and version is an int. Unset numbers read 0, so a 0 looks the
         * same as a missing value.
         */
        public long id;
        public int invoiceType;
        public String invoiceType_;
        public String memo;
        public String name;
        public long ownerId;
        public int status;
        public String status_;
        public String taxNo;
        public String tel;
        public String updatedBy;
        public int version;
        public boolean isExpand;

        /**
         * Sets isExpand to false explicitly, the value a boolean field would have anyway. It is
         * the only constructor, so every new instance starts with the flag off.
         */
        public BillingInfoBean() {
            this.isExpand = false;
        }

        public String getAddress() {
            return address;
        }

        public String getBankAcctNo() {
            return bankAcctNo;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCertNo() {
            return certNo;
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

        public String getEvidenceFileId() {
            return evidenceFileId;
        }

        public String getEvidenceFileUrl() {
            return evidenceFileUrl;
        }

        public long getId() {
            return id;
        }

        public int getInvoiceType() {
            return invoiceType;
        }

        public String getInvoiceType_() {
            return invoiceType_;
        }

        public String getMemo() {
            return memo;
        }

        public String getName() {
            return name;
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

        public String getTaxNo() {
            return taxNo;
        }

        public String getTel() {
            return tel;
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

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBankAcctNo(String bankAcctNo) {
            this.bankAcctNo = bankAcctNo;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setCertNo(String certNo) {
            this.certNo = certNo;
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

        public void setEvidenceFileId(String evidenceFileId) {
            this.evidenceFileId = evidenceFileId;
        }

        public void setEvidenceFileUrl(String evidenceFileUrl) {
            this.evidenceFileUrl = evidenceFileUrl;
        }

        /**
         * Writes the isExpand field, pairing with isExpand() as its getter.
         */
        public void setExpand(boolean expand) {
            isExpand = expand;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setInvoiceType(int invoiceType) {
            this.invoiceType = invoiceType;
        }

        public void setInvoiceType_(String invoiceType_) {
            this.invoiceType_ = invoiceType_;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setName(String name) {
            this.name = name;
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

        public void setTaxNo(String taxNo) {
            this.taxNo = taxNo;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }

}
