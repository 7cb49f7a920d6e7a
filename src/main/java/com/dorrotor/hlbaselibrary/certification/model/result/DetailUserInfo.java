/*
 * Carries a user's detail record: a uid, a classification held both as an int and as a separate
 * String, a UserInfo.UserInfoBean, and two extension blocks, one personal (PerExtInfoBean) and one
 * enterprise (EntExtInfoBean). Every type here is a mutable bean. Its public fields are also
 * reached through getters and setters that only read or assign them, with no checks, defaults or
 * copies, so callers can use either path on the same storage. The personal block reuses the
 * enterprise block's nested BizIdCardInfoBean for its ID card data. The two enterprise-side types
 * extend request beans from the certification request package and add fields on top of what they
 * inherit. Nothing in the code ties userClassify to which extension block is filled in.
 */
package com.dorrotor.hlbaselibrary.certification.model.result;

import com.dorrotor.hlbaselibrary.certification.model.request.CompanyCertificationRequest;
import com.dorrotor.hlbaselibrary.certification.model.request.IdCardInfoBean;
import com.dorrotor.hlbaselibrary.model.result.FileGroupResult;
import com.dorrotor.hlbaselibrary.user.model.UserInfo;

import java.util.List;

/**
 * Unset reference fields stay null and userClassify stays 0 until assigned, so readers must handle
 * a missing entExtInfo, perExtInfo or userInfo.
 */
public class DetailUserInfo {
    /**
     * Either extension block may be null; the code does not require one of them to be set, and it
     * allows both to be set at once.
     */
    public EntExtInfoBean entExtInfo;
    public PerExtInfoBean perExtInfo;
    public String uid;
    /**
     * This is the int form of the classification. userClassify_ below is an independent String,
     * and setting one never updates the other, so one may be set while the other is not.
     */
    public int userClassify;
    public String userClassify_;
    public UserInfo.UserInfoBean userInfo;

    /**
     * Getters here and below return the field as stored. For object fields that is the same
     * instance, so changes made through it show up in this bean.
     */
    public EntExtInfoBean getEntExtInfo() {
        return entExtInfo;
    }

    public PerExtInfoBean getPerExtInfo() {
        return perExtInfo;
    }

    public String getUid() {
        return uid;
    }

    public int getUserClassify() {
        return userClassify;
    }

    public String getUserClassify_() {
        return userClassify_;
    }

    public UserInfo.UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * Setters here and below assign the argument as given, null included, replacing whatever was
     * stored.
     */
    public void setEntExtInfo(EntExtInfoBean entExtInfo) {
        this.entExtInfo = entExtInfo;
    }

