/*
 * Builds one day of steps for the day held in calendar, which DayPagingPresenter moves and
 * refreshes through showDay. showStepData takes any picked day, then loops over the records once.
 * Each record goes into an hourly chart bucket and a list entry, and the totals sum all records.
 * Distance is shown in km or miles depending on SPDao.isKmType.
 */
package com.yc.gloryfitpro.presenter.main.home;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.entity.home.StepDayListViewInfo;
import com.yc.gloryfitpro.model.main.home.StepDayModel;
import com.yc.gloryfitpro.ui.view.main.home.StepDayView;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.UnitUtils;
import com.yc.gloryfitpro.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Steps of one day (today at first): per hour in the chart, each record with steps in the list,
 * and the day's totals; the day moves with ahead/back or the calendar.
 */
public class StepDayPresenter extends DayPagingPresenter<StepDayModel, StepDayView> {
    public StepDayPresenter(StepDayModel model, StepDayView view) {
        super(model, view);
    }

    @Override
    protected void showDay() {
        showStepData();
    }

    public void showCalendarDialog() {
        mView.showCalendarDialog(mModel.queryStepCalendars());
    }

    public void showStepData() {
        takePickedDay();
        // There is one bucket for each hour of the day, indexed 0 to 23.
        int[] hours = new int[24];
        List<StepDayListViewInfo> list = new ArrayList<>();
        int totalStep = 0;
        int totalDistance = 0;
        float totalCalories = 0;
        int activeMinutes = 0;
        for (StepNormalDayDao dao : mModel.queryStep(calendar)) {
            // Records with zero or fewer steps are left out of the chart, the list and every
            // total.
            if (dao.getStep() <= 0) {
                continue;
            }
            int start = dao.getTime();
            // A record without its own end lasts its hour.
            int minutes = dao.getEndTime() > dao.getStartTime() ? (dao.getEndTime() - dao.getStartTime()) / 60 : 60;
            // The record's time divided by 60 picks the hour bucket, so 605 falls in bucket 10.
            // Anything at 1440 or later is capped into bucket 23.
            hours[Math.min(23, start / 60)] += dao.getStep();
            // The record's minutes give the end values. For example, a record starting at 600 with
            // 60 minutes gives 659 and then 660.
            list.add(new StepDayListViewInfo(0, start, start + minutes - 1, start, start + minutes,
                    dao.getStep(), dao.getDistance(), dao.getCalories()));
            totalStep += dao.getStep();
            totalDistance += dao.getDistance();
            totalCalories += dao.getCalories();
            // Active minutes add up each record's duration, so records that overlap are counted
            // twice.
            activeMinutes += minutes;
        }
        // The summed distance divided by 1000 is used as km. For example, 4523 becomes 4.523 and
        // is shown as 4.52 after rounding, or first converted to miles when isKmType is false.
        float km = totalDistance / 1000f;
        mView.showCalendar(CalendarUtil.convertDateFormUniversal(calendar, "yyyyMMdd", "yyyy-MM-dd"));
        mView.showStepChart(hours);
        mView.showListView(list);
        mView.showSumData(activeMinutes, totalStep,
                Utils.roundingToFloat(2, SPDao.getInstance().isKmType() ? km : UnitUtils.kmToMile2(km)),
                Utils.roundingToFloat(1, totalCalories));
    }
}
