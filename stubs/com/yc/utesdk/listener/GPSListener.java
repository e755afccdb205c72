// Stand-in for the watch SDK listener com.yc.utesdk.listener.GPSListener: the watch's answers about GPS ephemeris and positions.
package com.yc.utesdk.listener;

public abstract class GPSListener {
    public <T> void onGPSNotify(int what, T data) {
    }

    public void onGPSStatus(boolean result, int status) {
    }
}
