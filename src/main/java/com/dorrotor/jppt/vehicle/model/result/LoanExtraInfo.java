/*
 * Holds extra details for one loan record as a plain data object. Three parallel groups, for the
 * mortgage process, the mortgage contract and the loan contract, each keep an address string, a
 * long date-time and a list of FileResult entries. Every field is public and also has a getter and
 * setter that read or write it directly, with no checks.
 */
package com.dorrotor.jppt.vehicle.model.result;

import com.dorrotor.hlbaselibrary.model.result.FileResult;

import java.util.List;

public class LoanExtraInfo {
    public long id;
    public String mortgageProcessAddress;
    /**
     * Kept as a raw long that reads 0 until set. This class applies no unit, zone or formatting to
     * it.
     */
    public long mortgageProcessDateTime;
    /**
     * Null until set, not an empty list, so callers must check for null before iterating.
     */
    public List<FileResult> mortgageProcessGidUrlList;
    public String mortgageContractAddress;
    public long mortgageContractDateTime;
    public List<FileResult> mortgageContractGidUrlList;

    public String loanContractAddress;   //融资合同
    public long loanContractDateTime;
    public List<FileResult> loanContractGidUrlList;

    public String getMortgageProcessAddress() {
        return mortgageProcessAddress;
    }

    public void setMortgageProcessAddress(String mortgageProcessAddress) {
        this.mortgageProcessAddress = mortgageProcessAddress;
    }

    public long getMortgageProcessDateTime() {
        return mortgageProcessDateTime;
    }

    public void setMortgageProcessDateTime(long mortgageProcessDateTime) {
        this.mortgageProcessDateTime = mortgageProcessDateTime;
    }

    public List<FileResult> getMortgageProcessGidUrlList() {
        return mortgageProcessGidUrlList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getMortgageProcessGidUrlList. The other two list setters behave the same way.
     */
    public void setMortgageProcessGidUrlList(List<FileResult> mortgageProcessGidUrlList) {
        this.mortgageProcessGidUrlList = mortgageProcessGidUrlList;
    }

    public String getMortgageContractAddress() {
        return mortgageContractAddress;
    }

    public void setMortgageContractAddress(String mortgageContractAddress) {
        this.mortgageContractAddress = mortgageContractAddress;
    }

    public long getMortgageContractDateTime() {
        return mortgageContractDateTime;
    }

    public void setMortgageContractDateTime(long mortgageContractDateTime) {
        this.mortgageContractDateTime = mortgageContractDateTime;
    }

    public List<FileResult> getMortgageContractGidUrlList() {
        return mortgageContractGidUrlList;
    }

    public void setMortgageContractGidUrlList(List<FileResult> mortgageContractGidUrlList) {
        this.mortgageContractGidUrlList = mortgageContractGidUrlList;
    }

    public String getLoanContractAddress() {
        return loanContractAddress;
    }

    public void setLoanContractAddress(String loanContractAddress) {
        this.loanContractAddress = loanContractAddress;
    }

    public long getLoanContractDateTime() {
        return loanContractDateTime;
    }

    public void setLoanContractDateTime(long loanContractDateTime) {
        this.loanContractDateTime = loanContractDateTime;
    }

    public List<FileResult> getLoanContractGidUrlList() {
        return loanContractGidUrlList;
    }

    public void setLoanContractGidUrlList(List<FileResult> loanContractGidUrlList) {
        this.loanContractGidUrlList = loanContractGidUrlList;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
