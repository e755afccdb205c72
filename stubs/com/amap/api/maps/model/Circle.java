// Stand-in for AMap's circle on the map (com.amap.api.maps), which can't be had here: knows whether
// a point lies inside it, by distance on the earth's surface.
package com.amap.api.maps.model;

import com.amap.api.maps.AMapUtils;

public final class Circle {

    private final CircleOptions options;

    public Circle(CircleOptions options) {
        this.options = options;
    }

    public LatLng getCenter() {
        return options.getCenter();
    }

    public double getRadius() {
        return options.getRadius();
    }

    public int getFillColor() {
        return options.getFillColor();
    }

    public int getStrokeColor() {
        return options.getStrokeColor();
    }

    public float getStrokeWidth() {
        return options.getStrokeWidth();
    }

    public boolean contains(LatLng point) {
        return AMapUtils.calculateLineDistance(options.getCenter(), point) <= options.getRadius();
    }
}
