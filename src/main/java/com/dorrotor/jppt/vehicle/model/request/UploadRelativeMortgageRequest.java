/*
 * Gathers four lists of file ids for one slaveOrderId and kidMobile. Callers either hand over a
 * whole list through a setter or append one id at a time through an add method, which creates its
 * list on first use. Both routes write the same public fields.
 */
package com.dorrotor.jppt.vehicle.model.request;

import java.util.ArrayList;
import java.util.List;

public class UploadRelativeMortgageRequest {
    public long slaveOrderId;
    public String kidMobile;
    public List<String> faceImgFileId;
    public List<String> frontImgid;
    public List<String> backImgid;
    public List<String> faceVideoFileId;

    /**
     * Each add method appends without checking, so duplicates and null ids are kept; for example,
     * adding "a" twice to a fresh request leaves backImgid as ["a", "a"].
     */
    public void addBackImgId(String id) {
        if (backImgid == null) {
            backImgid = new ArrayList<>();
        }
        backImgid.add(id);
    }

    public void addFaceImgId(String id) {
        if (faceImgFileId == null) {
            faceImgFileId = new ArrayList<>();
        }
        faceImgFileId.add(id);
    }

    public void addFrontImgId(String id) {
        if (frontImgid == null) {
            frontImgid = new ArrayList<>();
        }
        frontImgid.add(id);
    }

    /**
     * Appends to faceVideoFileId, the same list that getFaceVideoFileId and setFaceVideoFileId
     * use.
     */
    public void addVideoId(String id) {
        if (faceVideoFileId == null) {
            faceVideoFileId = new ArrayList<>();
        }
        faceVideoFileId.add(id);
    }

    public List<String> getBackImgid() {
        return backImgid;
    }

    public List<String> getFaceImgFileId() {
        return faceImgFileId;
    }

    public List<String> getFaceVideoFileId() {
        return faceVideoFileId;
    }

    public List<String> getFrontImgid() {
        return frontImgid;
    }

    public String getKidMobile() {
        return kidMobile;
    }

    public long getSlaveOrderId() {
        return slaveOrderId;
    }

    /**
     * Stores the caller's list itself, so later add calls and the caller's own edits both change
     * that one list.
     */
    public void setBackImgid(List<String> backImgid) {
        this.backImgid = backImgid;
    }

    public void setFaceImgFileId(List<String> faceImgFileId) {
        this.faceImgFileId = faceImgFileId;
    }

    public void setFaceVideoFileId(List<String> faceVideoFileId) {
        this.faceVideoFileId = faceVideoFileId;
    }

    public void setFrontImgid(List<String> frontImgid) {
        this.frontImgid = frontImgid;
    }

    public void setKidMobile(String kidMobile) {
        this.kidMobile = kidMobile;
    }

    public void setSlaveOrderId(long slaveOrderId) {
        this.slaveOrderId = slaveOrderId;
    }
}
