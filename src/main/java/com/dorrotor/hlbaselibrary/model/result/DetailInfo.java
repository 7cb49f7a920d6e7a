/*
 * Groups one carrier's details into a single object: the carrier's user detail, the withdrawal
 * bank account, the latest driver record and the filed vehicle. Every field is public and may be
 * null until set. The getters return the stored objects themselves, so changes made through them
 * reach this object too.
 */
package com.dorrotor.hlbaselibrary.model.result;

import com.dorrotor.hlbaselibrary.certification.model.result.DetailUserInfo;

public class DetailInfo {
    public DetailUserInfo ownerUserDetailDto;//承运人详细信息
    public AddBankCardResult ownerBankAcct;//提现账户信息

    public AddBankCardResult getOwnerBankAcct() {
        return ownerBankAcct;
    }

    public void setOwnerBankAcct(AddBankCardResult ownerBankAcct) {
        this.ownerBankAcct = ownerBankAcct;
    }

    public LatestDriverResult ownerDriverDto;//司机信息
    /**
     * Because this is a CarAuditedInformation, callers get its id-list helpers, such as
     * getVcFileGidUrlListById, on the nested vehicle.
     */
    public CarAuditedInformation vehicleDto;//车辆信息

    public DetailUserInfo getOwnerUserDetailDto() {
        return ownerUserDetailDto;
    }

    public void setOwnerUserDetailDto(DetailUserInfo ownerUserDetailDto) {
        this.ownerUserDetailDto = ownerUserDetailDto;
    }

    public LatestDriverResult getOwnerDriverDto() {
        return ownerDriverDto;
    }

    public void setOwnerDriverDto(LatestDriverResult ownerDriverDto) {
        this.ownerDriverDto = ownerDriverDto;
    }

    public CarAuditedInformation getVehicleDto() {
        return vehicleDto;
    }

    public void setVehicleDto(CarAuditedInformation vehicleDto) {
        this.vehicleDto = vehicleDto;
    }


}
