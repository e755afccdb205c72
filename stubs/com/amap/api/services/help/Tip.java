// Stand-in for AMap search's place suggestion (com.amap.api.services), which can't be had here.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {

    private final String poiID;
    private final String name;
    private final String address;
    private final String district;
    private final LatLonPoint point;

    Tip(String poiID, String name, String address, String district, LatLonPoint point) {
        this.poiID = poiID;
        this.name = name;
        this.address = address;
        this.district = district;
        this.point = point;
    }

    public String getPoiID() {
        return poiID;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getDistrict() {
        return district;
    }

    /**
     * Null for a place the geocoder gave no coordinates for.
     */
    public LatLonPoint getPoint() {
        return point;
    }
}
