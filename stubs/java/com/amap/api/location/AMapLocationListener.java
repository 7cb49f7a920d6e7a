// Stand-in for AMap location (device: positioning): the listener the app implements.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
