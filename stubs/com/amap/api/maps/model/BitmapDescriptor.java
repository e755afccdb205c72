// Stand-in for AMap's map icon (com.amap.api.maps), which can't be had here: a bitmap, or the id of a
// drawable resource.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /**
     * Null for an icon made from a resource.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * 0 for an icon made from a bitmap or a view.
     */
    public int getResourceId() {
        return resourceId;
    }
}
