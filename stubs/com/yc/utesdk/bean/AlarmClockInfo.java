// Stand-in for the watch SDK bean com.yc.utesdk.bean.AlarmClockInfo: one of the watch's ten alarms.
package com.yc.utesdk.bean;

public class AlarmClockInfo {
    private int alarmId;
    private boolean open;
    private int hour;
    private int minute;

    public int getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }
}
