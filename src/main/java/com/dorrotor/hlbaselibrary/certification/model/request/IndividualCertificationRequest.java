/*
 * Carries an individual certification submission: user identifiers, the ID card record, a vehicle
 * id, and bank account data held as one account and as a list. It is a Serializable holder with
 * plain accessors and no checks of its own.
 */
package com.dorrotor.hlbaselibrary.certification.model.request;

import com.dorrotor.hlbaselibrary.model.request.AddBankCardRequest;

import java.io.Serializable;
import java.util.List;

public class IndividualCertificationRequest implements Serializable {

    /**
     * Boxed Long, so the user id may be null here, unlike the long userId in
     * CompanyCertificationRequest.
     */
    public Long userId;

    public IdCardInfoBean idCardInfo;

    public String vehicleId;

    /**
     * bankAcct and bankAcctList are independent fields, and setting one does not fill or clear the
     * other.
     */
    public AddBankCardRequest bankAcct;

    public List<AddBankCardRequest> bankAcctList;

    public AddBankCardRequest getBankAcct() {
        return bankAcct;
    }

    public void setBankAcct(AddBankCardRequest bankAcct) {
        this.bankAcct = bankAcct;
    }

    public List<AddBankCardRequest> getBankAcctList() {
        return bankAcctList;
    }

    public void setBankAcctList(List<AddBankCardRequest> bankAcctList) {
        this.bankAcctList = bankAcctList;
    }

    /**
     * A separate String identifier kept next to the numeric userId, and it is not derived from it.
     */
    public String uid;

    public IdCardInfoBean getIdCardInfo() {
        return idCardInfo;
    }

    public void setIdCardInfo(IdCardInfoBean idCardInfo) {
        this.idCardInfo = idCardInfo;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}
