// Stands in for the nadalsdk bean MotionFrameIndexRequest (the maker's watch SDK, which can't be had): a time range asked for.
package com.yc.nadalsdk.bean;

public class MotionFrameIndexRequest {
    private int startTime;
    private int endTime;

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }
}
