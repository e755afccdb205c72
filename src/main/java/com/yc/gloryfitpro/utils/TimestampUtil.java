package com.yc.gloryfitpro.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimestampUtil {
    private static TimestampUtil instance;

    private TimestampUtil() {
    }

    public static TimestampUtil getInstance() {
        if (instance == null) {
            instance = new TimestampUtil();
        }
        return instance;
    }

    /** A time stamp in seconds or milliseconds, shown as yyyy-MM-dd HH:mm in the phone's time zone. */
    public String timeStampToDisplayDate(long timeStamp) {
        long millis = timeStamp < 100000000000L ? timeStamp * 1000 : timeStamp;
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(millis));
    }
}
