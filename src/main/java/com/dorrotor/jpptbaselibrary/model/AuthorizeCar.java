/*
 * Holds one vehicle entry with its plate number, numeric vehicle and owner ids, a hint text and
 * two boolean flags. Each field can be read or written directly as a public field or through its
 * getter and setter.
 */
package com.dorrotor.jpptbaselibrary.model;

public class AuthorizeCar {
    public String hints;
    public boolean enable;
    public String plateNumber;
    public long vehicleId;
    public long vehicleOwnerId;

    /**
     * Starts false for every new instance until setClick or a direct field write changes it.
     */
    public boolean click = false;

    public String getHints() {
        return hints;
    }

    public void setHints(String hints) {
        this.hints = hints;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    /**
     * Renders the long id in decimal, so an unset id yields "0" rather than null.
     */
    public String getStringVehicleId() {
        return String.valueOf(vehicleId);
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public long getVehicleOwnerId() {
        return vehicleOwnerId;
    }

    public void setVehicleOwnerId(long vehicleOwnerId) {
        this.vehicleOwnerId = vehicleOwnerId;
    }
}
