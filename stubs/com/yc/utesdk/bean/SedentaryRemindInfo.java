// Stand-in for the watch SDK bean com.yc.utesdk.bean.SedentaryRemindInfo: the watch's reminder to get up.
package com.yc.utesdk.bean;

public class SedentaryRemindInfo {
    private boolean open;
    /** Minutes of sitting before the watch reminds. */
    private int interval;

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }
}
