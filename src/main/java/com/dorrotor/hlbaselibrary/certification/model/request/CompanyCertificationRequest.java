/*
 * Carries a company certification submission. It gathers the enterprise details, a business ID
 * card record, bank accounts, invoice payee records and the user id into one Serializable object.
 * The nested beans are plain holders with getters and setters. Only EntInfoBean has helpers, which
 * turn selected dictionary entries or uploaded files into ids for the caller to store. Java
 * serialization walks the whole graph, so every nested type implements Serializable, and
 * IdCardInfoBean does too. Lists are serialized only if their runtime class is also Serializable.
 */
package com.dorrotor.hlbaselibrary.certification.model.request;

import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.hlbaselibrary.model.result.FileResult;

import java.io.Serializable;
import java.util.List;

/**
 * Every field is public and also has an accessor, so callers may use either form; both read the
 * same storage.
 */
public class CompanyCertificationRequest implements Serializable{

    public EntInfoBean entInfo;

    /**
     * Uses the shared IdCardInfoBean type, the same ID card record that
     * IndividualCertificationRequest uses.
     */
    public IdCardInfoBean bizIdCardInfo;

    /**
     * Null unless set; no setter or getter here creates a default list.
     */
    public List<BankAcctListBean> bankAcctList;

    public List<DraweeListBean> getDraweeList() {
        return draweeList;
    }

    public void setDraweeList(List<DraweeListBean> draweeList) {
        this.draweeList = draweeList;
    }

    /**
     * Declared after its accessors, but field order has no effect on how those accessors work.
     */
    public List<DraweeListBean> draweeList;

    /**
     * A primitive long, so an unset user id reads as 0 and cannot be null, unlike the boxed userId
     * in IndividualCertificationRequest.
     */
    public long userId;

    public List<BankAcctListBean> getBankAcctList() {
        return bankAcctList;
    }

    public void setBankAcctList(List<BankAcctListBean> bankAcctList) {
        this.bankAcctList = bankAcctList;
    }

    public EntInfoBean getEntInfo() {
        return entInfo;
    }

    public void setEntInfo(EntInfoBean entInfo) {
        this.entInfo = entInfo;
    }

    public IdCardInfoBean getBizIdCardInfo() {
        return bizIdCardInfo;
    }

