/*
 * Holds one emergency contact for an application: application and record ids, the contact's name,
 * id number, relation type code and phone, a uid and a finishSubmit flag. Every field except
 * finishSubmit is a String that starts null, and finishSubmit starts false. Setters store values
 * as given, without trimming or validation.
 */
package com.dorrotor.jppt.vehicle.model.request;

public class EmergencyContactRequest {

    public String applyId;
    public String id;
    public String idNo;
    public String name;
    public String relationTypeCode;
    public String tel;
    public String uid;
    /**
     * Stays false unless setFinishSubmit(true) runs, and is read through isFinishSubmit.
     */
    public boolean finishSubmit;

    public String getApplyId() {
        return applyId;
    }

    public String getId() {
        return id;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getName() {
        return name;
    }

    public String getRelationTypeCode() {
        return relationTypeCode;
    }

    public String getTel() {
        return tel;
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

    public void setFinishSubmit(boolean finishSubmit) {
        this.finishSubmit = finishSubmit;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRelationTypeCode(String relationTypeCode) {
        this.relationTypeCode = relationTypeCode;
    }

    /**
     * Stores the phone string exactly as given; its format is not checked.
     */
    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
