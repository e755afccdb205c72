// Stand-in for the watch SDK bean com.yc.utesdk.bean.WeatherInfo: today's weather for the watch.
package com.yc.utesdk.bean;

public class WeatherInfo {
    private String cityName;

    public String getCityName() {
        return cityName;
    }
}
