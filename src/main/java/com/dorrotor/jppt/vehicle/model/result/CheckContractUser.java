/*
 * Holds a url with an isSuccess flag that is false until set; its accessors are named isIsSuccess
 * and setIsSuccess, which gives a bean property called isSuccess.
 */
package com.dorrotor.jppt.vehicle.model.result;

public class CheckContractUser {
    public String url;
    public boolean isSuccess;

    public String getUrl() {
        return url;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
