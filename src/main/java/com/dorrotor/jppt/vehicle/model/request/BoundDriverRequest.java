/*
 * Holds the data for binding a driver: driver and owner ids as longs, vehicle ids and file ids as
 * string lists, and a memo. There is no constructor, so every field keeps its Java default until a
 * setter runs.
 */
package com.dorrotor.jppt.vehicle.model.request;

import java.util.List;

public class BoundDriverRequest {
    /**
     * <p>司机Id</p>
     */
    public long driverId;
    /**
     * <p>文件</p>
     */
    public List<String> fileIds;
    /**
     * <p>备注</p>
     */
    public String memo;
    /**
     * <p>车辆Id集合</p>
     */
    public List<String> vehicleIdList;
    /**
     * <p>车主Id</p>
     */
    public long vehicleOwnerId;

    /**
     * Returns 0 when no driver id was set, because the field is a primitive long.
     */
    public long getDriverId() {
        return driverId;
    }

    public List<String> getFileIds() {
        return fileIds;
    }

    public String getMemo() {
        return memo;
    }

    public List<String> getVehicleIdList() {
        return vehicleIdList;
    }

    public long getVehicleOwnerId() {
        return vehicleOwnerId;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    /**
     * The list reference is stored as passed, so later edits to the caller's list show up here.
     */
    public void setFileIds(List<String> fileIds) {
        this.fileIds = fileIds;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setVehicleIdList(List<String> vehicleIdList) {
        this.vehicleIdList = vehicleIdList;
    }

    /**
     * vehicleOwnerId also reads 0 until this setter runs.
     */
    public void setVehicleOwnerId(long vehicleOwnerId) {
        this.vehicleOwnerId = vehicleOwnerId;
    }
}
