// Stand-in for AMap location (device: positioning): one fix, or an error (getErrorCode() != 0)
// when this machine has no position set.
package com.amap.api.location;

/**
 * Holds the values AMapLocationClient fills in; unlike AMap's class, it does not extend
 * android.location.Location.
 */
public class AMapLocation {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION = 13;
    public static final int LOCATION_TYPE_GPS = 1;

    int errorCode;
    String errorInfo = "success";
    int locationType;
    double latitude;
    double longitude;
    String province;
    String city;
    String address;

    public int getErrorCode() {
        return errorCode;
    }

    public int getLocationType() {
        return locationType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public String toString() {
        return errorCode == LOCATION_SUCCESS
                ? "AMapLocation{" + latitude + "," + longitude + " " + address + "}"
                : "AMapLocation{errorCode=" + errorCode + ", " + errorInfo + "}";
    }
}