    public void setBizIdCardInfo(IdCardInfoBean bizIdCardInfo) {
        this.bizIdCardInfo = bizIdCardInfo;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Holds the enterprise details. The registered address fields and the biz-prefixed business
     * address fields are separate, so a caller must set both groups even when they are the same.
     */
    public static class EntInfoBean implements Serializable {

        public String name;

        public String creditCode;

        /**
         * The getCommitEntType helper returns a String id, but this field is an int, so a caller
         * must convert the id before calling setEntType.
         */
        public int entType;

        public String legalPersonName;

        public String faxNo;

        public String telNo;

        public String regCapital;

        /**
         * A primitive long that reads 0 when never set, while effectiveDate and expiredDate below
         * are boxed Long values that can be null.
         */
        public long foundedDate;

        /**
         * Boxed, so null is kept apart from 0 for a date that was not given.
         */
        public Long effectiveDate;

        public Long expiredDate;

        public String province;

        public String city;

        public String county;

        public String address;

        public String bizProvince;

        public String bizCity;

        public String bizCounty;

        public String bizAddress;

        public String bizScope;

        public String licenseImgId;

        /**
         * Holds string ids, the same kind of value getFileId returns for an uploaded file.
         */
        public List<String> bizAuthzFileGidList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCreditCode() {
            return creditCode;
        }

        /**
         * Returns the selected entry's id, or the empty string when nothing is selected, so
         * callers get a String even for a null item.
         */
        public String getDictId(DictionaryResult.Dictionary item){
            if(item!=null){
               return  item.getId();
            }
            return "";
        }

        /**
         * Only delegates to getDictId and does not touch entType; the caller stores the result
         * itself.
         */
        public String getCommitEntType(DictionaryResult.Dictionary item) {
            return getDictId(item);
        }

        public void setCreditCode(String creditCode) {
            this.creditCode = creditCode;
        }

        public int getEntType() {
            return entType;
        }

        public void setEntType(int entType) {
            this.entType = entType;
        }

        public String getLegalPersonName() {
            return legalPersonName;
        }

        public void setLegalPersonName(String legalPersonName) {
            this.legalPersonName = legalPersonName;
        }

        public String getFaxNo() {
            return faxNo;
        }

        public void setFaxNo(String faxNo) {
            this.faxNo = faxNo;
        }

        public String getTelNo() {
            return telNo;
        }

        public void setTelNo(String telNo) {
            this.telNo = telNo;
        }

        public String getRegCapital() {
            return regCapital;
        }

        public void setRegCapital(String regCapital) {
            this.regCapital = regCapital;
        }

        public long getFoundedDate() {
            return foundedDate;
        }

        public void setFoundedDate(long foundedDate) {
            this.foundedDate = foundedDate;
        }

        public Long getEffectiveDate() {
            return effectiveDate;
        }

        public void setEffectiveDate(Long effectiveDate) {
            this.effectiveDate = effectiveDate;
        }

        public Long getExpiredDate() {
            return expiredDate;
        }

        public void setExpiredDate(Long expiredDate) {
            this.expiredDate = expiredDate;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBizProvince() {
            return bizProvince;
        }

        public void setBizProvince(String bizProvince) {
            this.bizProvince = bizProvince;
        }

        public String getBizCity() {
            return bizCity;
        }

        public void setBizCity(String bizCity) {
            this.bizCity = bizCity;
        }

        public String getBizCounty() {
            return bizCounty;
        }

        public void setBizCounty(String bizCounty) {
            this.bizCounty = bizCounty;
        }

        public String getBizAddress() {
            return bizAddress;
        }

        public void setBizAddress(String bizAddress) {
            this.bizAddress = bizAddress;
        }

        public String getBizScope() {
            return bizScope;
        }

        public void setBizScope(String bizScope) {
            this.bizScope = bizScope;
        }

        public String getLicenseImgId() {
            return licenseImgId;
        }

        /**
         * Same null-to-empty rule as getDictId, applied to an uploaded file result.
         */
        public String getFileId(FileResult item){
            if(item!=null){
                return  item.getId();
            }
            return "";
        }

        /**
         * Example: getCommitLicenseImgId(null) returns "", and the caller would then pass "" to
         * setLicenseImgId; it never writes licenseImgId itself.
         */
        public String getCommitLicenseImgId(FileResult item) {
            return getFileId(item);
        }

        public void setLicenseImgId(String licenseImgId) {
            this.licenseImgId = licenseImgId;
        }

        public List<String> getBizAuthzFileGidList() {
            return bizAuthzFileGidList;
        }

        public void setBizAuthzFileGidList(List<String> bizAuthzFileGidList) {
            this.bizAuthzFileGidList = bizAuthzFileGidList;
        }
    }

    /**
     * Holds one bank account entry in bankAcctList. All of its int fields default to 0 when not
     * set, so a value of 0 cannot be told apart from a missing one.
     */
    public static class BankAcctListBean implements Serializable {

        public String acctName;

        public String acctNo;

        public String openBankNo;

        public String openBankBranch;

        public String bankType;

        /**
         * An int code here, while bankType is a String.
         */
        public int certType;

        public String certNo;

        public String certImgId;

        public String memo;

        public int defaultFlag;


        /**
         * ownerId and id are ints, while the user id in the outer class is a long.
         */
        public int ownerId;

        public int id;

        public String getAcctName() {
            return acctName;
        }

        public void setAcctName(String acctName) {
            this.acctName = acctName;
        }

        public String getAcctNo() {
            return acctNo;
        }

        public void setAcctNo(String acctNo) {
            this.acctNo = acctNo;
        }

        public String getOpenBankNo() {
            return openBankNo;
        }

        public void setOpenBankNo(String openBankNo) {
            this.openBankNo = openBankNo;
        }

        public String getOpenBankBranch() {
            return openBankBranch;
        }

        public void setOpenBankBranch(String openBankBranch) {
            this.openBankBranch = openBankBranch;
        }

        public String getBankType() {
            return bankType;
        }

        public void setBankType(String bankType) {
            this.bankType = bankType;
        }

        public int getCertType() {
            return certType;
        }

        public void setCertType(int certType) {
            this.certType = certType;
        }

        public String getCertNo() {
            return certNo;
        }

        public void setCertNo(String certNo) {
            this.certNo = certNo;
        }

        public String getCertImgId() {
            return certImgId;
        }

        public void setCertImgId(String certImgId) {
            this.certImgId = certImgId;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public int getDefaultFlag() {
            return defaultFlag;
        }

        public void setDefaultFlag(int defaultFlag) {
            this.defaultFlag = defaultFlag;
        }

        public int getOwnerId() {
            return ownerId;
        }

        public void setOwnerId(int ownerId) {
            this.ownerId = ownerId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Holds one invoice payee entry in draweeList: tax number, bank details, contact details and
     * an evidence file id.
     */
    public static class DraweeListBean implements Serializable {

        public String name;

        /**
         * An int, so an unset invoice type reads as 0.
         */
        public int invoiceType;

        public String taxNo;

        public String bankName;

        public String bankAcctNo;

        public String certNo;

        public String address;

        public String tel;

        public String evidenceFileId;

        public String memo;

        /**
         * defaultFlag, ownerId and id follow the same int defaults as in BankAcctListBean.
         */
        public int defaultFlag;

        public int ownerId;

        public int id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(int invoiceType) {
            this.invoiceType = invoiceType;
        }

        public String getTaxNo() {
            return taxNo;
        }

        public void setTaxNo(String taxNo) {
            this.taxNo = taxNo;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankAcctNo() {
            return bankAcctNo;
        }

        public void setBankAcctNo(String bankAcctNo) {
            this.bankAcctNo = bankAcctNo;
        }

        public String getCertNo() {
            return certNo;
        }

        public void setCertNo(String certNo) {
            this.certNo = certNo;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getEvidenceFileId() {
            return evidenceFileId;
        }

        public void setEvidenceFileId(String evidenceFileId) {
            this.evidenceFileId = evidenceFileId;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public int getDefaultFlag() {
            return defaultFlag;
        }

        public void setDefaultFlag(int defaultFlag) {
            this.defaultFlag = defaultFlag;
        }

        public int getOwnerId() {
            return ownerId;
        }

        public void setOwnerId(int ownerId) {
            this.ownerId = ownerId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
