// Stand-in for the watch SDK listener com.yc.utesdk.listener.DeviceMusicListener: the watch's answers about music control.
package com.yc.utesdk.listener;

public abstract class DeviceMusicListener {
    public void onDeviceMusicStatus(boolean result, int status) {
    }
}
