/*
 * Holds licence details as strings: masses, passenger count, fuel, dimensions, inspection record
 * and remark, plus three int dimension fields. Most methods are plain accessors. Five derived
 * getters turn a mass string into a number by removing every character that is not a digit 0-9 and
 * parsing what is left, and they return -1 when the source is null or empty. The int dimension
 * fields are separate storage: no code here splits outsideDimensions into them, so they stay 0
 * until their setters run.
 */
package com.dorrotor.hlbaselibrary.model.result;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;

public class DrivingLicenseIdentityBack {
    /**
     * 档案编号
     */
    public String fileNumber;
    /**
     * 核定载质量
     */
    public String approvLoadQuality;
    /**
     * 总质量
     */
    public String qualityOfTotal;
    /**
     * 准牵引总质量
     */
    public String quasiTractionTotalMass;
    /**
     * 核定人数
     */
    public String approvNop;
    /**
     * 燃料种类名称
     */
    public String fuelType;
    /**
     * 燃料种类代码
     */
    public String fuelTypeCode;
    /**
     * 整备质量
     */
    public String curbQuality;
    /**
     * 号牌号码
     */
    public String numberPlate;
    /**
     * 外廓尺寸
     */
    public String outsideDimensions;
    /**
     * 检验记录
     */
    public String chkRecord;
    /**
     * 备注
     */
    public String remark;

    /**
     * Defaults to 0 and changes only through its setter or a direct assignment, never from the
     * outsideDimensions text in this class.
     */
    public int outsideDimensionsLength;

    public int outsideDimensionsHight;

    public int outsideDimensionsWeight;

    public String getApprovLoadQuality() {
        return approvLoadQuality;
    }

    public String getApprovNop() {
        return approvNop;
    }

    public String getChkRecord() {
        return chkRecord;
    }

    public String getCurbQuality() {
        return curbQuality;
    }

    /**
     * Example: "1500kg" loses "kg" and parses as 1500.0. A non-empty string with no digits leaves
     * "" behind, and Double.parseDouble then throws NumberFormatException.
     */
    public double getDoubleApprovLoadQuality() {
      // The stripped string never holds a minus sign, so -1 can't come from parsing and marks only
      // a null or empty source.
      return TextUtils.isEmpty(approvLoadQuality) ? -1 : Double.parseDouble(RegexUtils.getReplaceAll(approvLoadQuality, "[^0-9]", ""));
    }

    /**
     * Uses the same stripping and -1 rule, applied to qualityOfTotal; this field has no int
     * variant.
     */
    public double getDoubleQualityOfTotal() {
        return TextUtils.isEmpty(qualityOfTotal) ? -1 : Double.parseDouble(RegexUtils.getReplaceAll(qualityOfTotal, "[^0-9]", ""));
    }

    public double getDoubleQuasiTractionTotalMass() {
        return TextUtils.isEmpty(quasiTractionTotalMass) ? -1 : Double.parseDouble(RegexUtils.getReplaceAll(quasiTractionTotalMass, "[^0-9]", ""));
    }

    public String getFileNumber() {
        return fileNumber;
    }

    public String getFuelType() {
        return fuelType;
    }

    public String getFuelTypeCode() {
        return fuelTypeCode;
    }

    /**
     * Integer.parseInt on the digit-only string: "1500kg" gives 1500. A string with no digits
     * throws NumberFormatException, and so does any value above 2147483647.
     */
    public int getIntApprovLoadQuality() {
        return TextUtils.isEmpty(approvLoadQuality) ? -1 : Integer.parseInt(RegexUtils.getReplaceAll(approvLoadQuality, "[^0-9]", ""));

    }

    /**
     * Same rule as getIntApprovLoadQuality, applied to quasiTractionTotalMass; the empty check
     * runs first, so null never reaches RegexUtils.
     */
    public int getIntQuasiTractionTotalMass() {
        return TextUtils.isEmpty(quasiTractionTotalMass) ? -1 : Integer.parseInt(RegexUtils.getReplaceAll(quasiTractionTotalMass, "[^0-9]", ""));
    }

    public String getNumberPlate() {
        return numberPlate;
    }

    public String getOutsideDimensions() {
        return outsideDimensions;
    }

    public int getOutsideDimensionsHight() {
        return outsideDimensionsHight;
    }

    public int getOutsideDimensionsLength() {
        return outsideDimensionsLength;
    }

    public int getOutsideDimensionsWeight() {
        return outsideDimensionsWeight;
    }

    public String getQualityOfTotal() {
        return qualityOfTotal;
    }

    public String getQuasiTractionTotalMass() {
        return quasiTractionTotalMass;
    }

    public String getRemark() {
        return remark;
    }

    public void setApprovLoadQuality(String approvLoadQuality) {
        this.approvLoadQuality = approvLoadQuality;
    }

    public void setApprovNop(String approvNop) {
        this.approvNop = approvNop;
    }

    public void setChkRecord(String chkRecord) {
        this.chkRecord = chkRecord;
    }

    public void setCurbQuality(String curbQuality) {
        this.curbQuality = curbQuality;
    }

    public void setFileNumber(String fileNumber) {
        this.fileNumber = fileNumber;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public void setFuelTypeCode(String fuelTypeCode) {
        this.fuelTypeCode = fuelTypeCode;
    }

    public void setNumberPlate(String numberPlate) {
        this.numberPlate = numberPlate;
    }

    public void setOutsideDimensions(String outsideDimensions) {
        this.outsideDimensions = outsideDimensions;
    }
    /**
     * The dimension setters write only their own int and leave outsideDimensions unchanged.
     */
    public void setOutsideDimensionsHight(int outsideDimensionsHight) {
        this.outsideDimensionsHight = outsideDimensionsHight;
    }

    public void setOutsideDimensionsLength(int outsideDimensionsLength) {
        this.outsideDimensionsLength = outsideDimensionsLength;
    }

    public void setOutsideDimensionsWeight(int outsideDimensionsWeight) {
        this.outsideDimensionsWeight = outsideDimensionsWeight;
    }

    public void setQualityOfTotal(String qualityOfTotal) {
        this.qualityOfTotal = qualityOfTotal;
    }

    public void setQuasiTractionTotalMass(String quasiTractionTotalMass) {
        this.quasiTractionTotalMass = quasiTractionTotalMass;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
