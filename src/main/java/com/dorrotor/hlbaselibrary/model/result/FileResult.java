/*
 * Describes a file record with name, purpose, id, size, storage address, upload time, extension
 * and three image address strings, and builds a download address from the current API host. Four
 * constructors fill different subsets of the fields and leave every other field null or 0. The
 * accessors read and write fields unchanged, except getFixedDownloadUrl, which puts the host and
 * "dfs/" in front of its field.
 */
package com.dorrotor.hlbaselibrary.model.result;

import app.net.api.AppConfig;

import java.io.Serializable;

/**
 * Serializable, so the record can be written whole through Java serialization; its fields are all
 * strings or primitive longs.
 */
public class FileResult implements Serializable {
    /**
     * 文件名称
     */
    public String name;
    /**
     * 文件用途
     */
    public String title;
    /**
     * 文件ID
     */
    public String id;
    /**
     * 文件大小
     */
    public long size;
    /**
     * 文件在文件中心的存储地址
     */
    public String address;
    /**
     * 上传时间
     */
    public long createdTime;
    /**
     * 文件格式
     */
    public String ext;
    /**
     * 原图地址
     */
    public String url;

    public String getAddress() {
        return address;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public String getExt() {
        return ext;
    }

    /**
     * Joins AppConfig.currentApiHost, "dfs/" and fixedDownloadUrl. When fixedDownloadUrl is null, the
     * result ends in the literal text "null".
     */
    public String getFixedDownloadUrl() {
        // The host is read on every call rather than stored, so a later change to
        // AppConfig.currentApiHost changes what this returns.
        return AppConfig.currentApiHost + "dfs/" + fixedDownloadUrl;
    }

    public String getId() {
        return id;
    }

    public String getMtUrl() {
        return mtUrl;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public String getStUrl() {
        return stUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMtUrl(String mtUrl) {
        this.mtUrl = mtUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setStUrl(String stUrl) {
        this.stUrl = stUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public FileResult(String title, String id, String url) {
        this.title = title;
        this.id = id;
        this.url = url;
    }

    /**
     * Has no plain getter or setter. Only getFixedDownloadUrl reads it, and it can be filled only
     * by writing the field directly.
     */
    public String fixedDownloadUrl;

    /**
     * 中图地址
     */
    public String mtUrl;

    /**
     * 缩略图地址
     */
    public String stUrl;

    /**
     * Sets only id and url; title and the other fields stay null or 0.
     */
    public FileResult(String id, String url) {
        this.id = id;
        this.url = url;
    }

    public FileResult(String title) {
        this.title = title;
    }

    /**
     * Needed because declaring other constructors stops Java from generating a no-argument one;
     * without it, code that builds instances by reflection would fail.
     */
    public FileResult() {
    }
}
