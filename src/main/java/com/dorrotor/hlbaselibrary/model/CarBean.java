/*
 * Carries one vehicle record as public fields with getter and setter pairs, plus an optional bound
 * trailer held in the nested TrailerDtoBean. Many values come in twos, a plain field and an
 * underscore-suffixed twin, and the class never derives one from the other. getBaseDescription
 * joins two of the suffixed fields with the load capacity divided by 1000. Apart from that, the
 * ton conversion and the string forms of two ids, each method only reads or writes one field.
 */
package com.dorrotor.hlbaselibrary.model;

import com.dorrotor.hlbaselibrary.model.result.FileResult;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so it can be passed through an Intent; the nested TrailerDtoBean is also
 * Serializable, so serialization works when trailerDto is set.
 */
public class CarBean implements Serializable {

    /**
     * As with the licenseFront, licenseBack and operatePermit pairs below, the Id and Url fields
     * are set independently, and nothing here keeps them consistent.
     */
    public String annualInspectId;
    public String annualInspectUrl;          //被检测证附件
    /**
     * Null until set; no empty list is created by default.
     */
    public List<FileResult> attachCertGidList;
    /**
     * Primitive long, so an absent value reads as 0 rather than null; every numeric field in this
     * class is a primitive and behaves the same way.
     */
    public long   attachCompId;      //所属第三方
    public int    axleNum;         //轴数
    public String brand;           //品牌
    public String colorType;       //车身颜色
    /**
     * Held apart from colorType; getBaseDescription uses neither colour field.
     */
    public String colorType_;      //车身颜色
    public String createdBy;       //创建人
    public String createdTime;     //创建时间
    public String engineBrand;     //发动机品牌
    public String engineModel;     //发动机型号
    public String engineNo;        //发动机号
    public double fuelHundred;     //百公里油耗
    public String fuelType;        //燃料类型
    public String fuelType_;       //燃料类型
    public String industryType;    //所属品类
    public String industryType_;   //所属品类
    /**
     * The three interior sizes are ints, so fractional values cannot be held, and no unit
     * conversion is applied to them anywhere here.
     */
    public int     interiorHeight;   //内部高度
    public int     interiorLength;   //内部长度
    public int     interiorWidth;    //内部宽度
    public String licenseBackId;   //车照后数字资
    public String licenseBackUrl;  //车照后图片资
    /**
     * Held as an int, not a date type; nothing here checks that it comes before licenseExpDt, and
     * the operate pair below is treated the same way.
     */
    public int     licenseEffDt;     //开始
    public int     licenseExpDt;     //到期
    public String licenseFrontId;  //车照前数字资
    public String licenseFrontUrl; //车照前图片资
    /**
     * getLoadCapacityByTon divides this by 1000, so a stored 31000 reads back as 31.0 there.
     */
    public double loadCapacity;    //限载量 (千克)
    public int     mfgDt;            //出厂年月
    public String model;           //车型号
    /**
     * The int flag and the netInFlag_ string are stored separately and never synchronised.
     */
    public int     netInFlag;        //联网标识
    public String netInFlag_;
    public int operateEffDt;     //开始
    public int operateExpDt;     //到期
    public String                   operateIssuedBy;
    /**
     * Null until set, like the other FileResult lists; its getter returns this same list object.
     */
    public List<FileResult>         operatePermitGidUrlList;

