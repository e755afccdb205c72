// Stand-in for the watch SDK bean com.yc.utesdk.bean.DoNotDisturbInfo: the watch's quiet hours.
package com.yc.utesdk.bean;

public class DoNotDisturbInfo {
    private boolean open;
    /** Minutes since midnight. */
    private int startTime;
    private int endTime;

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }
}
