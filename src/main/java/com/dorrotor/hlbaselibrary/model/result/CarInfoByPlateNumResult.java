/*
 * Holds the vehicle data looked up by plate number: owner, plate number, plate colour text and
 * code, plus nested driving-licence and road-transport-certificate beans. All values are Strings
 * in public fields, with plain getters and setters on the same fields. Only getIntPeriodStartDate
 * and getIntPeriodEndDate convert anything, parsing the certificate's period texts into Long
 * values.
 */
package com.dorrotor.hlbaselibrary.model.result;

public class CarInfoByPlateNumResult {

    /**
     * owner : 张三
     * vehicleNumber : 粤A*****
     * licensePlateColor : 蓝色
     * licensePlateColorCode : 99
     * drivingLicenceInformation : {"vehicleNumber":"粤A*****","photo":"***","vehicleBrandModel":"金杯","vehicleEngineNumber":"HGXJ*****","vehicleMaximumTractionWeight":"100吨"}
     * roadTransportCertificateInformation : {"roadTransportCertificateNumber":"1223******","vehicleNumber":"粤A*****","certificationUnit":"广东省运输管理局","photo":"***","issuingDate":"2017年08月18日","vehicleClassification":"普通货运","vehicleClassificationCode":"Y","vehicleTonnage":"30吨","operationScope":"广东省","periodStartDate":"2017年08月18日","periodEndDate":"2017年08月18日","businessScope":"普通货物运输","businessState":"正常","businessStateCode":"Y","licenseInitialCollectionDate":"2017年08月18日","placeOrLocation":"江门市"}
     */

    public String owner;
    /**
     * The plate number is also repeated inside both nested beans; the three copies are independent
     * fields and nothing here checks that they match.
     */
    public String vehicleNumber;
    public String licensePlateColor;
    /**
     * The colour code is kept as a String next to the colour text. This class never parses it or
     * maps it to licensePlateColor, so either field may be set without the other.
     */
    public String licensePlateColorCode;
    /**
     * Nested beans are plain references that stay null until assigned; callers reading a field
     * through them need a null check first.
     */
    public DrivingLicenceInformationBean drivingLicenceInformation;
    public RoadTransportCertificateInformationBean roadTransportCertificateInformation;

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getLicensePlateColor() {
        return licensePlateColor;
    }

    public void setLicensePlateColor(String licensePlateColor) {
        this.licensePlateColor = licensePlateColor;
    }

    public String getLicensePlateColorCode() {
        return licensePlateColorCode;
    }

    public void setLicensePlateColorCode(String licensePlateColorCode) {
        this.licensePlateColorCode = licensePlateColorCode;
    }

    public DrivingLicenceInformationBean getDrivingLicenceInformation() {
        return drivingLicenceInformation;
    }

    public void setDrivingLicenceInformation(DrivingLicenceInformationBean drivingLicenceInformation) {
        this.drivingLicenceInformation = drivingLicenceInformation;
    }

    public RoadTransportCertificateInformationBean getRoadTransportCertificateInformation() {
        return roadTransportCertificateInformation;
    }

    public void setRoadTransportCertificateInformation(RoadTransportCertificateInformationBean roadTransportCertificateInformation) {
        this.roadTransportCertificateInformation = roadTransportCertificateInformation;
    }

    /**
     * Holds the driving licence part of the lookup. Every value is kept as text exactly as
     * assigned, with no parsing or validation.
     */
    public static class DrivingLicenceInformationBean {
        /**
         * vehicleNumber : 粤A*****
         * photo : ***
         * vehicleBrandModel : 金杯
         * vehicleEngineNumber : HGXJ*****
         * vehicleMaximumTractionWeight : 100吨
         */

        public String vehicleNumber;
        /**
         * The photo is stored as an opaque String; this class neither loads nor interprets it.
         */
        public String photo;
        public String vehicleBrandModel;
        public String vehicleEngineNumber;
        /**
         * Kept as text, so a value that carries a unit suffix is stored unchanged; no numeric
         * conversion is offered for this field.
         */
        public String vehicleMaximumTractionWeight;

        public String getVehicleNumber() {
            return vehicleNumber;
        }

        public void setVehicleNumber(String vehicleNumber) {
            this.vehicleNumber = vehicleNumber;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getVehicleBrandModel() {
            return vehicleBrandModel;
        }

        public void setVehicleBrandModel(String vehicleBrandModel) {
            this.vehicleBrandModel = vehicleBrandModel;
        }

        public String getVehicleEngineNumber() {
            return vehicleEngineNumber;
        }

        public void setVehicleEngineNumber(String vehicleEngineNumber) {
            this.vehicleEngineNumber = vehicleEngineNumber;
        }

        public String getVehicleMaximumTractionWeight() {
            return vehicleMaximumTractionWeight;
        }

        public void setVehicleMaximumTractionWeight(String vehicleMaximumTractionWeight) {
            this.vehicleMaximumTractionWeight = vehicleMaximumTractionWeight;
        }
    }

