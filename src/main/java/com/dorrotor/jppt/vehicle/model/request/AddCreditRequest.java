/*
 * Carries one credit submission: an application id, a record id, a month time string, a uid, a
 * list of gid strings and a finishSubmit flag. The constructor sets all six fields together, and
 * setters can replace each of them later. None of the values are validated.
 */
package com.dorrotor.jppt.vehicle.model.request;

import java.util.List;

public class AddCreditRequest {

    public String applyId;
    public String creditMonthTime;
    public String id;
    public String uid;
    /**
     * The constructor and setter keep the list reference they are given, so later changes to the
     * caller's list show up here.
     */
    public List<String> creditGidList;
    /**
     * Because this field is a boolean, its getter follows the bean pattern and is named
     * isFinishSubmit rather than getFinishSubmit.
     */
    public boolean finishSubmit;

    /**
     * The argument order matches the field order: applyId, creditMonthTime, id, uid,
     * creditGidList, finishSubmit.
     */
    public AddCreditRequest(String applyId, String creditMonthTime, String id, String uid, List<String> creditGidList, boolean finishSubmit) {
        this.applyId = applyId;
        this.creditMonthTime = creditMonthTime;
        this.id = id;
        this.uid = uid;
        this.creditGidList = creditGidList;
        this.finishSubmit = finishSubmit;
    }

    public String getApplyId() {
        return applyId;
    }

    public List<String> getCreditGidList() {
        return creditGidList;
    }

    public String getCreditMonthTime() {
        return creditMonthTime;
    }

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public boolean isFinishSubmit() {
        return finishSubmit;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setCreditGidList(List<String> creditGidList) {
        this.creditGidList = creditGidList;
    }

    public void setCreditMonthTime(String creditMonthTime) {
        this.creditMonthTime = creditMonthTime;
    }

    public void setFinishSubmit(boolean finishSubmit) {
        this.finishSubmit = finishSubmit;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
