// Stand-in for the watch SDK bean com.yc.utesdk.bean.BloodPressureInfo: one blood pressure reading
// (calendar yyyyMMdd, time in minutes of the day, mmHg).
package com.yc.utesdk.bean;

public class BloodPressureInfo {
    private final String calendar;
    private final int time;
    private final int systolic;
    private final int diastolic;

    public BloodPressureInfo(String calendar, int time, int systolic, int diastolic) {
        this.calendar = calendar;
        this.time = time;
        this.systolic = systolic;
        this.diastolic = diastolic;
    }

    public String getCalendar() {
        return calendar;
    }

    public int getTime() {
        return time;
    }

    public int getSystolic() {
        return systolic;
    }

    public int getDiastolic() {
        return diastolic;
    }
}
