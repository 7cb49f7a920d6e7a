/*
 * Converts points between GCJ-02 and BD09 with a closed-form formula. GCJ2BD treats the point as
 * polar coordinates, adds small radius and angle corrections, then shifts by fixed offsets; BD2GCJ
 * removes the offsets first and applies the corrections with opposite signs.
 */
package com.dorrotor.hlbaselibrary.util;

import com.dorrotor.hlbaselibrary.model.LatLng;

/**
 * 标准(WGS84):国际标准，谷歌地图、osm使用
 * 火星(GCJ02):国内测绘标准,又称国测局坐标系，腾讯地图、高德地图使用
 * 百度(BD09):百度地图使用
 */

public class MapUtil {

    /** Pi scaled by 3000/180, the angle factor of the BD09 correction terms. */
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * 百度转换为火星坐标
     *
     * @param point
     * @return 火星坐标
     */
    public static LatLng BD2GCJ(LatLng point) {
        // The corrections here are evaluated at the shifted values, so a round trip lands close to
        // the start but not exactly on it.
        double x = point.longitude - 0.0065, y = point.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new LatLng(gg_lat, gg_lng);
    }

    /**
     * 火星转换为百度坐标
     *
     * @param point
     * @return 百度坐标
     */
    public static LatLng GCJ2BD(LatLng point) {
        double x = point.longitude, y = point.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new LatLng(bd_lat, bd_lng);
    }
}
