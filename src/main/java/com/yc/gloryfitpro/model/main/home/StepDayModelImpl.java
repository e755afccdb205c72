/*
 * Serves the step screens by loading every normal-day step record in ascending order and filtering
 * in memory. The result is either one day's records or the distinct days that have steps.
 */
package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.dao.DaoHelper;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.model.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class StepDayModelImpl extends BaseModel implements StepDayModel {
    @Override
    public List<StepNormalDayDao> queryStep(String calendar) {
        List<StepNormalDayDao> day = new ArrayList<>();
        for (StepNormalDayDao dao : queryAll()) {
            // The comparison is written as calendar.equals, so a record with a null day is
            // skipped, while a null argument throws.
            if (calendar.equals(dao.getCalendar())) {
                day.add(dao);
            }
        }
        return day;
    }

    @Override
    public List<String> queryStepCalendars() {
        List<String> calendars = new ArrayList<>();
        for (StepNormalDayDao dao : queryAll()) {
            // A day is added at its first record with more than zero steps; records with zero
            // steps never add a day.
            if (dao.getStep() > 0 && !calendars.contains(dao.getCalendar())) {
                calendars.add(dao.getCalendar());
            }
        }
        return calendars;
    }

    private List<StepNormalDayDao> queryAll() {
        List<StepNormalDayDao> list = getDaoHelper().queryAllNormalDayStepInfo(DaoHelper.ORDER_ASC);
        return list == null ? new ArrayList<>() : list;
    }
}
