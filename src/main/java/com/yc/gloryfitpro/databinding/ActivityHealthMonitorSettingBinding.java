/*
 * Inflates activity_health_monitor_setting and exposes its LinearLayout root plus four Switches,
 * each found by id once in the private constructor through FragmentMineBinding.find.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.R;

/**
 * Binding for activity_health_monitor_setting: the temperature row and the monitoring switches.
 */
public final class ActivityHealthMonitorSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Switch swHeartRateAuto;
    @NonNull
    public final Switch swOxygenAuto;
    @NonNull
    public final Switch swMoodAuto;
    @NonNull
    public final Switch swSedentary;

    /**
     * Lookups run against the just-inflated root only, so the switches always belong to this
     * binding's own view tree.
     */
    private ActivityHealthMonitorSettingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        swHeartRateAuto = FragmentMineBinding.find(rootView, R.id.sw_heart_rate_auto);
        swOxygenAuto = FragmentMineBinding.find(rootView, R.id.sw_oxygen_auto);
        swMoodAuto = FragmentMineBinding.find(rootView, R.id.sw_mood_auto);
        swSedentary = FragmentMineBinding.find(rootView, R.id.sw_sedentary);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHealthMonitorSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout root rather than parent, which
        // the cast below depends on.
        View root = inflater.inflate(R.layout.activity_health_monitor_setting, parent, false);
        if (attachToParent) {
            // Manual attachment; a null parent with attachToParent true throws
            // NullPointerException here.
            parent.addView(root);
        }
        return new ActivityHealthMonitorSettingBinding((LinearLayout) root);
    }
}
