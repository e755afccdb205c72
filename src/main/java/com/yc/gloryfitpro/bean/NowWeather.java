/*
 * Holds one current-weather report for display and for the watch. The class has no setters, so
 * values come from the full constructor or stay at the defaults of the empty one.
 */
package com.yc.gloryfitpro.bean;

/**
 * The weather now (Celsius). publishTime is the server's time of the report in seconds; 0 means
 * no report yet. phenomenon is the weather code (WeatherUtil), phenomenonDes its text.
 */
public class NowWeather {
    private String cityName;
    private long publishTime;
    private int currentTemperature;
    private int lowest;
    private int highest;
    private int hum;
    private int aqi;
    private int uv;
    private int phenomenon;
    private String phenomenonDes;

    /**
     * Leaves publishTime at 0, which means no report yet. The numbers are 0 and the strings null.
     * FutureWeatherInfo starts with such an instance.
     */
    public NowWeather() {
    }

    /**
     * Several int parameters sit side by side: lowest, highest, hum, aqi and uv. Swapping two of
     * them still compiles but mixes up the values.
     */
    public NowWeather(String cityName, long publishTime, int currentTemperature, int lowest, int highest,
                      int hum, int aqi, int uv, int phenomenon, String phenomenonDes) {
        this.cityName = cityName;
        this.publishTime = publishTime;
        this.currentTemperature = currentTemperature;
        this.lowest = lowest;
        this.highest = highest;
        this.hum = hum;
        this.aqi = aqi;
        this.uv = uv;
        this.phenomenon = phenomenon;
        this.phenomenonDes = phenomenonDes;
    }

    public String getCityName() {
        return cityName;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public int getCurrentTemperature() {
        return currentTemperature;
    }

    public int getLowest() {
        return lowest;
    }

    public int getHighest() {
        return highest;
    }

    public int getHum() {
        return hum;
    }

    public int getAqi() {
        return aqi;
    }

    public int getUv() {
        return uv;
    }

    public int getPhenomenon() {
        return phenomenon;
    }

    public String getPhenomenonDes() {
        return phenomenonDes;
    }
}
