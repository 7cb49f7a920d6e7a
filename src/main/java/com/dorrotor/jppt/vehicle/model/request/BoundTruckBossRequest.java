/*
 * Holds an agent id, a vehicle owner id and a list of ItemsBean entries, each giving one vehicle
 * with its effective date value, expired date value and file ids. The two top-level ids are
 * primitive longs that start at 0, and the items list starts null until setItems runs.
 */
package com.dorrotor.jppt.vehicle.model.request;

import java.util.List;

public class BoundTruckBossRequest {

    public long agentId;
    public long vehicleOwnerId;
    public List<ItemsBean> items;

    public long getAgentId() {
        return agentId;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public long getVehicleOwnerId() {
        return vehicleOwnerId;
    }

    public void setAgentId(long agentId) {
        this.agentId = agentId;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setVehicleOwnerId(long vehicleOwnerId) {
        this.vehicleOwnerId = vehicleOwnerId;
    }

    /**
     * The fields are boxed Long and stay null until set. The getters and setters use primitive
     * long, boxing the value on set and unboxing it on get.
     */
    public static class ItemsBean {

        public Long effectiveDate;
        public Long expiredDate;
        public Long vehicleId;
        public List<String> fileIds;

        /**
         * Unboxes the stored Long, so setEffectiveDate must have run first; the other Long getters
         * below need their setters in the same way.
         */
        public long getEffectiveDate() {
            return effectiveDate;
        }

        public long getExpiredDate() {
            return expiredDate;
        }

        public List<String> getFileIds() {
            return fileIds;
        }

        public long getVehicleId() {
            return vehicleId;
        }

        public void setEffectiveDate(long effectiveDate) {
            this.effectiveDate = effectiveDate;
        }

        public void setExpiredDate(long expiredDate) {
            this.expiredDate = expiredDate;
        }

        public void setFileIds(List<String> fileIds) {
            this.fileIds = fileIds;
        }

        public void setVehicleId(long vehicleId) {
            this.vehicleId = vehicleId;
        }
    }
}
