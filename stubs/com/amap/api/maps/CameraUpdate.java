// Stand-in for AMap's camera change (com.amap.api.maps), which can't be had here: either a whole new
// camera position, a new zoom level or a new centre.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {

    private final CameraPosition position;
    private final Float zoom;
    private final LatLng target;

    CameraUpdate(CameraPosition position, Float zoom) {
        this.position = position;
        this.zoom = zoom;
        this.target = null;
    }

    CameraUpdate(LatLng target) {
        this.position = null;
        this.zoom = null;
        this.target = target;
    }

    CameraPosition applyTo(CameraPosition current) {
        if (position != null) {
            return position;
        }
        if (target != null) {
            return new CameraPosition(target, current.zoom, current.tilt, current.bearing);
        }
        return new CameraPosition(current.target, zoom, current.tilt, current.bearing);
    }
}
