// Stand-in for the watch SDK listener com.yc.utesdk.listener.DeviceCameraListener: the watch's answers about the remote camera mode.
package com.yc.utesdk.listener;

public abstract class DeviceCameraListener {
    public void onDeviceCameraStatus(boolean result, int status) {
    }
}
