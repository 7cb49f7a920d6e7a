/*
 * Holds the current transport mode along with codes and labels for both the car and ship variants,
 * and picks between them from transCode. Three derived getters read transCode, so it must be set
 * before any of them is called.
 */
package com.dorrotor.jpptbaselibrary.model;

import java.io.Serializable;

public class TransportType implements Serializable{
    public String transCode;//1为车运, 否则为船运
    public String transText;
    public String carCode;
    public String carText;
    public String shipCode;
    public String shipText;

    public String getCarCode() {
        return carCode;
    }

    public String getCarText() {
        return carText;
    }

    public String getShipCode() {
        return shipCode;
    }

    public String getShipText() {
        return shipText;
    }

    public String getTransCode() {
        return transCode;
    }

    public String getTransText() {
        return transText;
    }

    /**
     * A null transCode throws NullPointerException here and in the two getters below. Any non-null
     * value other than "1", including an empty string, selects the ship fields.
     */
    public String getCurrentVehicleTypeCode() {
        return transCode.equals("1") ? carCode : shipCode;
    }

    public String getCurrentVehicleTypeString() {
        return transCode.equals("1") ? carText : shipText;
    }

    /**
     * Returns a fixed Chinese label, vehicle for transCode "1" and vessel otherwise, rather than
     * transText.
     */
    public String getCurrentTransportTypeString() {
        return transCode.equals("1") ? "车辆" : "船舶";
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public void setCarText(String carText) {
        this.carText = carText;
    }

    public void setShipCode(String shipCode) {
        this.shipCode = shipCode;
    }

    public void setShipText(String shipText) {
        this.shipText = shipText;
    }

    public void setTransCode(String transCode) {
        this.transCode = transCode;
    }

    public void setTransText(String transText) {
        this.transText = transText;
    }
}
