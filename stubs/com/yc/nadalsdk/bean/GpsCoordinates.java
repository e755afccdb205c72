// Stands in for the nadalsdk bean GpsCoordinates (the maker's watch SDK, which can't be had): the phone's position for the watch.
package com.yc.nadalsdk.bean;

public class GpsCoordinates {
    private double latitude;
    private double longitude;
    private long timestamp;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
