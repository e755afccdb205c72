/*
 * Shows a seven-day summary. init subscribes a WeekReportPresenter built over a DownLoadModelImpl,
 * and the presenter hands the totals back through showWeekReport, which fills four text views. The
 * back button only closes the screen.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityWeekReportBinding;
import com.yc.gloryfitpro.model.upload.DownLoadModelImpl;
import com.yc.gloryfitpro.presenter.main.mine.WeekReportPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.view.main.mine.WeekReportView;

/**
 * The last 7 days from the records on the phone: steps, sleep, heart rate and workouts.
 */
public class WeekReportActivity extends BaseActivity<ActivityWeekReportBinding, WeekReportPresenter> implements WeekReportView {
    @Override
    protected WeekReportPresenter getPresenter() {
        return new WeekReportPresenter(new DownLoadModelImpl(), this);
    }

    @Override
    protected void init() {
        addClickListener(R.id.back);
        // Subscribing starts the presenter's work; the texts stay as laid out until it calls
        // showWeekReport.
        mPresenter.subscribe();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void showWeekReport(int steps, int stepsADay, int sleepMinutes, int heartRate, String sportCount, String calories, String duration) {
        binding.tvWeekSteps.setText(getString(R.string.week_report_steps, steps, stepsADay));
        // Sleep minutes are split into whole hours and leftover minutes, e.g. 455 gives 7 and 35.
        binding.tvWeekSleep.setText(getString(R.string.week_report_sleep, sleepMinutes / 60, sleepMinutes % 60));
        binding.tvWeekHeartRate.setText(getString(R.string.week_report_heart_rate, heartRate));
        // Workout count, calories and duration arrive already formatted as strings and go into the
        // format string unchanged.
        binding.tvWeekWorkouts.setText(getString(R.string.week_report_workouts, sportCount, calories, duration));
    }
}
