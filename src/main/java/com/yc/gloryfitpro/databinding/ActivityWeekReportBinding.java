/*
 * Inflates activity_week_report and holds four summary texts as final fields, each found with
 * FragmentMineBinding.find in the private constructor. Instances come only from the three-argument
 * inflate, which inflates unattached, adds the view to parent when asked and casts the root to
 * LinearLayout.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.R;

/**
 * Binding for activity_week_report: the week's steps, sleep, heart rate and workouts.
 */
public final class ActivityWeekReportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvWeekSteps;
    @NonNull
    public final TextView tvWeekSleep;
    @NonNull
    public final TextView tvWeekHeartRate;
    @NonNull
    public final TextView tvWeekWorkouts;

    /**
     * The four lookups run against this root in field order, and each result is stored without a
     * check here.
     */
    private ActivityWeekReportBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        tvWeekSteps = FragmentMineBinding.find(rootView, R.id.tv_week_steps);
        tvWeekSleep = FragmentMineBinding.find(rootView, R.id.tv_week_sleep);
        tvWeekHeartRate = FragmentMineBinding.find(rootView, R.id.tv_week_heart_rate);
        tvWeekWorkouts = FragmentMineBinding.find(rootView, R.id.tv_week_workouts);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWeekReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, because the view is added to it by hand.
        View root = inflater.inflate(R.layout.activity_week_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityWeekReportBinding((LinearLayout) root);
    }
}
