package com.yc.gloryfitpro.ui.activity.main.device;

import android.os.Bundle;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.activity.base.TitleActivity;

/**
 * Health monitoring settings: the way in to the body-temperature monitoring settings.
 */
public class HealthMonitorSettingActivity extends TitleActivity {
    public HealthMonitorSettingActivity() {
        super(R.string.health_monitoring);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addRow(R.id.rl_temperature_setting, R.string.body_temperature_monitor, TemperatureSettingActivity.class);
    }
}
