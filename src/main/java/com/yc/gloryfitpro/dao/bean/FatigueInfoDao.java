/*
 * Models one timed fatigue value as a greenDAO entity. The library generates a table with one
 * column per field and maps rows to and from these objects through the constructors and accessors.
 * The time fields are set independently, and nothing here keeps them consistent with each other.
 */
package com.yc.gloryfitpro.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * One fatigue reading.
 */
@Entity
public class FatigueInfoDao {
    /**
     * Because the key is a Long, it can be null, and greenDAO takes null to mean the object is not
     * saved yet. On insert the database assigns the next key, and autoincrement keeps a deleted
     * row's key from being handed out again.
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
    /**
     * Any int is stored as given, with no range check. An object made through the empty
     * constructor holds 0 until set.
     */
    private int fatigueValue;

    public FatigueInfoDao(Long autoincrementId, String calendarTime, String calendar, int time, int fatigueValue) {
        this.autoincrementId = autoincrementId;
        this.calendarTime = calendarTime;
        this.calendar = calendar;
        this.time = time;
        this.fatigueValue = fatigueValue;
    }

    public FatigueInfoDao() {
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

    public int getFatigueValue() {
        return this.fatigueValue;
    }

    public void setFatigueValue(int fatigueValue) {
        this.fatigueValue = fatigueValue;
    }
}
