package com.dorrotor.jppt.vehicle.model.result;

/**
 * A saved emergency contact. relationTypeCode is the dictionary code of the relation and
 * relationTypeText its display text.
 */
public class EmergencyContactResult {

    /**
     * No constructor or setters: the fields are public and the getters return them as they are,
     * null included.
     */
    public String name;
    public String idNo;
    public String tel;
    public String relationTypeCode;
    public String relationTypeText;

    public String getName() {
        return name;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getTel() {
        return tel;
    }

    public String getRelationTypeCode() {
        return relationTypeCode;
    }

    public String getRelationTypeText() {
        return relationTypeText;
    }
}
