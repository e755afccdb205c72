/*
 * Shows body temperature for the day held in calendar, which DayPagingPresenter keeps and moves,
 * calling showDay on subscribe and on each move. showData first takes any day picked in the
 * calendar dialog, then turns that day's records into chart points plus the low, average and high.
 * startTestTemperature asks the model only when isStart is true, and saveTemperature stores one
 * SDK reading.
 */
package com.yc.gloryfitpro.presenter.main.home;

import com.yc.gloryfitpro.dao.bean.TemperatureInfoDao;
import com.yc.gloryfitpro.entity.home.TemperatureInfo;
import com.yc.gloryfitpro.model.main.home.DetailsTemperatureModel;
import com.yc.gloryfitpro.ui.view.main.home.DetailsTemperatureView;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.TempratureUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Body temperature of one day (today at first): chart, lowest/average/highest and the latest
 * reading; the day moves with ahead/back or the calendar; a test on demand is saved and shown.
 */
public class DetailsTemperaturePresenter extends DayPagingPresenter<DetailsTemperatureModel, DetailsTemperatureView> {
    public DetailsTemperaturePresenter(DetailsTemperatureModel model, DetailsTemperatureView view) {
        super(model, view);
    }

    @Override
    protected void showDay() {
        showData();
    }

    public void showCalendarDialog() {
        mView.showCalendarDialog(mModel.queryTemperatureCalendars());
    }

    public void showData() {
        // The picked day must be taken before the query, otherwise the previous day would be
        // shown.
        takePickedDay();
        List<TemperatureInfo> list = new ArrayList<>();
        List<Float> values = new ArrayList<>();
        float sum = 0;
        for (TemperatureInfoDao dao : mModel.queryTemperature(calendar)) {
            list.add(new TemperatureInfo(dao.getTime(), dao.getBodyTemperature()));
            values.add(dao.getBodyTemperature());
            sum += dao.getBodyTemperature();
        }
        // Both days are compared as yyyyMMdd strings.
        boolean isToday = calendar.equals(CalendarUtil.getCalendar());
        mView.showCalendar(CalendarUtil.convertDateFormUniversal(calendar, "yyyyMMdd", "yyyy-MM-dd"));
        mView.showChart(list);
        if (values.isEmpty()) {
            // With no readings, zeros are sent, so the values of the previous day shown do not
            // linger.
            mView.showPressureMaxMin(0, 0, 0);
            mView.showCurrentValue(isToday, 0);
            return;
        }
        // The mean is passed through roundingToFloat with 1. For example, readings of 36.4, 36.5
        // and 36.9 sum to 109.8, and 109.8 / 3 gives 36.6.
        float average = TempratureUtils.getInstance().roundingToFloat(1, sum / values.size());
        mView.showPressureMaxMin(Collections.min(values), average, Collections.max(values));
        // Today shows the last reading in the order the model returned them, while a past day
        // shows its average.
        mView.showCurrentValue(isToday, isToday ? values.get(values.size() - 1) : average);
    }

    public void startTestTemperature(boolean isStart) {
        if (isStart) {
            mModel.startTestTemperature();
        }
    }

    public void saveTemperature(com.yc.utesdk.bean.TemperatureInfo info) {
        mModel.saveTemperature(Collections.singletonList(info));
    }
}
