/*
 * Models one hour of step data as a greenDAO entity with one column per field. The hour is located
 * by the unique calendarTime text, the yyyyMMdd day, the minute of the day and epoch seconds.
 * Steps, distance, calories and offset sit beside them as plain ints, and nothing here derives one
 * field from another.
 */
package com.yc.gloryfitpro.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * Steps of one hour of a day.
 */
@Entity
public class StepNormalDayDao {
    /**
     * Null marks an unsaved object. Insert fills it with a database-chosen autoincrement key,
     * which greenDAO then uses to locate the row.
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
     * Stored beside startTime with no check that it comes later.
     */
    private int endTime;
    /**
     * step, distance and calories are separate ints, and none of them is derived from another
     * here. Each reads 0 if left unset.
     */
    private int step;
    private int distance;
    private int calories;
    /**
     * Stored and returned as given. No method here uses it to adjust another field.
     */
    private int offset;

    /**
     * Arguments follow the field order. Seven of the ten are adjacent ints, so a swap among them
     * still compiles.
     */
    public StepNormalDayDao(Long autoincrementId, String calendarTime, String calendar, int time, int startTime, int endTime, int step, int distance, int calories, int offset) {
        this.autoincrementId = autoincrementId;
        this.calendarTime = calendarTime;
        this.calendar = calendar;
        this.time = time;
        this.startTime = startTime;
        this.endTime = endTime;
        this.step = step;
        this.distance = distance;
        this.calories = calories;
        this.offset = offset;
    }

    public StepNormalDayDao() {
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
     * For 09:00 the minute of the day is 9 × 60 = 540. Values outside 0 to 1439 are not rejected.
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

    public int getEndTime() {
        return this.endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getStep() {
        return this.step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getDistance() {
        return this.distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getCalories() {
        return this.calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getOffset() {
        return this.offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
