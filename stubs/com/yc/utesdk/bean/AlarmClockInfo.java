// Stand-in for the watch SDK bean com.yc.utesdk.bean.AlarmClockInfo: one of the watch's ten alarms.
package com.yc.utesdk.bean;

public class AlarmClockInfo {
    private int alarmId;

    public int getAlarmId() {
        return alarmId;
    }
}
