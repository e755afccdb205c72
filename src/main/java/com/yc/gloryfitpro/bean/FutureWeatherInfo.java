package com.yc.gloryfitpro.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The weather as shown and sent to the watch: now, and one entry per coming day (today first).
 * Temperatures are kept in Celsius.
 */
public class FutureWeatherInfo {
    private NowWeather nowWeather = new NowWeather();
    private List<DayWeather> dayWeatherList = new ArrayList<>();

    public NowWeather getNowWeather() {
        return nowWeather;
    }

    public void setNowWeather(NowWeather nowWeather) {
        this.nowWeather = nowWeather;
    }

    public List<DayWeather> getDayWeatherList() {
        return dayWeatherList;
    }

    public void setDayWeatherList(List<DayWeather> dayWeatherList) {
        this.dayWeatherList = dayWeatherList;
    }
}
