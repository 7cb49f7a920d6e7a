/*
 * Identifies a carrier user by userId, with name, phone and an optional vehicle number. Equality
 * and hashing both rest on userId alone, so two instances with the same userId but different names
 * count as one entry in a HashSet or HashMap.
 */
package com.dorrotor.jpptbaselibrary.model;

import androidx.annotation.Nullable;

public class CarrierInfo {
    public String userId;
    public String realname;
    public String phone;
    public String vehicleNum;

    /**
     * Sets three of the four fields; vehicleNum stays null until setVehicleNum is called.
     */
    public CarrierInfo(String userId, String realname,String phone) {
        this.userId = userId;
        this.realname = realname;
        this.phone = phone;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Two CarrierInfo objects match when their userIds are equal. A null userId on the other
        // object throws NullPointerException. hashCode is derived from userId to stay consistent.
        if (obj instanceof CarrierInfo){
            return ((CarrierInfo) obj).getUserId().equals(userId);
        }
        // Any object that is not a CarrierInfo, including null, falls back to Object identity,
        // which yields false for null.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // A null userId hashes to 0 instead of throwing.
        return userId == null ? 0 : userId.hashCode();
    }

    public String getVehicleNum() {
        return vehicleNum;
    }

    public void setVehicleNum(String vehicleNum) {
        this.vehicleNum = vehicleNum;
    }
}
