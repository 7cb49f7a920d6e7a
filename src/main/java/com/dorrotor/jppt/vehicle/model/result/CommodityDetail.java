/*
 * Models one catalog item detail as a tree of Serializable beans. At the top sit an id and a
 * kindCode, a CateDtoBean with four numbered id and name levels, an InfoDtoBean with pricing,
 * quantity, status, ownership, timestamps and warehouse location, a ShopDtoBean, and two lists of
 * label, text and value items. Each class exposes public fields plus plain accessors that read and
 * write them directly, with no derived values, checks or defensive copies. Because each nested
 * class also implements Serializable, the whole graph can go through Java serialization, provided
 * the list implementations and the FileGroupResult entries are serializable too.
 */
package com.dorrotor.jppt.vehicle.model.result;

import com.dorrotor.hlbaselibrary.model.result.FileGroupResult;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in any nested class, so the runtime derives one from
 * each class's shape. Adding, removing or retyping a member changes that value, and bytes written
 * before the change then fail to deserialize with InvalidClassException.
 */
public class CommodityDetail implements Serializable {
    public CateDtoBean cateDto;
    /**
     * id and kindCode here are separate from the fields of the same name inside InfoDtoBean.
     * Setting one does not update the other, so code that reads them must pick the level it means.
     */
    public String id;
    public InfoDtoBean infoDto;
    public String kindCode;
    /**
     * paramItems and specItems stay null until set, so a bare detail gives null rather than an
     * empty list, and the getters return the stored list itself.
     */
    public List<ParamItemsBean> paramItems;
    public ShopDtoBean shopDto;
    public List<SpecItemsBean> specItems;

    public CateDtoBean getCateDto() {
        return cateDto;
    }

    /**
     * Returns the top-level id, not infoDto.id or shopDto.id, which are separate fields.
     */
    public String getId() {
        return id;
    }

    public InfoDtoBean getInfoDto() {
        return infoDto;
    }

    public String getKindCode() {
        return kindCode;
    }

    public List<ParamItemsBean> getParamItems() {
        return paramItems;
    }

    public ShopDtoBean getShopDto() {
        return shopDto;
    }

    public List<SpecItemsBean> getSpecItems() {
        return specItems;
    }

