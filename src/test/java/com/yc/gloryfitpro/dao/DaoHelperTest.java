/*
 * Checks DaoHelper against a greenDAO database held in memory. Day queries filter by calendar and
 * sort by time in the order asked: the asserts show 1 as ascending and 2 as descending. Saving a
 * row again replaces it instead of adding one, and deleting a day removes only that day.
 * Watch-info queries give the newest row, or an empty object when the table has none.
 */
package com.yc.gloryfitpro.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.yc.gloryfitpro.dao.bean.BatteryInfoDao;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.dao.bean.SleepInfoDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;

import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DaoHelperTest {
    private DaoSession session;
    private DaoHelper helper;

    @Before
    public void setUp() {
        // A null name opens an in-memory database.
        DaoMaster master = new DaoMaster(new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), null).getWritableDb());
        // With no identity scope, greenDAO caches no entities, so each query builds its objects
        // from the stored rows.
        session = master.newSession(IdentityScopeType.None);
        helper = new DaoHelper(session);
    }

    /**
     * calendarTime joins day and time, e.g. "20240502 600"; the step and sleep builders below form
     * it the same way.
     */
    private static HeartRateInfoDao rate(String calendar, int time, int rate) {
        HeartRateInfoDao d = new HeartRateInfoDao();
        d.setCalendar(calendar);
        d.setTime(time);
        d.setCalendarTime(calendar + " " + time);
        d.setRate(rate);
        return d;
    }

    private static StepNormalDayDao step(String calendar, int time, int step) {
        StepNormalDayDao d = new StepNormalDayDao();
        d.setCalendar(calendar);
        d.setTime(time);
        d.setCalendarTime(calendar + " " + time);
        d.setStep(step);
        return d;
    }

    /**
     * All sleep rows fall on 20240502; only the time, the type and the nap flag vary.
     */
    private static SleepInfoDao sleep(int time, int type, boolean snooze) {
        SleepInfoDao d = new SleepInfoDao();
        d.setCalendar("20240502");
        d.setTime(time);
        d.setCalendarTime("20240502 " + time);
        d.setSleepType(type);
        d.setIsSnooze(snooze);
        return d;
    }

    @Test
    public void dayQueriesGiveOnlyThatDayInTheAskedOrder() {
        // The rows are stored out of time order and include one from another day, so the query
        // must both filter and sort: 480 (rate 80) comes before 600 (rate 70).
        helper.saveRateInfo(Arrays.asList(rate("20240502", 600, 70), rate("20240501", 500, 60), rate("20240502", 480, 80)));

        List<HeartRateInfoDao> asc = helper.queryRateInfoByCal("20240502", 1);
        assertEquals(2, asc.size());
        assertEquals(80, asc.get(0).getRate());
        assertEquals(70, asc.get(1).getRate());
        // Order 2 reverses this, so the later time 600 comes first.
        assertEquals(70, helper.queryRateInfoByCal("20240502", 2).get(0).getRate());
        // A day with no rows gives an empty list, not null.
        assertTrue(helper.queryRateInfoByCal("20240503", 2).isEmpty());

        // Only the asked sleep types, and night sleep apart from naps.
        helper.saveSleepInfo(Arrays.asList(sleep(300, 2, false), sleep(60, 1, false), sleep(800, 1, true), sleep(90, 5, false)));
        // Asking for types 1 to 4 and no naps leaves out the type 5 row at 90 and the nap at 800,
        // so 60 and 300 remain in ascending order.
        List<SleepInfoDao> night = helper.queryNormalSleepInfoByInCal("20240502", Arrays.asList(1, 2, 3, 4), false, 1);
        assertEquals(2, night.size());
        assertEquals(60, night.get(0).getTime());
        assertEquals(300, night.get(1).getTime());
    }

    @Test
    public void allRowsNewestDayFirstSavingAgainReplacesAndDeleteTakesOneDay() {
        // The row 20240502 at 60 with 30 steps is saved again below with 35.
        helper.saveNormalDayStepInfo(Arrays.asList(step("20240501", 60, 10), step("20240502", 0, 20), step("20240502", 60, 30)));
        // The newest day is downloaded again: its rows replace the stored ones instead of doubling.
        helper.saveNormalDayStepInfo(Arrays.asList(step("20240502", 60, 35)));

        List<StepNormalDayDao> all = helper.queryAllNormalDayStepInfo(2);
        // There are still three rows, because the second save replaced one.
        assertEquals(3, all.size());
        // Order 2 puts the newest day and time first, so the replaced row with 35 leads and
        // 20240501 comes last.
        assertEquals(35, all.get(0).getStep());
        assertEquals("20240501", all.get(2).getCalendar());

        // Removes both 20240502 rows and keeps the other day's row.
        helper.deleteNormalDayStepInfo("20240502");
        all = helper.queryAllNormalDayStepInfo(2);
        assertEquals(1, all.size());
        assertEquals("20240501", all.get(0).getCalendar());
    }

    @Test
    public void watchInfoIsNewestRowOrEmptyAndResetEmptiesEveryTable() {
        // With no rows, the queries give an object with default fields rather than null: 0 percent
        // and no system version.
        assertEquals(0, helper.queryBatteryInfoDao().getPercents());
        assertNull(helper.queryDeviceInfoDao().getSystemVersion());

        // Inserted straight through the session, 80 first and then 55; the later insert counts as
        // the newest.
        for (int percents : new int[]{80, 55}) {
            BatteryInfoDao battery = new BatteryInfoDao();
            battery.setPercents(percents);
            session.getBatteryInfoDaoDao().insert(battery);
        }
        assertEquals(55, helper.queryBatteryInfoDao().getPercents());

        helper.saveRateInfo(Arrays.asList(rate("20240502", 1, 60)));
        // After the reset, battery falls back to the empty object and the rate list is empty.
        helper.deleteAllTableName();
        assertEquals(0, helper.queryBatteryInfoDao().getPercents());
        assertTrue(helper.queryAllRateInfoDao(2).isEmpty());
    }
}
