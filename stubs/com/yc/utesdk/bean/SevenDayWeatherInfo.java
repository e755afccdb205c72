// Stand-in for the watch SDK bean com.yc.utesdk.bean.SevenDayWeatherInfo: a seven-day forecast for the watch.
package com.yc.utesdk.bean;

public class SevenDayWeatherInfo {
    private String cityName;

    public String getCityName() {
        return cityName;
    }
}
