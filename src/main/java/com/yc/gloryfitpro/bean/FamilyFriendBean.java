package com.yc.gloryfitpro.bean;

import java.io.Serializable;

/**
 * A friend wearing a 4G watch together with the geofence set for that watch (rid empty while no
 * fence exists); lat/lon are the fence centre, radius in metres. Passed between screens as
 * Serializable.
 */
public class FamilyFriendBean implements Serializable {
    private String watchImei;
    private String headurl;
    private String userName;
    private String rid;
    private String name;
    private String address;
    private double lat;
    private double lon;
    private int radius;

    public String getWatchImei() {
        return watchImei;
    }

    public void setWatchImei(String watchImei) {
        this.watchImei = watchImei;
    }

    public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
