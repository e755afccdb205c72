/*
 * Shows body-temperature records for a chosen date and, on RK-platform devices, lets the user
 * start a temperature measurement on the watch. init wires the clicks, registers deviceRkListener
 * with the shared DeviceRkListenerManager (undone in onDestroy), attaches the chart touch popup
 * and calls mPresenter.subscribe; the DetailsTemperatureView methods then render what the
 * presenter supplies. The isTesting flag is shared by startTest, the device callbacks and
 * doFinish. It is set when a test starts, cleared on timeout or when a real-time reading arrives,
 * and blocks leaving the screen while set.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.databinding.ActivityDetailsTemperatureBinding;
import com.yc.gloryfitpro.listener.ViewTouchListener;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.DetailsTemperatureModelImpl;
import com.yc.gloryfitpro.presenter.main.home.DetailsTemperaturePresenter;
import com.yc.gloryfitpro.rksdk.listener.DeviceRkListener;
import com.yc.gloryfitpro.rksdk.listener.DeviceRkListenerManager;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.customview.calendar.CalendarDialogCommon;
import com.yc.gloryfitpro.ui.dialog.ShowAlphaDialog;
import com.yc.gloryfitpro.ui.view.main.home.DetailsTemperatureView;
import com.yc.gloryfitpro.utils.NetworkUtils;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.ToastUtils;
import com.yc.gloryfitpro.utils.share.CustomShareUtils;
import com.yc.utesdk.bean.TemperatureInfo;

import java.util.List;

public class DetailsTemperatureActivity extends BaseActivity<ActivityDetailsTemperatureBinding, DetailsTemperaturePresenter> implements DetailsTemperatureView {
    private CalendarDialogCommon dialog;
    private final String TAG = "DetailsTemperatureActivity";
    /**
     * True from the moment a test is requested until the device reports a timeout or delivers a
     * reading; read by startTest and doFinish.
     */
    private boolean isTesting = false;

    @Override
    public void init() {
        // Every id here is dispatched in onClick; an id missing from this array never reaches it.
        addClickListener(new int[]{R.id.back, R.id.share, R.id.calendar_back, R.id.calendar_ahead, R.id.showDateDialog, R.id.start_test});
        // Paired with the unregisterListener call in onDestroy.
        DeviceRkListenerManager.getInstance().registerListener(deviceRkListener);
        initChartViewClick();
        isSupportTest();
        mPresenter.subscribe();
    }

    /**
     * The start-test row is only visible on the RK platform, whose listener supplies the test
     * status and readings below.
     */
    private void isSupportTest() {
        if (DevicePlatform.getInstance().isRKPlatform()) {
            binding.rlStartTest.setVisibility(View.VISIBLE);
        } else {
            binding.rlStartTest.setVisibility(View.GONE);
        }
    }

    private void setViewToNormal() {
        binding.startTest.setText(getString(R.string.start_test));
        binding.include.llTopReal.llTestingP.setVisibility(View.INVISIBLE);
    }

    private void setViewToTesting() {
        binding.startTest.setText(getString(R.string.body_temperature_testting));
        binding.include.llTopReal.llTestingP.setVisibility(View.VISIBLE);
    }


    /**
     * View changes go through runOnUiThread so they run on the main thread whatever thread
     * delivers the callback.
     */
    private final DeviceRkListener deviceRkListener = new DeviceRkListener() {
        @Override
        public void onTemperatureStatus(boolean b, int i) {
            UteLog.e(TAG, "温度返回的状态 = result = " + b + " status = " + i);
            // Status 1 switches the screen to the testing state, status 2 (timeout) shows a toast
            // and restores the normal state, and any other status is only logged.
            switch (i) {
                case 1:
                    isTesting = true;
                    runOnUiThread(() -> setViewToTesting());
                    break;
                case 2://测温超时
                    isTesting = false;
                    runOnUiThread(() -> {
                        ToastUtils.showShort(mContext, getString(R.string.test_timeout));
                        setViewToNormal();
                    });
                    break;
            }
        }

        @Override
        public void onTemperatureRealTime(TemperatureInfo info) {
            UteLog.e(TAG, "温度返回的状态 = info = " + new Gson().toJson(info));
            mPresenter.saveTemperature(info);
            // postValue is used rather than setValue because this callback is not guaranteed to be
            // on the main thread.
            appCommonViewModel.syncDataUpdate.postValue(6);
            runOnUiThread(() -> {
                mPresenter.showData();
                isTesting = false;
                runOnUiThread(() -> setViewToNormal());
            });
        }
    };


    @Override
    public DetailsTemperaturePresenter getPresenter() {
        return new DetailsTemperaturePresenter(new DetailsTemperatureModelImpl(), this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            doFinish();
        } else if (v.getId() == R.id.share) {
            // Sharing the screenshot of viewRoot needs a network; without one a dialog is shown
            // instead.
            if (NetworkUtils.getInstance().isNetworkAvailable()) {
                CustomShareUtils.getInstance(DetailsTemperatureActivity.this).shareApk(binding.viewRoot);
            } else {
                ShowAlphaDialog.show(2, DetailsTemperatureActivity.this);
            }
        } else if (v.getId() == R.id.calendar_ahead) {
            mPresenter.showAhead();
        } else if (v.getId() == R.id.calendar_back) {
            mPresenter.showBack();
        } else if (v.getId() == R.id.showDateDialog) {
            mPresenter.showCalendarDialog();
        } else if (v.getId() == R.id.start_test) {
            startTest();
        }
    }

    /**
     * Three guards in order: device connected, background sync finished, no test already running.
     * isTesting is set before the presenter call, so a second tap gets the "testing" toast instead
     * of a second request.
     */
    private void startTest() {
        if (!isConnected()) {
            ToastUtils.showShort(this, getString(R.string.please_connect_device));
            return;
        }
        if (!isSyneFinished()) {
            ToastUtils.showShort(this, getString(R.string.syncing_in_background_wait));
            return;
        }
        if (!isTesting) {
            isTesting = true;
            mPresenter.startTestTemperature(true);
        } else {
            ToastUtils.showShort(this, getString(R.string.body_temperature_testting));
        }
    }

    /**
     * Touching the bar chart shows the time and value of the touched point in llTouchView, and
     * dismiss hides it again.
     */
    private void initChartViewClick() {
        binding.include.mTemperaturePanelBarView.setTouchListener(new ViewTouchListener() {
            @Override
            public void onResult(String time, String value) {
                binding.include.llTouchView.setVisibility(View.VISIBLE);
                binding.include.tvTouchTime.setText(String.valueOf(time));
                binding.include.tvTouchValue.setText(String.valueOf(value));
            }

            @Override
            public void dismiss() {
                binding.include.llTouchView.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void showChart(List<com.yc.gloryfitpro.entity.home.TemperatureInfo> args) {
        binding.include.mTemperaturePanelBarView.update(args);
    }


    @Override
    public void showPressureMaxMin(float min, float point, float max) {
        binding.include.minimumTemperature.setText(String.valueOf(min));
        binding.include.maximumTemperature.setText(String.valueOf(max));
        if (min < 1) {
            binding.include.minimumTemperature.setText(getString(R.string.gang_gang));
        }
        if (max < 1) {
            binding.include.maximumTemperature.setText(getString(R.string.gang_gang));
        }
    }

    @Override
    public void showCalendarDialog(List<String> dataList) {
        // The dialog is built once and reused; choosing a new date calls newSelectDate, which
        // reloads the data through showData.
        if (dialog == null) {
            dialog = new CalendarDialogCommon(this, dataList, ContextCompat.getColor(this, R.color.oxygen_bg_color));
            dialog.setContext(this);
            dialog.setDialogType(5);
            dialog.setDialogDismiss(new CalendarDialogCommon.DialogDismiss() {
                @Override
                public void newSelectDate() {
                    mPresenter.showData();
                }
            });
        }
        // The isAdded check keeps a repeated tap from showing the same dialog twice.
        if (!dialog.isAdded()) {
            dialog.show(getFragmentManager(), "");
        }

    }

    @Override
    public void showCalendar(String calendar) {
        // An empty string leaves the previously shown date in place.
        if (!TextUtils.isEmpty(calendar)) {
            binding.tvCalendar.setText(calendar);
        }
    }

    @Override
    public void showCurrentValue(boolean isCurrentValueRecentOrVer, float currentValue) {
        if (isCurrentValueRecentOrVer) {
            binding.include.temperatureStatusDes.setText(getString(R.string.recent_temperature));
        } else {
            binding.include.temperatureStatusDes.setText(getString(R.string.body_temperature_ver));
        }
        binding.include.recentOrVerTemperature.setText(String.valueOf(currentValue));
        if (currentValue < 1) {
            binding.include.recentOrVerTemperature.setText(getString(R.string.gang_gang));
        }
    }

    @Override
    public void onBackPressed() {
        doFinish();
    }

    private void doFinish() {
        if (isTesting) {
            ToastUtils.showShort(DetailsTemperatureActivity.this, StringUtil.getInstance().getStringResources(R.string.testing_wait));
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        DeviceRkListenerManager.getInstance().unregisterListener(deviceRkListener);
        super.onDestroy();
    }
}
