package com.yc.gloryfitpro.entity.sport;

/**
 * One detail record of a downloaded workout; its time as the server sends it, then as yyyyMMddHHmmss.
 */
public class RecordDetailData {
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
