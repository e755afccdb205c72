/*
 * Inflates activity_device_temperature_setting and resolves nine child views by id in the private
 * constructor through FragmentMineBinding.find: several TextViews, two ImageViews and two
 * RelativeLayout rows. All are final public fields, so screen code reads and updates them directly
 * once inflate returns.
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
 * Binding for activity_device_temperature_setting, the body-temperature monitoring settings.
 */
public final class ActivityDeviceTemperatureSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView bodyTemperatureHighAlarm;
    @NonNull
    public final ImageView bodyTemperatureHighAlarmSwitch;
    @NonNull
    public final TextView cycleValue;
    @NonNull
    public final RelativeLayout rlBodyTemperatureHighValue;
    @NonNull
    public final RelativeLayout rlTestCircle;
    @NonNull
    public final ImageView temperatureAutoTestSwitch;
    @NonNull
    public final TextView testCycle;
    @NonNull
    public final TextView timePeriodValue;
    @NonNull
    public final TextView unitValue;

    /**
     * The lookups happen once, right after inflation, against the new root; because the fields are
     * final, working with another view tree needs a new instance.
     */
    private ActivityDeviceTemperatureSettingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        bodyTemperatureHighAlarm = FragmentMineBinding.find(rootView, R.id.body_temperature_high_alarm);
        bodyTemperatureHighAlarmSwitch = FragmentMineBinding.find(rootView, R.id.body_temperature_high_alarm_switch);
        cycleValue = FragmentMineBinding.find(rootView, R.id.cycle_value);
        rlBodyTemperatureHighValue = FragmentMineBinding.find(rootView, R.id.rl_body_temperature_high_value);
        rlTestCircle = FragmentMineBinding.find(rootView, R.id.rl_test_circle);
        temperatureAutoTestSwitch = FragmentMineBinding.find(rootView, R.id.temperature_auto_test_switch);
        testCycle = FragmentMineBinding.find(rootView, R.id.test_cycle);
        timePeriodValue = FragmentMineBinding.find(rootView, R.id.time_period_value);
        unitValue = FragmentMineBinding.find(rootView, R.id.unit_value);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceTemperatureSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so LayoutInflater returns its root rather than parent;
        // with attachToParent true the root is added by hand, which throws NullPointerException
        // when parent is null.
        View root = inflater.inflate(R.layout.activity_device_temperature_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A root that is not a LinearLayout fails this cast with ClassCastException.
        return new ActivityDeviceTemperatureSettingBinding((LinearLayout) root);
    }
}
