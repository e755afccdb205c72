// Stand-in for the watch SDK listener com.yc.utesdk.listener.DeviceFirmwareVersionListener: the watch's answers about a firmware version query.
package com.yc.utesdk.listener;

public abstract class DeviceFirmwareVersionListener {
    public void queryFirmwareVersionSuccess(String version) {
    }

    public void queryFirmwareVersionFail() {
    }
}
