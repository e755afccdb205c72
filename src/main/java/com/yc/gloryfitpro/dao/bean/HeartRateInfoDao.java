/*
 * Models one heart rate record as a greenDAO entity, so the library generates a table whose twelve
 * columns mirror the fields and maps rows to and from these objects. The moment of the record is
 * held three ways: as the unique calendarTime text, as a minute of the day and as epoch seconds in
 * startTime. Nothing here derives one of these from another. The seven readings after startTime
 * are plain ints, so any left unset read 0.
 */
package com.yc.gloryfitpro.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * One heart rate reading.
 */
@Entity
public class HeartRateInfoDao {
    /**
     * A null key marks an object greenDAO has not saved. Insert fills it with a key the database
     * picks, and autoincrement keeps that key from being reused after deletes.
     */
    @Id(autoincrement = true)
    private Long autoincrementId;
    /** When the record starts, e.g. yyyy-MM-dd HH:mm. Unique: saving the same value again replaces the row. */
    @Unique
    private String calendarTime;
    /** Day of the record, yyyyMMdd. */
    private String calendar;
    /** Minutes from that day's midnight. */
    private int time;
    /** Start, in seconds since the epoch. */
    private int startTime;
    /**
     * Stored apart from the minimum, maximum and average below. Nothing here checks that
     * heartRateMin <= heartRateAvg <= heartRateMax, or where rate falls among them.
     */
    private int rate;
    private int heartRateMax;
    private int heartRateMin;
    private int heartRateAvg;
    /**
     * restingHeartRate and restingHeartRateV3 are separate columns, so writing one leaves the
     * other at its old value.
     */
    private int restingHeartRate;
    private int dynamicHeartRate;
    private int restingHeartRateV3;

    /**
     * Arguments follow the field order above, and nine of the twelve are int, so two swapped
     * readings still compile. Pass null as the key for a record not yet saved.
     */
    public HeartRateInfoDao(Long autoincrementId, String calendarTime, String calendar, int time, int startTime, int rate, int heartRateMax, int heartRateMin, int heartRateAvg, int restingHeartRate, int dynamicHeartRate, int restingHeartRateV3) {
        this.autoincrementId = autoincrementId;
        this.calendarTime = calendarTime;
        this.calendar = calendar;
        this.time = time;
        this.startTime = startTime;
        this.rate = rate;
        this.heartRateMax = heartRateMax;
        this.heartRateMin = heartRateMin;
        this.heartRateAvg = heartRateAvg;
        this.restingHeartRate = restingHeartRate;
        this.dynamicHeartRate = dynamicHeartRate;
        this.restingHeartRateV3 = restingHeartRateV3;
    }

    public HeartRateInfoDao() {
    }

    public Long getAutoincrementId() {
        return this.autoincrementId;
    }

    public void setAutoincrementId(Long autoincrementId) {
        this.autoincrementId = autoincrementId;
    }

    public String getCalendarTime() {
        return this.calendarTime;
    }

    /**
     * greenDAO updates a saved row by autoincrementId, so changing calendarTime here rewrites the
     * text of that same row. A value already held by another row is rejected by the unique
     * constraint on update.
     */
    public void setCalendarTime(String calendarTime) {
        this.calendarTime = calendarTime;
    }

    public String getCalendar() {
        return this.calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public int getTime() {
        return this.time;
    }

    /**
     * An HH:mm of 07:45 gives 7 × 60 + 45 = 465. Minutes of a day run 0 to 1439, but no check is
     * made here.
     */
    public void setTime(int time) {
        this.time = time;
    }

    public int getStartTime() {
        return this.startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getRate() {
        return this.rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getHeartRateMax() {
        return this.heartRateMax;
    }

    public void setHeartRateMax(int heartRateMax) {
        this.heartRateMax = heartRateMax;
    }

    public int getHeartRateMin() {
        return this.heartRateMin;
    }

    public void setHeartRateMin(int heartRateMin) {
        this.heartRateMin = heartRateMin;
    }

    public int getHeartRateAvg() {
        return this.heartRateAvg;
    }

    public void setHeartRateAvg(int heartRateAvg) {
        this.heartRateAvg = heartRateAvg;
    }

    public int getRestingHeartRate() {
        return this.restingHeartRate;
    }

    public void setRestingHeartRate(int restingHeartRate) {
        this.restingHeartRate = restingHeartRate;
    }

    public int getDynamicHeartRate() {
        return this.dynamicHeartRate;
    }

    public void setDynamicHeartRate(int dynamicHeartRate) {
        this.dynamicHeartRate = dynamicHeartRate;
    }

    public int getRestingHeartRateV3() {
        return this.restingHeartRateV3;
    }

    public void setRestingHeartRateV3(int restingHeartRateV3) {
        this.restingHeartRateV3 = restingHeartRateV3;
    }
}