    /**
     * Holds the road transport certificate part of the lookup, again all as Strings. Only the two
     * period fields have parsing helpers, getIntPeriodStartDate and getIntPeriodEndDate.
     */
    public static class RoadTransportCertificateInformationBean {
        /**
         * roadTransportCertificateNumber : 1223******
         * vehicleNumber : 粤A*****
         * certificationUnit : 广东省运输管理局
         * photo : ***
         * issuingDate : 2017年08月18日
         * vehicleClassification : 普通货运
         * vehicleClassificationCode : Y
         * vehicleTonnage : 30吨
         * operationScope : 广东省
         * periodStartDate : 2017年08月18日
         * periodEndDate : 2017年08月18日
         * businessScope : 普通货物运输
         * businessState : 正常
         * businessStateCode : Y
         * licenseInitialCollectionDate : 2017年08月18日
         * placeOrLocation : 江门市
         */

        public String roadTransportCertificateNumber;
        public String vehicleNumber;
        public String certificationUnit;
        public String photo;
        public String issuingDate;
        public String vehicleClassification;
        /**
         * The classification code sits beside the classification text as an independent String,
         * and the two are not cross-checked.
         */
        public String vehicleClassificationCode;
        /**
         * Tonnage is text, not a number, so arithmetic on it needs parsing by the caller.
         */
        public String vehicleTonnage;
        public String operationScope;
        /**
         * The period bounds are kept as raw text. The getters return them unchanged, while the
         * getInt variants parse them and throw unless the text is a plain decimal integer.
         */
        public String periodStartDate;
        public String periodEndDate;
        public String businessScope;
        public String businessState;
        /**
         * The state code and the state text are separate Strings; setting one does not update the
         * other.
         */
        public String businessStateCode;
        public String licenseInitialCollectionDate;
        public String placeOrLocation;

        public String getRoadTransportCertificateNumber() {
            return roadTransportCertificateNumber;
        }

        public void setRoadTransportCertificateNumber(String roadTransportCertificateNumber) {
            this.roadTransportCertificateNumber = roadTransportCertificateNumber;
        }

        public String getVehicleNumber() {
            return vehicleNumber;
        }

        public void setVehicleNumber(String vehicleNumber) {
            this.vehicleNumber = vehicleNumber;
        }

        public String getCertificationUnit() {
            return certificationUnit;
        }

        public void setCertificationUnit(String certificationUnit) {
            this.certificationUnit = certificationUnit;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getIssuingDate() {
            return issuingDate;
        }

        public void setIssuingDate(String issuingDate) {
            this.issuingDate = issuingDate;
        }

        public String getVehicleClassification() {
            return vehicleClassification;
        }

        public void setVehicleClassification(String vehicleClassification) {
            this.vehicleClassification = vehicleClassification;
        }

        public String getVehicleClassificationCode() {
            return vehicleClassificationCode;
        }

        public void setVehicleClassificationCode(String vehicleClassificationCode) {
            this.vehicleClassificationCode = vehicleClassificationCode;
        }

        public String getVehicleTonnage() {
            return vehicleTonnage;
        }

        public void setVehicleTonnage(String vehicleTonnage) {
            this.vehicleTonnage = vehicleTonnage;
        }

        public String getOperationScope() {
            return operationScope;
        }

        public void setOperationScope(String operationScope) {
            this.operationScope = operationScope;
        }

        public String getPeriodStartDate() {
            return periodStartDate;
        }
        /**
         * Parses periodStartDate with Long.parseLong on every call, so it succeeds only for an
         * optional sign followed by decimal digits: for example "1234" gives 1234L. A null value,
         * any other character (including a formatted text like the sample above), or a number
         * outside the long range throws NumberFormatException. The result is then boxed to Long.
         */
        public Long getIntPeriodStartDate() {
            return Long.parseLong(periodStartDate);
        }

        public void setPeriodStartDate(String periodStartDate) {
            this.periodStartDate = periodStartDate;
        }

        public String getPeriodEndDate() {
            return periodEndDate;
        }
        /**
         * Same rule for periodEndDate: "987" gives 987L, while null, non-digit characters or a
         * value beyond long's range throw NumberFormatException.
         */
        public Long getIntPeriodEndDate() {
            return Long.parseLong(periodEndDate);
        }

        public void setPeriodEndDate(String periodEndDate) {
            this.periodEndDate = periodEndDate;
        }

        public String getBusinessScope() {
            return businessScope;
        }

        public void setBusinessScope(String businessScope) {
            this.businessScope = businessScope;
        }

        public String getBusinessState() {
            return businessState;
        }

        public void setBusinessState(String businessState) {
            this.businessState = businessState;
        }

        public String getBusinessStateCode() {
            return businessStateCode;
        }

        public void setBusinessStateCode(String businessStateCode) {
            this.businessStateCode = businessStateCode;
        }

        public String getLicenseInitialCollectionDate() {
            return licenseInitialCollectionDate;
        }

        public void setLicenseInitialCollectionDate(String licenseInitialCollectionDate) {
            this.licenseInitialCollectionDate = licenseInitialCollectionDate;
        }

        public String getPlaceOrLocation() {
            return placeOrLocation;
        }

        public void setPlaceOrLocation(String placeOrLocation) {
            this.placeOrLocation = placeOrLocation;
        }
    }
}
