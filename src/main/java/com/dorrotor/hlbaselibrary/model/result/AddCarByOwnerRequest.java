/*
 * Collects the data for adding or describing a vehicle: plate, licence and road-transport permit
 * details, dimensions, masses, engine data, lists of attached file ids, and an optional trailer
 * held in the nested TrailerFormBean. Numbers and dates are boxed so an unset value stays null,
 * but several getters return primitives and unbox. The *ByString getters are the null-tolerant
 * route and return "" for null. Many setters come as boxed and primitive overloads that write the
 * same field. The class and its trailer bean implement Serializable, which also requires any list
 * stored in them to be serializable.
 */
package com.dorrotor.hlbaselibrary.model.result;

import com.dorrotor.baselibrary.utils.StringUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 添加车辆的请求参数
 */

public class AddCarByOwnerRequest implements Serializable {


    /**
     * Front and back licence image ids are plain Strings; nothing here checks that both are set
     * together.
     */
    public String licenseFrontId;

    public String licenseBackId;

    // 车牌号
    public String plateNumber;

    // 号牌种类
    public String plateType;

    // 号牌颜色
    public String plateColor;

    // 车辆识别代号（车架号码）
    public String vin;

    // 品牌
    public String brand;

    // 型号
    public String model;

    // 年检id
    public String annualInspectId;

    // 车长 车箱长
    public Integer interiorLength;

    // 车宽 车箱宽
    public Integer interiorWidth;

    // 车高 车箱高
    public Integer interiorHeight;

    // 轴数
    public Integer axleNum;

    // 轮胎数
    public Integer tireNum;

    // 轮胎规格
    public String tireSpec;

    /**
     * This date and the licence and permit dates are Longs that stay null when unknown; this class
     * does not fix their unit.
     */
    public Long mfgDate;

    // 运输证号 运输证档案编号
    public String roadTransportNo;

    // 道路运输证日期
    public Long operateEffDate;

    // 道路运输证到期日期
    public Long operateExpDate;

    // 道路运输证发证机关
    public String operateIssuedBy;

    // 道路运输证
    public String operatePermitId;

    public Long licenseEffDate;

    public Long licenseExpDate;

    // 发动机型号
    public String engineModel;

    // 发动机厂牌
    public String engineBrand;

    // 发动机号
    public String engineNo;

    // 总功率
    public Double powerOutput;

    // 燃料种类
    public String fuelType;

    // 额定载重量
    public Double loadCapacity;

    /**
     * Boxed like loadCapacity. totalMass also has a *ByString getter that formats it the same way;
     * tractionMass has none.
     */
    public Double totalMass;

    public Double tractionMass;

    // 油耗（百公里）
    public Double fuelHundred;

    // 车辆类型
    public String vehicleType;

    /**
     * Boxed Integer, but getNetInFlag unboxes it, so read it through that getter only after it has
     * been set.
     */
    public Integer netInFlag;

    // 所属行业类别
    public String industryType;

    /**
     * The List type itself is not Serializable. Serializing this object works only if the list
     * instance stored here is serializable, as ArrayList is; the same holds for the other two id
     * lists.
     */
    public List<String> attachCertGidList;

    public String attachCompName;

    public List<String> vcFileGidList;

    public List<String> operatePermitGidList;

    // 挂车形式
    public TrailerFormBean trailerForm;

    //使用性质
    public String useNature;

    /**
     * id identifies the vehicle record; vcOwnerId is a separate String that this class never
     * relates to it.
     */
    public String vcOwnerId;

    //车辆id
    public String id;

    /**
     * Distinct from roadTransportNo; the class keeps both without relating them.
     */
    public String roadLicenseNo;

    public String getAnnualInspectId() {
        return annualInspectId;
    }

    public List<String> getAttachCertGidList() {
        return attachCertGidList;
    }

    public String getAttachCompName() {
        return attachCompName;
    }

    /**
     * Unboxes axleNum, so this throws NullPointerException while axleNum is null; use
     * getAxleNumByString when the value may be missing. The same precondition applies to the other
     * getters here that return int or double from a boxed field.
     */
    public int getAxleNum() {
        return axleNum;
    }

    public String getAxleNumByString() {


        // Returns "" for null and the decimal text otherwise; for example, 6 gives "6".
        return axleNum == null ? "" : String.valueOf(axleNum);
    }

    public String getBrand() {
        return brand;
    }

