// Stand-in for AMap's map view (com.amap.api.maps), which can't be had here: a plain view that holds
// one map, which keeps what it is given.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TextureMapView extends FrameLayout {

    private final AMap map = new AMap();

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * No map tiles are loaded, so there is nothing to restore here or to release in onDestroy.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onDestroy() {
    }
}
