/*
 * Keeps one body temperature value with its time as a greenDAO entity. Each field becomes a
 * column, and rows convert to and from these objects through the constructors and accessors. The
 * reading is the only float, and the time fields are set independently of each other.
 */
package com.yc.gloryfitpro.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * One body temperature reading.
 */
@Entity
public class TemperatureInfoDao {
    /**
     * Null until the first insert. The database then picks an autoincrement key, and greenDAO
     * writes it back here.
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
    private int secondTime;
    /**
     * Kept as a float in a REAL column, so a reading such as 36.6 is held as the nearest binary
     * value, not exactly. Compare readings with a tolerance rather than ==.
     */
    private float bodyTemperature;

    /**
     * Arguments follow the field order. time and secondTime are adjacent ints, so swapping them
     * compiles silently.
     */
    public TemperatureInfoDao(Long autoincrementId, String calendarTime, String calendar, int time, int secondTime, float bodyTemperature) {
        this.autoincrementId = autoincrementId;
        this.calendarTime = calendarTime;
        this.calendar = calendar;
        this.time = time;
        this.secondTime = secondTime;
        this.bodyTemperature = bodyTemperature;
    }

    public TemperatureInfoDao() {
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

    /**
     * For 18:45 the minute of the day is 18 × 60 + 45 = 1125.
     */
    public void setTime(int time) {
        this.time = time;
    }

    public int getSecondTime() {
        return this.secondTime;
    }

    public void setSecondTime(int secondTime) {
        this.secondTime = secondTime;
    }

    public float getBodyTemperature() {
        return this.bodyTemperature;
    }

    public void setBodyTemperature(float bodyTemperature) {
        this.bodyTemperature = bodyTemperature;
    }
}
