/*
 * Holds one filed vehicle record as returned in results: filing and audit details, owner and
 * industry names, document image lists, a bound trailer and several text fields with a trailing
 * underscore, on top of the fields it inherits from AddCarByOwnerRequest. Every field is public,
 * and each getter or setter reads or writes that same field directly, with no checks and no
 * copying. Three helper methods turn a FileResult list into a fresh list of ids. The nested
 * TrailerDto carries the trailer's own record in the same style and is reached through trailerDto.
 */
package com.dorrotor.hlbaselibrary.model.result;

import com.dorrotor.hlbaselibrary.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 已备案车辆信息
 */
public class CarAuditedInformation extends AddCarByOwnerRequest {
    /**
     * annualInspectUrl: 年检图片地址
     * vcHgCode: 行业分类
     * vcHgName: 行业分类名称
     * vcOwnerName: 所有人名称
     * vcFileGidUrlList: 备案材料图片
     * trailerDto: 挂车信息
     * applyDateTime: 申请时间
     * applyStatus: 审核状态
     * applyAuditDateTime: 申请审核时间
     * applyAuditUid: 申请审核人
     * applyAuditMemo: 申请审核备注
     * updatedBy: 最新更新者
     * applyStatus_: 审核状态
     * status: 状态
     * status_: 状态
     * version: 版本
     * createdBy: 创建者
     * createdTime: 创建时间
     * licenseFrontUrl: 营运证图片主页
     * licenseBackUrl: 营运证图片副页
     * applyUid: 申请人
     * applyId: 申请ID
     * applyOperateType: 申请类型
     */
    public String annualInspectUrl;
    /**
     * Fields are public, so callers can bypass the setters, and the result is the same because the
     * setters do nothing beyond assignment.
     */
    public String vcHgCode;
    public String vcHgName;
    public String vcOwnerName;
    /**
     * Holds the filing material images as FileResult objects; getVcFileGidUrlListById derives the
     * plain id list from it.
     */
    public List<FileResult> vcFileGidUrlList;
    public TrailerDto trailerDto;
    /**
     * Boxed Long, so it stays null when never set; a caller unboxing it to long would then get a
     * NullPointerException.
     */
    public Long applyDateTime;
    /**
     * A primitive int, so it reads 0 until set. The String applyStatus_ is a separate field:
     * nothing in this class derives one from the other, so setting one leaves the other unchanged.
     */
    public int applyStatus;
    public Long applyAuditDateTime;
    public String applyAuditUid;
    public String applyAuditMemo;
    public String updatedBy;
    public String applyStatus_;
    /**
     * Same pairing as applyStatus: int status defaults to 0, and the String status_ is stored
     * independently.
     */
    public int status;
    public String status_;
    public String version;
    public String createdBy;
    public String createdTime;
    public String licenseFrontUrl;
    public String licenseBackUrl;
    public String applyUid;
    public String applyId;
    /**
     * Kept separately from the String applyOperateType_; neither setter touches the other field.
     */
    public int applyOperateType;
    public String applyOperateType_;

    // 挂车添加的一些字段
    public String trailerId;//绑定挂车id
    public String trailerNo;
    public List<FileResult> attachCertGidUrlList;//附件证书图片
    public String attachCompId;
    /**
     * Both bounds are boxed Longs that may be null; the class does not compare them or enforce any
     * order between them.
     */
    public Long attachEffDate;
    public Long attachExpDate;

    public List<FileResult> operatePermitGidUrlList;//道路运输经营许可证图片
    /**
     * Independent of operatePermitGidUrlList; this class never fills one from the other.
     */
    public String operatePermitUrl;

    public Long registerDateTime;//注册日期
    /**
     * A second Long next to registerDateTime; each has its own getter and setter, and neither is
     * derived from the other.
     */
    public Long registerDate;

    /**
     * These trailing-underscore Strings are only stored and returned here; no method of this class
     * computes them.
     */
    public String colorType_;
    public String fuelType_;
    public String industryType_;
    public String netInFlag_;
    public String plateColor_;
    public String plateType_;
    public String useNature_;
    public String vehicleType_;

    public String getAnnualInspectUrl() {
        return annualInspectUrl;
    }

    public void setAnnualInspectUrl(String annualInspectUrl) {
        this.annualInspectUrl = annualInspectUrl;
    }

    public String getVcHgCode() {
        return vcHgCode;
    }

    public void setVcHgCode(String vcHgCode) {
        this.vcHgCode = vcHgCode;
    }

    public String getVcHgName() {
        return vcHgName;
    }

    public void setVcHgName(String vcHgName) {
        this.vcHgName = vcHgName;
    }

    public String getVcOwnerName() {
        return vcOwnerName;
    }

    public void setVcOwnerName(String vcOwnerName) {
        this.vcOwnerName = vcOwnerName;
    }

    public List<FileResult> getVcFileGidUrlList() {
        // Returns the stored list itself rather than a copy, so adding or removing elements
        // through it changes this object; the result is null when nothing was set.
        return vcFileGidUrlList;
    }

