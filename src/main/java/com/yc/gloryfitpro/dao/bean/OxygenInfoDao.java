/*
 * Keeps one blood oxygen value with its time as a greenDAO entity. The library creates a table
 * from the five fields and converts between its rows and these objects through the constructors
 * and accessors.
 */
package com.yc.gloryfitpro.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * One blood oxygen reading.
 */
@Entity
public class OxygenInfoDao {
    /**
     * Null before the first insert. The database then assigns an autoincrement key, which greenDAO
     * copies back here and later uses to find the row for updates and deletes.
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
     * A plain int with no range check. Whatever the caller sets, including 0 from the empty
     * constructor, is what gets stored.
     */
    private int oxygenValue;

    /**
     * Takes the fields in declaration order. The key may be null for a new record, and time and
     * oxygenValue are both int, so swapping them compiles.
     */
    public OxygenInfoDao(Long autoincrementId, String calendarTime, String calendar, int time, int oxygenValue) {
        this.autoincrementId = autoincrementId;
        this.calendarTime = calendarTime;
        this.calendar = calendar;
        this.time = time;
        this.oxygenValue = oxygenValue;
    }

    public OxygenInfoDao() {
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
     * 00:00 maps to 0 and 23:59 to 23 × 60 + 59 = 1439. Nothing here holds the value to that
     * range.
     */
    public void setTime(int time) {
        this.time = time;
    }

    public int getOxygenValue() {
        return this.oxygenValue;
    }

    public void setOxygenValue(int oxygenValue) {
        this.oxygenValue = oxygenValue;
    }
}
