/*
 * Shows and edits a temperature time-period setting made of an on/off switch plus a start and an
 * end time. All three values live in SPDao, with each time stored as minutes since midnight. Every
 * edit writes SPDao first, then redraws the views from SPDao, then sends all three values to the
 * device through the presenter. Edits are refused while disconnected, and a dialog is shown
 * instead. Leaving by the back button or the back key returns result code 102 to the caller.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityTimePeriodBinding;
import com.yc.gloryfitpro.entity.mime.TimeSetInfo;
import com.yc.gloryfitpro.model.main.device.TemperatureSettingModelImpl;
import com.yc.gloryfitpro.presenter.main.device.TemperatureSettingPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.dialog.ShowAlphaDialog;
import com.yc.gloryfitpro.ui.dialog.TimeSetDialog;
import com.yc.gloryfitpro.ui.view.main.device.TemperatureSettingView;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.StringUtil;

/**
 * Acts as the presenter's view and handles clicks on the back button, the switch and the two time
 * rows itself.
 */
public class TimePeriodActivity extends BaseActivity<ActivityTimePeriodBinding, TemperatureSettingPresenter> implements TemperatureSettingView, View.OnClickListener {

    private Context mContext;

    @Override
    public TemperatureSettingPresenter getPresenter() {
        return new TemperatureSettingPresenter(new TemperatureSettingModelImpl(), this);
    }

    @Override
    public void init() {
        addClickListener(R.id.back, R.id.time_period_switch, R.id.rl_start_time, R.id.rl_end_time);
        mContext = getApplicationContext();

        // The switch look and the rows' clickability come from the stored flag, and initView then
        // fills the time texts from the stored minutes, so the screen starts in step with SPDao.
        updateTimePeriodStatus();
        initView();
    }

