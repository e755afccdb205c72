package com.yc.gloryfitpro.ui.customview.home;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Locale;

/**
 * X labels of the heart-rate chart, whose X values are minutes of the day: 90 gives "01:30" on a
 * 24-hour clock, "1:30 AM" on a 12-hour one. 1440 is shown as the end of the day, "24:00".
 */
public class CustomRateXValueFormatter extends ValueFormatter {
    private final boolean is24Hour;

    public CustomRateXValueFormatter(boolean is24Hour) {
        this.is24Hour = is24Hour;
    }

    @Override
    public String getFormattedValue(float value) {
        int minutes = Math.max(0, Math.min(24 * 60, Math.round(value)));
        int hour = minutes / 60;
        int minute = minutes % 60;
        if (is24Hour || hour == 24) {
            return String.format(Locale.US, "%02d:%02d", hour, minute);
        }
        String amPm = hour < 12 ? "AM" : "PM";
        int hour12 = hour % 12 == 0 ? 12 : hour % 12;
        return String.format(Locale.US, "%d:%02d %s", hour12, minute, amPm);
    }
}
