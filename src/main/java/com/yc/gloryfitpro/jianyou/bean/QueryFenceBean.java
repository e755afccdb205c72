/*
 * A watch's fence list from the platform's answer, kept read-only because every field has only a
 * getter.
 */
package com.yc.gloryfitpro.jianyou.bean;

import java.util.List;

/**
 * A watch's geofences.
 */
public class QueryFenceBean {
    /**
     * Null when never filled; the getter hands out the stored list itself.
     */
    private List<BiivBean> biiv;

    public List<BiivBean> getBiiv() {
        return biiv;
    }

    /**
     * One fence; lat, lon and radius read 0 when absent.
     */
    public static class BiivBean {
        private String rid;
        private String name;
        private String address;
        private double lat;
        private double lon;
        private int radius;

        public String getRid() {
            return rid;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }

        public int getRadius() {
            return radius;
        }
    }
}
