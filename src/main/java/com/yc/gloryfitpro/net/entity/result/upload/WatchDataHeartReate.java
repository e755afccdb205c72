/*
 * Holds one heart-rate record as three strings, a count, a time and a date, each null until its
 * setter runs, with any parsing into numbers or dates left to the caller.
 */
package com.yc.gloryfitpro.net.entity.result.upload;

public class WatchDataHeartReate {

    private String heartCount;
    private String heartTime;
    private String heartDate;

    public void setHeartCount(String heartCount) {
        this.heartCount = heartCount;
    }

    public String getHeartCount() {
        return heartCount;
    }

    public void setHeartTime(String heartTime) {
        this.heartTime = heartTime;
    }

    public String getHeartTime() {
        return heartTime;
    }

    public void setHeartDate(String heartDate) {
        this.heartDate = heartDate;
    }

    public String getHeartDate() {
        return heartDate;
    }
}
