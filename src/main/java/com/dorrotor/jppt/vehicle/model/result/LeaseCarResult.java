/*
 * Carries one lease entry that links a vehicle, its owner and an agent, together with audit
 * details, validity dates and attached files. All state sits in public fields, and each accessor
 * only reads or assigns its field. The nested FileGidListBean holds one id and url pair for each
 * fileGidList entry. Nothing here checks values or keeps fields consistent with each other, so
 * whoever fills the object is responsible for its contents.
 */
package com.dorrotor.jppt.vehicle.model.result;

import java.util.List;

/**
 * @Desc 车队租赁
 */
public class LeaseCarResult {

    public String fileGid;
    /**
     * effectiveDate and expiredDate are boxed Long, so unlike the primitive long ids they stay
     * null until set and must be null-checked before unboxing. The class does not enforce any
     * order between the two.
     */
    public Long effectiveDate;
    public Long expiredDate;
    public String auditMemo;
    public long auditUid;
    public String createdBy;
    /**
     * createdTime and updatedTime are Strings here, not numbers, so this class does no arithmetic
     * or comparison on them and keeps whatever text was stored.
     */
    public String createdTime;
    /**
     * status and status_ are independent fields of different types. Setting one leaves the other
     * unchanged, so a caller that needs both must set each.
     */
    public int status;
    public String agentTel;
    public long vehicleOwnerUid;
    public String updatedBy;
    public String plateNumber;
    /**
     * The primitive long ids and uids read 0 when unset, which cannot be told apart from a stored
     * 0.
     */
    public long agentUid;
    public String agentAvatarUrl;
    public String vehicleOwnerAvatarUrl;
    public long vehicleOwnerId;
    public long id;
    public String status_;
    public long vehicleId;
    public String vehicleOwnerTel;
    public long agentId;
    public String agentName;
    public String vehicleOwnerName;
    public String updatedTime;
    /**
     * version is a long here, while CreditResult, LoadCarInfo and LoadUserInfo hold it as a
     * String.
     */
    public long version;
    /**
     * The setter keeps the given list reference, so the list may be null or shared with the
     * caller. fileGid is a separate single value, and nothing links it to this list.
     */
    public List<FileGidListBean> fileGidList;

    public String getAgentAvatarUrl() {
        return agentAvatarUrl;
    }

    public long getAgentId() {
        return agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getAgentTel() {
        return agentTel;
    }

    public long getAgentUid() {
        return agentUid;
    }

    public String getAuditMemo() {
        return auditMemo;
    }

    public long getAuditUid() {
        return auditUid;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public Long getEffectiveDate() {
        return effectiveDate;
    }

    public Long getExpiredDate() {
        return expiredDate;
    }

    public String getFileGid() {
        return fileGid;
    }

    public List<FileGidListBean> getFileGidList() {
        return fileGidList;
    }

    public long getId() {
        return id;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_() {
        return status_;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public String getVehicleOwnerAvatarUrl() {
        return vehicleOwnerAvatarUrl;
    }

    public long getVehicleOwnerId() {
        return vehicleOwnerId;
    }

    public String getVehicleOwnerName() {
        return vehicleOwnerName;
    }

    public String getVehicleOwnerTel() {
        return vehicleOwnerTel;
    }

    public long getVehicleOwnerUid() {
        return vehicleOwnerUid;
    }

    public long getVersion() {
        return version;
    }

    public void setAgentAvatarUrl(String agentAvatarUrl) {
        this.agentAvatarUrl = agentAvatarUrl;
    }

    public void setAgentId(long agentId) {
        this.agentId = agentId;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setAgentTel(String agentTel) {
        this.agentTel = agentTel;
    }

    public void setAgentUid(long agentUid) {
        this.agentUid = agentUid;
    }

    public void setAuditMemo(String auditMemo) {
        this.auditMemo = auditMemo;
    }

    public void setAuditUid(long auditUid) {
        this.auditUid = auditUid;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setEffectiveDate(Long effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setExpiredDate(Long expiredDate) {
        this.expiredDate = expiredDate;
    }

    public void setFileGid(String fileGid) {
        this.fileGid = fileGid;
    }

    public void setFileGidList(List<FileGidListBean> fileGidList) {
        this.fileGidList = fileGidList;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_(String status_) {
        this.status_ = status_;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleOwnerAvatarUrl(String vehicleOwnerAvatarUrl) {
        this.vehicleOwnerAvatarUrl = vehicleOwnerAvatarUrl;
    }

    public void setVehicleOwnerId(long vehicleOwnerId) {
        this.vehicleOwnerId = vehicleOwnerId;
    }

    public void setVehicleOwnerName(String vehicleOwnerName) {
        this.vehicleOwnerName = vehicleOwnerName;
    }

    public void setVehicleOwnerTel(String vehicleOwnerTel) {
        this.vehicleOwnerTel = vehicleOwnerTel;
    }

    public void setVehicleOwnerUid(long vehicleOwnerUid) {
        this.vehicleOwnerUid = vehicleOwnerUid;
    }

    /**
     * Only assigns the value; nothing here compares it with a previous version or increments it.
     */
    public void setVersion(long version) {
        this.version = version;
    }

    /**
     * Because it is static, it can be created without an enclosing LeaseCarResult. Both of its
     * String fields read null until set.
     */
    public static class FileGidListBean {

        public String id;
        public String url;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Stores the URL text unchanged; it is not parsed or checked against id.
         */
        public void setUrl(String url) {
            this.url = url;
        }
    }
}
