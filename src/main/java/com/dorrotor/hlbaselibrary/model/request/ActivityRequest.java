package com.dorrotor.hlbaselibrary.model.request;

/**
 * Query body for managed activities (banners). Every value is sent as a string.
 */
public class ActivityRequest {

    /**
     * The setters only assign, so any field left unset stays null.
     */
    public String app;
    public String scope;
    public String system;
    public String type;
    public String usable;

    public void setApp(String app) {
        this.app = app;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsable(String usable) {
        this.usable = usable;
    }
}
