// Stand-in for the watch SDK bean com.yc.utesdk.bean.MoodPressureFatigueInfo: one mood, stress and
// fatigue reading (calendar yyyyMMdd, time in minutes of the day).
package com.yc.utesdk.bean;

public class MoodPressureFatigueInfo {
    private final String calendar;
    private final int time;
    private final int moodValue;
    private final int pressureValue;
    private final int fatigueValue;

    public MoodPressureFatigueInfo(String calendar, int time, int moodValue, int pressureValue, int fatigueValue) {
        this.calendar = calendar;
        this.time = time;
        this.moodValue = moodValue;
        this.pressureValue = pressureValue;
        this.fatigueValue = fatigueValue;
    }

    public String getCalendar() {
        return calendar;
    }

    public int getTime() {
        return time;
    }

    public int getMoodValue() {
        return moodValue;
    }

    public int getPressureValue() {
        return pressureValue;
    }

    public int getFatigueValue() {
        return fatigueValue;
    }
}
