/*
 * Shows and edits a connected device's body-temperature settings: automatic measuring and its
 * interval, a high-temperature alarm and its threshold, the display unit, and the measuring time
 * window. Settings are kept in the SPDao preferences singleton, and each label is redrawn by
 * reading SPDao back. A user change is stored in SPDao first; the sync helpers then read SPDao and
 * pass the values to the presenter. The presenter answers the auto-test change through
 * setContinuousBloodTemperatureResult, and a device listener registered in init and removed in
 * onDestroy can reset the unit.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.remind.CountSetInfo;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityDeviceTemperatureSettingBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.TemperatureSettingModelImpl;
import com.yc.gloryfitpro.presenter.main.device.TemperatureSettingPresenter;
import com.yc.gloryfitpro.rksdk.listener.DeviceRkListener;
import com.yc.gloryfitpro.rksdk.listener.DeviceRkListenerManager;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.dialog.CustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.dialog.ShowAlphaDialog;
import com.yc.gloryfitpro.ui.dialog.TemperatureCircleSetDialog;
import com.yc.gloryfitpro.ui.dialog.TemperatureHighAlarmSetDialog;
import com.yc.gloryfitpro.ui.dialog.device.TestCircleSetDialog;
import com.yc.gloryfitpro.ui.view.main.device.TemperatureSettingView;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.TempratureUtils;

public class TemperatureSettingActivity extends BaseActivity<ActivityDeviceTemperatureSettingBinding, TemperatureSettingPresenter> implements TemperatureSettingView {
    private final String TAG = TemperatureSettingActivity.class.getSimpleName();
    private SPDao mSPUtil;
    /**
     * Cached copy of the stored auto-test switch. It is reloaded from SPDao in init, when the
     * test-circle row is tapped and when the auto-test result arrives, so between those points it
     * can differ from the stored value.
     */
    private boolean autoSwitch;
    /**
     * Auto-test interval in minutes, as read from SPDao; updateTemperatureCycle treats values of
     * 60 or more as whole hours.
     */
    private int interval;

    @Override
    public void init() {
        mSPUtil = SPDao.getInstance();
        // All seven ids go to onClick, which dispatches on the view id.
        addClickListener(new int[]{R.id.back, R.id.temperature_auto_test_switch, R.id.rl_test_circle, R.id.body_temperature_high_alarm_switch,
                R.id.rl_time_period, R.id.rl_body_temperature_high_value, R.id.rl_unit});
        // The anonymous listener holds a reference to this activity, so it must be unregistered in
        // onDestroy.
        DeviceRkListenerManager.getInstance().registerListener(deviceRkListener);

        autoSwitch = mSPUtil.getTemperatureAutoSwitch();
        interval = mSPUtil.getTemperatureAutoInterval();
        UteLog.i(TAG, "周期值 - " + interval);
        // setAutoSwitchView reads the autoSwitch field, so the field has to be loaded from SPDao
        // first.
        setAutoSwitchView();

        updateHighAlarmStatus();
        // updateUnit also refreshes the alarm threshold text, so the threshold appears in the
        // current unit.
        updateUnit();
        updateTemperatureCycle();
        updateTemperatureTimePeriod();

        changeAutoItemClickable(autoSwitch);
    }

    @Override
    public TemperatureSettingPresenter getPresenter() {
        return new TemperatureSettingPresenter(new TemperatureSettingModelImpl(), this);
    }

    /**
     * Sets the switch image from the stored flag and enables or greys out the threshold row to
     * match.
     */
    private void updateHighAlarmStatus() {
        boolean temperatureHighAlarmSwitch = SPDao.getInstance().getTemperatureHighAlarmSwitch();
        if (temperatureHighAlarmSwitch) {
            binding.bodyTemperatureHighAlarmSwitch.setBackgroundResource(R.drawable.switch_on);
        } else {
            binding.bodyTemperatureHighAlarmSwitch.setBackgroundResource(R.drawable.switch_off);
        }
        changeHighItemClickable(temperatureHighAlarmSwitch);
    }

    private void changeHighItemClickable(boolean clickable) {
        // The row stays tappable and its label stays black only while the alarm is on; otherwise
        // setClickable(false) makes taps on it do nothing.
        int titleColor = getResources().getColor(R.color.text_black);
        if (!clickable) {
            titleColor = getResources().getColor(R.color.text_gray);
        }
        binding.rlBodyTemperatureHighValue.setClickable(clickable);
        binding.bodyTemperatureHighAlarm.setTextColor(titleColor);
    }

    /**
     * 更新单位
     */
    private void updateUnit() {
        int currentUnit = SPDao.getInstance().getTemperatureUnitStatus();
        // 0 means Celsius and 1 means Fahrenheit; any other stored value leaves the previous label
        // text in place.
        switch (currentUnit) {
            case 0:
                binding.unitValue.setText(StringUtil.getInstance().getStringResources(R.string.celsius_unit));
                break;
            case 1:
                binding.unitValue.setText(StringUtil.getInstance().getStringResources(R.string.fahrenheit_unit));
                break;
        }

        updateTemperatureHighAlarm();
    }

    /**
     * 更新体温过高报警的值
     */
    private void updateTemperatureHighAlarm() {
        int currentUnit = SPDao.getInstance().getTemperatureUnitStatus();
        // The threshold is always stored in Celsius and is converted only for display, so in
        // Fahrenheit mode the stored value itself never changes here.
        float temperatureValue = SPDao.getInstance().getTemperatureHighAlarm();
        String unit = StringUtil.getInstance().getStringResources(R.string.celsius_unit);

        if (currentUnit == 1) {
            temperatureValue = TempratureUtils.getInstance().celsiusToFahrenheitF(temperatureValue);
            unit = StringUtil.getInstance().getStringResources(R.string.fahrenheit_unit);
        }
        String valueText = TempratureUtils.getInstance().roundingToFloat(1, temperatureValue) + unit;
        binding.bodyTemperatureHighAlarm.setText(valueText);
    }

    /**
     * 更新时间段
     */
    private void updateTemperatureTimePeriod() {
        // The stored start is minutes since midnight. For example, 510 gives hour 8 and minute 30,
        // which the first-but-one branch chain renders as "08:30".
        int startTime = SPDao.getInstance().getTemperatureAutoStartTime();
        int startHour = (startTime / 60);
        int startMin = startTime % 60;
        String start = "";
        // Each of the four branches pads hour and minute separately. For example, 605 becomes 10
        // and 5 and takes the second branch, giving "10:05".
        if (startMin < 10 && startHour < 10) {
            start = "0" + startHour + ":0" + startMin;
        } else if (startMin < 10 && startHour > 9) {
            start = startHour + ":0" + startMin;
        } else if (startMin > 9 && startHour < 10) {
            start = "0" + startHour + ":" + startMin;
        } else {
            start = startHour + ":" + startMin;
        }

        int endTime = SPDao.getInstance().getTemperatureAutoEndTime();
        int endHour = (endTime / 60);
        int endMin = endTime % 60;
        String end = "";
        if (endMin < 10 && endHour < 10) {
            end = "0" + endHour + ":0" + endMin;
        } else if (endMin < 10 && endHour > 9) {
            end = endHour + ":0" + endMin;
        } else if (endMin > 9 && endHour < 10) {
            end = "0" + endHour + ":" + endMin;
        } else {
            end = endHour + ":" + endMin;
        }

        // The result looks like "08:30~22:00".
        binding.timePeriodValue.setText(start + "~" + end);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.temperature_auto_test_switch) {
            if (isConnected()) {
                // The negated cached flag is written, but the field itself is only updated later
                // in setContinuousBloodTemperatureResult. The sync must come after this write
                // because it reads the switch back from SPDao.
                mSPUtil.setTemperatureAutoSwitch(!autoSwitch);
                syncTemperatureAutomaticTestInterval();
            } else {
                // Type 1 shows either a connecting or an unconnected message, depending on
                // getConnectState.
                showAlphaDismissDialog(1);
            }
        } else if (view.getId() == R.id.rl_test_circle) {
            // The field is re-read because it can lag the stored switch; while auto test is off
            // the row does nothing.
            autoSwitch = mSPUtil.getTemperatureAutoSwitch();
            if (!autoSwitch) {
                return;
            }
            showDialogInterval();
        } else if (view.getId() == R.id.body_temperature_high_alarm_switch) {
            if (isConnected()) {
                // The order is store, redraw, then sync, because both updateHighAlarmStatus and
                // syncMaxMinAlarmTemperature read the new flag from SPDao.
                SPDao.getInstance().setTemperatureHighAlarmSwitch(
                        !SPDao.getInstance().getTemperatureHighAlarmSwitch());
                updateHighAlarmStatus();
                syncMaxMinAlarmTemperature();
            } else {
                ShowAlphaDialog.show(1, this);
            }
        } else if (view.getId() == R.id.rl_body_temperature_high_value) {
            if (isConnected()) {
                showHighAlarmDialog1();
            } else {
                ShowAlphaDialog.show(1, this);
            }
        } else if (view.getId() == R.id.rl_time_period) {
            if (isConnected()) {
                Intent intent = new Intent(this, TimePeriodActivity.class);
                // Request code 101 is matched in onActivityResult to refresh the time-period
                // label.
                startActivityForResult(intent, 101);
            } else {
                ShowAlphaDialog.show(1, this);
            }
        } else if (view.getId() == R.id.rl_test_circle) {
            if (isConnected()) {
                showCircleDialog1();
            } else {
                ShowAlphaDialog.show(1, this);
            }
        }
    }

    private void showHighAlarmDialog1() {
        CountSetInfo countSetInfo = new CountSetInfo();

        float rawValue = SPDao.getInstance().getTemperatureHighAlarm();
        // The wheel works in tenths of a degree, so a stored 37.5 becomes 375.
        int temperatureValue = TempratureUtils.getInstance().roundingToInt(rawValue * 10);
        int currentUnit = SPDao.getInstance().getTemperatureUnitStatus();

        // The limits 373 and 420 are tenths of a degree Celsius, i.e. 37.3 to 42.0. In Fahrenheit
        // mode cToFF turns them into 991.4 and 1076, both passed through roundingToInt.
        int min = 373;
        int max = 420;
        String format = "%s " + StringUtil.getInstance().getStringResources(R.string.celsius_unit);
        if (currentUnit == 1) {
            temperatureValue = cToFF(temperatureValue);
            min = cToFF(min);
            max = cToFF(max);
            format = "%s " + StringUtil.getInstance().getStringResources(R.string.fahrenheit_unit);
        }

        countSetInfo.setCount(temperatureValue);
        countSetInfo.setMin(min);
        countSetInfo.setMax(max);
        countSetInfo.setScale(1);
        countSetInfo.setFormat(format);

        showHighAlarmDialog(countSetInfo);
    }

    /**
     * Converts a value in tenths of a degree, which is why the 32 offset is scaled to 320. For
     * example, 375 gives 675 + 320 = 995, i.e. 99.5 degrees Fahrenheit.
     */
    private int cToFF(int temperature) {
        return TempratureUtils.getInstance().roundingToInt(temperature * 9f / 5f + 32 * 10f);
    }

    private void showDialogInterval() {
        interval = mSPUtil.getTemperatureAutoInterval();
        // The lambda parameter shadows the interval field. The chosen value is sent with the
        // cached autoSwitch, then saved, and the label is redrawn from SPDao.
        TestCircleSetDialog dialog = new TestCircleSetDialog(this, interval, interval -> {
            mPresenter.setTemperatureAutoTest(autoSwitch, interval);
            mSPUtil.setTemperatureAutoInterval(interval);
            updateTemperatureCycle();
        });
        dialog.show();
    }


    @Override
    public void setContinuousBloodTemperatureResult(boolean result) {
        // Type 28 shows only the tick image, with a 500 ms animation.
        showAlphaDismissDialog(28);

        // The switch state is re-read from SPDao here so that the field, the switch image and the
        // row state agree with what was stored.
        autoSwitch = mSPUtil.getTemperatureAutoSwitch();
        setAutoSwitchView();

        changeAutoItemClickable(autoSwitch);
    }


    private void setAutoSwitchView() {
        if (autoSwitch) {
            binding.temperatureAutoTestSwitch.setBackgroundResource(R.drawable.switch_on);
        } else {
            binding.temperatureAutoTestSwitch.setBackgroundResource(R.drawable.switch_off);
        }
    }

    private void changeAutoItemClickable(boolean clickable) {
        int color = getResources().getColor(R.color.text_black);
        if (!clickable) {
            color = getResources().getColor(R.color.text_gray);
        }

        // The test-cycle row, its title and its value are greyed and disabled together while auto
        // test is off.
        binding.rlTestCircle.setClickable(clickable);
        binding.testCycle.setTextColor(color);
        binding.cycleValue.setTextColor(color);
    }

    private void updateTemperatureCycle() {
        int interval = mSPUtil.getTemperatureAutoInterval();
        String cycle = "";
        // Intervals under 60 are shown in minutes; longer ones are shown in whole hours by integer
        // division, so 90 shows as 1 hour and 120 as 2.
        if (interval < 60) {
            cycle = String.format(StringUtil.getInstance().getStringResources(R.string.every_n_minutes), interval);
        } else {
            cycle = String.format(StringUtil.getInstance().getStringResources(R.string.every_n_hour), interval / 60);
        }
        binding.cycleValue.setText(cycle);
    }

    private void showAlphaDismissDialog(int type) {
        CustomAutoQuitDialog.Builder builder = new CustomAutoQuitDialog.Builder(this);
        // Only type 28 changes the animation duration; every other type keeps the builder's
        // default.
        if (type == 28) {
            builder.setAnimDuration(500);
        }
        builder.create().show();
        // Handled types are 1, 4, 5, 21 and 28; any other type shows the dialog without setting a
        // message.
        switch (type) {
            case 1:
                // 1: connecting
                if (getConnectState() == 1) {
                    builder.setMessage(StringUtil.getInstance().getStringResources(R.string.ble_connecting));
                } else {
                    builder.setMessage(StringUtil.getInstance().getStringResources(R.string.ble_unconnected_device));
                }
                break;
            case 5:
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.setting_success));
                builder.setImageRes(R.drawable.icon_gou);
                break;
            case 21:
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.rate_detecting));
                break;
            case 28:
                builder.setMessageVisible(false);
                builder.setImageRes(R.drawable.icon_gou);
                break;
            case 4:
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.syncing_in_background_wait));
                break;
        }
    }


    private void showHighAlarmDialog(CountSetInfo countSetInfo) {
        TemperatureHighAlarmSetDialog.Builder builder = new TemperatureHighAlarmSetDialog.Builder(this);
        builder.setConfirmButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int which) {
                // The wheel count is in tenths of the displayed unit; for example, 995 becomes
                // 99.5. In Fahrenheit mode it is converted back, so SPDao always holds Celsius.
                CountSetInfo countSet = builder.getCurrentInfo();
                float rawValue = TempratureUtils.getInstance().roundingToFloat(1, countSet.getCount() / 10f);
                int currentUnit = SPDao.getInstance().getTemperatureUnitStatus();
                if (currentUnit == 1) {
                    rawValue = TempratureUtils.getInstance().fahrenheitToCelsiusF(rawValue);
                }
                SPDao.getInstance().setTemperatureHighAlarm(rawValue);
                // The label is redrawn from SPDao, and the device sync then sends the stored
                // Celsius threshold.
                updateTemperatureHighAlarm();
                syncMaxMinAlarmTemperature();
                di.dismiss();
            }
        });
        builder.setCancelButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int which) {
                di.dismiss();
            }
        });
        builder.create().show();
        builder.initWheelWiew(StringUtil.getInstance().getStringResources(R.string.body_temperature_high_alarm), countSetInfo);
    }

    private void syncMaxMinAlarmTemperature() {
        float heightLimit = SPDao.getInstance().getTemperatureHighAlarm();
        // The low limit is fixed at 35.0 degrees Celsius and is not user-editable; only the high
        // limit and the switch come from SPDao.
        float lowLimit = 35.0f;
        boolean switchStatus = SPDao.getInstance().getTemperatureHighAlarmSwitch();

        mPresenter.setMaxMinAlarmTemperature(switchStatus, heightLimit, lowLimit);
    }

    private void showCircleDialog1() {
        CountSetInfo countSetInfo = new CountSetInfo();

        int interval = SPDao.getInstance().getTemperatureAutoInterval();

        int circleValue = 3;
        String format = "%s " + StringUtil.getInstance().getStringResources(R.string.fminute);

        // Maps the stored minutes to a wheel position from 1 to 7: 10 gives 1, 30 gives 2 and so
        // on up to 360 giving 7. Any other interval starts the wheel at 3, the position for 60.
        switch (interval) {
            case 10:
                circleValue = 1;
                break;
            case 30:
                circleValue = 2;
                break;
            case 60:
                circleValue = 3;
                break;
            case 120:
                circleValue = 4;
                break;
            case 180:
                circleValue = 5;
                break;
            case 240:
                circleValue = 6;
                break;
            case 360:
                circleValue = 7;
                break;
            default:
                circleValue = 3;
                break;
        }

        countSetInfo.setCount(circleValue);
        countSetInfo.setMin(1);
        countSetInfo.setMax(7);
        countSetInfo.setScale(1);
        countSetInfo.setFormat(format);

        showCircleDialog(countSetInfo);
    }

    private void showCircleDialog(CountSetInfo countSetInfo) {
        TemperatureCircleSetDialog.Builder builder = new TemperatureCircleSetDialog.Builder(this);
        builder.setConfirmButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int which) {
                // The wheel's count is stored as the interval exactly as returned, then the label
                // is redrawn and the device synced from SPDao.
                int temperatureAutoInterval = builder.getCurrentInfo().getCount();
                SPDao.getInstance().setTemperatureAutoInterval(temperatureAutoInterval);
                updateTemperatureCycle();

                syncTemperatureAutomaticTestInterval();

                di.dismiss();
            }
        });
        builder.setCancelButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int which) {
                di.dismiss();
            }
        });
        builder.create().show();
        builder.initWheelWiew(StringUtil.getInstance().getStringResources(R.string.train_cycle), countSetInfo);
    }

    private void syncTemperatureAutomaticTestInterval() {
        // Both values are read from SPDao, so the device receives exactly what is stored even when
        // the autoSwitch field is stale.
        boolean switchStatus = SPDao.getInstance().getTemperatureAutoSwitch();
        int interval = SPDao.getInstance().getTemperatureAutoInterval();
        mPresenter.setTemperatureAutoTest(switchStatus, interval);
    }

    /**
     * Receives device callbacks for as long as it is registered, i.e. from init until onDestroy.
     */
    private final DeviceRkListener deviceRkListener = new DeviceRkListener() {

        @Override
        public void onTemperatureStatus(boolean result, int status) {
            UteLog.e(TAG, "温度返回的状态 = result = " + result + " status = " + status);
            // status 9 resets the stored unit to Celsius
            if (status == 9) {
                SPDao.getInstance().setTemperatureUnitStatus(0);
                // The callback touches views, so the label update is posted to the UI thread with
                // runOnUiThread.
                runOnUiThread(() -> updateUnit());
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TimePeriodActivity (request 101) may have changed the time window shown here.
        if (requestCode == 101) {
            updateTemperatureTimePeriod();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so that no device callback reaches this activity
        // after it is destroyed.
        DeviceRkListenerManager.getInstance().unregisterListener(deviceRkListener);
        super.onDestroy();
    }
}
