package com.yc.gloryfitpro.entity.home;

/**
 * One SpO2 reading of a day, as the home card draws it.
 */
public class OxygenInfo {
    private String calendar;
    private String startDate;
    /** Minute of the day. */
    private int time;
    private int oxygenValue;

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getOxygenValue() {
        return oxygenValue;
    }

    public void setOxygenValue(int oxygenValue) {
        this.oxygenValue = oxygenValue;
    }
}
