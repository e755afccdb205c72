/*
 * A greenDAO entity for one ECG measurement, keyed by an autoincrement id with calendarTime as a
 * unique natural key. Summary values are plain ints, while the sampled data, the real value array
 * and the label are kept as strings. Any sample list therefore has to be turned into text before
 * saving and parsed after loading. Each field has a plain getter and setter with no validation.
 */
package com.yc.gloryfitpro.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * One ECG measurement.
 */
@Entity
public class EcgInfoDao {
    /**
     * Null before insert, so SQLite assigns the id; afterwards it holds the row id.
     */
    @Id(autoincrement = true)
    private Long autoincrementId;
    /**
     * Unique across rows. A plain insert of a second row with the same value fails, while
     * insertOrReplace replaces the earlier row; NULL may repeat.
     */
    @Unique
    private String calendarTime;
    private String calendar;
    private int startTime;
    private int ecgAverageRate;
    private int ecgHRV;
    private int ecgStrength;
    private int ecgRiskLevel;
    private int ecgFatigueIndex;
    /**
     * An opaque string whose layout is decided by the code that writes and reads it.
     */
    private String ecgSamplingData;
    /**
     * Stored separately from the sample strings, not computed from them, so the caller keeps it
     * consistent with the data it describes.
     */
    private int totalCount;
    private String realEcgValueArray;
    private String ecgLabel;
    private int ecgRhythm;

    /**
     * Fourteen arguments in field order, most of them int. Swapping two int arguments still
     * compiles and silently stores values in the wrong columns, so the order must match the field
     * list exactly.
     */
    public EcgInfoDao(Long autoincrementId, String calendarTime, String calendar, int startTime, int ecgAverageRate, int ecgHRV, int ecgStrength, int ecgRiskLevel, int ecgFatigueIndex, String ecgSamplingData, int totalCount, String realEcgValueArray, String ecgLabel, int ecgRhythm) {
        this.autoincrementId = autoincrementId;
        this.calendarTime = calendarTime;
        this.calendar = calendar;
        this.startTime = startTime;
        this.ecgAverageRate = ecgAverageRate;
        this.ecgHRV = ecgHRV;
        this.ecgStrength = ecgStrength;
        this.ecgRiskLevel = ecgRiskLevel;
        this.ecgFatigueIndex = ecgFatigueIndex;
        this.ecgSamplingData = ecgSamplingData;
        this.totalCount = totalCount;
        this.realEcgValueArray = realEcgValueArray;
        this.ecgLabel = ecgLabel;
        this.ecgRhythm = ecgRhythm;
    }

    /**
     * Leaves the id and strings null and every int 0, for filling through setters.
     */
    public EcgInfoDao() {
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

    public int getStartTime() {
        return this.startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEcgAverageRate() {
        return this.ecgAverageRate;
    }

    public void setEcgAverageRate(int ecgAverageRate) {
        this.ecgAverageRate = ecgAverageRate;
    }

    public int getEcgHRV() {
        return this.ecgHRV;
    }

    public void setEcgHRV(int ecgHRV) {
        this.ecgHRV = ecgHRV;
    }

    public int getEcgStrength() {
        return this.ecgStrength;
    }

    public void setEcgStrength(int ecgStrength) {
        this.ecgStrength = ecgStrength;
    }

    public int getEcgRiskLevel() {
        return this.ecgRiskLevel;
    }

    public void setEcgRiskLevel(int ecgRiskLevel) {
        this.ecgRiskLevel = ecgRiskLevel;
    }

    public int getEcgFatigueIndex() {
        return this.ecgFatigueIndex;
    }

    public void setEcgFatigueIndex(int ecgFatigueIndex) {
        this.ecgFatigueIndex = ecgFatigueIndex;
    }

    public String getEcgSamplingData() {
        return this.ecgSamplingData;
    }

    public void setEcgSamplingData(String ecgSamplingData) {
        this.ecgSamplingData = ecgSamplingData;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getRealEcgValueArray() {
        return this.realEcgValueArray;
    }

    public void setRealEcgValueArray(String realEcgValueArray) {
        this.realEcgValueArray = realEcgValueArray;
    }

    public String getEcgLabel() {
        return this.ecgLabel;
    }

    public void setEcgLabel(String ecgLabel) {
        this.ecgLabel = ecgLabel;
    }

    public int getEcgRhythm() {
        return this.ecgRhythm;
    }

    public void setEcgRhythm(int ecgRhythm) {
        this.ecgRhythm = ecgRhythm;
    }
}
