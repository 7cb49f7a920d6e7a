/*
 * Holds a list of file URL strings with a masterOrderId and a slaveOrderId. Both ids are longs
 * that read 0 until set, and fileUrl stays null until setFileUrl stores the caller's own list.
 */
package com.dorrotor.jppt.vehicle.model.result;

import java.util.List;

public class ContractShowInfo {
    public List<String> fileUrl;
    public long masterOrderId;
    public long slaveOrderId;

    public List<String> getFileUrl() {
        return fileUrl;
    }

    public long getMasterOrderId() {
        return masterOrderId;
    }

    public long getSlaveOrderId() {
        return slaveOrderId;
    }

    public void setFileUrl(List<String> fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setMasterOrderId(long masterOrderId) {
        this.masterOrderId = masterOrderId;
    }

    public void setSlaveOrderId(long slaveOrderId) {
        this.slaveOrderId = slaveOrderId;
    }
}
