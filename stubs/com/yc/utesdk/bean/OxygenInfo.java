// Stand-in for the watch SDK bean com.yc.utesdk.bean.OxygenInfo: one SpO2 reading of a day
// (calendar yyyyMMdd, time in minutes of the day).
package com.yc.utesdk.bean;

public class OxygenInfo {
    private final String calendar;
    private final int time;
    private final int oxygenValue;

    public OxygenInfo(String calendar, int time, int oxygenValue) {
        this.calendar = calendar;
        this.time = time;
        this.oxygenValue = oxygenValue;
    }

    public String getCalendar() {
        return calendar;
    }

    public int getTime() {
        return time;
    }

    public int getOxygenValue() {
        return oxygenValue;
    }
}
