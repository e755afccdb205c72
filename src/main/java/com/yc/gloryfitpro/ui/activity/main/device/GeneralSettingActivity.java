/*
 * Builds the watch settings screen and routes its taps. init wires the clicks and a list of extra
 * function rows, then showSettings fills the switches and time labels from SPDao. A tap on a
 * switch or a time label sends the whole setting, its on/off state with its times, through the
 * presenter. The result callback redraws from SPDao, so the screen shows what is stored after the
 * presenter answers, not what was tapped. Times move around as minutes since midnight and are
 * formatted only for display.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.RkSupportUtils;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityGeneralSettingBinding;
import com.yc.gloryfitpro.entity.mime.TimeSetInfo;
import com.yc.gloryfitpro.model.main.device.GeneralSettingModelImpl;
import com.yc.gloryfitpro.presenter.main.device.GeneralSettingPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.dialog.ShowAlphaDialog;
import com.yc.gloryfitpro.ui.dialog.TimeSetDialog;
import com.yc.gloryfitpro.ui.fragment.device.DeviceDataAdapter;
import com.yc.gloryfitpro.ui.fragment.device.DeviceFunction;
import com.yc.gloryfitpro.ui.fragment.device.DeviceFunctionBean;
import com.yc.gloryfitpro.ui.fragment.device.DeviceFunctionUtils;
import com.yc.gloryfitpro.ui.view.main.device.GeneralSettingView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.IntConsumer;

/**
 * The watch's own settings: its language, the device functions the Mine tab has no row for (the
 * world clocks, and the AI agents and AI watch face on a watch with the AI assistant), do not
 * disturb with its hours, an alarm, and finding the watch. Each change is sent to the watch; the
 * screen shows what SPDao holds, which is what the watch took.
 */
public class GeneralSettingActivity extends BaseActivity<ActivityGeneralSettingBinding, GeneralSettingPresenter> implements GeneralSettingView {

    @Override
    protected GeneralSettingPresenter getPresenter() {
        return new GeneralSettingPresenter(new GeneralSettingModelImpl(), this);
    }

    @Override
    protected void init() {
        // Only these seven views use the activity as their click listener; the function rows use
        // the adapter's own listener.
        addClickListener(R.id.back, R.id.rl_device_language, R.id.sw_do_not_disturb, R.id.tv_do_not_disturb_time,
                R.id.sw_alarm, R.id.tv_alarm_time, R.id.rl_find_device);
        List<DeviceFunctionBean> data = new ArrayList<>();
        DeviceFunctionUtils.addFunction(data, DeviceFunction.worldClock);
        if (RkSupportUtils.isSupChatGpt() || RkSupportUtils.isSupJxAIWatch()) {
            DeviceFunctionUtils.addFunction(data, DeviceFunction.aiAgent);
            DeviceFunctionUtils.addFunction(data, DeviceFunction.aiWatch);
        }
        DeviceDataAdapter adapter = new DeviceDataAdapter(this, data);
        // The row's function is compared, not its position, so the row order can change freely; a
        // row with any other function does nothing.
        adapter.setOnItemClickListener((a, view, position) -> {
            if (data.get(position).function == DeviceFunction.worldClock) {
                startActivity(new Intent(this, WorldClockActivity.class));
            } else if (data.get(position).function == DeviceFunction.aiAgent) {
                startActivity(new Intent(this, AIAgentActivity.class));
            } else if (data.get(position).function == DeviceFunction.aiWatch) {
                startActivity(new Intent(this, AIWatchActivity.class));
            }
        });
        binding.rvDeviceFunction.setLayoutManager(new LinearLayoutManager(this));
        binding.rvDeviceFunction.setAdapter(adapter);
        // setChecked doesn't fire onClick, so filling the switches here sends nothing to the
        // watch.
        showSettings();
    }

    private void showSettings() {
        SPDao sp = SPDao.getInstance();
        // Every value comes from SPDao, not from the widgets, so calling this again undoes any
        // change on screen that wasn't stored.
        binding.swDoNotDisturb.setChecked(sp.getWatchSwitch(GeneralSettingPresenter.DO_NOT_DISTURB));
        binding.tvDoNotDisturbTime.setText(time(dndStart()) + " - " + time(dndEnd()));
        binding.swAlarm.setChecked(sp.getWatchSwitch(GeneralSettingPresenter.ALARM));
        binding.tvAlarmTime.setText(time(alarmTime()));
    }

