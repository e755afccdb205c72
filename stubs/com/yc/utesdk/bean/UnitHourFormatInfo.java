// Stand-in for the watch SDK bean com.yc.utesdk.bean.UnitHourFormatInfo: the units the watch shows.
package com.yc.utesdk.bean;

public class UnitHourFormatInfo {
    /** 0 Celsius, 1 Fahrenheit. */
    private int temperatureUnit;

    public int getTemperatureUnit() {
        return temperatureUnit;
    }

    public void setTemperatureUnit(int temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }
}
