/*
 * Inflates activity_details_temperature and resolves its views in the private constructor,
 * including a nested binding for the included chart layout. viewRoot and the private rootView
 * refer to the same LinearLayout.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.R;

/**
 * Binding for activity_details_temperature, the body-temperature details of a day.
 */
public final class ActivityDetailsTemperatureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final DetailsTemperatureChartBinding include;
    @NonNull
    public final RelativeLayout rlStartTest;
    @NonNull
    public final TextView startTest;
    @NonNull
    public final TextView tvCalendar;
    @NonNull
    public final LinearLayout viewRoot;

    private ActivityDetailsTemperatureBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // The view with id include is found first and then handed to
        // DetailsTemperatureChartBinding.bind, so the chart's own views are reached through this
        // nested binding rather than through fields here.
        include = DetailsTemperatureChartBinding.bind(FragmentMineBinding.find(rootView, R.id.include));
        rlStartTest = FragmentMineBinding.find(rootView, R.id.rl_start_test);
        startTest = FragmentMineBinding.find(rootView, R.id.start_test);
        tvCalendar = FragmentMineBinding.find(rootView, R.id.tv_calendar);
        // No lookup is needed here: viewRoot is the inflated root itself, so viewRoot == getRoot()
        // holds for every instance.
        viewRoot = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDetailsTemperatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the root, not parent, is returned for the cast; with
        // attachToParent true a null parent throws NullPointerException below.
        View root = inflater.inflate(R.layout.activity_details_temperature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityDetailsTemperatureBinding((LinearLayout) root);
    }
}