    public void setPerExtInfo(PerExtInfoBean perExtInfo) {
        this.perExtInfo = perExtInfo;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserClassify(int userClassify) {
        this.userClassify = userClassify;
    }

    public void setUserClassify_(String userClassify_) {
        this.userClassify_ = userClassify_;
    }

    public void setUserInfo(UserInfo.UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Personal extension block: location kept as pairs of unsuffixed and underscore-suffixed
     * Strings (city/city_, county/county_, province/province_), identity Strings,
     * createdBy/updatedBy/userId, and a String version.
     */
    public static class PerExtInfoBean {
        public String address;
        public String city;
        public String city_;
        public String county;
        public String county_;
        public String createdBy;
        public String idNo;
        public String idcardId;
        public String name;
        public String province;
        public String province_;
        public String updatedBy;
        public String userId;
        public String version;
        /**
         * This list belongs to the personal block itself. idCardInfo below carries its own
         * faceVerifiedGidUrlList; the two are separate fields and nothing here keeps them in step.
         */
        public List<FileGroupResult> faceVerifiedGidUrlList;
        /**
         * Typed as the enterprise block's nested BizIdCardInfoBean, so personal and enterprise ID
         * card data share one class and one set of inherited IdCardInfoBean fields.
         */
        public EntExtInfoBean.BizIdCardInfoBean idCardInfo;

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getCity_() {
            return city_;
        }

        public String getCounty() {
            return county;
        }

        public String getCounty_() {
            return county_;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        /**
         * Returns the live list, possibly null; adding or removing entries through it edits this
         * bean's data.
         */
        public List<FileGroupResult> getFaceVerifiedGidUrlList() {
            return faceVerifiedGidUrlList;
        }

        public EntExtInfoBean.BizIdCardInfoBean getIdCardInfo() {
            return idCardInfo;
        }

        public String getIdNo() {
            return idNo;
        }

        public String getIdcardId() {
            return idcardId;
        }

        public String getName() {
            return name;
        }

        public String getProvince() {
            return province;
        }

        public String getProvince_() {
            return province_;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public String getUserId() {
            return userId;
        }

        /**
         * version is a String in this block and in EntExtInfoBean but an int in BizIdCardInfoBean,
         * so code moving it between them must convert.
         */
        public String getVersion() {
            return version;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCity_(String city_) {
            this.city_ = city_;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public void setCounty_(String county_) {
            this.county_ = county_;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later changes to that list are
         * seen here.
         */
        public void setFaceVerifiedGidUrlList(List<FileGroupResult> faceVerifiedGidUrlList) {
            this.faceVerifiedGidUrlList = faceVerifiedGidUrlList;
        }

        public void setIdCardInfo(EntExtInfoBean.BizIdCardInfoBean idCardInfo) {
            this.idCardInfo = idCardInfo;
        }

        public void setIdNo(String idNo) {
            this.idNo = idNo;
        }

        public void setIdcardId(String idcardId) {
            this.idcardId = idcardId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setProvince_(String province_) {
            this.province_ = province_;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

    /**
     * Enterprise extension block built on CompanyCertificationRequest.EntInfoBean, so an instance
     * can be passed wherever that request bean is expected. It also carries the fields declared
     * here: biz-prefixed identity fields, suffixed location Strings, a license image URL, a file
     * group list and createdBy/updatedBy/userId/version.
     */
    public static class EntExtInfoBean extends CompanyCertificationRequest.EntInfoBean {
        public String bizCity_;
        public String bizCounty_;
        public String bizIdNo;
        /**
         * bizIdcardId and bizIdNo are two distinct String fields; assigning bizIdCardInfo below
         * does not fill them in.
         */
        public String bizIdcardId;
        public String bizName;
        public String bizProvince_;
        public String city_;
        public String county_;
        public String createdBy;
        public String entType_;
        public String licenseImgUrl;
        public String province_;
        public String updatedBy;
        public String userId;
        public String version;
        /**
         * Nested ID card data for the biz-prefixed identity. It is null unless set and independent
         * of the plain String identity fields above.
         */
        public BizIdCardInfoBean bizIdCardInfo;
        /**
         * File groups stored as given and null until set; getBizAuthzFileGidUrlList hands out this
         * same list.
         */
        public List<FileGroupResult> bizAuthzFileGidUrlList;

        public List<FileGroupResult> getBizAuthzFileGidUrlList() {
            return bizAuthzFileGidUrlList;
        }

        /**
         * The underscore-suffixed getters here return only their own field; nothing falls back to
         * or combines with any other location field.
         */
        public String getBizCity_() {
            return bizCity_;
        }

        public String getBizCounty_() {
            return bizCounty_;
        }

        public BizIdCardInfoBean getBizIdCardInfo() {
            return bizIdCardInfo;
        }

        public String getBizIdNo() {
            return bizIdNo;
        }

        public String getBizIdcardId() {
            return bizIdcardId;
        }

        public String getBizName() {
            return bizName;
        }

        public String getBizProvince_() {
            return bizProvince_;
        }

        public String getCity_() {
            return city_;
        }

        public String getCounty_() {
            return county_;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public String getEntType_() {
            return entType_;
        }

        public String getLicenseImgUrl() {
            return licenseImgUrl;
        }

        public String getProvince_() {
            return province_;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public String getUserId() {
            return userId;
        }

        public String getVersion() {
            return version;
        }

        public void setBizAuthzFileGidUrlList(List<FileGroupResult> bizAuthzFileGidUrlList) {
            this.bizAuthzFileGidUrlList = bizAuthzFileGidUrlList;
        }

        public void setBizCity_(String bizCity_) {
            this.bizCity_ = bizCity_;
        }

        public void setBizCounty_(String bizCounty_) {
            this.bizCounty_ = bizCounty_;
        }

        public void setBizIdCardInfo(BizIdCardInfoBean bizIdCardInfo) {
            this.bizIdCardInfo = bizIdCardInfo;
        }

        public void setBizIdNo(String bizIdNo) {
            this.bizIdNo = bizIdNo;
        }

        public void setBizIdcardId(String bizIdcardId) {
            this.bizIdcardId = bizIdcardId;
        }

        public void setBizName(String bizName) {
            this.bizName = bizName;
        }

        public void setBizProvince_(String bizProvince_) {
            this.bizProvince_ = bizProvince_;
        }

        public void setCity_(String city_) {
            this.city_ = city_;
        }

        public void setCounty_(String county_) {
            this.county_ = county_;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public void setEntType_(String entType_) {
            this.entType_ = entType_;
        }

        public void setLicenseImgUrl(String licenseImgUrl) {
            this.licenseImgUrl = licenseImgUrl;
        }

        public void setProvince_(String province_) {
            this.province_ = province_;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * Extends IdCardInfoBean with front and back image URLs, suffixed String fields, ownerId,
         * createdBy/updatedBy, an int version and its own faceVerifiedGidUrlList. It is the type
         * of both EntExtInfoBean.bizIdCardInfo and PerExtInfoBean.idCardInfo.
         */
        public static class BizIdCardInfoBean extends IdCardInfoBean {
            public String backImgUrl;
            public String city_;
            public String county_;
            public String createdBy;
            public String frontImgUrl;
            public String gender_;
            public String nation_;
            public String ownerId;
            public String province_;
            public String updatedBy;
            /**
             * Primitive, so an unset version reads as 0 rather than null, unlike the String
             * version in the outer blocks.
             */
            public int version;
            public List<FileGroupResult> faceVerifiedGidUrlList;

            public String getBackImgUrl() {
                return backImgUrl;
            }

            public String getCity_() {
                return city_;
            }

            public String getCounty_() {
                return county_;
            }

            public String getCreatedBy() {
                return createdBy;
            }

            public List<FileGroupResult> getFaceVerifiedGidUrlList() {
                return faceVerifiedGidUrlList;
            }

            public String getFrontImgUrl() {
                return frontImgUrl;
            }

            public String getGender_() {
                return gender_;
            }

            public String getNation_() {
                return nation_;
            }

            public String getOwnerId() {
                return ownerId;
            }

            public String getProvince_() {
                return province_;
            }

            public String getUpdatedBy() {
                return updatedBy;
            }

            public int getVersion() {
                return version;
            }

            public void setBackImgUrl(String backImgUrl) {
                this.backImgUrl = backImgUrl;
            }

            public void setCity_(String city_) {
                this.city_ = city_;
            }

            public void setCounty_(String county_) {
                this.county_ = county_;
            }

            public void setCreatedBy(String createdBy) {
                this.createdBy = createdBy;
            }

            public void setFaceVerifiedGidUrlList(List<FileGroupResult> faceVerifiedGidUrlList) {
                this.faceVerifiedGidUrlList = faceVerifiedGidUrlList;
            }

            public void setFrontImgUrl(String frontImgUrl) {
                this.frontImgUrl = frontImgUrl;
            }

            public void setGender_(String gender_) {
                this.gender_ = gender_;
            }

            public void setNation_(String nation_) {
                this.nation_ = nation_;
            }

            public void setOwnerId(String ownerId) {
                this.ownerId = ownerId;
            }

            public void setProvince_(String province_) {
                this.province_ = province_;
            }

            public void setUpdatedBy(String updatedBy) {
                this.updatedBy = updatedBy;
            }

            public void setVersion(int version) {
                this.version = version;
            }
        }
    }
}
