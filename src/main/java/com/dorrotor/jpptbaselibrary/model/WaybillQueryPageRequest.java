/*
 * Builds a paged waybill query by setting the inherited page and pageSize plus a status filter,
 * with an optional transport type and role.
 */
package com.dorrotor.jpptbaselibrary.model;

import com.dorrotor.hlbaselibrary.model.request.BasePageRequest;

import java.io.Serializable;

public class WaybillQueryPageRequest extends BasePageRequest implements Serializable {

    public String waybillStatus;
    public String transportType;
    public String selectedRole;

    /**
     * transportType and selectedRole stay null with this constructor; each longer overload fills
     * one more field in order.
     */
    public WaybillQueryPageRequest(int page, int pageSize, String waybillStatus) {
        this.page = page;
        this.pageSize = pageSize;
        this.waybillStatus = waybillStatus;
    }

    /**
     * selectedRole stays null with this overload.
     */
    public WaybillQueryPageRequest(int page, int pageSize, String waybillStatus, String transportType) {
        this.page = page;
        this.pageSize = pageSize;
        this.waybillStatus = waybillStatus;
        this.transportType = transportType;
    }

    public WaybillQueryPageRequest(int page, int pageSize, String waybillStatus, String transportType, String selectedRole) {
        this.page = page;
        this.pageSize = pageSize;
        this.waybillStatus = waybillStatus;
        this.transportType = transportType;
        this.selectedRole = selectedRole;
    }
}
