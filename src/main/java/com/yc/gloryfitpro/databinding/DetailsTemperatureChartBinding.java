/*
 * Wraps a view already inflated from details_temperature_chart and holds nine of its parts as
 * final fields, one of them a nested binding for the top block. Only bind creates instances: it
 * casts the view to LinearLayout, and the private constructor fills each field with
 * FragmentMineBinding.find. There is no inflate method, so the caller must inflate the layout
 * before binding.
 */
package com.yc.gloryfitpro.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.home.DayTemperaturePanelBarView;

/**
 * Binding for details_temperature_chart: the day's readings of the body-temperature details.
 */
public final class DetailsTemperatureChartBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final DetailsTemperatureRealBinding llTopReal;
    @NonNull
    public final LinearLayout llTouchView;
    @NonNull
    public final DayTemperaturePanelBarView mTemperaturePanelBarView;
    @NonNull
    public final TextView maximumTemperature;
    @NonNull
    public final TextView minimumTemperature;
    @NonNull
    public final TextView recentOrVerTemperature;
    @NonNull
    public final TextView temperatureStatusDes;
    @NonNull
    public final TextView tvTouchTime;
    @NonNull
    public final TextView tvTouchValue;

    /**
     * Lookups run against this root in field order, starting with the nested block.
     */
    private DetailsTemperatureChartBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // ll_top_real is looked up first and then passed to DetailsTemperatureRealBinding.bind.
        // The field stores the nested binding, not the view.
        llTopReal = DetailsTemperatureRealBinding.bind(FragmentMineBinding.find(rootView, R.id.ll_top_real));
        llTouchView = FragmentMineBinding.find(rootView, R.id.ll_touch_view);
        mTemperaturePanelBarView = FragmentMineBinding.find(rootView, R.id.mTemperaturePanelBarView);
        maximumTemperature = FragmentMineBinding.find(rootView, R.id.maximum_temperature);
        minimumTemperature = FragmentMineBinding.find(rootView, R.id.minimum_temperature);
        recentOrVerTemperature = FragmentMineBinding.find(rootView, R.id.recent_or_ver_temperature);
        temperatureStatusDes = FragmentMineBinding.find(rootView, R.id.temperature_status_des);
        tvTouchTime = FragmentMineBinding.find(rootView, R.id.tv_touch_time);
        tvTouchValue = FragmentMineBinding.find(rootView, R.id.tv_touch_value);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailsTemperatureChartBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the view passed in is not a LinearLayout.
        return new DetailsTemperatureChartBinding((LinearLayout) rootView);
    }
}
