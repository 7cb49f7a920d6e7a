package com.dorrotor.jpptbaselibrary.model;

/**
 * Holds one home header entry as int text and image resource values, defaulting to 0 when unset,
 * plus a red-dot flag and an isNew flag that both start false, all read and written through plain
 * accessors.
 */
public class HomeHeaderItem {
    public int textRes;
    public boolean showRedDot;
    public int imgRes;
    public boolean isNew = false;

    public int getImgRes() {
        return imgRes;
    }

    public int getTextRes() {
        return textRes;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isShowRedDot() {
        return showRedDot;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setShowRedDot(boolean showRedDot) {
        this.showRedDot = showRedDot;
    }

    public void setTextRes(int textRes) {
        this.textRes = textRes;
    }
}
