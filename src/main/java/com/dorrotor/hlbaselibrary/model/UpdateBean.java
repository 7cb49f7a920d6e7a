/*
 * Holds the result of a new-version check as a serializable bean in which every field is a String
 * with a plain getter and setter. The public fields and the accessors read and write the same
 * storage, so a caller can use either one. Nothing here parses or validates a value.
 */
package com.dorrotor.hlbaselibrary.model;

import java.io.Serializable;

/**
 * 新版本检测类
 */
public class UpdateBean implements Serializable {

    /**
     * appVersion, updateComment, updateType, urlPath and version start as empty strings, so their
     * getters return "" rather than null until a setter or deserializer stores null. The other six
     * fields start null.
     */
    public String appVersion = "";
    public String createdBy;
    public String createdTime;
    public String size;
    public String updateComment = "";
    public String updateType = "";
    /**
     * Kept separate from updateType: the two are set and read independently, and nothing here
     * keeps them in step.
     */
    public String updateType_;
    public String updatedBy;
    public String updatedTime;
    public String urlPath = "";
    public String version = "";

    public String getAppVersion() {
        return appVersion;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getSize() {
        return size;
    }

    public String getUpdateComment() {
        return updateComment;
    }

    public String getUpdateType() {
        return updateType;
    }

    public String getUpdateType_() {
        return updateType_;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public String getVersion() {
        return version;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setUpdateComment(String updateComment) {
        this.updateComment = updateComment;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    public void setUpdateType_(String updateType_) {
        this.updateType_ = updateType_;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
