package com.yc.gloryfitpro.ui.view.main.home;

import com.yc.gloryfitpro.entity.home.StepDayListViewInfo;
import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.List;

public interface StepDayView extends BaseView {
    /** Steps of each hour of the day. */
    void showStepChart(int[] steps);

    void showListView(List<StepDayListViewInfo> list);

    /**
     * @param todayDynamic  active minutes
     * @param totalDistance in km or miles, as the user's unit
     * @param totalCalories in kcal
     */
    void showSumData(int todayDynamic, int totalStep, float totalDistance, float totalCalories);

    void showCalendar(String calendar);

    void showCalendarDialog(List<String> list);
}
