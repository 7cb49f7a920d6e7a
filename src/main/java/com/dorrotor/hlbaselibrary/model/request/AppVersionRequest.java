/*
 * Carries an app id and the current version for a version check. Only the two-argument constructor
 * is declared, so Java generates no no-argument one, but the setters can still replace either
 * value.
 */
package com.dorrotor.hlbaselibrary.model.request;

/**
 * 新版本检测请求参数类
 */
public class AppVersionRequest {
    public String appUuid;
    public String appVersion;

    public AppVersionRequest(String appUuid, String appVersion) {
        this.appUuid = appUuid;
        this.appVersion = appVersion;
    }

    public String getAppUuid() {
        return appUuid;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppUuid(String appUuid) {
        this.appUuid = appUuid;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
