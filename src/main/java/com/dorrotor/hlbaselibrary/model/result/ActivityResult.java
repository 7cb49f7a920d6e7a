/*
 * Holds the data for an activity popup: whether and where to redirect, the picture to show and how
 * long to show it. Its public fields are mirrored by getters and setters. No field is checked or
 * converted here, and canRedirect is the only method that derives anything.
 */
package com.dorrotor.hlbaselibrary.model.result;

/**
 * 活动弹窗
 */

public class ActivityResult {

    //是否跳转，1.跳转
    public String isRedirect;

    //跳转链接
    public String redirectUrl;

    //系统
    public String system;

    //活动名称
    public String name;

    //活动类型
    public String type;

    //图片地址
    public String pictureUrl;

    //图片显示时长
    public int displayDuration;


    /**
     * Redirect is allowed only when isRedirect is exactly "1". Null, "0", "true" and " 1" all give
     * false, and the null check comes first so a missing value never throws.
     */
    public boolean canRedirect() {
        return isRedirect != null && isRedirect.equals("1");
    }

    public int getDisplayDuration() {
        return displayDuration;
    }

    public String getIsRedirect() {
        return isRedirect;
    }

    public String getName() {
        return name;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getSystem() {
        return system;
    }

    public String getType() {
        return type;
    }

    public void setDisplayDuration(int displayDuration) {
        this.displayDuration = displayDuration;
    }

    public void setIsRedirect(String isRedirect) {
        this.isRedirect = isRedirect;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setType(String type) {
        this.type = type;
    }
}
