/*
 * Checks CalendarUtil's text conversions, stamps and day counts with the JVM's default zone fixed
 * in setUp and restored in tearDown, so results don't depend on the machine running them.
 */
package com.yc.gloryfitpro.utils;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.List;
import java.util.TimeZone;

public class CalendarUtilTest {
    private TimeZone savedZone;

    @Before
    public void setUp() {
        // The default zone is global to the JVM, so it is saved here and put back after each test,
        // leaving other tests unaffected.
        savedZone = TimeZone.getDefault();
        // A zone with daylight saving, so a 23-hour day is among the cases.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(savedZone);
    }

    @Test
    public void serverTextsBecomeStoredForms() {
        String time = "2024-05-01-08-30";
        assertEquals("20240501", CalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "yyyyMMdd"));
        assertEquals("2024-05-01 08:30", CalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "yyyy-MM-dd HH:mm"));
        // 08:30 gives 8 * 60 + 30 = 510 minutes.
        assertEquals(510, CalendarUtil.timeToMin(CalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "HH:mm")));
        // Text that fails to parse comes back unchanged.
        assertEquals("not a date", CalendarUtil.convertDateFormUniversal("not a date", "yyyy-MM-dd", "yyyyMMdd"));
        assertEquals("20240501", CalendarUtil.convertDateForm2("2024-05-01 08:30:00"));
        assertEquals("20240501083000", CalendarUtil.convertDateForm14("2024-05-01 08:30"));
        assertEquals("2024-05-01 08:30:05", CalendarUtil.setCalendarTime("20240501083005"));
        // The download range's server dates name the same days as the stored ones.
        assertEquals(CalendarUtil.getCalendar(-1),
                CalendarUtil.convertDateFormUniversal(CalendarUtil.getCalendar2(-1), "yyyy-MM-dd", "yyyyMMdd"));
    }

    @Test
    public void stampsAndDaysFollowTheCalendar() {
        long midnight = CalendarUtil.dateToStamp("20240501");
        // The 12-digit form counts from the 8-digit day's midnight: 510 minutes.
        assertEquals(510, (CalendarUtil.dateToStamp("202405010830") - midnight) / 60000);
        assertEquals(CalendarUtil.dateToStamp("202405010830"), CalendarUtil.dateToStamp("20240501083000"));
        // A text matching none of the accepted lengths gives 0.
        assertEquals(0, CalendarUtil.dateToStamp("2024-05"));
        assertEquals(30, CalendarUtil.calculateDays("20240501", "20240531"));
        // The span crosses the spring clock change, so one day has 23 hours, and the count is
        // still 2.
        assertEquals(2, CalendarUtil.calculateDays("20240330", "20240401"));

        List<String> february = CalendarUtil.getAllTheDateOftheMonth("20240215");
        // 2024 is a leap year, so February lists 29 days.
        assertEquals(29, february.size());
        assertEquals("20240201", february.get(0));
        assertEquals("20240229", february.get(28));
    }
}
