// Stands in for the nadalsdk bean Alarm (the maker's watch SDK, which can't be had): one of the watch's alarms.
package com.yc.nadalsdk.bean;

public class Alarm {
    private final int id;
    private final boolean open;
    private final int hour;
    private final int minute;

    public Alarm(int id, boolean open, int hour, int minute) {
        this.id = id;
        this.open = open;
        this.hour = hour;
        this.minute = minute;
    }
}
