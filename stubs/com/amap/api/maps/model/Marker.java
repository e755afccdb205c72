// Stand-in for AMap's marker on the map (com.amap.api.maps), which can't be had here: moves, takes a
// new icon or leaves the map it was added to.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {

    private final MarkerOptions options;
    private final List<MarkerOptions> markers;

    public Marker(MarkerOptions options, List<MarkerOptions> markers) {
        this.options = options;
        this.markers = markers;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setPosition(LatLng position) {
        options.position(position);
    }

    public void setIcon(BitmapDescriptor icon) {
        options.icon(icon);
    }

    public void remove() {
        markers.remove(options);
    }
}
