package com.yc.gloryfitpro.utils;

import com.yc.gloryfitpro.R;

/**
 * The weather server's codes (0 sunny, 1 cloudy, 2 overcast, 3 rain, 4 snow) as icons and texts,
 * and the grades of AQI and UV values (below 0: the server gave none).
 */
public class WeatherUtil {
    private static WeatherUtil instance;

    private static final int[] ICONS = {R.drawable.icon_weather_sunny, R.drawable.icon_weather_cloudy,
            R.drawable.icon_weather_overcast, R.drawable.icon_weather_rain, R.drawable.icon_weather_snow};
    private static final int[] NAMES = {R.string.weather_sunny, R.string.weather_cloudy,
            R.string.weather_overcast, R.string.weather_rain, R.string.weather_snow};

    private WeatherUtil() {
    }

    public static WeatherUtil getInstance() {
        if (instance == null) {
            instance = new WeatherUtil();
        }
        return instance;
    }

    /** An unknown code shows as overcast. */
    public int getWeatherBigIconId(int phenomenon) {
        return ICONS[known(phenomenon) ? phenomenon : 2];
    }

    public String getWeatherDes(int phenomenon) {
        return known(phenomenon) ? text(NAMES[phenomenon]) : text(R.string.weather_no_value);
    }

    /** China's AQI grades: up to 50, 100, 150, 200, 300, above. */
    public String gradeOfAqi(int aqi) {
        return grade(aqi, new int[]{50, 100, 150, 200, 300}, R.string.aqi_excellent, R.string.aqi_good,
                R.string.aqi_light_pollution, R.string.aqi_moderate_pollution,
                R.string.aqi_heavy_pollution, R.string.aqi_severe_pollution);
    }

    /** WHO UV index grades: up to 2, 5, 7, 10, above. */
    public String gradeOfUV(int uv) {
        return grade(uv, new int[]{2, 5, 7, 10}, R.string.uv_low, R.string.uv_moderate,
                R.string.uv_high, R.string.uv_very_high, R.string.uv_extreme);
    }

    private String grade(int value, int[] limits, int... names) {
        if (value < 0) {
            return text(R.string.weather_no_value);
        }
        int i = 0;
        while (i < limits.length && value > limits[i]) {
            i++;
        }
        return text(names[i]);
    }

    private boolean known(int phenomenon) {
        return phenomenon >= 0 && phenomenon < ICONS.length;
    }

    private String text(int resId) {
        return StringUtil.getInstance().getStringResources(resId);
    }
}
