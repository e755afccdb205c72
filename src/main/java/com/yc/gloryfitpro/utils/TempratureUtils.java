package com.yc.gloryfitpro.utils;

/** Celsius and Fahrenheit, and the rounding the temperature screens show. */
public class TempratureUtils {
    private static TempratureUtils instance;

    private TempratureUtils() {
    }

    public static TempratureUtils getInstance() {
        if (instance == null) {
            instance = new TempratureUtils();
        }
        return instance;
    }

    /** Whole degrees, rounded: 20 gives 68, -40 gives -40. */
    public int celsiusToFahrenheit(int celsius) {
        return roundingToInt(celsiusToFahrenheitF(celsius));
    }

    public float celsiusToFahrenheitF(float celsius) {
        return celsius * 9f / 5f + 32f;
    }

    public float fahrenheitToCelsiusF(float fahrenheit) {
        return (fahrenheit - 32f) * 5f / 9f;
    }

    /** Rounds half up to the given number of decimals. */
    public float roundingToFloat(int scale, float value) {
        return Utils.roundingToFloat(scale, value);
    }

    /** Rounds half up to a whole number: 991.4 gives 991, 991.5 gives 992. */
    public int roundingToInt(float value) {
        return Math.round(value);
    }
}
