// Stand-in for the watch SDK listener com.yc.utesdk.listener.DeviceAlarmListener: the watch's answers about setting an alarm.
package com.yc.utesdk.listener;

public abstract class DeviceAlarmListener {
    public void onDeviceAlarmStatus(boolean result, int alarmId) {
    }
}
