/*
 * Describes one vehicle offered for selection together with the subject that owns it, and plugs
 * into UI lists through TitledItem, whose title and disabled state come from the two overriding
 * methods at the end. Apart from those two, every method just reads or writes one public field.
 */
package com.dorrotor.jpptbaselibrary.model;

import app.ui.item.TitledItem;

public class CarAvailable implements TitledItem {

    public String subjectId;// 主体ID
    public String subjectCode;// 主体编号
    public String subjectHgCode;// 主体海关编号
    public String subjectName;
    /**
     * Held as an int, while subjectType_ beside it is a String; the two are set independently and
     * nothing here keeps them in step.
     */
    public int subjectType;
    public String subjectType_;

    /**
     * Kept as a String here, whereas AuthorizeCar stores its vehicleId as a long.
     */
    public String vehicleId;
    public String plateNumber; // 车牌号码
    /**
     * Both length and loadCapacity are ints, so only whole metres and whole tonnes can be held; a
     * fractional value has to be rounded before it is stored.
     */
    public int length;// 车长(米)
    public int loadCapacity;// 载重(吨)
    public String vehicleType; // 车型
    public String vehicleType_;
    public String fuelType;


    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getSubjectHgCode() {
        return subjectHgCode;
    }

    public void setSubjectHgCode(String subjectHgCode) {
        this.subjectHgCode = subjectHgCode;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public int getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }

    public String getSubjectType_() {
        return subjectType_;
    }

    public void setSubjectType_(String subjectType_) {
        this.subjectType_ = subjectType_;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getLoadCapacity() {
        return loadCapacity;
    }

    public void setLoadCapacity(int loadCapacity) {
        this.loadCapacity = loadCapacity;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getVehicleType_() {
        return vehicleType_;
    }

    public void setVehicleType_(String vehicleType_) {
        this.vehicleType_ = vehicleType_;
    }

    public String getFuelType() {
        return fuelType;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    @Override
    public String getTitle() {
        // The list title is the plate number, so a null plate gives a null title.
        return getPlateNumber();
    }

    @Override
    public boolean isDisabled() {
        // Always false, so TitledItem never sees an entry of this type as disabled.
        return false;
    }
}
