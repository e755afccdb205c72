/*
 * Shows the three unit choices from SPDao. Any change sends all three together through the
 * presenter, along with the connection state, which the presenter receives to decide on telling
 * the watch. Only a failure is reported to the user.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityUnitSetBinding;
import com.yc.gloryfitpro.model.main.device.UnitSetModelImpl;
import com.yc.gloryfitpro.presenter.main.device.UnitSetPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.view.main.device.UnitSetView;

/**
 * Distance (km / mi), weight (kg / lb) and temperature (°C / °F) units. A choice is kept at once
 * and, while a watch is connected, sent to it; the screen works without a watch.
 */
public class UnitSetActivity extends BaseActivity<ActivityUnitSetBinding, UnitSetPresenter> implements UnitSetView {

    @Override
    protected UnitSetPresenter getPresenter() {
        return new UnitSetPresenter(new UnitSetModelImpl(), this);
    }

    @Override
    protected void init() {
        addClickListener(R.id.back);
        SPDao sp = SPDao.getInstance();
        // Stored encodings: a boolean for distance, and 0 or 1 for weight and temperature, where 0
        // means kg and °C. Any stored value other than 0 shows lb or °F.
        binding.rgDistance.check(sp.isKmType() ? R.id.rb_km : R.id.rb_mile);
        binding.rgWeight.check(sp.getWeightUnitType() == 0 ? R.id.rb_kg : R.id.rb_lb);
        binding.rgTemperature.check(sp.getTemperatureUnitStatus() == 0 ? R.id.rb_celsius : R.id.rb_fahrenheit);
        // The listeners are attached after the check() calls above, so showing the stored values
        // doesn't fire saveUnits.
        binding.rgDistance.setOnCheckedChangeListener((group, id) -> saveUnits());
        binding.rgWeight.setOnCheckedChangeListener((group, id) -> saveUnits());
        binding.rgTemperature.setOnCheckedChangeListener((group, id) -> saveUnits());
    }

    private void saveUnits() {
        // All three groups are read each time, so one change resends every unit. Switching to mi
        // with kg and °C sends (false, 0, 0, connected).
        mPresenter.setUnits(binding.rgDistance.getCheckedRadioButtonId() == R.id.rb_km,
                binding.rgWeight.getCheckedRadioButtonId() == R.id.rb_kg ? 0 : 1,
                binding.rgTemperature.getCheckedRadioButtonId() == R.id.rb_celsius ? 0 : 1, isConnected());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void setDeviceUnitResult(boolean isSuccess) {
        if (!isSuccess) {
            // Success is silent.
            showError(getString(R.string.setting_fail));
        }
    }
}
