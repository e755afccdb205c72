// Stand-in for AMap's location result (com.amap.api.location), which can't be had here: a platform
// position with an error code (0 when there is a position) and, when asked for, its address.
package com.amap.api.location;

import android.location.Location;
import android.location.LocationManager;

public class AMapLocation extends Location {

    static final int ERROR_NO_PERMISSION = 12;
    static final int ERROR_NO_POSITION = 13;

    /**
     * Where a position came from: a satellite fix or the network.
     */
    static final int TYPE_GPS = 1;
    static final int TYPE_NETWORK = 5;

    private final int errorCode;
    private final String errorInfo;
    private final int locationType;
    private String address = "";
    private String city = "";

    AMapLocation(Location fix) {
        super(fix);
        errorCode = 0;
        errorInfo = "success";
        locationType = LocationManager.GPS_PROVIDER.equals(fix.getProvider()) ? TYPE_GPS : TYPE_NETWORK;
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        locationType = 0;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }

    /**
     * The full address line, or "" when none was looked up or found.
     */
    public String getAddress() {
        return address;
    }

    void setAddress(String address) {
        this.address = address;
    }

    /**
     * The city (locality), or "" when none was looked up or found.
     */
    public String getCity() {
        return city;
    }

    void setCity(String city) {
        this.city = city;
    }
}
