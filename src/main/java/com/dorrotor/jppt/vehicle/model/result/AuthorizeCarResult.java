/*
 * Pairs an authzId and a plateNumber with a CarBean in vehicleDto. The three are set separately,
 * so nothing keeps plateNumber consistent with whatever vehicleDto holds.
 */
package com.dorrotor.jppt.vehicle.model.result;

import com.dorrotor.hlbaselibrary.model.CarBean;

public class AuthorizeCarResult {
    public long authzId;
    public String plateNumber;
    public CarBean vehicleDto;

    public long getAuthzId() {
        return authzId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public CarBean getVehicleDto() {
        return vehicleDto;
    }

    public void setAuthzId(long authzId) {
        this.authzId = authzId;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setVehicleDto(CarBean vehicleDto) {
        this.vehicleDto = vehicleDto;
    }
}
