/*
 * Collects one billing-info record as a mutable bean of public fields with matching getters and
 * setters. The record holds bank account, address, phone, tax number and an evidence file id. No
 * value is checked, trimmed or converted on the way in or out.
 */
package com.dorrotor.hlbaselibrary.model.request;

public class AddBillingInfoRequest {
    /**
     * id, invoiceType, ownerId and defaultFlag are primitive int, so an unset one reads as 0, the
     * same as an explicit 0. They can never be null.
     */
    public int id;
    public String name;
    public int invoiceType;
    public String bankAcctNo;
    public String bankName;
    public String address;
    public String tel;
    public String evidenceFileId;
    public int ownerId;
    public String certNo;
    public int defaultFlag;
    public String memo;
    /**
     * taxNo is a separate String from certNo. Like every String field here, both start null and
     * are stored exactly as given.
     */
    public String taxNo;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public String getBankAcctNo() {
        return bankAcctNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAddress() {
        return address;
    }

    public String getTel() {
        return tel;
    }

    public String getEvidenceFileId() {
        return evidenceFileId;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public String getCertNo() {
        return certNo;
    }

    public int getDefaultFlag() {
        return defaultFlag;
    }

    public String getMemo() {
        return memo;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setBankAcctNo(String bankAcctNo) {
        this.bankAcctNo = bankAcctNo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setEvidenceFileId(String evidenceFileId) {
        this.evidenceFileId = evidenceFileId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public void setDefaultFlag(int defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }
}
