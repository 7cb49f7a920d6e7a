/*
 * Extends the authorize-car model with file ids, an effective and expiry date pair, their display
 * text and a url. Each added value is a public field with a getter and setter.
 */
package com.dorrotor.jpptbaselibrary.model.request;

import com.dorrotor.jpptbaselibrary.model.AuthorizeCar;

public class RelatedCarRequest extends AuthorizeCar {
    public String fileIds;
    /**
     * Boxed Long, so an unset date stays null instead of 0; callers that unbox it must check for
     * null first.
     */
    public Long effectiveDate;
    public Long expiredDate;
    /**
     * Display text is kept beside the numeric dates, but nothing here derives one from the other,
     * so both must be set to stay in step.
     */
    public String showEffectiveDt;
    public String showExpiredDt;
    public String url;

    public Long getEffectiveDate() {
        return effectiveDate;
    }

    public Long getExpiredDate() {
        return expiredDate;
    }

    public String getFileIds() {
        return fileIds;
    }

    public String getShowEffectiveDt() {
        return showEffectiveDt;
    }

    public String getShowExpiredDt() {
        return showExpiredDt;
    }

    public String getUrl() {
        return url;
    }

    public void setEffectiveDate(Long effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setExpiredDate(Long expiredDate) {
        this.expiredDate = expiredDate;
    }

    public void setFileIds(String fileIds) {
        this.fileIds = fileIds;
    }

    public void setShowEffectiveDt(String showEffectiveDt) {
        this.showEffectiveDt = showEffectiveDt;
    }

    public void setShowExpiredDt(String showExpiredDt) {
        this.showExpiredDt = showExpiredDt;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
