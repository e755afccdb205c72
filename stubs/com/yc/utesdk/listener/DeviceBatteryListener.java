// Stand-in for the watch SDK listener com.yc.utesdk.listener.DeviceBatteryListener: the watch's answers about a battery query.
package com.yc.utesdk.listener;

public abstract class DeviceBatteryListener {
    public void queryDeviceBatterySuccess(int battery) {
    }

    public void queryDeviceBatteryFail() {
    }
}
