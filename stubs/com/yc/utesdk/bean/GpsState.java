// Stand-in for the watch SDK bean com.yc.utesdk.bean.GpsState: whether the watch's ephemeris is valid (1).
package com.yc.utesdk.bean;

public class GpsState {
    private final int state;

    public GpsState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
