/*
 * Inflates activity_general_setting and resolves a RecyclerView, two Switches and two TextViews by
 * id in the private constructor through FragmentMineBinding.find. Screen code gets an instance
 * from inflate and then works through these final fields and getRoot.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.R;

/**
 * Binding for activity_general_setting: the watch's language, its function list, do not disturb,
 * the alarm and finding the watch.
 */
public final class ActivityGeneralSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView rvDeviceFunction;
    @NonNull
    public final Switch swDoNotDisturb;
    @NonNull
    public final TextView tvDoNotDisturbTime;
    @NonNull
    public final Switch swAlarm;
    @NonNull
    public final TextView tvAlarmTime;

    /**
     * Runs only from inflate, on a freshly inflated root, so every lookup targets the views of
     * this one inflation.
     */
    private ActivityGeneralSettingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        rvDeviceFunction = FragmentMineBinding.find(rootView, R.id.rv_device_function);
        swDoNotDisturb = FragmentMineBinding.find(rootView, R.id.sw_do_not_disturb);
        tvDoNotDisturbTime = FragmentMineBinding.find(rootView, R.id.tv_do_not_disturb_time);
        swAlarm = FragmentMineBinding.find(rootView, R.id.sw_alarm);
        tvAlarmTime = FragmentMineBinding.find(rootView, R.id.tv_alarm_time);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGeneralSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root for the LinearLayout cast;
        // when attachToParent is true the root is added to parent afterwards, so parent must be
        // non-null.
        View root = inflater.inflate(R.layout.activity_general_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityGeneralSettingBinding((LinearLayout) root);
    }
}