    public String                   operatePermitId;
    public String                   operatePermitUrl;
    /**
     * getBaseDescription reads plateColor_, not this field.
     */
    public String                   plateColor;         //车牌颜色编
    public String                   plateColor_;        //车牌颜色
    public String                   plateNumber;
    public String                   plateType;          //车牌类型编号
    public String                   plateType_;         //车牌类型
    public int                      powerOutput;    //功率
    public int                      registerDt;     //注册登记年月
    /**
     * A long-typed registration value held beside the int registerDt; the class does not convert
     * between them.
     */
    public long                     registerDttm;
    public String                   roadLicenseNo;      //道路运证号
    public String                   roadTransportNo;    //道路运证编
    /**
     * The int status and the status_ string are separate values; setting one leaves the other
     * unchanged.
     */
    public int                      status;
    public String                   status_;
    public int     tireNum;          //轮胎数
    public String                   tireSpec;           //轮胎规格
    /**
     * Stored as given; unlike loadCapacity, it has no divided-by-1000 accessor.
     */
    public double                   totalMass;          //总质量
    public double                   tractionMass;       //牵引总质量
    /**
     * Null when no trailer has been set; getBaseDescription ignores it.
     */
    public TrailerDtoBean           trailerDto;         //绑定挂车
    /**
     * trailerId and trailerNo are separate from trailerDto, and nothing here keeps them in step
     * with it.
     */
    public long                     trailerId;
    public String                   trailerNo;
    public String                   updatedBy;
    public String                   updatedTime;
    public String                   useNature;
    public String                   useNature_;
    /**
     * Read and written through getVcFileGidList and setVcFileGidList, whose names lack the Url
     * part of this field's name.
     */
    public List<FileResult>         vcFileGidUrlList;
    public String                   vcHgCode;
    public String                   vcHgName;
    public long                     vcOwnerId;
    public String                   vcOwnerName;
    /**
     * getStringVehicleId builds a string from this on every call.
     */
    public long                     vehicleId;
    public long                     vehicleOwnerId;
    /**
     * getBaseDescription reads vehicleType_, not this field.
     */
    public String                   vehicleType;
    public String                   vehicleType_;

    public long version;            //版本号
    public String                   vin;
    /**
     * The only field here with an explicit initializer; it starts false and is read through
     * isExpand() and written through setExpand.
     */
    public boolean                  isExpand = false;

    /**
     * Getters return each field as stored, with no copy or default; only getBaseDescription,
     * getLoadCapacityByTon and the two getString methods compute a value.
     */
    public String getAnnualInspectId() {
        return annualInspectId;
    }

