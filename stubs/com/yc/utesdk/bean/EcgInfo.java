// Stand-in for the watch SDK bean com.yc.utesdk.bean.EcgInfo: one ECG measurement (calendar
// yyyyMMdd, calendarTime yyyyMMddHHmmss, realEcgValueArray a JSON array of whole samples).
package com.yc.utesdk.bean;

public class EcgInfo {
    private String calendar;
    private String calendarTime;
    private int startTime;
    private int ecgAverageRate;
    private int ecgHRV;
    private int ecgStrength;
    private int ecgRiskLevel;
    private int ecgFatigueIndex;
    private String ecgSamplingData;
    private int totalCount;
    private String realEcgValueArray;
    private String ecgLabel;
    private int ecgRhythm;

    public String getCalendar() {
        return calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public String getCalendarTime() {
        return calendarTime;
    }

    public void setCalendarTime(String calendarTime) {
        this.calendarTime = calendarTime;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEcgAverageRate() {
        return ecgAverageRate;
    }

    public void setEcgAverageRate(int ecgAverageRate) {
        this.ecgAverageRate = ecgAverageRate;
    }

    public int getEcgHRV() {
        return ecgHRV;
    }

    public void setEcgHRV(int ecgHRV) {
        this.ecgHRV = ecgHRV;
    }

    public int getEcgStrength() {
        return ecgStrength;
    }

    public void setEcgStrength(int ecgStrength) {
        this.ecgStrength = ecgStrength;
    }

    public int getEcgRiskLevel() {
        return ecgRiskLevel;
    }

    public void setEcgRiskLevel(int ecgRiskLevel) {
        this.ecgRiskLevel = ecgRiskLevel;
    }

    public int getEcgFatigueIndex() {
        return ecgFatigueIndex;
    }

    public void setEcgFatigueIndex(int ecgFatigueIndex) {
        this.ecgFatigueIndex = ecgFatigueIndex;
    }

    public String getEcgSamplingData() {
        return ecgSamplingData;
    }

    public void setEcgSamplingData(String ecgSamplingData) {
        this.ecgSamplingData = ecgSamplingData;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getRealEcgValueArray() {
        return realEcgValueArray;
    }

    public void setRealEcgValueArray(String realEcgValueArray) {
        this.realEcgValueArray = realEcgValueArray;
    }

    public String getEcgLabel() {
        return ecgLabel;
    }

    public void setEcgLabel(String ecgLabel) {
        this.ecgLabel = ecgLabel;
    }

    public int getEcgRhythm() {
        return ecgRhythm;
    }

    public void setEcgRhythm(int ecgRhythm) {
        this.ecgRhythm = ecgRhythm;
    }
}
