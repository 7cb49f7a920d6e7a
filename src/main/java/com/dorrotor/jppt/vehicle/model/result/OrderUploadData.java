package com.dorrotor.jppt.vehicle.model.result;

/**
 * Data already uploaded for a vehicle trade order. Only the plate number is read; it is null
 * when the order has no car record yet.
 */
public class OrderUploadData {

    public String plateNumber;

    /**
     * No default is substituted, so callers must handle null.
     */
    public String getPlateNumber() {
        return plateNumber;
    }
}
