/*
 * Ties each health switch to its setting name in one map, so loading, sending and rolling back all
 * go through it. init sets each switch from SPDao and makes the activity its click listener. A tap
 * sends the name and the new state through the presenter, and a failed result flips the matching
 * switch back. The temperature row only opens its own screen.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityHealthMonitorSettingBinding;
import com.yc.gloryfitpro.model.main.device.HealthMonitorSettingModel;
import com.yc.gloryfitpro.model.main.device.HealthMonitorSettingModelImpl;
import com.yc.gloryfitpro.presenter.main.device.HealthMonitorSettingPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.dialog.ShowAlphaDialog;
import com.yc.gloryfitpro.ui.view.main.device.HealthMonitorSettingView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Health monitoring settings: the way in to the body-temperature monitoring settings, and switches
 * for continuous heart rate, blood oxygen, stress and mood, and the sedentary reminder. A switch
 * goes back when the watch is not connected or does not take it.
 */
public class HealthMonitorSettingActivity extends BaseActivity<ActivityHealthMonitorSettingBinding, HealthMonitorSettingPresenter> implements HealthMonitorSettingView {
    /** Each switch and the name its setting is kept under. */
    private final Map<Switch, String> mSwitches = new LinkedHashMap<>();

    @Override
    protected HealthMonitorSettingPresenter getPresenter() {
        return new HealthMonitorSettingPresenter(new HealthMonitorSettingModelImpl(), this);
    }

    @Override
    protected void init() {
        addClickListener(R.id.back, R.id.rl_temperature_setting);
        // The LinkedHashMap keeps this insertion order for every walk over it. If two switches
        // shared a name, a failure would flip both of them.
        mSwitches.put(binding.swHeartRateAuto, HealthMonitorSettingModel.HEART_RATE_AUTO);
        mSwitches.put(binding.swOxygenAuto, HealthMonitorSettingModel.OXYGEN_AUTO);
        mSwitches.put(binding.swMoodAuto, HealthMonitorSettingModel.MOOD_AUTO);
        mSwitches.put(binding.swSedentary, HealthMonitorSettingModel.SEDENTARY_REMIND);
        for (Map.Entry<Switch, String> entry : mSwitches.entrySet()) {
            // setChecked doesn't trigger the click listener attached on the next line, so loading
            // the switches sends nothing.
            entry.getKey().setChecked(SPDao.getInstance().getWatchSwitch(entry.getValue()));
            entry.getKey().setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.rl_temperature_setting) {
            startActivity(new Intent(this, TemperatureSettingActivity.class));
        } else if (mSwitches.containsKey(v)) {
            Switch sw = (Switch) v;
            if (isConnected()) {
                // The switch has already toggled when onClick runs, so isChecked() is the state
                // being requested.
                mPresenter.setHealthMonitor(mSwitches.get(sw), sw.isChecked());
            } else {
                // Nothing was sent, so the tap is undone by flipping the switch back.
                sw.setChecked(!sw.isChecked());
                ShowAlphaDialog.show(1, this);
            }
        }
    }

    @Override
    public void setHealthMonitorResult(String name, boolean open, boolean isSuccess) {
        if (!isSuccess) {
            for (Map.Entry<Switch, String> entry : mSwitches.entrySet()) {
                if (entry.getValue().equals(name)) {
                    // open is the state that was requested, so !open restores the switch to its
                    // state before the tap; a failed turn-on (open true) unchecks it. On success
                    // nothing changes, because the switch already shows the new state.
                    entry.getKey().setChecked(!open);
                }
            }
            showError(getString(R.string.setting_fail));
        }
    }
}