    /**
     * Setters store the reference they receive, so a nested bean or list shared with another
     * CommodityDetail changes for both when edited through either one.
     */
    public void setCateDto(CateDtoBean cateDto) {
        this.cateDto = cateDto;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfoDto(InfoDtoBean infoDto) {
        this.infoDto = infoDto;
    }

    public void setKindCode(String kindCode) {
        this.kindCode = kindCode;
    }

    public void setParamItems(List<ParamItemsBean> paramItems) {
        this.paramItems = paramItems;
    }

    public void setShopDto(ShopDtoBean shopDto) {
        this.shopDto = shopDto;
    }

    public void setSpecItems(List<SpecItemsBean> specItems) {
        this.specItems = specItems;
    }

    /**
     * Holds four numbered pairs, each an id field with a matching name field. The eight fields are
     * set one by one, so a pair can carry an id with a null name or the reverse, and nothing
     * requires pair 2 to be filled only when pair 1 is.
     */
    public static class CateDtoBean implements Serializable {
        public String cateId1;
        public String cateId2;
        public String cateId3;
        public String cateId4;
        public String cateName1;
        public String cateName2;
        public String cateName3;
        public String cateName4;

        public String getCateId1() {
            return cateId1;
        }

        public String getCateId2() {
            return cateId2;
        }

        public String getCateId3() {
            return cateId3;
        }

        public String getCateId4() {
            return cateId4;
        }

        public String getCateName1() {
            return cateName1;
        }

        public String getCateName2() {
            return cateName2;
        }

        public String getCateName3() {
            return cateName3;
        }

        public String getCateName4() {
            return cateName4;
        }

        public void setCateId1(String cateId1) {
            this.cateId1 = cateId1;
        }

        public void setCateId2(String cateId2) {
            this.cateId2 = cateId2;
        }

        public void setCateId3(String cateId3) {
            this.cateId3 = cateId3;
        }

        public void setCateId4(String cateId4) {
            this.cateId4 = cateId4;
        }

        public void setCateName1(String cateName1) {
            this.cateName1 = cateName1;
        }

        public void setCateName2(String cateName2) {
            this.cateName2 = cateName2;
        }

        public void setCateName3(String cateName3) {
            this.cateName3 = cateName3;
        }

        public void setCateName4(String cateName4) {
            this.cateName4 = cateName4;
        }
    }

    /**
     * Groups codes paired with display texts, quantities and a price as doubles, counters as ints,
     * times as longs, owner and vendor identifiers, and a warehouse address split into parts plus
     * a full-address string. Each field stands alone: no code derives a text from its code,
     * recomputes remainQt from other quantities, or builds warehouseFullAddress from the parts.
     */
    public static class InfoDtoBean implements Serializable {
        /**
         * accessCt and transactionsCt are ints, so they cannot hold values above 2147483647; both
         * read 0 until set.
         */
        public int accessCt;
        public String categoryId;
        public String code;
        public String createdBy;
        /**
         * createdTime, updatedTime, onDateTime and offDateTime are plain longs with no unit or
         * zone applied here. Each reads 0 until set, and nothing checks that offDateTime comes
         * after onDateTime.
         */
        public long createdTime;
        /**
         * Stays null until setFileGidUrls runs; the getter returns the stored list, so appending
         * to it changes this bean.
         */
        public List<FileGroupResult> fileGidUrls;
        public String id;
        /**
         * incrTypeCode and incrTypeText are independent, as are kindCode and kindText, statusCode
         * and statusText, and unitCode and unitText, so a caller must set both fields of a pair to
         * keep them consistent.
         */
        public String incrTypeCode;
        public String incrTypeText;
        /**
         * incrValue, leastQt, remainQt and unitPrice are doubles stored exactly as given, with no
         * rounding or range check, and no relation between them is enforced.
         */
        public double incrValue;
        public String kindCode;
        public String kindText;
        public double leastQt;
        public String name;
        public long offDateTime;
        public long onDateTime;
        public String ownerId;
        public String ownerName;
        /**
         * ownerTel is held as a String, so leading zeros and separators come through unchanged.
         */
        public String ownerTel;
        public String ownerUid;
        public double remainQt;
        public String statusCode;
        public String statusText;
        public String stockId;
        public int transactionsCt;
        public String unitCode;
        public double unitPrice;
        public String unitText;
        public String updatedBy;
        public long updatedTime;
        public String venderId;
        public String venderName;
        /**
         * This class never sets version itself; it only stores what a caller provides.
         */
        public String version;
        public String warehouseCity;
        /**
         * warehouseCity_ is a field separate from warehouseCity, with its own accessors, and
         * county and province are split the same way. No method copies one form into the other, so
         * both must be set wherever both are read.
         */
        public String warehouseCity_;
        public String warehouseCounty;
        public String warehouseCounty_;
        /**
         * warehouseFullAddress is stored on its own, so changing province, city or county does not
         * update it.
         */
        public String warehouseFullAddress;
        public String warehouseId;
        public String warehouseName;
        public String warehouseProvince;
        public String warehouseProvince_;

        public int getAccessCt() {
            return accessCt;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getCode() {
            return code;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public long getCreatedTime() {
            return createdTime;
        }

        public List<FileGroupResult> getFileGidUrls() {
            return fileGidUrls;
        }

        public String getId() {
            return id;
        }

        public String getIncrTypeCode() {
            return incrTypeCode;
        }

        public String getIncrTypeText() {
            return incrTypeText;
        }

        public double getIncrValue() {
            return incrValue;
        }

        public String getKindCode() {
            return kindCode;
        }

        public String getKindText() {
            return kindText;
        }

        public double getLeastQt() {
            return leastQt;
        }

        public String getName() {
            return name;
        }

        public long getOffDateTime() {
            return offDateTime;
        }

        public long getOnDateTime() {
            return onDateTime;
        }

        public String getOwnerId() {
            return ownerId;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public String getOwnerTel() {
            return ownerTel;
        }

        public String getOwnerUid() {
            return ownerUid;
        }

        public double getRemainQt() {
            return remainQt;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public String getStatusText() {
            return statusText;
        }

        public String getStockId() {
            return stockId;
        }

        public int getTransactionsCt() {
            return transactionsCt;
        }

        public String getUnitCode() {
            return unitCode;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public String getUnitText() {
            return unitText;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public long getUpdatedTime() {
            return updatedTime;
        }

        public String getVenderId() {
            return venderId;
        }

        public String getVenderName() {
            return venderName;
        }

        public String getVersion() {
            return version;
        }

        public String getWarehouseCity() {
            return warehouseCity;
        }

        /**
         * Accessor names keep the trailing underscore, as in getWarehouseCity_, so bean-style
         * property names end in an underscore too.
         */
        public String getWarehouseCity_() {
            return warehouseCity_;
        }

        public String getWarehouseCounty() {
            return warehouseCounty;
        }

        public String getWarehouseCounty_() {
            return warehouseCounty_;
        }

        public String getWarehouseFullAddress() {
            return warehouseFullAddress;
        }

        public String getWarehouseId() {
            return warehouseId;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public String getWarehouseProvince() {
            return warehouseProvince;
        }

        public String getWarehouseProvince_() {
            return warehouseProvince_;
        }

        /**
         * Every setter here stores its argument unchanged, including null for String and List
         * fields. A primitive field cannot be put back into an unset state, only set to 0.
         */
        public void setAccessCt(int accessCt) {
            this.accessCt = accessCt;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public void setCreatedTime(long createdTime) {
            this.createdTime = createdTime;
        }

        public void setFileGidUrls(List<FileGroupResult> fileGidUrls) {
            this.fileGidUrls = fileGidUrls;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIncrTypeCode(String incrTypeCode) {
            this.incrTypeCode = incrTypeCode;
        }

        public void setIncrTypeText(String incrTypeText) {
            this.incrTypeText = incrTypeText;
        }

        public void setIncrValue(double incrValue) {
            this.incrValue = incrValue;
        }

        public void setKindCode(String kindCode) {
            this.kindCode = kindCode;
        }

        public void setKindText(String kindText) {
            this.kindText = kindText;
        }

        public void setLeastQt(double leastQt) {
            this.leastQt = leastQt;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOffDateTime(long offDateTime) {
            this.offDateTime = offDateTime;
        }

        public void setOnDateTime(long onDateTime) {
            this.onDateTime = onDateTime;
        }

        public void setOwnerId(String ownerId) {
            this.ownerId = ownerId;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public void setOwnerTel(String ownerTel) {
            this.ownerTel = ownerTel;
        }

        public void setOwnerUid(String ownerUid) {
            this.ownerUid = ownerUid;
        }

        public void setRemainQt(double remainQt) {
            this.remainQt = remainQt;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public void setStockId(String stockId) {
            this.stockId = stockId;
        }

        public void setTransactionsCt(int transactionsCt) {
            this.transactionsCt = transactionsCt;
        }

        public void setUnitCode(String unitCode) {
            this.unitCode = unitCode;
        }

        public void setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
        }

        public void setUnitText(String unitText) {
            this.unitText = unitText;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public void setUpdatedTime(long updatedTime) {
            this.updatedTime = updatedTime;
        }

        public void setVenderId(String venderId) {
            this.venderId = venderId;
        }

        public void setVenderName(String venderName) {
            this.venderName = venderName;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setWarehouseCity(String warehouseCity) {
            this.warehouseCity = warehouseCity;
        }

        public void setWarehouseCity_(String warehouseCity_) {
            this.warehouseCity_ = warehouseCity_;
        }

        public void setWarehouseCounty(String warehouseCounty) {
            this.warehouseCounty = warehouseCounty;
        }

        public void setWarehouseCounty_(String warehouseCounty_) {
            this.warehouseCounty_ = warehouseCounty_;
        }

        public void setWarehouseFullAddress(String warehouseFullAddress) {
            this.warehouseFullAddress = warehouseFullAddress;
        }

        public void setWarehouseId(String warehouseId) {
            this.warehouseId = warehouseId;
        }

        public void setWarehouseName(String warehouseName) {
            this.warehouseName = warehouseName;
        }

        public void setWarehouseProvince(String warehouseProvince) {
            this.warehouseProvince = warehouseProvince;
        }

        public void setWarehouseProvince_(String warehouseProvince_) {
            this.warehouseProvince_ = warehouseProvince_;
        }
    }

    /**
     * Has the same four fields as CarOrderInfo.CmdtParamItemsBean but is Serializable and a
     * separate type. The label, text and value strings are held independently, so a value without
     * a text, or the reverse, is allowed.
     */
    public static class ParamItemsBean implements Serializable {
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
     * Holds only a shop id and name, both null until set.
     */
    public static class ShopDtoBean implements Serializable {
        public String id;
        public String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Holds one spec row as four strings and, unlike ParamItemsBean, offers a two-argument
     * constructor besides the no-argument one.
     */
    public static class SpecItemsBean implements Serializable {
        public String specId;
        public String specLabel;
        public String specText;
        public String specValue;

        /**
         * Leaves all four fields null; it must be declared because declaring the two-argument
         * constructor removes the implicit default constructor.
         */
        public SpecItemsBean() {
        }

        /**
         * Fills only the label and text; for example, new SpecItemsBean("Color", "Red") leaves
         * getSpecId() and getSpecValue() returning null until their setters run.
         */
        public SpecItemsBean(String specLabel, String specText) {
            this.specLabel = specLabel;
            this.specText = specText;
        }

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

        /**
         * Overwrites without comparing to the old value, so calling it after the two-argument
         * constructor replaces the label that the constructor stored.
         */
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
