package com.yc.gloryfitpro.bean;

import java.io.Serializable;

/**
 * A city picked for a world clock: its name and its time zone (a zone id such as "Asia/Tokyo", or
 * an offset such as "GMT+09:00"), as AlarmUtil.transformToTimeFloat reads it.
 */
public class WorldClockInfoBean implements Serializable {
    private final String regionName;
    private final String regionTime;

    public WorldClockInfoBean(String regionName, String regionTime) {
        this.regionName = regionName;
        this.regionTime = regionTime;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRegionTime() {
        return regionTime;
    }
}
