/*
 * Reads and writes the temperature history through the DAO helper and starts a measurement on the
 * watch through the UTE SDK connection. Queries never return null, because a null DAO result
 * becomes an empty list.
 */
package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.dao.DaoHelper;
import com.yc.gloryfitpro.dao.bean.TemperatureInfoDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.model.main.MainHomeModelImpl;
import com.yc.utesdk.bean.TemperatureInfo;

import java.util.ArrayList;
import java.util.List;

public class DetailsTemperatureModelImpl extends BaseModel implements DetailsTemperatureModel {
    @Override
    public List<TemperatureInfoDao> queryTemperature(String calendar) {
        List<TemperatureInfoDao> list = getDaoHelper().queryTemperatureInfoByCal(calendar, DaoHelper.ORDER_ASC);
        return list == null ? new ArrayList<>() : list;
    }

    @Override
    public List<String> queryTemperatureCalendars() {
        List<String> calendars = new ArrayList<>();
        List<TemperatureInfoDao> list = getDaoHelper().queryAllTemperatureInfoDao(DaoHelper.ORDER_ASC);
        if (list != null) {
            for (TemperatureInfoDao dao : list) {
                // The rows come sorted ascending, so each day is kept once, in the order of its
                // first reading; days A, A, B give [A, B].
                if (!calendars.contains(dao.getCalendar())) {
                    calendars.add(dao.getCalendar());
                }
            }
        }
        return calendars;
    }

    /**
     * Stored as the downloaded history is: calendarTime yyyy-MM-dd HH:mm, so a reading synced again
     * replaces its row.
     */
    @Override
    public void saveTemperature(List<TemperatureInfo> list) {
        List<TemperatureInfoDao> daos = new ArrayList<>();
        for (TemperatureInfo info : list) {
            TemperatureInfoDao dao = new TemperatureInfoDao();
            dao.setCalendar(info.getCalendar());
            dao.setCalendarTime(MainHomeModelImpl.calendarTime(info.getCalendar(), info.getTime()));
            // The stored time and secondTime both take the reading's time string.
            dao.setTime(info.getTime());
            dao.setSecondTime(info.getTime());
            dao.setBodyTemperature(info.getBodyTemperature());
            daos.add(dao);
        }
        // All rows go to the DAO helper in one call; an empty input passes an empty list.
        getDaoHelper().saveTemperatureInfo(daos);
    }

    @Override
    public boolean startTestTemperature() {
        // Runs on the caller's thread and returns the SDK's answer directly.
        return getUteBleConnectionUteSdk().startTestTemperature();
    }
}
