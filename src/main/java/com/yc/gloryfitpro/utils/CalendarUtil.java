package com.yc.gloryfitpro.utils;

import android.text.format.DateFormat;

import com.yc.gloryfitpro.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Dates and times by calendar day, in the device's time zone. Stored rows name their day as
 * yyyyMMdd; the server names it yyyy-MM-dd.
 */
public class CalendarUtil {
    private static final String DAY = "yyyyMMdd";

    /** Today as yyyyMMdd. */
    public static String getCalendar() {
        return getCalendar(0);
    }

    /** The day offset days from today (negative for the past), as yyyyMMdd. */
    public static String getCalendar(int offset) {
        return format(dayFromToday(offset).getTime(), DAY);
    }

    /** The day offset days from today, as yyyy-MM-dd (the server's form). */
    public static String getCalendar2(int offset) {
        return format(dayFromToday(offset).getTime(), "yyyy-MM-dd");
    }

    /** Now as yyyy-MM-dd HH:mm:ss. */
    public static String getCalendarAndTime3() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /** Now in milliseconds. */
    public static long getTimeStamp() {
        return System.currentTimeMillis();
    }

    /** Whether the phone shows times on a 24-hour clock. */
    public static boolean is24HourFormat() {
        return DateFormat.is24HourFormat(MyApplication.getContext());
    }

    /**
     * Re-writes a date from one SimpleDateFormat pattern to another, e.g. ("2024-05-01", "yyyy-MM-dd",
     * "yyyyMMdd") gives "20240501". Text that does not parse is returned as it is.
     */
    public static String convertDateFormUniversal(String date, String fromPattern, String toPattern) {
        try {
            return format(new SimpleDateFormat(fromPattern, Locale.US).parse(date), toPattern);
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /** The day of a date text in any separator style ("2024-05-01", "2024-05-01 08:30"), as yyyyMMdd. */
    public static String convertDateForm2(String date) {
        return digits(date, 8);
    }

    /** A date-time text in any separator style, as yyyyMMddHHmmss (missing fields are 0). */
    public static String convertDateForm14(String date) {
        return digits(date, 14);
    }

    /**
     * Milliseconds of a digit-only date: yyyyMMdd (that day's midnight), yyyyMMddHHmm or
     * yyyyMMddHHmmss. 0 for any other text.
     */
    public static long dateToStamp(String date) {
        if (date == null || !date.matches("\\d{8}|\\d{12}|\\d{14}")) {
            return 0;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss".substring(0, date.length()), Locale.US);
            format.setLenient(false);
            return format.parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** "HH:mm" as minutes after midnight: "08:30" gives 510. */
    public static int timeToMin(String time) {
        String[] parts = time.trim().split(":");
        return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
    }

    /** Whole days from one yyyyMMdd day to a later one: ("20240501", "20240531") gives 30. */
    public static int calculateDays(String from, String to) {
        return (int) Math.round((dateToStamp(to) - dateToStamp(from)) / 86400000d);
    }

    /** Every day of the month of a yyyyMMdd day, first to last, as yyyyMMdd. */
    public static List<String> getAllTheDateOftheMonth(String calendar) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dateToStamp(calendar));
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= days; i++) {
            c.set(Calendar.DAY_OF_MONTH, i);
            list.add(format(c.getTime(), DAY));
        }
        return list;
    }

    /** A reading taken today at the given minute of the day, as MM/dd HH:mm (510 gives e.g. "05/01 08:30"). */
    public static String getCalendarMonthDate(int minuteOfDay) {
        Calendar c = dayFromToday(0);
        c.add(Calendar.MINUTE, minuteOfDay);
        return format(c.getTime(), "MM/dd HH:mm");
    }

    /** A measurement's time text in any separator style, in the form shown and stored: yyyy-MM-dd HH:mm:ss. */
    public static String setCalendarTime(String calendarTime) {
        return convertDateFormUniversal(digits(calendarTime, 14), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
    }

    private static Calendar dayFromToday(int offset) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, offset);
        return c;
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /** The first count digits of a text, padded with 0 at the end. */
    private static String digits(String text, int count) {
        StringBuilder sb = new StringBuilder(text == null ? "" : text.replaceAll("\\D", ""));
        while (sb.length() < count) {
            sb.append('0');
        }
        return sb.substring(0, count);
    }
}