    /**
     * Maps each FileResult to its getId() value, keeping list order. For example, elements with
     * ids "a" and "b" give ["a", "b"]. When ListUtil.isEmpty reports the list as empty, the result
     * is an empty list, never null. A null element inside a non-empty list would make getId()
     * throw NullPointerException.
     */
    public List<String> getVcFileGidUrlListById() {
        // A new ArrayList is built on every call, so changing the returned list never affects
        // vcFileGidUrlList.
        List<String> gsonUrlList = new ArrayList<>();
        // The loop runs only past this guard, so whatever ListUtil.isEmpty treats as empty yields
        // the empty list created above.
        if (!ListUtil.isEmpty(vcFileGidUrlList)) {
            for (FileResult fileResult : vcFileGidUrlList) {
                gsonUrlList.add(fileResult.getId());
            }
        }
        return gsonUrlList;
    }

    public void setVcFileGidUrlList(List<FileResult> vcFileGidUrlList) {
        this.vcFileGidUrlList = vcFileGidUrlList;
    }

    public TrailerDto getTrailerDto() {
        return trailerDto;
    }

    public void setTrailerDto(TrailerDto trailerDto) {
        this.trailerDto = trailerDto;
    }

    public Long getApplyDateTime() {
        return applyDateTime;
    }

