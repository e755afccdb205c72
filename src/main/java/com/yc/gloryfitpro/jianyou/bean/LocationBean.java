/*
 * Latitude and longitude with getters only; unless filled by reflection, as JSON parsing does,
 * both read 0.0.
 */
package com.yc.gloryfitpro.jianyou.bean;

/**
 * A watch's position.
 */
public class LocationBean {
    private double lat;
    private double lon;

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
