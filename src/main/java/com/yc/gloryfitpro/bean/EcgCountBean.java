package com.yc.gloryfitpro.bean;

/**
 * One ECG label and how many measurements of the last 30 days carry it; also a history tab's title.
 */
public class EcgCountBean {
    private String title;
    private int count;

    public EcgCountBean(String title, int count) {
        this.title = title;
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