    public void setApplyDateTime(Long applyDateTime) {
        this.applyDateTime = applyDateTime;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public Long getApplyAuditDateTime() {
        return applyAuditDateTime;
    }

    public void setApplyAuditDateTime(Long applyAuditDateTime) {
        this.applyAuditDateTime = applyAuditDateTime;
    }

    public String getApplyAuditUid() {
        return applyAuditUid;
    }

    public void setApplyAuditUid(String applyAuditUid) {
        this.applyAuditUid = applyAuditUid;
    }

    public String getApplyAuditMemo() {
        return applyAuditMemo;
    }

    public void setApplyAuditMemo(String applyAuditMemo) {
        this.applyAuditMemo = applyAuditMemo;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    /**
     * Reads updatedTime, which is declared further down; Java allows an instance field to be used
     * before its declaration inside a method body.
     */
    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    /**
     * Declared here among the accessors, but it is an ordinary public instance field like the
     * others.
     */
    public String updatedTime;
    public String getApplyStatus_() {
        return applyStatus_;
    }

    public void setApplyStatus_(String applyStatus_) {
        this.applyStatus_ = applyStatus_;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_() {
        return status_;
    }

    public void setStatus_(String status_) {
        this.status_ = status_;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getLicenseFrontUrl() {
        return licenseFrontUrl;
    }

    public void setLicenseFrontUrl(String licenseFrontUrl) {
        this.licenseFrontUrl = licenseFrontUrl;
    }

    public String getLicenseBackUrl() {
        return licenseBackUrl;
    }

    public void setLicenseBackUrl(String licenseBackUrl) {
        this.licenseBackUrl = licenseBackUrl;
    }

    public String getApplyUid() {
        return applyUid;
    }

    public void setApplyUid(String applyUid) {
        this.applyUid = applyUid;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public int getApplyOperateType() {
        return applyOperateType;
    }

    public void setApplyOperateType(int applyOperateType) {
        this.applyOperateType = applyOperateType;
    }

    public String getApplyOperateType_() {
        return applyOperateType_;
    }

    public void setApplyOperateType_(String applyOperateType_) {
        this.applyOperateType_ = applyOperateType_;
    }

    public String getTrailerId() {
        return trailerId;
    }

    public void setTrailerId(String trailerId) {
        this.trailerId = trailerId;
    }

    public String getTrailerNo() {
        return trailerNo;
    }

    public void setTrailerNo(String trailerNo) {
        this.trailerNo = trailerNo;
    }

    public List<FileResult> getAttachCertGidUrlList() {
        return attachCertGidUrlList;
    }

    /**
     * Works like getVcFileGidUrlListById, but over attachCertGidUrlList: a fresh list of each
     * element's id in order, or an empty list when the source is empty.
     */
    public List<String> getAttachCertGidUrlListById() {
        List<String> gsonUrlList = new ArrayList<>();
        if (!ListUtil.isEmpty(attachCertGidUrlList)) {
            for (FileResult fileResult : attachCertGidUrlList) {
                gsonUrlList.add(fileResult.getId());
            }
        }
        return gsonUrlList;
    }

    public void setAttachCertGidUrlList(List<FileResult> attachCertGidUrlList) {
        this.attachCertGidUrlList = attachCertGidUrlList;
    }

    public String getAttachCompId() {
        return attachCompId;
    }

    public void setAttachCompId(String attachCompId) {
        this.attachCompId = attachCompId;
    }

    public Long getAttachEffDate() {
        return attachEffDate;
    }

    public void setAttachEffDate(Long attachEffDate) {
        this.attachEffDate = attachEffDate;
    }

    public Long getAttachExpDate() {
        return attachExpDate;
    }

    public void setAttachExpDate(Long attachExpDate) {
        this.attachExpDate = attachExpDate;
    }

    public List<FileResult> getOperatePermitGidUrlList() {
        return operatePermitGidUrlList;
    }

    /**
     * Works the same way for operatePermitGidUrlList: each FileResult's id in list order, or an
     * empty list; the result is never null.
     */
    public List<String> getOperatePermitGidUrlListById() {
        List<String> gsonUrlList = new ArrayList<>();
        if (!ListUtil.isEmpty(operatePermitGidUrlList)) {
            for (FileResult fileResult : operatePermitGidUrlList) {
                gsonUrlList.add(fileResult.getId());
            }
        }
        return gsonUrlList;
    }

    public void setOperatePermitGidUrlList(List<FileResult> operatePermitGidUrlList) {
        this.operatePermitGidUrlList = operatePermitGidUrlList;
    }

    public String getOperatePermitUrl() {
        return operatePermitUrl;
    }

    public void setOperatePermitUrl(String operatePermitUrl) {
        this.operatePermitUrl = operatePermitUrl;
    }

    public Long getRegisterDateTime() {
        return registerDateTime;
    }

    public void setRegisterDateTime(Long registerDateTime) {
        this.registerDateTime = registerDateTime;
    }

    public Long getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(Long registerDate) {
        this.registerDate = registerDate;
    }

    public String getColorType_() {
        return colorType_;
    }

    public void setColorType_(String colorType_) {
        this.colorType_ = colorType_;
    }

    public String getFuelType_() {
        return fuelType_;
    }

    public void setFuelType_(String fuelType_) {
        this.fuelType_ = fuelType_;
    }

    public String getIndustryType_() {
        return industryType_;
    }

    public void setIndustryType_(String industryType_) {
        this.industryType_ = industryType_;
    }

    public String getNetInFlag_() {
        return netInFlag_;
    }

    public void setNetInFlag_(String netInFlag_) {
        this.netInFlag_ = netInFlag_;
    }

    public String getPlateColor_() {
        return plateColor_;
    }

    public void setPlateColor_(String plateColor_) {
        this.plateColor_ = plateColor_;
    }

    public String getPlateType_() {
        return plateType_;
    }

    public void setPlateType_(String plateType_) {
        this.plateType_ = plateType_;
    }

    public String getUseNature_() {
        return useNature_;
    }

    public void setUseNature_(String useNature_) {
        this.useNature_ = useNature_;
    }

    public String getVehicleType_() {
        return vehicleType_;
    }

    public void setVehicleType_(String vehicleType_) {
        this.vehicleType_ = vehicleType_;
    }

    /**
     * 挂车信息
     */
    public static class TrailerDto extends AddCarByOwnerRequest.TrailerFormBean {
        /**
         *     id	字符串
         *     挂车基本信息ID
         *     annualInspectUrl	字符串
         *     挂车年检图片地址
         *     status	整数型
         *     状态
         *     status_	字符串
         *     状态
         *     trailerType_	字符串
         *     车辆类型
         *     useNature_	字符串
         *     使用性质
         *     licenseFrontUrl	字符串
         *     挂车图片-主页
         *     licenseBackUrl	字符串
         *     挂车图片-副页
         *     updatedBy	字符串
         *     最近更新人
         *     createdBy	字符串
         *     创建人
         *     updatedTime	字符串
         *     最近更新时间
         *     createdTime	字符串
         *     创建时间
         *     version	字符串
         *     版本
         */
        public String annualInspectUrl;
        /**
         * TrailerDto's status is also an int that defaults to 0 beside a separately stored status_
         * String. These fields belong to the trailer object only, and setting them does not change
         * the matching fields of the enclosing vehicle.
         */
        public int status;
        public String status_;
        public String trailerType_;
        public String useNature_;
        public String licenseFrontUrl;
        public String licenseBackUrl;
        public String updatedBy;
        public String createdBy;
        public String updatedTime;
        public String createdTime;
        public String version;
        /**
         * The trailer's own id, kept inside TrailerDto; the outer trailerId field is not
         * synchronised with it.
         */
        public String id;
        public String getAnnualInspectUrl() {
            return annualInspectUrl;
        }

        public void setAnnualInspectUrl(String annualInspectUrl) {
            this.annualInspectUrl = annualInspectUrl;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatus_() {
            return status_;
        }

        public void setStatus_(String status_) {
            this.status_ = status_;
        }

        public String getTrailerType_() {
            return trailerType_;
        }

        public void setTrailerType_(String trailerType_) {
            this.trailerType_ = trailerType_;
        }

        public String getUseNature_() {
            return useNature_;
        }

        public void setUseNature_(String useNature_) {
            this.useNature_ = useNature_;
        }

        public String getLicenseFrontUrl() {
            return licenseFrontUrl;
        }

        public void setLicenseFrontUrl(String licenseFrontUrl) {
            this.licenseFrontUrl = licenseFrontUrl;
        }

        public String getLicenseBackUrl() {
            return licenseBackUrl;
        }

        public void setLicenseBackUrl(String licenseBackUrl) {
            this.licenseBackUrl = licenseBackUrl;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getUpdatedTime() {
            return updatedTime;
        }

        public void setUpdatedTime(String updatedTime) {
            this.updatedTime = updatedTime;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

}
