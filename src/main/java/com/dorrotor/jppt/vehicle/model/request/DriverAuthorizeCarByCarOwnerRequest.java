/*
 * Holds one vehicle owner id and a list of AuthzListBean entries, each linking a driver id to a
 * vehicle id with a memo and file ids. Every id here is a String. There are no constructors, so
 * all fields start null until their setters run.
 */
package com.dorrotor.jppt.vehicle.model.request;

import java.util.List;

public class DriverAuthorizeCarByCarOwnerRequest {

    public List<AuthzListBean> authzList;
    public String vehicleOwnerId;

    public List<AuthzListBean> getAuthzList() {
        return authzList;
    }

    public String getVehicleOwnerId() {
        return vehicleOwnerId;
    }

    /**
     * Stores the given list reference; entries added to it afterwards are part of this request.
     */
    public void setAuthzList(List<AuthzListBean> authzList) {
        this.authzList = authzList;
    }

    public void setVehicleOwnerId(String vehicleOwnerId) {
        this.vehicleOwnerId = vehicleOwnerId;
    }

    /**
     * Each entry pairs one driver with one vehicle, and nothing stops the same pair from appearing
     * twice in the list.
     */
    public static class AuthzListBean {

        public String driverId;
        public String memo;
        public String vehicleId;
        public List<String> fileIds;

        public String getDriverId() {
            return driverId;
        }

        public List<String> getFileIds() {
            return fileIds;
        }

        public String getMemo() {
            return memo;
        }

        public String getVehicleId() {
            return vehicleId;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public void setFileIds(List<String> fileIds) {
            this.fileIds = fileIds;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
        }
    }
}