    @Override
    public void setContinuousBloodTemperatureResult(boolean isSuccess) {
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                doFinish();
                break;
            case R.id.time_period_switch:
                if (isConnected()) {
                    // The flag is flipped in SPDao before the redraw and the sync, because both of
                    // them read it back from SPDao rather than from a local value.
                    SPDao.getInstance().setTemperatureTimePeriodSwitch(!SPDao.getInstance().getTemperatureTimePeriodSwitch());
                    updateTimePeriodStatus();
                    syncTemperatureTimePeriod();
                } else {
                    // When disconnected nothing is stored or sent; the dialog is the only effect.
                    ShowAlphaDialog.show(1, this);
                }
                break;
            case R.id.rl_start_time:
                if(isConnected()){
                    int startTime = SPDao.getInstance().getTemperatureAutoStartTime();
                    // Stored minutes since midnight are split into hour and minute, for example
                    // 1290 becomes 21 h 30 min; the true flag makes the dialog edit the start
                    // time.
                    int startTimeHour = startTime / 60;
                    int startTimeMinute = startTime % 60;
                    showTimeSetDialog(new TimeSetInfo(startTimeHour, startTimeMinute), true);
                } else {
                    ShowAlphaDialog.show(1, this);
                }
                break;
            case R.id.rl_end_time:
                if(isConnected()){
                    // Same split as for the start time, with false so the confirmed value is
                    // written to the end time.
                    int endTime = SPDao.getInstance().getTemperatureAutoEndTime();
                    int endTimeHour = endTime / 60;
                    int endTimeMinute = endTime % 60;
                    showTimeSetDialog(new TimeSetInfo(endTimeHour, endTimeMinute), false);
                } else {
                    ShowAlphaDialog.show(1, this);
                }
                break;
            default:
                break;
        }
    }

    private void updateTimePeriodStatus() {
        boolean isShow = SPDao.getInstance().getTemperatureTimePeriodSwitch();
        if (isShow) {
            binding.timePeriodSwitch.setBackgroundResource(R.drawable.switch_on);
        } else {
            binding.timePeriodSwitch.setBackgroundResource(R.drawable.switch_off);
        }

        // When the switch is off, both time rows stop taking clicks and turn gray, so the times
        // can only be edited while it is on.
        changeTimeItemClickable(isShow);
    }

    private void syncTemperatureTimePeriod() {
        // All three values are sent together even when only one changed, so the device always gets
        // a complete, consistent set.
        mPresenter.temperatureTimePeriod(SPDao.getInstance().getTemperatureTimePeriodSwitch(), SPDao.getInstance().getTemperatureAutoStartTime(), SPDao.getInstance().getTemperatureAutoEndTime());
    }

    /**
     * 时间设置的Dialog
     */
    private void showTimeSetDialog(TimeSetInfo info, boolean isFrom) {
        // The builder is captured by the confirm listener so that saveData can read the wheel
        // selection when the user confirms.
        TimeSetDialog.Builder builder = new TimeSetDialog.Builder(TimePeriodActivity.this);
        builder.setConfirmButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int position) {
                // The selection is read before dismiss, while the dialog's wheels still exist.
                TimeSetInfo timeSetInfo = builder.saveData();
                dialogInterface.dismiss();
                if (isFrom) {
                    // Saved as hour * 60 + minute, for example 7:05 becomes 425, which is the same
                    // encoding initView and onClick decode.
                    SPDao.getInstance().setTemperatureAutoStartTime(timeSetInfo.getHour() * 60 + timeSetInfo.getMinute());
                } else {
                    SPDao.getInstance().setTemperatureAutoEndTime(timeSetInfo.getHour() * 60 + timeSetInfo.getMinute());
                }
                // The texts are redrawn from SPDao first, and then the new values are pushed to
                // the device.
                initView();
                syncTemperatureTimePeriod();
            }
        });

        builder.setCancelButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int position) {
                dialogInterface.dismiss();
            }
        });

        builder.create().show();
        // The wheels are set up only after create().show(), with a start or end title chosen by
        // isFrom and the current stored time preselected.
        builder.initWheelWiew(isFrom ? StringUtil.getInstance().getStringResources(R.string.remind_start_time) :
                StringUtil.getInstance().getStringResources(R.string.remind_end_time), info);
    }

    private void initView() {
        int startTime = SPDao.getInstance().getTemperatureAutoStartTime();
        int startTimeHour = startTime / 60;
        int startTimeMinute = startTime % 60;
        int endTime = SPDao.getInstance().getTemperatureAutoEndTime();
        int endTimeHour = endTime / 60;
        int endTimeMinute = endTime % 60;

        // 12-hour branch: shows the AM/PM labels and converts the hours.
        if (!CalendarUtil.is24HourFormat()) {
            binding.tvStartTimeAmPm.setVisibility(View.VISIBLE);
            binding.tvEndTimeAmPm.setVisibility(View.VISIBLE);
            // 显示
            boolean amPm = (startTimeHour >= 12);
            if (amPm) {
                binding.tvStartTimeAmPm.setText(StringUtil.getInstance().getStringResources(R.string.pm));
            } else {
                binding.tvStartTimeAmPm.setText(StringUtil.getInstance().getStringResources(R.string.am));
            }
            boolean amPm1 = (endTimeHour >= 12);
            if (amPm1) {
                binding.tvEndTimeAmPm.setText(StringUtil.getInstance().getStringResources(R.string.pm));
            } else {
                binding.tvEndTimeAmPm.setText(StringUtil.getInstance().getStringResources(R.string.am));
            }

            // Hour 12 stays 12 and the others are taken mod 12, so 13 becomes 1 and 0 stays 0.
            if (startTimeHour != 12) {
                startTimeHour = startTimeHour % 12;
            }
            if (endTimeHour != 12) {
                endTimeHour = endTimeHour % 12;
            }

            String startStr;
            // A single-digit hour is padded with two spaces and a single-digit minute with a zero,
            // so 9:05 becomes "  9:05" and 11:30 stays "11:30"; the four branches cover every hour
            // and minute pair.
            if (startTimeMinute < 10 && startTimeHour < 10) {
                startStr = "  " + startTimeHour + ":0" + startTimeMinute;
            } else if (startTimeMinute < 10 && startTimeHour > 9) {
                startStr = startTimeHour + ":0" + startTimeMinute;
            } else if (startTimeMinute > 9 && startTimeHour < 10) {
                startStr = "  " + startTimeHour + ":" + startTimeMinute;
            } else {
                startStr = startTimeHour + ":" + startTimeMinute;
            }
            binding.tvStartTime.setText(startStr);

            String endStr;
            if (endTimeMinute < 10 && endTimeHour < 10) {
                endStr = "  " + endTimeHour + ":0" + endTimeMinute;
            } else if (endTimeMinute < 10 && endTimeHour > 9) {
                endStr = endTimeHour + ":0" + endTimeMinute;
            } else if (endTimeMinute > 9 && endTimeHour < 10) {
                endStr = "  " + endTimeHour + ":" + endTimeMinute;
            } else {
                endStr = endTimeHour + ":" + endTimeMinute;
            }
            binding.tvEndTime.setText(endStr);

        } else {
            // 24-hour branch: hides the AM/PM labels and zero-pads both parts, so 7:05 becomes
            // "07:05" and 21:30 stays "21:30".
            binding.tvStartTimeAmPm.setVisibility(View.GONE);
            binding.tvEndTimeAmPm.setVisibility(View.GONE);
            String startStr;
            if (startTimeMinute < 10 && startTimeHour < 10) {
                startStr = "0" + startTimeHour + ":0" + startTimeMinute;
            } else if (startTimeMinute < 10 && startTimeHour > 9) {
                startStr = startTimeHour + ":0" + startTimeMinute;
            } else if (startTimeMinute > 9 && startTimeHour < 10) {
                startStr = "0" + startTimeHour + ":" + startTimeMinute;
            } else {
                startStr = startTimeHour + ":" + startTimeMinute;
            }
            binding.tvStartTime.setText(startStr);

            String endStr;
            if (endTimeMinute < 10 && endTimeHour < 10) {
                endStr = "0" + endTimeHour + ":0" + endTimeMinute;
            } else if (endTimeMinute < 10 && endTimeHour > 9) {
                endStr = endTimeHour + ":0" + endTimeMinute;
            } else if (endTimeMinute > 9 && endTimeHour < 10) {
                endStr = "0" + endTimeHour + ":" + endTimeMinute;
            } else {
                endStr = endTimeHour + ":" + endTimeMinute;
            }
            binding.tvEndTime.setText(endStr);
        }
    }

    private void changeTimeItemClickable(boolean isShow) {
        // Black when enabled and gray when disabled, applied to both the times and their AM/PM
        // labels.
        int timeItemTextColor = getResources().getColor(R.color.text_black);
        if (!isShow) {
            timeItemTextColor = getResources().getColor(R.color.text_gray);
        }

        binding.rlStartTime.setClickable(isShow);
        binding.rlEndTime.setClickable(isShow);
        binding.tvStartTime.setTextColor(timeItemTextColor);
        binding.tvEndTime.setTextColor(timeItemTextColor);
        binding.tvStartTimeAmPm.setTextColor(timeItemTextColor);
        binding.tvEndTimeAmPm.setTextColor(timeItemTextColor);
    }


    @Override
    public void onBackPressed() {
        // The back key goes through doFinish so it returns the same result code as the back
        // button.
        doFinish();
    }

    private void doFinish() {
        // The caller receives 102 whether or not anything changed.
        setResult(102);
        finish();
    }
}
