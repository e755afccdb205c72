// Stand-in for the watch SDK bean com.yc.utesdk.bean.TemperatureInfo: one body temperature reading
// (calendar yyyyMMdd, time in minutes of the day, degrees Celsius).
package com.yc.utesdk.bean;

public class TemperatureInfo {
    private final String calendar;
    private final int time;
    private final float bodyTemperature;

    public TemperatureInfo(String calendar, int time, float bodyTemperature) {
        this.calendar = calendar;
        this.time = time;
        this.bodyTemperature = bodyTemperature;
    }

    public String getCalendar() {
        return calendar;
    }

    public int getTime() {
        return time;
    }

    public float getBodyTemperature() {
        return bodyTemperature;
    }
}
