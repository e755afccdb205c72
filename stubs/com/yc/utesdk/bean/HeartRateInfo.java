// Stand-in for the watch SDK bean com.yc.utesdk.bean.HeartRateInfo: one heart rate reading (time in
// minutes of the day; a synced record also carries its day, calendar yyyyMMdd).
package com.yc.utesdk.bean;

public class HeartRateInfo {
    private String calendar;
    private final int time;
    private final int heartRate;

    public HeartRateInfo(int time, int heartRate) {
        this.time = time;
        this.heartRate = heartRate;
    }

    public HeartRateInfo(String calendar, int time, int heartRate) {
        this(time, heartRate);
        this.calendar = calendar;
    }

    public String getCalendar() {
        return calendar;
    }

    public int getTime() {
        return time;
    }

    public int getHeartRate() {
        return heartRate;
    }
}