    private static int dndStart() {
        // Minutes since midnight; with nothing stored the default is 22 * 60 = 1320, shown as
        // 22:00.
        return SPDao.getInstance().getWatchTime(GeneralSettingPresenter.DO_NOT_DISTURB_START, 22 * 60);
    }

    private static int dndEnd() {
        // The default is 7 * 60 = 420, shown as 07:00.
        return SPDao.getInstance().getWatchTime(GeneralSettingPresenter.DO_NOT_DISTURB_END, 7 * 60);
    }

    private static int alarmTime() {
        return SPDao.getInstance().getWatchTime(GeneralSettingPresenter.ALARM_TIME, 7 * 60);
    }

    private static String time(int minutes) {
        // Locale.US keeps ASCII digits whatever the phone's language; 1320 gives "22:00" and 75
        // gives "01:15". Values of 1440 or more show hours past 23, for example 1500 gives
        // "25:00".
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }

    /** The app's time dialog, on the time given; the time confirmed is handed on in minutes. */
    private void pickTime(int title, int minutes, IntConsumer picked) {
        TimeSetDialog.Builder builder = new TimeSetDialog.Builder(this);
        builder.setConfirmButton((dialog, which) -> {
            TimeSetInfo info = builder.saveData();
            dialog.dismiss();
            // Hour and minute are folded back into minutes, so 7:30 becomes 450. picked runs only
            // on confirm and after the dialog is dismissed; cancel never calls it.
            picked.accept(info.getHour() * 60 + info.getMinute());
        });
        builder.setCancelButton((dialog, which) -> dialog.dismiss());
        builder.create().show();
        // The wheels get their title and starting time after the dialog is shown; 450 splits back
        // into 7 and 30.
        builder.initWheelWiew(getString(title), new TimeSetInfo(minutes / 60, minutes % 60));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.rl_device_language) {
            startActivity(new Intent(this, DeviceLanguageActivity.class));
        } else if (!isConnected()) {
            showSettings();
            ShowAlphaDialog.show(1, this);
        } else if (v.getId() == R.id.sw_do_not_disturb) {
            // The switch already shows the new state, so isChecked() is the state asked for; the
            // stored times go along unchanged.
            mPresenter.doNotDisturb(binding.swDoNotDisturb.isChecked(), dndStart(), dndEnd());
        } else if (v.getId() == R.id.tv_do_not_disturb_time) {
            // Two dialogs in a row: confirming the start opens the end picker, and the window is
            // sent, with the switch's current state, only after both are confirmed. Cancelling
            // either dialog sends nothing.
            pickTime(R.string.remind_start_time, dndStart(), start -> pickTime(R.string.remind_end_time, dndEnd(),
                    end -> mPresenter.doNotDisturb(binding.swDoNotDisturb.isChecked(), start, end)));
        } else if (v.getId() == R.id.sw_alarm) {
            // The stored alarm time goes along; only the on/off state changes.
            mPresenter.setDeviceAlarmClock(binding.swAlarm.isChecked(), alarmTime());
        } else if (v.getId() == R.id.tv_alarm_time) {
            pickTime(R.string.smart_alarm_clock, alarmTime(), time -> mPresenter.setDeviceAlarmClock(binding.swAlarm.isChecked(), time));
        } else if (v.getId() == R.id.rl_find_device) {
            // Asks the watch to vibrate; the answer arrives in makeDeviceVibrationResult.
            mPresenter.makeDeviceVibration();
        }
    }

    @Override
    public void setDeviceSettingResult(boolean isSuccess) {
        // Redraws on success and failure alike, so the screen matches SPDao after the attempt.
        showSettings();
        if (!isSuccess) {
            showError(getString(R.string.setting_fail));
        }
    }

    @Override
    public void makeDeviceVibrationResult(boolean isSuccess) {
        // showError carries the success message as well; on success it tells the user the watch is
        // vibrating.
        showError(getString(isSuccess ? R.string.find_device_vibrating : R.string.setting_fail));
    }
}
