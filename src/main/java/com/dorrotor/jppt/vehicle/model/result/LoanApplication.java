/*
 * Holds one loan application record as a plain data object: every field is public and also has a
 * getter and setter that read or write that same field directly, with no checks or conversion.
 * Most statuses are kept twice, as a code string and as a display text string. The infoIsOk,
 * creditIsOk, emecIsOk and loanIsOk helpers turn the matching flag codes into booleans. The nested
 * OrderOperateStatus holds per-step booleans and is reached through orderOperateStatusDto. No
 * method depends on another being called first.
 */
package com.dorrotor.jppt.vehicle.model.result;

/**
 * Because the fields are public, callers can write them without the setters. Both paths reach the
 * same field, so a check later added to a setter would not cover direct writes.
 */
public class LoanApplication {

    /**
     * 申请人类型
     */
    public String ordererTypeCode;
    /**
     * Display text kept beside ordererTypeCode. Nothing in this class keeps the two in step, so
     * whoever sets one must set the other.
     */
    public String ordererTypeText;
    public String orderStatusText;
    public String orderStatusCode;
    /**
     * Starts at -1 rather than Java's default 0, so an instance whose value was never assigned can
     * be told apart from one holding 0. The setter accepts any int, -1 included.
     */
    public int orderFrontPayer = -1;
    /**
     * Uses the same -1 starting value as orderFrontPayer, which likewise separates a value never
     * assigned from a stored 0.
     */
    public int orderDownPayer = -1;
    public boolean orderShowWaitingHintFlag;
    /**
     * Starts as an empty string, not null, so getGoToBtnText returns a non-null value until null
     * is stored through the field or the setter.
     */
    public String goToBtnText = "";
    /**
     * 是否担保
     */
    public String orderIsGuaranteeCode;
    /**
     * 是否担保
     */
    public String orderIsGuaranteeText;
    /**
     * Stored as a double with no scaling or rounding applied here, so the getter returns exactly
     * what was set.
     */
    public double loanGrantedAmt;
    /**
     * A long that reads 0 until set, whereas the String ids such as mainOrderId and loanId read
     * null until set.
     */
    public long id;
    /**
     * A second code/text pair, separate from orderStatusCode and orderStatusText. The class never
     * derives one pair from the other.
     */
    public String statusCode;
    public String statusText;
    public String mainOrderId;
    //是否同意 1-是
    public String loanFlagCode;
    /**
     * Paired with loanFlagCode the same way infoId, creditId and emecId pair with their flag
     * codes. loanIsOk reads only the flag code, never this id.
     */
    public String loanId;
    public long orderId;
    /**
     * Read and written only through getApplyDate and setApplyDate, so property-based access calls
     * this value applyDate while direct field access calls it applyDateTime.
     */
    public long applyDateTime;
    /**
     * infoIsOk looks only at infoFlagCode, so a record can report true while infoId is still null,
     * or false while an id is present.
     */
    public String infoId;
    public String infoFlagCode;
    public String creditFlagCode;
    public String creditId;
    public String emecFlagCode;
    public String emecId;

    //原预审key
    public String loanPreMainOrderId;

    public String auditMemo;

    /**
     * Calls equals on the literal "1" rather than on the field, so a null infoFlagCode yields
     * false instead of throwing. Any other value, such as "0", "01" or " 1", also yields false.
     */
    public boolean infoIsOk() {
        return "1".equals(infoFlagCode);
    }

    /**
     * Applies the same rule as infoIsOk to creditFlagCode: only the exact string "1" gives true.
     */
    public boolean creditIsOk() {
        return "1".equals(creditFlagCode);
    }

    /**
     * Applies the same rule to emecFlagCode: null, or any string other than "1", gives false.
     */
    public boolean emecIsOk() {
        return "1".equals(emecFlagCode);
    }

    /**
     * Applies the same rule to loanFlagCode, so an unset flag reads as false, the same as an
     * explicit "0".
     */
    public boolean loanIsOk() {
        return "1".equals(loanFlagCode);
    }

    public String getAuditMemo() {
        return auditMemo;
    }

    public void setAuditMemo(String auditMemo) {
        this.auditMemo = auditMemo;
    }

    /**
     * Null until set, so callers must check it before reading its flags. The nested type is
     * static, so an instance can be built on its own and then attached here through the setter or
     * the field.
     */
    public OrderOperateStatus orderOperateStatusDto;

