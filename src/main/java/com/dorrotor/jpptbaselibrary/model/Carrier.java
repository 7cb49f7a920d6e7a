/*
 * Serializable carrier member record of id, name and telephone that can be turned into a
 * CarrierInfo.
 */
package com.dorrotor.jpptbaselibrary.model;

import java.io.Serializable;

public class Carrier implements Serializable {

    public String carrierMemberId;
    public String carrierMemberName;
    public String carrierMemberTel;

    public String getCarrierMemberId() {
        return carrierMemberId;
    }

    public void setCarrierMemberId(String carrierMemberId) {
        this.carrierMemberId = carrierMemberId;
    }

    public String getCarrierMemberName() {
        return carrierMemberName;
    }

    public void setCarrierMemberName(String carrierMemberName) {
        this.carrierMemberName = carrierMemberName;
    }

    public String getCarrierMemberTel() {
        return carrierMemberTel;
    }

    public void setCarrierMemberTel(String carrierMemberTel) {
        this.carrierMemberTel = carrierMemberTel;
    }

    /**
     * Builds a fresh CarrierInfo on each call, mapping member id to userId, name to realname and
     * telephone to phone; vehicleNum stays null because that constructor does not set it.
     */
    public CarrierInfo transformIntoCarrierInfo() {
        return new CarrierInfo(carrierMemberId, carrierMemberName, carrierMemberTel);
    }
}
