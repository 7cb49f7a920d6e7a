// Stand-in for AMap location (device: positioning): the request settings the app chains.
package com.amap.api.location;

/**
 * Stores chained request settings; this stub never reads mode or cacheEnable, which in AMap steer
 * how fixes are found.
 */
public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;
    boolean onceLocation;
    boolean needAddress = true;
    long interval = 2000;
    boolean cacheEnable = true;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.mode = mode;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        this.onceLocation = once;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setInterval(long millis) {
        this.interval = Math.max(1000, millis);
        return this;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        this.cacheEnable = enable;
        return this;
    }
}
