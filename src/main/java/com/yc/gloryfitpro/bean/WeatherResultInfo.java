package com.yc.gloryfitpro.bean;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

import java.util.List;

/**
 * The weather server's answer (all four weather calls): with flag 1, ret holds the city, the
 * weather now and the days from today, in Celsius. aqi and uv are -1 when the server gives none.
 */
public class WeatherResultInfo extends BaseResultBean {
    private Ret ret;

    public Ret getRet() {
        return ret;
    }

    public static class Ret {
        private String city;
        private Now now;
        private List<Day> days;

        public String getCity() {
            return city;
        }

        public Now getNow() {
            return now;
        }

        public List<Day> getDays() {
            return days;
        }
    }

    public static class Now {
        private int temperature;
        private int weatherCode;
        private int humidity;
        private int aqi = -1;
        private int uv = -1;

        public int getTemperature() {
            return temperature;
        }

        public int getWeatherCode() {
            return weatherCode;
        }

        public int getHumidity() {
            return humidity;
        }

        public int getAqi() {
            return aqi;
        }

        public int getUv() {
            return uv;
        }
    }

    public static class Day {
        private String date;
        private int weatherCode;
        private int low;
        private int high;

        public String getDate() {
            return date;
        }

        public int getWeatherCode() {
            return weatherCode;
        }

        public int getLow() {
            return low;
        }

        public int getHigh() {
            return high;
        }
    }
}
