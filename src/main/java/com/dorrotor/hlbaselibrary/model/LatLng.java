package com.dorrotor.hlbaselibrary.model;

/**
 * A coordinate pair in degrees, used by the map coordinate conversions.
 */
public class LatLng {

    /**
     * Both fields are final; build a new pair to change either value.
     */
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
