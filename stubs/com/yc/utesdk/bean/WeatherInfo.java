// Stand-in for the watch SDK bean com.yc.utesdk.bean.WeatherInfo: today's weather for the watch.
package com.yc.utesdk.bean;

public class WeatherInfo {
    private String cityName;
    private int weatherCode;
    /** °C */
    private int currentTemperature;
    private int lowest;
    private int highest;

    public WeatherInfo(String cityName, int weatherCode, int currentTemperature, int lowest, int highest) {
        this.cityName = cityName;
        this.weatherCode = weatherCode;
        this.currentTemperature = currentTemperature;
        this.lowest = lowest;
        this.highest = highest;
    }

    public String getCityName() {
        return cityName;
    }
}
