/*
 * Inflates activity_time_period and fills seven final fields via FragmentMineBinding.find in the
 * private constructor. The fields are the start and end rows, their time and AM/PM texts, and a
 * switch image. Instances come only from the three-argument inflate, which inflates unattached,
 * attaches by hand when asked and casts the root to LinearLayout.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.R;

/**
 * Binding for activity_time_period, the time window of the automatic temperature measurement.
 */
public final class ActivityTimePeriodBinding implements ViewBinding {
    /**
     * Root of the inflated tree, and the view that every lookup in the constructor searches.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RelativeLayout rlEndTime;
    @NonNull
    public final RelativeLayout rlStartTime;
    @NonNull
    public final ImageView timePeriodSwitch;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvEndTimeAmPm;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final TextView tvStartTimeAmPm;

    /**
     * Each of the seven lookups runs against this root in field order, and each result is stored
     * without a check here.
     */
    private ActivityTimePeriodBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        rlEndTime = FragmentMineBinding.find(rootView, R.id.rl_end_time);
        rlStartTime = FragmentMineBinding.find(rootView, R.id.rl_start_time);
        timePeriodSwitch = FragmentMineBinding.find(rootView, R.id.time_period_switch);
        tvEndTime = FragmentMineBinding.find(rootView, R.id.tv_end_time);
        tvEndTimeAmPm = FragmentMineBinding.find(rootView, R.id.tv_end_time_am_pm);
        tvStartTime = FragmentMineBinding.find(rootView, R.id.tv_start_time);
        tvStartTimeAmPm = FragmentMineBinding.find(rootView, R.id.tv_start_time_am_pm);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTimePeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since the view is added to it by hand.
        View root = inflater.inflate(R.layout.activity_time_period, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityTimePeriodBinding((LinearLayout) root);
    }
}
