package com.yc.gloryfitpro.presenter.main.home;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.entity.home.StepDayListViewInfo;
import com.yc.gloryfitpro.model.main.home.StepDayModel;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.customview.calendar.CalendarDialogCommon;
import com.yc.gloryfitpro.ui.view.main.home.StepDayView;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.UnitUtils;
import com.yc.gloryfitpro.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Steps of one day (today at first): per hour in the chart, each record with steps in the list,
 * and the day's totals; the day moves with ahead/back or the calendar.
 */
public class StepDayPresenter extends BasePresenter<StepDayModel, StepDayView> {
    private String calendar = CalendarUtil.getCalendar();
    /** The calendar's pick last seen: a different one means the user picked a day. */
    private String lastPicked = CalendarDialogCommon.getSelectDate();

    public StepDayPresenter(StepDayModel model, StepDayView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
        showStepData();
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /** The day before the one shown. */
    public void showAhead() {
        moveDay(-1);
    }

    /** The day after the one shown, never past today. */
    public void showBack() {
        moveDay(1);
    }

    private void moveDay(int days) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(CalendarUtil.dateToStamp(calendar));
        c.add(Calendar.DAY_OF_MONTH, days);
        String moved = new SimpleDateFormat("yyyyMMdd", Locale.US).format(c.getTime());
        if (moved.compareTo(CalendarUtil.getCalendar()) <= 0) {
            calendar = moved;
            showStepData();
        }
    }

    public void showCalendarDialog() {
        mView.showCalendarDialog(mModel.queryStepCalendars());
    }

    public void showStepData() {
        String picked = CalendarDialogCommon.getSelectDate();
        if (!picked.equals(lastPicked)) {
            lastPicked = picked;
            calendar = picked;
        }
        int[] hours = new int[24];
        List<StepDayListViewInfo> list = new ArrayList<>();
        int totalStep = 0;
        int totalDistance = 0;
        float totalCalories = 0;
        int activeMinutes = 0;
        for (StepNormalDayDao dao : mModel.queryStep(calendar)) {
            if (dao.getStep() <= 0) {
                continue;
            }
            int start = dao.getTime();
            // A record without its own end lasts its hour.
            int minutes = dao.getEndTime() > dao.getStartTime() ? (dao.getEndTime() - dao.getStartTime()) / 60 : 60;
            hours[Math.min(23, start / 60)] += dao.getStep();
            list.add(new StepDayListViewInfo(0, start, start + minutes - 1, start, start + minutes,
                    dao.getStep(), dao.getDistance(), dao.getCalories()));
            totalStep += dao.getStep();
            totalDistance += dao.getDistance();
            totalCalories += dao.getCalories();
            activeMinutes += minutes;
        }
        float km = totalDistance / 1000f;
        mView.showCalendar(CalendarUtil.convertDateFormUniversal(calendar, "yyyyMMdd", "yyyy-MM-dd"));
        mView.showStepChart(hours);
        mView.showListView(list);
        mView.showSumData(activeMinutes, totalStep,
                Utils.roundingToFloat(2, SPDao.getInstance().isKmType() ? km : UnitUtils.kmToMile2(km)),
                Utils.roundingToFloat(1, totalCalories));
    }
}
