/*
 * Describes one available vessel, with its size, load, type and owning subject, and exposes it as
 * a TitledItem so a list can show it by name. Fields are public and are also reachable through
 * plain getters and setters that store values without validation.
 */
package com.dorrotor.jpptbaselibrary.model;

import app.ui.item.TitledItem;

public class ShipAvailable implements TitledItem {

    public String name;
    public double length;
    /**
     * length and loadTon are primitive doubles and read 0.0 when never assigned.
     */
    public double loadTon;
    public String vesselId;
    public String vesselType;
    public String vesselType_;
    public String subjectId;
    public String subjectHgCode;
    public String subjectName;
    public String subjectCode;

    public String getName() {
        return name;
    }

    public double getLength() {
        return length;
    }

    public double getLoadTon() {
        return loadTon;
    }

    public String getVesselId() {
        return vesselId;
    }

    public String getVesselType() {
        return vesselType;
    }

    public String getVesselType_() {
        return vesselType_;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectHgCode() {
        return subjectHgCode;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    /**
     * The title is the name field itself, so a ship whose name was never set yields a null title.
     */
    @Override
    public String getTitle() {
        return name;
    }

    /**
     * Fixed to false regardless of any field, so no ship built from this class is ever reported as
     * disabled.
     */
    @Override
    public boolean isDisabled() {
        return false;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public void setLoadTon(double loadTon) {
        this.loadTon = loadTon;
    }

    public void setVesselId(String vesselId) {
        this.vesselId = vesselId;
    }

    public void setVesselType(String vesselType) {
        this.vesselType = vesselType;
    }

    public void setVesselType_(String vesselType_) {
        this.vesselType_ = vesselType_;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectHgCode(String subjectHgCode) {
        this.subjectHgCode = subjectHgCode;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }
}
