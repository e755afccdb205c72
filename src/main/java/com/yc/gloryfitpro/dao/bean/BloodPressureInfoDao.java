/*
 * A greenDAO entity for one blood pressure reading, keyed by an autoincrement id, with
 * calendarTime as a unique natural key. calendar and time together give the day and the minute.
 * Every getter and setter reads or stores the value with no validation.
 */
package com.yc.gloryfitpro.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * One blood pressure reading.
 */
@Entity
public class BloodPressureInfoDao {
    /**
     * Null before insert, so SQLite assigns the next id; after insert it holds that row id.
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
    /** Systolic. */
    private int BPV_H;
    /** Diastolic. */
    private int BPV_L;

    /**
     * The arguments follow the column order. calendarTime, calendar and time are not checked
     * against each other, so the caller keeps them consistent: a reading at 14:30 needs time 14 *
     * 60 + 30 = 870.
     */
    public BloodPressureInfoDao(Long autoincrementId, String calendarTime, String calendar, int time, int BPV_H, int BPV_L) {
        this.autoincrementId = autoincrementId;
        this.calendarTime = calendarTime;
        this.calendar = calendar;
        this.time = time;
        this.BPV_H = BPV_H;
        this.BPV_L = BPV_L;
    }

    /**
     * The no-argument constructor leaves the id and strings null and the ints 0.
     */
    public BloodPressureInfoDao() {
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

    public void setTime(int time) {
        this.time = time;
    }

    public int getBPV_H() {
        return this.BPV_H;
    }

    public void setBPV_H(int BPV_H) {
        this.BPV_H = BPV_H;
    }

    public int getBPV_L() {
        return this.BPV_L;
    }

    public void setBPV_L(int BPV_L) {
        this.BPV_L = BPV_L;
    }
}
