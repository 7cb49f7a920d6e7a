/*
 * Describes one order line: string ids and names for the hg and supplier sides, a mainOrderId, a
 * vehicleBrand, tractor and trailer types with a price for each, and two lists of label, text and
 * value items held in nested beans. All state sits in public fields mirrored by plain getters and
 * setters, with no computation, validation or copying anywhere in the class.
 */
package com.dorrotor.jppt.vehicle.model.result;

import java.util.List;

public class CarOrderInfo {

    /**
     * Every identifier here, including mainOrderId, is a String, so comparisons must use equals
     * rather than ==.
     */
    public String cmdtId;
    public String hgName;
    public String hgUid;
    public String mainOrderId;
    public String supplierName;
    public String supplierUid;
    /**
     * tractorPrice and trailerPrice are separate doubles and no total is computed here; each reads
     * 0.0 until set, the same as a genuine zero price.
     */
    public double tractorPrice;
    public String tractorType;
    public double trailerPrice;
    public String trailerType;
    public String vehicleBrand;
    /**
     * Both item lists stay null until their setters run, and the getters hand back the stored
     * list, so edits made through a returned list show up in this object.
     */
    public List<CmdtParamItemsBean> cmdtParamItems;
    public List<CmdtSpecItemsBean> cmdtSpecItems;

    public String getCmdtId() {
        return cmdtId;
    }

    public List<CmdtParamItemsBean> getCmdtParamItems() {
        return cmdtParamItems;
    }

    public List<CmdtSpecItemsBean> getCmdtSpecItems() {
        return cmdtSpecItems;
    }

    public String getHgName() {
        return hgName;
    }

    public String getHgUid() {
        return hgUid;
    }

    public String getMainOrderId() {
        return mainOrderId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getSupplierUid() {
        return supplierUid;
    }

    public double getTractorPrice() {
        return tractorPrice;
    }

    public String getTractorType() {
        return tractorType;
    }

    public double getTrailerPrice() {
        return trailerPrice;
    }

    public String getTrailerType() {
        return trailerType;
    }

    public String getVehicleBrand() {
        return vehicleBrand;
    }

    public void setCmdtId(String cmdtId) {
        this.cmdtId = cmdtId;
    }

    /**
     * Keeps the reference passed in rather than a copy, and the same holds for setCmdtSpecItems.
     */
    public void setCmdtParamItems(List<CmdtParamItemsBean> cmdtParamItems) {
        this.cmdtParamItems = cmdtParamItems;
    }

    public void setCmdtSpecItems(List<CmdtSpecItemsBean> cmdtSpecItems) {
        this.cmdtSpecItems = cmdtSpecItems;
    }

    public void setHgName(String hgName) {
        this.hgName = hgName;
    }

    public void setHgUid(String hgUid) {
        this.hgUid = hgUid;
    }

    public void setMainOrderId(String mainOrderId) {
        this.mainOrderId = mainOrderId;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setSupplierUid(String supplierUid) {
        this.supplierUid = supplierUid;
    }

    public void setTractorPrice(double tractorPrice) {
        this.tractorPrice = tractorPrice;
    }

    public void setTractorType(String tractorType) {
        this.tractorType = tractorType;
    }

    public void setTrailerPrice(double trailerPrice) {
        this.trailerPrice = trailerPrice;
    }

    public void setTrailerType(String trailerType) {
        this.trailerType = trailerType;
    }

    public void setVehicleBrand(String vehicleBrand) {
        this.vehicleBrand = vehicleBrand;
    }

    /**
     * Has the same four fields as CommodityDetail.ParamItemsBean but is a distinct type and does
     * not implement Serializable, so moving items between the two needs a field-by-field copy.
     */
    public static class CmdtParamItemsBean {
        public String paramId;
        public String paramLabel;
        public String paramText;
        public String paramValue;

        public String getParamId() {
            return paramId;
        }

        public String getParamLabel() {
            return paramLabel;
        }

        public String getParamText() {
            return paramText;
        }

        public String getParamValue() {
            return paramValue;
        }

        public void setParamId(String paramId) {
            this.paramId = paramId;
        }

        public void setParamLabel(String paramLabel) {
            this.paramLabel = paramLabel;
        }

        public void setParamText(String paramText) {
            this.paramText = paramText;
        }

        public void setParamValue(String paramValue) {
            this.paramValue = paramValue;
        }
    }

    /**
     * Mirrors the fields of CommodityDetail.SpecItemsBean but has only the implicit no-argument
     * constructor and is not Serializable; converting between them means copying each of the four
     * strings.
     */
    public static class CmdtSpecItemsBean {
        public String specId;
        public String specLabel;
        public String specText;
        public String specValue;

        public String getSpecId() {
            return specId;
        }

        public String getSpecLabel() {
            return specLabel;
        }

        public String getSpecText() {
            return specText;
        }

        public String getSpecValue() {
            return specValue;
        }

        public void setSpecId(String specId) {
            this.specId = specId;
        }

        public void setSpecLabel(String specLabel) {
            this.specLabel = specLabel;
        }

        public void setSpecText(String specText) {
            this.specText = specText;
        }

        public void setSpecValue(String specValue) {
            this.specValue = specValue;
        }
    }


}
