package com.yc.gloryfitpro.entity.home;

/**
 * One body-temperature reading of a day, as the temperature chart draws it.
 */
public class TemperatureInfo {
    /** Minute of the day. */
    private final int time;
    private final float bodyTemperature;

    public TemperatureInfo(int time, float bodyTemperature) {
        this.time = time;
        this.bodyTemperature = bodyTemperature;
    }

    public int getTime() {
        return time;
    }

    public float getBodyTemperature() {
        return bodyTemperature;
    }
}
