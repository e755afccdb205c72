/*
 * Checks unit conversions, rounding, email checks, time texts, zone offsets and language lookup
 * against worked values.
 */
package com.yc.gloryfitpro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Locale;

public class UnitAndFormatTest {

    @Test
    public void unitConversions() {
        // 10 km is about 6.214 miles, which rounds to 6.21; 70 kg is about 154.32 lb, which gives
        // 154.3.
        assertEquals(6.21f, Utils.roundingToFloat(2, UnitUtils.kmToMile2(10f)), 0f);
        assertEquals(154.3f, Utils.roundingToFloat(1, UnitUtils.kgToPoundFloat(70f)), 0f);
        // 175 cm is about 68.9 inches and 182 cm about 71.65, so the inches are rounded before
        // splitting into feet: 69 gives 5'9" and 72 gives 6'0".
        assertEquals("5'9\"", UnitUtils.cmToFoot(175));
        assertEquals("6'0\"", UnitUtils.cmToFoot(182));
        // 2.25 to one place gives 2.3, rounding the half upward.
        assertEquals(2.3f, Utils.roundingToFloat(1, 2.25f), 0f);

        TempratureUtils t = TempratureUtils.getInstance();
        assertEquals(68, t.celsiusToFahrenheit(20));
        // -40 is the one reading both scales share.
        assertEquals(-40, t.celsiusToFahrenheit(-40));
        assertEquals(101.3f, t.roundingToFloat(1, t.celsiusToFahrenheitF(38.5f)), 0f);
        assertEquals(38.5f, t.roundingToFloat(1, t.fahrenheitToCelsiusF(101.3f)), 0f);
        // The alarm wheel's tenths: 37.3 °C is 99.1 °F.
        assertEquals(991, t.roundingToInt(373 * 9f / 5f + 32 * 10f));

        assertEquals(73, TrainUtil.getStepLength(175, true, false));
        // Only the third argument differs between these two calls.
        assertEquals(109, TrainUtil.getStepLength(175, true, true));
    }

    @Test
    public void emailCheck() {
        assertTrue(Utils.checkEmail("john.doe+fit@mail.example.com"));
        assertFalse(Utils.checkEmail("john.doe@example"));
        assertFalse(Utils.checkEmail("john doe@example.com"));
        assertFalse(Utils.checkEmail("@example.com"));
        assertFalse(Utils.checkEmail(null));
    }

    @Test
    public void timeTextsAndZones() {
        assertEquals("08:30", TimeFormatUtils.minuteToTimeString(510, true));
        assertEquals("8:30 AM", TimeFormatUtils.minuteToTimeString(510, false));
        // In 12-hour form minute 0 reads as 12 AM, and 785 = 13 * 60 + 5 reads as 1:05 PM.
        assertEquals("12:00 AM", TimeFormatUtils.minuteToTimeString(0, false));
        assertEquals("1:05 PM", TimeFormatUtils.minuteToTimeString(785, false));
        // 1441 minutes wraps past one day to 00:01.
        assertEquals("00:01", TimeFormatUtils.minuteToTimeString(1441, true));
        // 3723 = 3600 + 2 * 60 + 3.
        assertEquals("01:02:03", Utils.secToDetailHMS(3723));

        assertEquals(8f, AlarmUtil.transformToTimeFloat("GMT+08:00"), 0f);
        assertEquals(-3.5f, AlarmUtil.transformToTimeFloat("UTC-3:30"), 0f);
        // Minutes become fractions of an hour: 45 / 60 gives 5.75, and 3:30 behind gives -3.5.
        assertEquals(5.75f, AlarmUtil.transformToTimeFloat("+0545"), 0f);
        assertEquals(0f, AlarmUtil.transformToTimeFloat("GMT"), 0f);

        // The default locale is global to the JVM, so it is restored in finally even when an
        // assertion fails.
        Locale saved = Locale.getDefault();
        try {
            Locale.setDefault(Locale.JAPAN);
            assertEquals(4, LanguageUtils.getInstance().systemLanguageType());
            Locale.setDefault(new Locale("xx"));
            // A language with no mapping of its own falls back to type 2.
            assertEquals(2, LanguageUtils.getInstance().systemLanguageType());
        } finally {
            Locale.setDefault(saved);
        }
    }
}
