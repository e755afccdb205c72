// Stands in for the nadalsdk bean WorldClockInfo (the maker's watch SDK, which can't be had): one world clock.
package com.yc.nadalsdk.bean;

public class WorldClockInfo {
    private String cityName;
    private float timeZone;

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setTimeZone(float timeZone) {
        this.timeZone = timeZone;
    }

    public String getCityName() {
        return cityName;
    }

    public float getTimeZone() {
        return timeZone;
    }
}
