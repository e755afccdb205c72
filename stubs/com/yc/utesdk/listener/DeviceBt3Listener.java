// Stand-in for the watch SDK listener com.yc.utesdk.listener.DeviceBt3Listener: the watch's answers about the watch's own Bluetooth 3.0 (calls).
package com.yc.utesdk.listener;

import com.yc.utesdk.bean.DeviceBt3StateInfo;

public abstract class DeviceBt3Listener {
    public void onDeviceBt3Switch(boolean result, int status) {
    }

    public void onDeviceBt3State(boolean result, DeviceBt3StateInfo info) {
    }
}