    public int getOrderDownPayer() {
        return orderDownPayer;
    }

    public void setOrderDownPayer(int orderDownPayer) {
        this.orderDownPayer = orderDownPayer;
    }


    public int getOrderFrontPayer() {
        return orderFrontPayer;
    }

    public void setOrderFrontPayer(int orderFrontPayer) {
        this.orderFrontPayer = orderFrontPayer;
    }


    public String getOrdererTypeText() {
        return ordererTypeText;
    }

    public void setOrdererTypeText(String ordererTypeText) {
        this.ordererTypeText = ordererTypeText;
    }


    public String getOrdererTypeCode() {
        return ordererTypeCode;
    }

    public void setOrdererTypeCode(String ordererTypeCode) {
        this.ordererTypeCode = ordererTypeCode;
    }

    /**
     * Returns the stored long unchanged; no unit or time zone conversion happens in this class.
     */
    public long getApplyDate() {
        return applyDateTime;
    }

    public void setApplyDate(long applyDate) {
        this.applyDateTime = applyDate;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getOrderStatusText() {
        return orderStatusText;
    }

    public void setOrderStatusText(String orderStatusText) {
        this.orderStatusText = orderStatusText;
    }

    public String getOrderStatusCode() {
        return orderStatusCode;
    }

    public void setOrderStatusCode(String orderStatusCode) {
        this.orderStatusCode = orderStatusCode;
    }

    public boolean isOrderShowWaitingHintFlag() {
        return orderShowWaitingHintFlag;
    }

    public void setOrderShowWaitingHintFlag(boolean orderShowWaitingHintFlag) {
        this.orderShowWaitingHintFlag = orderShowWaitingHintFlag;
    }

    public String getGoToBtnText() {
        return goToBtnText;
    }

    public void setGoToBtnText(String goToBtnText) {
        this.goToBtnText = goToBtnText;
    }

    public String getOrderIsGuaranteeCode() {
        return orderIsGuaranteeCode;
    }

    public void setOrderIsGuaranteeCode(String orderIsGuaranteeCode) {
        this.orderIsGuaranteeCode = orderIsGuaranteeCode;
    }

    public String getOrderIsGuaranteeText() {
        return orderIsGuaranteeText;
    }

    public void setOrderIsGuaranteeText(String orderIsGuaranteeText) {
        this.orderIsGuaranteeText = orderIsGuaranteeText;
    }

    public double getLoanGrantedAmt() {
        return loanGrantedAmt;
    }

    public void setLoanGrantedAmt(double loanGrantedAmt) {
        this.loanGrantedAmt = loanGrantedAmt;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getMainOrderId() {
        return mainOrderId;
    }

    public void setMainOrderId(String mainOrderId) {
        this.mainOrderId = mainOrderId;
    }

    public String getLoanFlagCode() {
        return loanFlagCode;
    }

    public void setLoanFlagCode(String loanFlagCode) {
        this.loanFlagCode = loanFlagCode;
    }

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getInfoFlagCode() {
        return infoFlagCode;
    }

    public void setInfoFlagCode(String infoFlagCode) {
        this.infoFlagCode = infoFlagCode;
    }

    public String getCreditFlagCode() {
        return creditFlagCode;
    }

    public void setCreditFlagCode(String creditFlagCode) {
        this.creditFlagCode = creditFlagCode;
    }

    public String getCreditId() {
        return creditId;
    }

    public void setCreditId(String creditId) {
        this.creditId = creditId;
    }

    public String getEmecFlagCode() {
        return emecFlagCode;
    }

    public void setEmecFlagCode(String emecFlagCode) {
        this.emecFlagCode = emecFlagCode;
    }

    public String getEmecId() {
        return emecId;
    }

    public void setEmecId(String emecId) {
        this.emecId = emecId;
    }

    public String getLoanId() {
        return loanId;
    }

    public void setLoanId(String loanId) {
        this.loanId = loanId;
    }

    public String getLoanPreMainOrderId() {
        return loanPreMainOrderId;
    }

    public void setLoanPreMainOrderId(String loanPreMainOrderId) {
        this.loanPreMainOrderId = loanPreMainOrderId;
    }

    /**
     * Appears before the declaration of the field code further down. Java allows this because a
     * field is visible throughout the whole class body.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Null until set. Unlike most fields, it is declared after its accessors rather than at the
     * top of the class.
     */
    public String code;

    /**
     * A plain set of per-step booleans, all false on a fresh instance, so a step nobody has set
     * reads the same as one explicitly set to false. Several steps come in parallel hg and person
     * forms, such as hgProfReceipt and personProfReceipt. Nothing here limits which member of a
     * pair may be true.
     */
    public static class OrderOperateStatus {
        /**
         * 用户是否签字订单
         */
        public boolean signedBizConfirm;
        /**
         * 是否需要确认降价
         */
        public boolean confirmDiscount;
        /**
         * 汇贷/个人 personSignPurchaseAgreement
         */
        public boolean hgSignPurchaseAgreement;
        public boolean personSignPurchaseAgreement;
        /**
         * 上传开票凭证 uploadInvoice
         */
        public boolean uploadInvoice;
        /**
         * 上传驾驶证
         */
        public boolean uploadLicense;
        /**
         * 上传营业执照
         */
        public boolean uploadOperatCert;
        /**
         * 上传身份证
         */
        public boolean uploadVNIC;
        /**
         * 上传保单
         */
        public boolean uploadPolicy;
        /**
         * 上传车辆购置税完税证明
         */
        public boolean uploadVehicleCert;
        /**
         * 上传车辆登记证
         */
        public boolean uploadRegistration;
        /**
         * 物流邮寄发票/发票快递要单 expressInvoice
         */
        public boolean expressInvoice;

        /**
         * 个人/个人提供抵押承诺书 personMortgageCommitment
         */
        public boolean personMortgageCommitment;
        /**
         * 汇贷/企业 hgCompanyGuarantee
         * 汇贷/自然人 hgPersonGuarantee
         */
        public boolean hgCompanyGuarantee;
        /**
         * Shares the doc comment written above hgCompanyGuarantee. The two are independent
         * booleans and can both be true at once.
         */
        public boolean hgPersonGuarantee;
        /**
         * 汇贷/提交担保承诺书 hgCommitment
         */
        public boolean hgCommitment;
        /**
         * 物流邮寄汇贷款车辆登记证要单
         */
        public boolean expressRegistration;
        /**
         * 汇贷汇款至用户 hgProfReceipt
         * /个人/我方汇贷款给用户 personProfReceipt
         */
        public boolean hgProfReceipt;
        public boolean personProfReceipt;
        /**
         * 个人/用户提供续保承诺书 personRenewCommitment
         */
        public boolean personRenewCommitment;
        /**
         * 个人/提交抵押车辆给金融公司 personMortgageGuarant
         *
         * 汇贷/提供抵押担保承诺书 hgMortgageGuarant
         */
        public boolean personMortgageGuarant;
        public boolean hgMortgageGuarant;
        /**
         * 是否用户前置支付服务费
         */
        public boolean userFrontTrustCommission;
        /**
         * 是否用户后置支付服务费
         */
        public boolean userDownTrustCommission;
        /**
         * 人脸识别与上传合同
         */
        public boolean contract;
        public boolean isSignedBizConfirm() {
            return signedBizConfirm;
        }

        public void setSignedBizConfirm(boolean signedBizConfirm) {
            this.signedBizConfirm = signedBizConfirm;
        }

        public boolean isConfirmDiscount() {
            return confirmDiscount;
        }

        public void setConfirmDiscount(boolean confirmDiscount) {
            this.confirmDiscount = confirmDiscount;
        }

        public boolean isHgSignPurchaseAgreement() {
            return hgSignPurchaseAgreement;
        }

        public void setHgSignPurchaseAgreement(boolean hgSignPurchaseAgreement) {
            this.hgSignPurchaseAgreement = hgSignPurchaseAgreement;
        }

        public boolean isPersonSignPurchaseAgreement() {
            return personSignPurchaseAgreement;
        }

        public void setPersonSignPurchaseAgreement(boolean personSignPurchaseAgreement) {
            this.personSignPurchaseAgreement = personSignPurchaseAgreement;
        }

        public boolean isUploadInvoice() {
            return uploadInvoice;
        }

        public void setUploadInvoice(boolean uploadInvoice) {
            this.uploadInvoice = uploadInvoice;
        }

        public boolean isUploadLicense() {
            return uploadLicense;
        }

        public void setUploadLicense(boolean uploadLicense) {
            this.uploadLicense = uploadLicense;
        }

        public boolean isUploadOperatCert() {
            return uploadOperatCert;
        }

        public void setUploadOperatCert(boolean uploadOperatCert) {
            this.uploadOperatCert = uploadOperatCert;
        }

        public boolean isUploadVNIC() {
            return uploadVNIC;
        }

        public void setUploadVNIC(boolean uploadVNIC) {
            this.uploadVNIC = uploadVNIC;
        }

        public boolean isUploadPolicy() {
            return uploadPolicy;
        }

        public void setUploadPolicy(boolean uploadPolicy) {
            this.uploadPolicy = uploadPolicy;
        }

        public boolean isUploadVehicleCert() {
            return uploadVehicleCert;
        }

        public void setUploadVehicleCert(boolean uploadVehicleCert) {
            this.uploadVehicleCert = uploadVehicleCert;
        }

        public boolean isUploadRegistration() {
            return uploadRegistration;
        }

        public void setUploadRegistration(boolean uploadRegistration) {
            this.uploadRegistration = uploadRegistration;
        }

        public boolean isExpressInvoice() {
            return expressInvoice;
        }

        public void setExpressInvoice(boolean expressInvoice) {
            this.expressInvoice = expressInvoice;
        }

        public boolean isPersonMortgageCommitment() {
            return personMortgageCommitment;
        }

        public void setPersonMortgageCommitment(boolean personMortgageCommitment) {
            this.personMortgageCommitment = personMortgageCommitment;
        }

        public boolean isHgCompanyGuarantee() {
            return hgCompanyGuarantee;
        }

        public void setHgCompanyGuarantee(boolean hgCompanyGuarantee) {
            this.hgCompanyGuarantee = hgCompanyGuarantee;
        }

        public boolean isHgPersonGuarantee() {
            return hgPersonGuarantee;
        }

        public void setHgPersonGuarantee(boolean hgPersonGuarantee) {
            this.hgPersonGuarantee = hgPersonGuarantee;
        }

        public boolean isHgCommitment() {
            return hgCommitment;
        }

        public void setHgCommitment(boolean hgCommitment) {
            this.hgCommitment = hgCommitment;
        }

        public boolean isExpressRegistration() {
            return expressRegistration;
        }

        public void setExpressRegistration(boolean expressRegistration) {
            this.expressRegistration = expressRegistration;
        }

        public boolean isHgProfReceipt() {
            return hgProfReceipt;
        }

        public void setHgProfReceipt(boolean hgProfReceipt) {
            this.hgProfReceipt = hgProfReceipt;
        }

        public boolean isPersonProfReceipt() {
            return personProfReceipt;
        }

        public void setPersonProfReceipt(boolean personProfReceipt) {
            this.personProfReceipt = personProfReceipt;
        }

        public boolean isPersonRenewCommitment() {
            return personRenewCommitment;
        }

        public void setPersonRenewCommitment(boolean personRenewCommitment) {
            this.personRenewCommitment = personRenewCommitment;
        }

        public boolean isPersonMortgageGuarant() {
            return personMortgageGuarant;
        }

        public void setPersonMortgageGuarant(boolean personMortgageGuarant) {
            this.personMortgageGuarant = personMortgageGuarant;
        }

        public boolean isHgMortgageGuarant() {
            return hgMortgageGuarant;
        }

        public void setHgMortgageGuarant(boolean hgMortgageGuarant) {
            this.hgMortgageGuarant = hgMortgageGuarant;
        }

        public boolean isUserFrontTrustCommission() {
            return userFrontTrustCommission;
        }

        public void setUserFrontTrustCommission(boolean userFrontTrustCommission) {
            this.userFrontTrustCommission = userFrontTrustCommission;
        }

        public boolean isUserDownTrustCommission() {
            return userDownTrustCommission;
        }

        public void setUserDownTrustCommission(boolean userDownTrustCommission) {
            this.userDownTrustCommission = userDownTrustCommission;
        }

        public void setContract(boolean contract) {
            this.contract = contract;
        }

        public boolean isContract() {
            return contract;
        }
    }
    /**
     * Stores the given reference without copying it, so later changes to that OrderOperateStatus
     * show through this record.
     */
    public void setOrderOperateStatusDto(OrderOperateStatus orderOperateStatusDto) {
        this.orderOperateStatusDto = orderOperateStatusDto;
    }
    public OrderOperateStatus getOrderOperateStatusDto() {
        return orderOperateStatusDto;
    }
}
