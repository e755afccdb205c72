package com.yc.gloryfitpro.bean;

/**
 * The forecast of one day (Celsius): its date as yyyy-MM-dd, weather code, lowest and highest.
 */
public class DayWeather {
    private String date;
    private int phenomenon;
    private int lowest;
    private int highest;

    public DayWeather(String date, int phenomenon, int lowest, int highest) {
        this.date = date;
        this.phenomenon = phenomenon;
        this.lowest = lowest;
        this.highest = highest;
    }

    public String getDate() {
        return date;
    }

    public int getPhenomenon() {
        return phenomenon;
    }

    public int getLowest() {
        return lowest;
    }

    public int getHighest() {
        return highest;
    }
}
