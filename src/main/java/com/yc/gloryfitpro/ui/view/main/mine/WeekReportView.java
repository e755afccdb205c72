package com.yc.gloryfitpro.ui.view.main.mine;

import com.yc.gloryfitpro.ui.base.BaseView;

public interface WeekReportView extends BaseView {
    /**
     * Steps in all and a day, sleep minutes a night, average heart rate (0 with no reading), and
     * the workouts with calories as the Mine tab counts them: count, kcal, duration (HH:mm:ss).
     */
    void showWeekReport(int steps, int stepsADay, int sleepMinutes, int heartRate, String sportCount, String calories, String duration);
}
