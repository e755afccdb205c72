// Stand-in for the watch SDK bean com.yc.utesdk.bean.SleepInfo: one sleep segment of a night
// (calendar yyyyMMdd of its start; start and end in minutes of the day, the end may pass midnight;
// sleep type as the app stores it, 1 to 4).
package com.yc.utesdk.bean;

public class SleepInfo {
    private final String calendar;
    private final int startTime;
    private final int endTime;
    private final int sleepType;

    public SleepInfo(String calendar, int startTime, int endTime, int sleepType) {
        this.calendar = calendar;
        this.startTime = startTime;
        this.endTime = endTime;
        this.sleepType = sleepType;
    }

    public String getCalendar() {
        return calendar;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getSleepType() {
        return sleepType;
    }
}
