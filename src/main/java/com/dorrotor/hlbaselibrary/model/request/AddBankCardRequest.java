/*
 * Collects the fields of one bank card or account as a mutable bean: public fields with plain
 * getters and setters, and no checks or conversions.
 * RegisterCarOwnerRequest.RegFormBean.bankAcctList uses this class as its element type, so adding
 * or renaming a field here also changes the shape of that nested list.
 */
package com.dorrotor.hlbaselibrary.model.request;

public class AddBankCardRequest {
    /**
     * id is a String here, while AddBillingInfoRequest uses an int id.
     */
    public String id;
    public String acctName;
    public String acctNo;
    public String bankType;
    /**
     * certType, ownerId and defaultFlag are boxed Long, so they stay null until set, unlike the
     * int fields of AddBillingInfoRequest. Unboxing an unset one into a long throws
     * NullPointerException.
     */
    public Long certType;
    public String certNo;
    public String openBankNo;
    public String openBankBranch;
    public Long ownerId;
    public Long defaultFlag;
    public String acctImgId;
    public String certImgId;
    public String memo;

    public String getId() {
        return id;
    }

    public String getAcctName() {
        return acctName;
    }

    public String getAcctNo() {
        return acctNo;
    }

    public String getBankType() {
        return bankType;
    }

    public Long getCertType() {
        return certType;
    }

    public String getCertNo() {
        return certNo;
    }

    public String getOpenBankNo() {
        return openBankNo;
    }

    public String getOpenBankBranch() {
        return openBankBranch;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Long getDefaultFlag() {
        return defaultFlag;
    }

    public String getAcctImgId() {
        return acctImgId;
    }

    public String getCertImgId() {
        return certImgId;
    }

    public String getMemo() {
        return memo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAcctName(String acctName) {
        this.acctName = acctName;
    }

    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public void setCertType(Long certType) {
        this.certType = certType;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public void setOpenBankNo(String openBankNo) {
        this.openBankNo = openBankNo;
    }

    public void setOpenBankBranch(String openBankBranch) {
        this.openBankBranch = openBankBranch;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setDefaultFlag(Long defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public void setAcctImgId(String acctImgId) {
        this.acctImgId = acctImgId;
    }

    public void setCertImgId(String certImgId) {
        this.certImgId = certImgId;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
