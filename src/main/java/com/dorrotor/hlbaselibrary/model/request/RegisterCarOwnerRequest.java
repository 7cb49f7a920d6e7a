/*
 * Wraps a registration form and a vehicle id for registering a vehicle owner. The form nests bank
 * accounts as AddBankCardRequest objects and identity-card data as an IdCardInfoBean. The
 * accessors only store and return references, so lists and beans passed in are shared with the
 * caller, not copied.
 */
package com.dorrotor.hlbaselibrary.model.request;

import com.dorrotor.hlbaselibrary.certification.model.request.IdCardInfoBean;

public class RegisterCarOwnerRequest {

    /**
     * regForm : {"attachId":"string","bankAcctList":[{"acctName":"string","acctNo":"string","bankType":"string","certImgId":"string","certNo":"string","certType":0,"openBankBranch":"string","openBankNo":"string"}],"idCardInfo":{"address":"string","birthDay":"string","expireDate":"string","gender":"string","idCardImg":"string","idCardImgNative":"string","idCardNo":"string","issueAgency":"string","name":"string","nation":"string","residence":"string"},"mobile":"string","registerFrom":0,"username":"string"}
     * vehicleId : null
     */

    public RegFormBean regForm;
    /**
     * vehicleId may stay null, as in the sample above.
     */
    public String vehicleId;

    public RegFormBean getRegForm() {
        return regForm;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setRegForm(RegFormBean regForm) {
        this.regForm = regForm;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }


    /**
     * This is a static nested class, so it can be created without an outer RegisterCarOwnerRequest
     * and attached later with setRegForm.
     */
    public static class RegFormBean {
        public String attachId;
        public java.util.List<AddBankCardRequest> bankAcctList;
        public IdCardInfoBean idCardInfo;
        public String mobile;
        /**
         * Boxed Integer that stays null unless set. It has a setter but no getter, so read it
         * through the public field.
         */
        public Integer registerFrom;
        public String username;

        public String getAttachId() {
            return attachId;
        }

        public void setAttachId(String attachId) {
            this.attachId = attachId;
        }

        public java.util.List<AddBankCardRequest> getBankAcctList() {
            return bankAcctList;
        }

        /**
         * Stores the caller's list itself, so later additions or removals on that list show up in
         * this request.
         */
        public void setBankAcctList(java.util.List<AddBankCardRequest> bankAcctList) {
            this.bankAcctList = bankAcctList;
        }

        public IdCardInfoBean getIdCardInfo() {
            return idCardInfo;
        }

        public void setIdCardInfo(IdCardInfoBean idCardInfo) {
            this.idCardInfo = idCardInfo;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setRegisterFrom(Integer registerFrom) {
            this.registerFrom = registerFrom;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
