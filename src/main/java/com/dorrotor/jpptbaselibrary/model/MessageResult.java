/*
 * Carries one message as plain serializable data: title and content, type and subtype, read and
 * process status strings, sender and receiver, links and audit fields. Every field is public, and
 * each getter and setter only passes the value through, with no validation and no defaults beyond
 * Java's own: null for the strings and 0 for createdTime. Implementing Serializable lets instances
 * go through Java object streams, and because every field is a String or a long, default
 * serialization writes all of them.
 */
package com.dorrotor.jpptbaselibrary.model;

import java.io.Serializable;

/**
 * 消息对象
 */

public class MessageResult implements Serializable {
    public String appClientType;
    public String contentExt;
    /**
     * createdBy and createdby below are distinct fields that differ only in letter case; each has
     * its own accessors, and neither is copied into the other.
     */
    public String createdBy;
    /**
     * createdTime is a long that defaults to 0 when never set, while updatedTime is a String, so
     * the two timestamps need different handling when compared or displayed.
     */
    public long createdTime;
    public String createdby;
    public String fullScreen;
    /**
     * link and mobileLink are stored independently, and nothing here falls back from one to the
     * other when one is null.
     */
    public String link;
    public String merchantMsgid;
    public String mobileLink;
    public String msgContent;
    /**
     * The status and type fields are free-form strings; this class neither restricts nor
     * interprets their values.
     */
    public String msgProcessStatus;
    public String msgReadStatus;
    public String msgSubType;
    public String msgTitle;
    public String msgType;
    public String msgUuid;
    /**
     * Lower-case like createdby; it is kept apart from every other field and filled only through
     * its own setter or direct access.
     */
    public String readby;
    public String receiveUid;
    public String receiveUname;
    public String sender;
    public String systemId;
    public String updatedBy;
    public String updatedTime;
    public String version;

    public String getAppClientType() {
        return appClientType;
    }

    public String getContentExt() {
        return contentExt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    /**
     * Returns the all-lower-case createdby field, not createdBy, which is easy to confuse when
     * calling it.
     */
    public String getCreatedby() {
        return createdby;
    }

    public String getFullScreen() {
        return fullScreen;
    }

    public String getLink() {
        return link;
    }

    public String getMerchantMsgid() {
        return merchantMsgid;
    }

    public String getMobileLink() {
        return mobileLink;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgProcessStatus() {
        return msgProcessStatus;
    }

    public String getMsgReadStatus() {
        return msgReadStatus;
    }

    public String getMsgSubType() {
        return msgSubType;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getMsgUuid() {
        return msgUuid;
    }

    public String getReadby() {
        return readby;
    }

    public String getReceiveUid() {
        return receiveUid;
    }

    public String getReceiveUname() {
        return receiveUname;
    }

    public String getSender() {
        return sender;
    }

    public String getSystemId() {
        return systemId;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public String getVersion() {
        return version;
    }

    public void setAppClientType(String appClientType) {
        this.appClientType = appClientType;
    }

    public void setContentExt(String contentExt) {
        this.contentExt = contentExt;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    /**
     * Writes only createdby and leaves createdBy unchanged.
     */
    public void setCreatedby(String createdby) {
        this.createdby = createdby;
    }

    public void setFullScreen(String fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMerchantMsgid(String merchantMsgid) {
        this.merchantMsgid = merchantMsgid;
    }

    public void setMobileLink(String mobileLink) {
        this.mobileLink = mobileLink;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgProcessStatus(String msgProcessStatus) {
        this.msgProcessStatus = msgProcessStatus;
    }

    public void setMsgReadStatus(String msgReadStatus) {
        this.msgReadStatus = msgReadStatus;
    }

    public void setMsgSubType(String msgSubType) {
        this.msgSubType = msgSubType;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setMsgUuid(String msgUuid) {
        this.msgUuid = msgUuid;
    }

    public void setReadby(String readby) {
        this.readby = readby;
    }

    public void setReceiveUid(String receiveUid) {
        this.receiveUid = receiveUid;
    }

    public void setReceiveUname(String receiveUname) {
        this.receiveUname = receiveUname;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    /**
     * Stores the string as given, with no parsing, so its format depends entirely on the caller.
     */
    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    /**
     * version is a plain String here, and this class never checks or increments it.
     */
    public void setVersion(String version) {
        this.version = version;
    }

}
