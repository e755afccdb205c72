package com.yc.gloryfitpro.bean;

/**
 * One day of the menstrual-cycle grid: its state (1 safe period, 2 menstruation, 3 ovulation),
 * the label shown in its cell ("" or "today") and its date (yyyyMMdd).
 */
public class PhysioloBean {
    private int state;
    private String dateString;
    private String dateTime;

    public PhysioloBean(int state, String dateString, String dateTime) {
        this.state = state;
        this.dateString = dateString;
        this.dateTime = dateTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDateString() {
        return dateString;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
