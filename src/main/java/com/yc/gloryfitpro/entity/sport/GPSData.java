package com.yc.gloryfitpro.entity.sport;

/**
 * One GPS point of a downloaded workout; its time as the server sends it, then as yyyyMMddHHmmss.
 */
public class GPSData {
    private String startTime;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
