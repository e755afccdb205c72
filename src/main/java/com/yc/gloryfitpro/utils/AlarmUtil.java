package com.yc.gloryfitpro.utils;

import java.util.Arrays;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AlarmUtil {
    private static final Pattern OFFSET = Pattern.compile("([+-])\\s*(\\d{1,2})(?::?(\\d{2}))?");

    /**
     * A region's time zone as hours from UTC: an offset text ("GMT+08:00", "UTC-3:30", "+0545")
     * gives 8, -3.5 or 5.75; a zone id ("Asia/Kolkata") gives its offset now. Anything else is 0.
     */
    public static float transformToTimeFloat(String regionTime) {
        if (regionTime == null) {
            return 0;
        }
        Matcher m = OFFSET.matcher(regionTime);
        if (m.find()) {
            float hours = Integer.parseInt(m.group(2)) + (m.group(3) == null ? 0 : Integer.parseInt(m.group(3)) / 60f);
            return "-".equals(m.group(1)) ? -hours : hours;
        }
        if (Arrays.asList(TimeZone.getAvailableIDs()).contains(regionTime.trim())) {
            return TimeZone.getTimeZone(regionTime.trim()).getOffset(System.currentTimeMillis()) / 3600000f;
        }
        return 0;
    }
}
