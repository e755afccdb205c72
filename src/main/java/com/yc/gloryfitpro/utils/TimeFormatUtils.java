package com.yc.gloryfitpro.utils;

import java.util.Locale;
import java.util.TimeZone;

public class TimeFormatUtils {

    /** The phone's offset from UTC in hours now, daylight saving included: 5.5 for UTC+05:30. */
    public static float getTimeZone() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000f;
    }

    /**
     * A minute of the day as a clock time: 510 gives "08:30", or "8:30 AM" on a 12-hour clock
     * (0 is "12:00 AM", 780 is "1:00 PM"). Minutes past midnight wrap to the next day.
     */
    public static String minuteToTimeString(int minute, boolean is24Hour) {
        int hour = minute / 60 % 24;
        int min = minute % 60;
        if (is24Hour) {
            return String.format(Locale.US, "%02d:%02d", hour, min);
        }
        int hour12 = hour % 12 == 0 ? 12 : hour % 12;
        return String.format(Locale.US, "%d:%02d %s", hour12, min, hour < 12 ? "AM" : "PM");
    }
}
