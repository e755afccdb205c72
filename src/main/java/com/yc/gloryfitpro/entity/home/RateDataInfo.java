/*
 * A mutable heart-rate record, built empty or from calendar, calendarTime, time and rate, with the
 * max, min, average and resting values set separately.
 */
package com.yc.gloryfitpro.entity.home;

/**
 * One heart-rate record of a day (from HeartRateInfoDao), as the charts draw it.
 */
public class RateDataInfo {
    private String calendar;
    private String calendarTime;
    /** Minute of the day. */
    private int time;
    private int rate;
    private int rateMax;
    private int rateMin;
    private int rateAvg;
    private int restingHeartRateV3;

    /**
     * Leaves every int at 0 and both strings null until the setters run.
     */
    public RateDataInfo() {
    }

    /**
     * Sets only the four core values; rateMax, rateMin, rateAvg and restingHeartRateV3 stay 0
     * unless their setters are called.
     */
    public RateDataInfo(String calendar, String calendarTime, int time, int rate) {
        this.calendar = calendar;
        this.calendarTime = calendarTime;
        this.time = time;
        this.rate = rate;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public void setCalendarTime(String calendarTime) {
        this.calendarTime = calendarTime;
    }

    /**
     * Example: a record at 08:30 holds time 510, from 8 × 60 + 30.
     */
    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setRateMax(int rateMax) {
        this.rateMax = rateMax;
    }

    public void setRateMin(int rateMin) {
        this.rateMin = rateMin;
    }

    public void setRateAvg(int rateAvg) {
        this.rateAvg = rateAvg;
    }

    public void setRestingHeartRateV3(int restingHeartRateV3) {
        this.restingHeartRateV3 = restingHeartRateV3;
    }
}
