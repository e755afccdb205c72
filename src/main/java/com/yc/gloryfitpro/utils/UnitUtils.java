package com.yc.gloryfitpro.utils;

/** Metric to imperial for what the screens show. */
public class UnitUtils {
    private static final float MILE_PER_KM = 0.6213712f;
    private static final float POUND_PER_KG = 2.2046226f;
    private static final float CM_PER_INCH = 2.54f;

    public static float kmToMile2(float km) {
        return km * MILE_PER_KM;
    }

    public static float kgToPoundFloat(float kg) {
        return kg * POUND_PER_KG;
    }

    /** A height in cm as feet and inches to the nearest inch: 175 gives 5'9". */
    public static String cmToFoot(Integer cm) {
        int inches = Math.round(cm / CM_PER_INCH);
        return inches / 12 + "'" + inches % 12 + "\"";
    }
}
