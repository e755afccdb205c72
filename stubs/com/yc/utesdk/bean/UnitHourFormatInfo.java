// Stand-in for the watch SDK bean com.yc.utesdk.bean.UnitHourFormatInfo: the units the watch shows.
package com.yc.utesdk.bean;

public class UnitHourFormatInfo {
    /** 0 Celsius, 1 Fahrenheit. */
    private int temperatureUnit;
    /** 0 km, 1 mile. */
    private int distanceUnit;
    /** 0 kg, 1 pound. */
    private int weightUnit;

    public int getTemperatureUnit() {
        return temperatureUnit;
    }

    public void setTemperatureUnit(int temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    public int getDistanceUnit() {
        return distanceUnit;
    }

    public void setDistanceUnit(int distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public int getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(int weightUnit) {
        this.weightUnit = weightUnit;
    }
}
