// Stand-in for the watch SDK bean com.yc.utesdk.bean.SevenDayWeatherInfo: a seven-day forecast for the watch.
package com.yc.utesdk.bean;

public class SevenDayWeatherInfo {
    private String cityName;
    private int currentTemperature;
    /** Per day from today: weather code, lowest and highest (°C). */
    private int[] weatherCodes;
    private int[] lowest;
    private int[] highest;

    public SevenDayWeatherInfo(String cityName, int currentTemperature, int[] weatherCodes, int[] lowest, int[] highest) {
        this.cityName = cityName;
        this.currentTemperature = currentTemperature;
        this.weatherCodes = weatherCodes;
        this.lowest = lowest;
        this.highest = highest;
    }

    public String getCityName() {
        return cityName;
    }

    public int getCurrentTemperature() {
        return currentTemperature;
    }

    public int[] getHighest() {
        return highest;
    }
}
