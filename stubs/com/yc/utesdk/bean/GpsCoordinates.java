// Stand-in for the watch SDK bean com.yc.utesdk.bean.GpsCoordinates: the phone's position for the watch.
package com.yc.utesdk.bean;

public class GpsCoordinates {
    private double latitude;
    private double longitude;
    private long timestamp;

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
