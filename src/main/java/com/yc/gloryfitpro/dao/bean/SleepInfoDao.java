/*
 * Models one sleep segment as a greenDAO entity with one column per field. A segment carries a
 * start and end in epoch seconds, a length in minutes, a type code and a nap flag. These are
 * stored side by side, and nothing here computes one of them from the others.
 */
package com.yc.gloryfitpro.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * One sleep segment.
 */
@Entity
public class SleepInfoDao {
    /**
     * Null until the first insert, when the database assigns an autoincrement key and greenDAO
     * copies it back here.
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
    /** Start and end, in seconds since the epoch. */
    private int startTime;
    /**
     * Nothing checks that endTime >= startTime or that sleepTime matches their gap. For a start
     * and end 1800 seconds apart, a matching sleepTime is 1800 / 60 = 30.
     */
    private int endTime;
    /** 1 to 4. */
    private int sleepType;
    /** Length in minutes. */
    private int sleepTime;
    /** A nap, not night sleep. */
    private boolean isSnooze;

    /**
     * Arguments follow the field order. Five of the nine are int and sit next to each other, so a
     * swap among them compiles unnoticed.
     */
    public SleepInfoDao(Long autoincrementId, String calendarTime, String calendar, int time, int startTime, int endTime, int sleepType, int sleepTime, boolean isSnooze) {
        this.autoincrementId = autoincrementId;
        this.calendarTime = calendarTime;
        this.calendar = calendar;
        this.time = time;
        this.startTime = startTime;
        this.endTime = endTime;
        this.sleepType = sleepType;
        this.sleepTime = sleepTime;
        this.isSnooze = isSnooze;
    }

    public SleepInfoDao() {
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

    public int getStartTime() {
        return this.startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return this.endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getSleepType() {
        return this.sleepType;
    }

    /**
     * Any int is accepted; nothing here holds the value to its documented range.
     */
    public void setSleepType(int sleepType) {
        this.sleepType = sleepType;
    }

    public int getSleepTime() {
        return this.sleepTime;
    }

    public void setSleepTime(int sleepTime) {
        this.sleepTime = sleepTime;
    }

    /**
     * greenDAO keeps a boolean in an integer column, 1 for true and 0 for false. The empty
     * constructor leaves it false.
     */
    public boolean getIsSnooze() {
        return this.isSnooze;
    }

    public void setIsSnooze(boolean isSnooze) {
        this.isSnooze = isSnooze;
    }
}