    public String getAnnualInspectUrl() {
        return annualInspectUrl;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this bean's list.
     */
    public List<FileResult> getAttachCertGidList() {
        return attachCertGidList;
    }

    public long getAttachCompId() {
        return attachCompId;
    }

    public int getAxleNum() {
        return axleNum;
    }

    /**
     * Joins plateColor_, vehicleType_ and getLoadCapacityByTon with slashes and appends the 吨
     * suffix; with "A", "B" and a loadCapacity of 31000 the result is "A/B/31.0吨". String
     * concatenation turns a null label into the text "null" rather than skipping it.
     */
    public String getBaseDescription() {
        return plateColor_ + "/" + vehicleType_ + "/" + getLoadCapacityByTon() + "吨";
    }

    public String getBrand() {
        return brand;
    }

    public String getColorType() {
        return colorType;
    }

    public String getColorType_() {
        return colorType_;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getEngineBrand() {
        return engineBrand;
    }

    public String getEngineModel() {
        return engineModel;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public double getFuelHundred() {
        return fuelHundred;
    }

    public String getFuelType() {
        return fuelType;
    }

    public String getFuelType_() {
        return fuelType_;
    }

    public String getIndustryType() {
        return industryType;
    }

    public String getIndustryType_() {
        return industryType_;
    }

    public int getInteriorHeight() {
        return interiorHeight;
    }

    public int getInteriorLength() {
        return interiorLength;
    }

    public int getInteriorWidth() {
        return interiorWidth;
    }

    public String getLicenseBackId() {
        return licenseBackId;
    }

    public String getLicenseBackUrl() {
        return licenseBackUrl;
    }

    public int getLicenseEffDt() {
        return licenseEffDt;
    }

    public int getLicenseExpDt() {
        return licenseExpDt;
    }

    public String getLicenseFrontId() {
        return licenseFrontId;
    }

    public String getLicenseFrontUrl() {
        return licenseFrontUrl;
    }

    /**
     * The raw stored figure; getLoadCapacityByTon gives it divided by 1000.
     */
    public double getLoadCapacity() {
        return loadCapacity;
    }

    /**
     * Floating division with no rounding, so 12345 gives 12.345, 500 gives 0.5, and an unset 0
     * gives 0.0.
     */
    public double getLoadCapacityByTon() {
        return loadCapacity/1000;
    }

    public int getMfgDt() {
        return mfgDt;
    }

    public String getModel() {
        return model;
    }

    public int getNetInFlag() {
        return netInFlag;
    }

    public String getNetInFlag_() {
        return netInFlag_;
    }

    public int getOperateEffDt() {
        return operateEffDt;
    }

    public int getOperateExpDt() {
        return operateExpDt;
    }

    public String getOperateIssuedBy() {
        return operateIssuedBy;
    }

    /**
     * Returns the stored list itself, which may be null.
     */
    public List<FileResult> getOperatePermitGidUrlList() {
        return operatePermitGidUrlList;
    }

    public String getOperatePermitId() {
        return operatePermitId;
    }

    public String getOperatePermitUrl() {
        return operatePermitUrl;
    }

    public String getPlateColor() {
        return plateColor;
    }

    public String getPlateColor_() {
        return plateColor_;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getPlateType() {
        return plateType;
    }

    public String getPlateType_() {
        return plateType_;
    }

    public int getPowerOutput() {
        return powerOutput;
    }

    public int getRegisterDt() {
        return registerDt;
    }

    public long getRegisterDttm() {
        return registerDttm;
    }

    public String getRoadLicenseNo() {
        return roadLicenseNo;
    }

    public String getRoadTransportNo() {
        return roadTransportNo;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_() {
        return status_;
    }

    /**
     * String.valueOf on the primitive id, so an unset id gives "0", never null or an empty string.
     */
    public String getStringVehicleId() {
        return String.valueOf(vehicleId);
    }

    /**
     * Same conversion as getStringVehicleId; an unset owner id yields "0".
     */
    public String getStringVehicleOwnerId() {
        return String.valueOf(vehicleOwnerId);
    }

    public int getTireNum() {
        return tireNum;
    }

    public String getTireSpec() {
        return tireSpec;
    }

    public double getTotalMass() {
        return totalMass;
    }

    public double getTractionMass() {
        return tractionMass;
    }

    /**
     * May return null when no trailer was set.
     */
    public TrailerDtoBean getTrailerDto() {
        return trailerDto;
    }

    public long getTrailerId() {
        return trailerId;
    }

    public String getTrailerNo() {
        return trailerNo;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public String getUseNature() {
        return useNature;
    }

    public String getUseNature_() {
        return useNature_;
    }

    /**
     * Returns vcFileGidUrlList, the field whose name includes Url.
     */
    public List<FileResult> getVcFileGidList() {
        return vcFileGidUrlList;
    }

    public String getVcHgCode() {
        return vcHgCode;
    }

    public String getVcHgName() {
        return vcHgName;
    }

    public long getVcOwnerId() {
        return vcOwnerId;
    }

    public String getVcOwnerName() {
        return vcOwnerName;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public long getVehicleOwnerId() {
        return vehicleOwnerId;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getVehicleType_() {
        return vehicleType_;
    }

    public long getVersion() {
        return version;
    }

    public String getVin() {
        return vin;
    }

    /**
     * Starts false on every new instance until setExpand changes it.
     */
    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Setters assign the argument unchanged, with no null or range check; for example, a negative
     * loadCapacity goes straight into getBaseDescription.
     */
    public void setAnnualInspectId(String annualInspectId) {
        this.annualInspectId = annualInspectId;
    }

    public void setAnnualInspectUrl(String annualInspectUrl) {
        this.annualInspectUrl = annualInspectUrl;
    }

    /**
     * Keeps the caller's list object rather than a copy of it.
     */
    public void setAttachCertGidList(List<FileResult> attachCertGidList) {
        this.attachCertGidList = attachCertGidList;
    }

    public void setAttachCompId(long attachCompId) {
        this.attachCompId = attachCompId;
    }

    public void setAxleNum(int axleNum) {
        this.axleNum = axleNum;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setColorType(String colorType) {
        this.colorType = colorType;
    }

    public void setColorType_(String colorType_) {
        this.colorType_ = colorType_;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setEngineBrand(String engineBrand) {
        this.engineBrand = engineBrand;
    }

    public void setEngineModel(String engineModel) {
        this.engineModel = engineModel;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    /**
     * Writes isExpand; the setter's name drops the "is" prefix.
     */
    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setFuelHundred(double fuelHundred) {
        this.fuelHundred = fuelHundred;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public void setFuelType_(String fuelType_) {
        this.fuelType_ = fuelType_;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public void setIndustryType_(String industryType_) {
        this.industryType_ = industryType_;
    }

    public void setInteriorHeight(int interiorHeight) {
        this.interiorHeight = interiorHeight;
    }

    public void setInteriorLength(int interiorLength) {
        this.interiorLength = interiorLength;
    }

    public void setInteriorWidth(int interiorWidth) {
        this.interiorWidth = interiorWidth;
    }

    public void setLicenseBackId(String licenseBackId) {
        this.licenseBackId = licenseBackId;
    }

    public void setLicenseBackUrl(String licenseBackUrl) {
        this.licenseBackUrl = licenseBackUrl;
    }

    public void setLicenseEffDt(int licenseEffDt) {
        this.licenseEffDt = licenseEffDt;
    }

    public void setLicenseExpDt(int licenseExpDt) {
        this.licenseExpDt = licenseExpDt;
    }

    public void setLicenseFrontId(String licenseFrontId) {
        this.licenseFrontId = licenseFrontId;
    }

    public void setLicenseFrontUrl(String licenseFrontUrl) {
        this.licenseFrontUrl = licenseFrontUrl;
    }

    /**
     * Pass the undivided figure; 31000 shows as 31.0 in getBaseDescription.
     */
    public void setLoadCapacity(double loadCapacity) {
        this.loadCapacity = loadCapacity;
    }

    public void setMfgDt(int mfgDt) {
        this.mfgDt = mfgDt;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNetInFlag(int netInFlag) {
        this.netInFlag = netInFlag;
    }

    public void setNetInFlag_(String netInFlag_) {
        this.netInFlag_ = netInFlag_;
    }

    public void setOperateEffDt(int operateEffDt) {
        this.operateEffDt = operateEffDt;
    }

    public void setOperateExpDt(int operateExpDt) {
        this.operateExpDt = operateExpDt;
    }

    public void setOperateIssuedBy(String operateIssuedBy) {
        this.operateIssuedBy = operateIssuedBy;
    }

    public void setOperatePermitGidUrlList(List<FileResult> operatePermitGidUrlList) {
        this.operatePermitGidUrlList = operatePermitGidUrlList;
    }

    public void setOperatePermitId(String operatePermitId) {
        this.operatePermitId = operatePermitId;
    }

    public void setOperatePermitUrl(String operatePermitUrl) {
        this.operatePermitUrl = operatePermitUrl;
    }

    public void setPlateColor(String plateColor) {
        this.plateColor = plateColor;
    }

    public void setPlateColor_(String plateColor_) {
        this.plateColor_ = plateColor_;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setPlateType(String plateType) {
        this.plateType = plateType;
    }

    public void setPlateType_(String plateType_) {
        this.plateType_ = plateType_;
    }

    public void setPowerOutput(int powerOutput) {
        this.powerOutput = powerOutput;
    }

    public void setRegisterDt(int registerDt) {
        this.registerDt = registerDt;
    }

    public void setRegisterDttm(long registerDttm) {
        this.registerDttm = registerDttm;
    }

    public void setRoadLicenseNo(String roadLicenseNo) {
        this.roadLicenseNo = roadLicenseNo;
    }

    public void setRoadTransportNo(String roadTransportNo) {
        this.roadTransportNo = roadTransportNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_(String status_) {
        this.status_ = status_;
    }

    public void setTireNum(int tireNum) {
        this.tireNum = tireNum;
    }

    public void setTireSpec(String tireSpec) {
        this.tireSpec = tireSpec;
    }

    public void setTotalMass(double totalMass) {
        this.totalMass = totalMass;
    }

    public void setTractionMass(double tractionMass) {
        this.tractionMass = tractionMass;
    }

    /**
     * Leaves trailerId and trailerNo as they were.
     */
    public void setTrailerDto(TrailerDtoBean trailerDto) {
        this.trailerDto = trailerDto;
    }

    public void setTrailerId(long trailerId) {
        this.trailerId = trailerId;
    }

    public void setTrailerNo(String trailerNo) {
        this.trailerNo = trailerNo;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setUseNature(String useNature) {
        this.useNature = useNature;
    }

    public void setUseNature_(String useNature_) {
        this.useNature_ = useNature_;
    }

    /**
     * Writes vcFileGidUrlList, the field whose name includes Url.
     */
    public void setVcFileGidList(List<FileResult> vcFileGidUrlList) {
        this.vcFileGidUrlList = vcFileGidUrlList;
    }

    public void setVcHgCode(String vcHgCode) {
        this.vcHgCode = vcHgCode;
    }

    public void setVcHgName(String vcHgName) {
        this.vcHgName = vcHgName;
    }

    public void setVcOwnerId(long vcOwnerId) {
        this.vcOwnerId = vcOwnerId;
    }

    public void setVcOwnerName(String vcOwnerName) {
        this.vcOwnerName = vcOwnerName;
    }

    /**
     * getStringVehicleId is computed on each call, so it reflects the new value right away.
     */
    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleOwnerId(long vehicleOwnerId) {
        this.vehicleOwnerId = vehicleOwnerId;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVehicleType_(String vehicleType_) {
        this.vehicleType_ = vehicleType_;
    }

    /**
     * Stored as given; nothing here increments or compares it.
     */
    public void setVersion(long version) {
        this.version = version;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * A static nested class, so it can be created and serialized without a CarBean. Several of its
     * fields share names with CarBean's, but they are stored separately.
     */
    public static class TrailerDtoBean implements Serializable {

        /**
         * Independent of CarBean.annualInspectId; setting one does not affect the other.
         */
        public String annualInspectId;
        public String annualInspectUrl;    //年检附件
        public String brand;               //品牌
        public String createdBy;
        public String createdTime;         //创建时间
        /**
         * An int here, while CarBean.trailerId is a long; nothing in this file links the two.
         */
        public int    id;
        public String licenseBackId;       //车证后图片附件
        public String licenseBackUrl;      //车证后图片
        public String licenseFrontId;      //车证前图片附件
        public String licenseFrontUrl;     //车证前图片
        public String model;           //车型号
        public String plateNumber;     //车牌号
        public int    status;          //认证状态
        public String status_;         //认证状态
        /**
         * The underscore-suffixed twin below is a separate field, following the same two-field
         * pattern as CarBean.
         */
        public String trailerType;
        public String trailerType_;    //挂车类型
        public String updatedBy;
        public String updatedTime;
        public String useNature;
        public String useNature_;      //挂车用途
        /**
         * A long like CarBean.version, but held separately from it.
         */
        public long    version;         //版本号
        public String vin;         //车辆识别代码

        /**
         * Getters return each field unchanged; none computes a value.
         */
        public String getAnnualInspectId() {
            return annualInspectId;
        }

        public String getAnnualInspectUrl() {
            return annualInspectUrl;
        }

        public String getBrand() {
            return brand;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        /**
         * Returns 0 when the id was never set, since the field is a primitive int.
         */
        public int getId() {
            return id;
        }

        public String getLicenseBackId() {
            return licenseBackId;
        }

        public String getLicenseBackUrl() {
            return licenseBackUrl;
        }

        public String getLicenseFrontId() {
            return licenseFrontId;
        }

        public String getLicenseFrontUrl() {
            return licenseFrontUrl;
        }

        public String getModel() {
            return model;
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

        public String getTrailerType() {
            return trailerType;
        }

        public String getTrailerType_() {
            return trailerType_;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public String getUpdatedTime() {
            return updatedTime;
        }

        public String getUseNature() {
            return useNature;
        }

        public String getUseNature_() {
            return useNature_;
        }

        public long getVersion() {
            return version;
        }

        public String getVin() {
            return vin;
        }

        /**
         * Setters assign the argument unchanged, with no null or range check.
         */
        public void setAnnualInspectId(String annualInspectId) {
            this.annualInspectId = annualInspectId;
        }

        public void setAnnualInspectUrl(String annualInspectUrl) {
            this.annualInspectUrl = annualInspectUrl;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        /**
         * Does not touch the enclosing CarBean's trailerId.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setLicenseBackId(String licenseBackId) {
            this.licenseBackId = licenseBackId;
        }

        public void setLicenseBackUrl(String licenseBackUrl) {
            this.licenseBackUrl = licenseBackUrl;
        }

        public void setLicenseFrontId(String licenseFrontId) {
            this.licenseFrontId = licenseFrontId;
        }

        public void setLicenseFrontUrl(String licenseFrontUrl) {
            this.licenseFrontUrl = licenseFrontUrl;
        }

        public void setModel(String model) {
            this.model = model;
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

        public void setTrailerType(String trailerType) {
            this.trailerType = trailerType;
        }

        public void setTrailerType_(String trailerType_) {
            this.trailerType_ = trailerType_;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public void setUpdatedTime(String updatedTime) {
            this.updatedTime = updatedTime;
        }

        public void setUseNature(String useNature) {
            this.useNature = useNature;
        }

        public void setUseNature_(String useNature_) {
            this.useNature_ = useNature_;
        }

        /**
         * Stored as given; nothing here increments or compares it.
         */
        public void setVersion(long version) {
            this.version = version;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }
    }
}
