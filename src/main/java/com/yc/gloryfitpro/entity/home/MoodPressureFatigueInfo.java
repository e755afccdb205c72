/*
 * A mutable holder filled by setters, with one reading per instance and its mood, pressure and
 * fatigue values side by side. Any value not set stays 0, and the two strings stay null.
 */
package com.yc.gloryfitpro.entity.home;

/**
 * One mood, pressure or fatigue reading of a day, as the home cards draw it.
 */
public class MoodPressureFatigueInfo {
    private String calendar;
    private String startDate;
    /** Minute of the day. */
    private int time;
    /**
     * The three values share one time, so a reading that carries only one of them leaves the other
     * two at 0.
     */
    private int moodValue;
    private int pressureValue;
    private int fatigueValue;

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getMoodValue() {
        return moodValue;
    }

    public void setMoodValue(int moodValue) {
        this.moodValue = moodValue;
    }

    public int getPressureValue() {
        return pressureValue;
    }

    public void setPressureValue(int pressureValue) {
        this.pressureValue = pressureValue;
    }

    public int getFatigueValue() {
        return fatigueValue;
    }

    public void setFatigueValue(int fatigueValue) {
        this.fatigueValue = fatigueValue;
    }
}
