/*
 * Extends the consignment contract model with income figures and waybill status for one fare
 * record. Each added value is a public field with a getter and setter, stored as given.
 */
package com.dorrotor.jpptbaselibrary.model.result;

import com.dorrotor.jpptbaselibrary.model.ConsignmentContract;

public class FareResult extends ConsignmentContract {
    /**
     * freightIncome : 0
     * incomeStatus : string
     * otherIncome : 0
     * settledSum : 0
     * totalIncome : 0
     * unsettleSum : 0
     * waybillCode : string
     * waybillStatus : string
     * waybillStatus_ : string
     */

    public double freightIncome;
    /**
     * The status is kept as raw text; nothing here maps it to a fixed set of values.
     */
    public String incomeStatus;
    public double otherIncome;
    /**
     * The sums are stored independently, and nothing here checks that settled plus unsettled
     * equals total income, so each must be set from its source.
     */
    public double settledSum;
    public double totalIncome;
    public double unsettleSum;
    public String waybillCode;
    public String waybillStatus;
    /**
     * A second status field beside waybillStatus; both are plain strings and neither is derived
     * from the other in this class.
     */
    public String waybillStatus_;

    public double getFreightIncome() {
        return freightIncome;
    }

    public String getIncomeStatus() {
        return incomeStatus;
    }

    public double getOtherIncome() {
        return otherIncome;
    }

    public double getSettledSum() {
        return settledSum;
    }

    public double getTotalIncome() {
        return totalIncome;
    }

    public double getUnsettleSum() {
        return unsettleSum;
    }

    public String getWaybillCode() {
        return waybillCode;
    }

    public String getWaybillStatus() {
        return waybillStatus;
    }

    public String getWaybillStatus_() {
        return waybillStatus_;
    }

    /**
     * Setters store amounts unchanged, with no rounding of the double values.
     */
    public void setFreightIncome(double freightIncome) {
        this.freightIncome = freightIncome;
    }

    public void setIncomeStatus(String incomeStatus) {
        this.incomeStatus = incomeStatus;
    }

    public void setOtherIncome(double otherIncome) {
        this.otherIncome = otherIncome;
    }

    public void setSettledSum(double settledSum) {
        this.settledSum = settledSum;
    }

    public void setTotalIncome(double totalIncome) {
        this.totalIncome = totalIncome;
    }

    public void setUnsettleSum(double unsettleSum) {
        this.unsettleSum = unsettleSum;
    }

    public void setWaybillCode(String waybillCode) {
        this.waybillCode = waybillCode;
    }

    public void setWaybillStatus(String waybillStatus) {
        this.waybillStatus = waybillStatus;
    }

    public void setWaybillStatus_(String waybillStatus_) {
        this.waybillStatus_ = waybillStatus_;
    }
}