    /**
     * colorType is its own field, declared among the setters further down, and is not derived from
     * plateColor.
     */
    public String getColorType() {
        return colorType;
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

    public String getId() {
        return id;
    }

    public String getIndustryType() {
        return industryType;
    }

    public int getInteriorHeight() {
        return interiorHeight;
    }

    public String getInteriorHeightByString() {


        // The explicit null check matters. String.valueOf with an Integer argument picks the
        // Object overload, which would turn null into the text "null" instead of an empty string.
        return interiorHeight == null ? "" : String.valueOf(interiorHeight);
    }

    public int getInteriorLength() {
        return interiorLength;
    }

    public String getInteriorLengthByString() {


        // Same rule as the height variant: null gives "" and 250 gives "250".
        return interiorLength == null ? "" : String.valueOf(interiorLength);
    }

    public int getInteriorWidth() {
        return interiorWidth;
    }

    public String getInteriorWidthByString() {


        return interiorWidth == null ? "" : String.valueOf(interiorWidth);

    }

    public String getLicenseBackId() {
        return licenseBackId;
    }

    public Long getLicenseEffDate() {
        return licenseEffDate;
    }

    public Long getLicenseExpDate() {
        return licenseExpDate;
    }

    public String getLicenseFrontId() {
        return licenseFrontId;
    }

    public double getLoadCapacity() {
        return loadCapacity;
    }

    public String getLoadCapacityByString() {


        // Concatenating the Double gives Java's default text: 12.0 becomes "12.0" and 12.5 becomes
        // "12.5". That text is then passed to StringUtil.deleteZero. A null value short-circuits
        // to "" before any of this runs.
        return loadCapacity == null ? "" : StringUtil.deleteZero(loadCapacity + "");
    }

    public Long getMfgDate() {
        return mfgDate;
    }

    public String getModel() {
        return model;
    }

    /**
     * Unboxes netInFlag, so a null value throws, and unlike the dimensions there is no string
     * variant to fall back on.
     */
    public int getNetInFlag() {
        return netInFlag;
    }

    public Long getOperateEffDate() {
        return operateEffDate;
    }

    public Long getOperateExpDate() {
        return operateExpDate;
    }

    public String getOperateIssuedBy() {
        return operateIssuedBy;
    }

    public List<String> getOperatePermitGidList() {
        return operatePermitGidList;
    }

    public String getOperatePermitId() {
        return operatePermitId;
    }

    public String getPlateColor() {
        return plateColor;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getPlateType() {
        return plateType;
    }

    public double getPowerOutput() {
        return powerOutput;
    }

    public String getRoadLicenseNo() {
        return roadLicenseNo;
    }

    public String getRoadTransportNo() {
        return roadTransportNo;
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

    public String getTotalMassByString() {


        // Formats like getLoadCapacityByString: null gives "", and otherwise the Double's text,
        // such as "49.0", goes through StringUtil.deleteZero.
        return totalMass == null ? "" : StringUtil.deleteZero(totalMass + "");
    }

    public double getTractionMass() {
        return tractionMass;
    }

    public TrailerFormBean getTrailerForm() {
        return trailerForm;
    }

    public String getUseNature() {
        return useNature;
    }

    public List<?> getVcFileGidList() {
        return vcFileGidList;
    }

    public String getVcOwnerId() {
        return vcOwnerId;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getVin() {
        return vin;
    }

    public void setAnnualInspectId(String annualInspectId) {
        this.annualInspectId = annualInspectId;
    }

    public void setAttachCertGidList(List<String> attachCertGidList) {
        this.attachCertGidList = attachCertGidList;
    }

    public void setAttachCompName(String attachCompName) {
        this.attachCompName = attachCompName;
    }

    /**
     * Boxed overload. A null argument can only bind here, and it clears the value. A primitive int
     * argument binds to the int overload near the end of the class instead; both overloads write
     * the same field.
     */
    public void setAxleNum(Integer axleNum) {
        this.axleNum = axleNum;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setColorType(String colorType) {
        this.colorType = colorType;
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

    public void setFuelHundred(Double fuelHundred) {
        this.fuelHundred = fuelHundred;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public void setInteriorHeight(Integer interiorHeight) {
        this.interiorHeight = interiorHeight;
    }

    public void setInteriorLength(Integer interiorLength) {
        this.interiorLength = interiorLength;
    }

    public void setInteriorWidth(Integer interiorWidth) {
        this.interiorWidth = interiorWidth;
    }

    public void setLicenseBackId(String licenseBackId) {
        this.licenseBackId = licenseBackId;
    }

    public void setLicenseEffDate(Long licenseEffDate) {
        this.licenseEffDate = licenseEffDate;
    }

    public void setLicenseExpDate(Long licenseExpDate) {
        this.licenseExpDate = licenseExpDate;
    }

    public void setLicenseFrontId(String licenseFrontId) {
        this.licenseFrontId = licenseFrontId;
    }

    /**
     * Primitive overload of setLoadCapacity. A double expression binds here and is boxed into the
     * field, while only the Double overload further down can store null.
     */
    public void setLoadCapacity(double loadCapacity) {
        this.loadCapacity = loadCapacity;
    }

    public void setMfgDate(Long mfgDate) {
        this.mfgDate = mfgDate;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNetInFlag(Integer netInFlag) {
        this.netInFlag = netInFlag;
    }

    public void setOperateEffDate(Long operateEffDate) {
        this.operateEffDate = operateEffDate;
    }

    public void setOperateExpDate(Long operateExpDate) {
        this.operateExpDate = operateExpDate;
    }

    public void setOperateIssuedBy(String operateIssuedBy) {
        this.operateIssuedBy = operateIssuedBy;
    }

    public void setOperatePermitGidList(List<String> operatePermitGidList) {
        this.operatePermitGidList = operatePermitGidList;
    }

    public void setOperatePermitId(String operatePermitId) {
        this.operatePermitId = operatePermitId;
    }


    /**
     * Copies only annualInspectId from the audited information, and every other field keeps its
     * current value. A null argument throws NullPointerException when it is dereferenced.
     */
    public void setParametersByAuditedInformation(CarAuditedInformation carAuditedInformation) {
        annualInspectId = carAuditedInformation.getAnnualInspectId();
    }

    /**
     * Placed among the methods, yet it behaves like any other field: it starts null and is read
     * and written only by getColorType and setColorType.
     */
    public String colorType;

    public void setPlateColor(String plateColor) {
        this.plateColor = plateColor;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setPlateType(String plateType) {
        this.plateType = plateType;
    }

    public void setPowerOutput(Double powerOutput) {
        this.powerOutput = powerOutput;
    }

    public void setRoadLicenseNo(String roadLicenseNo) {
        this.roadLicenseNo = roadLicenseNo;
    }

    public void setRoadTransportNo(String roadTransportNo) {
        this.roadTransportNo = roadTransportNo;
    }

    public void setTireNum(Integer tireNum) {
        this.tireNum = tireNum;
    }

    public void setTireSpec(String tireSpec) {
        this.tireSpec = tireSpec;
    }

    public void setTotalMass(Double totalMass) {
        this.totalMass = totalMass;
    }

    public void setTractionMass(Double tractionMass) {
        this.tractionMass = tractionMass;
    }

    public void setTrailerForm(TrailerFormBean trailerForm) {
        this.trailerForm = trailerForm;
    }

    public void setUseNature(String useNature) {
        this.useNature = useNature;
    }

    public void setVcFileGidList(List<String> vcFileGidList) {
        this.vcFileGidList = vcFileGidList;
    }

    public void setVcOwnerId(String vcOwnerId) {
        this.vcOwnerId = vcOwnerId;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * The primitive overloads from here on mirror the boxed setters above. Each one boxes its
     * argument into the same field, so these overloads can set a value but never clear it to null.
     */
    public void setAxleNum(int axleNum) {
        this.axleNum = axleNum;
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

    public void setLoadCapacity(Double loadCapacity) {
        this.loadCapacity = loadCapacity;
    }

    public void setNetInFlag(int netInFlag) {
        this.netInFlag = netInFlag;
    }

    public void setTireNum(int tireNum) {
        this.tireNum = tireNum;
    }

    public void setTotalMass(double totalMass) {
        this.totalMass = totalMass;
    }

    /**
     * Trailer details are kept apart from the vehicle's own plate, VIN, brand and licence fields,
     * so filling one set does not fill the other. The bean must implement Serializable because it
     * is a field of the outer Serializable class; otherwise serializing a request that carries a
     * trailer would fail with NotSerializableException.
     */
    public static class TrailerFormBean implements Serializable {

        /**
         * Holds the trailer's own annual inspection id, separate from the outer annualInspectId.
         */
        public String annualInspectId;

        public String brand;

        public String licenseBackId;

        public String licenseFrontId;

        public String model;

        public String plateNumber;

        /**
         * trailerType is the only field here with no counterpart in the outer class.
         */
        public String trailerType;

        public String useNature;

        public String vin;

        public String getAnnualInspectId() {
            return annualInspectId;
        }

        public String getBrand() {
            return brand;
        }

        public String getLicenseBackId() {
            return licenseBackId;
        }

        public String getLicenseFrontId() {
            return licenseFrontId;
        }

        public String getModel() {
            return model;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getTrailerType() {
            return trailerType;
        }

        public String getUseNature() {
            return useNature;
        }

        public String getVin() {
            return vin;
        }

        public void setAnnualInspectId(String annualInspectId) {
            this.annualInspectId = annualInspectId;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setLicenseBackId(String licenseBackId) {
            this.licenseBackId = licenseBackId;
        }

        public void setLicenseFrontId(String licenseFrontId) {
            this.licenseFrontId = licenseFrontId;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public void setTrailerType(String trailerType) {
            this.trailerType = trailerType;
        }

        public void setUseNature(String useNature) {
            this.useNature = useNature;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }
    }
}
