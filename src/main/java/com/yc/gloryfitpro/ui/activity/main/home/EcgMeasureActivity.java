/*
 * Runs a live ECG measurement screen. The start button first checks that a device is connected and
 * sync has finished, then asks the presenter to start the device test and a countdown, and
 * switches its label to the in-progress text. Device callbacks arrive through deviceRkListener:
 * raw sample batches go to the presenter for drawing, status codes are stored in ecgTestType and
 * acted on by updataButText, and a finished EcgInfo stops the timer and drawing before being
 * handed to the presenter. The presenter answers through the DetailsEcgView methods with countdown
 * ticks, waveform updates, and success or failure. The listener is registered in init and must
 * stay paired with the unregister in onDestroy.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import android.content.Intent;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityEcgMeasureBinding;
import com.yc.gloryfitpro.jianyou.result.BaseResult;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.DetailsEcgModelImpl;
import com.yc.gloryfitpro.presenter.main.home.DetailsEcgPresenter;
import com.yc.gloryfitpro.rksdk.listener.DeviceRkListener;
import com.yc.gloryfitpro.rksdk.listener.DeviceRkListenerManager;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.view.main.home.DetailsEcgView;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.ToastUtils;
import com.yc.utesdk.bean.EcgInfo;
import com.yc.utesdk.utils.close.EcgUtil;

import java.util.ArrayList;

/**
 * [心电界面]
 */
public class EcgMeasureActivity extends BaseActivity<ActivityEcgMeasureBinding, DetailsEcgPresenter> implements DetailsEcgView {
    /**
     * Last device status code from onEcgStatus, or 2 when the countdown runs out. updataButText
     * branches on it, and a status other than 1, 2, 4, 5, 8 or 9 leaves it unchanged.
     */
    private int ecgTestType = 0;
    /**
     * Static, so the value is shared by every instance. When it is false, status 1 neither marks a
     * test as running nor changes the button text.
     */
    public static boolean isEcgSueess;
    /**
     * While true, both the back button and the back key show a toast instead of closing. It is set
     * only on status 1 with isEcgSueess true, and it is cleared on every other handled status, on
     * countdown end and in onEcgRealTime.
     */
    private boolean isEcgTesting = false;

    @Override
    public DetailsEcgPresenter getPresenter() {
        return new DetailsEcgPresenter(new DetailsEcgModelImpl(), this);
    }

    @Override
    public void init() {
        addClickListener(new int[]{R.id.back, R.id.start_test});// 设置点击监听器
        // Registered before subscribe so that device callbacks can reach this screen as soon as
        // the presenter starts.
        DeviceRkListenerManager.getInstance().registerListener(deviceRkListener);
        mPresenter.subscribe();
    }

    /**
     * [点击事件监听器]
     *
     * @param view view
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            doFinish();// 完成操作
        } else if (view.getId() == R.id.start_test) {
            ecgTestStart();// 启动心电图测试
        }
    }

    /**
     * [启动心电图测试]
     * 启动心电图测试流程，如果设备未连接或正在同步数据则提示用户
     */
    private void ecgTestStart() {
        // 检查设备是否连接
        if (!isConnected()) {
            ToastUtils.showShort(this, getString(R.string.please_connect_device)); // 提示用户连接设备
            return;
        }
        // 检查是否正在同步数据
        if (!isSyneFinished()) {
            ToastUtils.showShort(this, getString(R.string.syncing_in_background_wait)); // 提示用户正在同步数据
            return;
        }
        // 获取按钮文本
        String buString = binding.startTest.getText().toString();
        // 判断按钮文本并开始心电图测试
        if (StringUtil.getInstance().getStringResources(R.string.start_test).equals(buString)) {
            binding.startTest.setText(StringUtil.getInstance().getStringResources(R.string.Ecg_Test_Unfinish_tip)); // 设置按钮文本为心电图测试进行中
            mPresenter.startTestEcg(); // 开始心电图测试
            mPresenter.startTime(); // 启动定时器 开始倒计时
        }
    }

    /**
     * [更新按钮文本]
     */
    private void updataButText() {
        // Status 2, 8 and 9 all reset the label and stop the timer, drawing and algorithm state.
        // Status 8 also shows a failure toast, and status 9 opens the details screen and closes
        // this one. Status 4 and 5 change nothing here.
        if (ecgTestType == 1) {
            if (isEcgSueess) {
                binding.startTest.setText(StringUtil.getInstance().getStringResources(R.string.Ecg_Test_Unfinish_tip));
            }
        } else if (ecgTestType == 2) {
            binding.startTest.setText(StringUtil.getInstance().getStringResources(R.string.start_test));
            mPresenter.stopTime();
            mPresenter.stopDrawing();
            EcgUtil.getInstance().resetECGAlgoAnalysis();
        } else if (ecgTestType == 4) {
            // 无需处理
        } else if (ecgTestType == 5) {
            // 无需处理
        } else if (ecgTestType == 9) {
            binding.startTest.setText(StringUtil.getInstance().getStringResources(R.string.start_test));
            mPresenter.stopTime();
            mPresenter.stopDrawing();
            EcgUtil.getInstance().resetECGAlgoAnalysis();
            // Same exit path as testEcgSuccess: show the stored result, refresh the home screen,
            // then close.
            startActivity(new Intent(this, EcgTestDetailsActivity.class));
            DeviceRkListenerManager.getInstance().onEcgRefreshHome();
            UteLog.i("测试成功  =  9");
            finish();
        } else if (ecgTestType == 8) {
            binding.startTest.setText(StringUtil.getInstance().getStringResources(R.string.start_test));
            mPresenter.stopTime();
            mPresenter.stopDrawing();
            EcgUtil.getInstance().resetECGAlgoAnalysis();
            ToastUtils.showShort(this,
                    StringUtil.getInstance().getStringResources(R.string.ecg_test_fail));
        }
    }

    /**
     * [获取倒计时]
     *
     * @param isTimeover 表示时间是否结束的布尔值
     * @param time       表示当前时间的字符串
     */
    @Override
    public void getCountdown(boolean isTimeover, String time) {
        // A finished countdown is handled like device status 2. The stopDrawing and reset calls
        // after updataButText repeat what that branch already did.
        if (isTimeover) {
            ecgTestType = 2;
            isEcgTesting = false;
            updataButText();
            mPresenter.stopDrawing();
            EcgUtil.getInstance().resetECGAlgoAnalysis();
        } else {
            UteLog.i("倒计时 = " + time);
            // Each tick only updates the text; time is shown exactly as the presenter formatted
            // it.
            binding.tvCountDown.setText(time);
        }
    }

    /**
     * [更新ECG视图]
     *
     * @param getEcgData 指定的ECG数据
     */
    @Override
    public void updateEcgView(ArrayList<Double> getEcgData) {
        binding.ecgView.setData(getEcgData);
    }

    /**
     * [处理心电图测试成功的结果]
     *
     * @param HR               表示心率的整数
     * @param HRV              表示心率变异性的字符串
     */
    @Override
    public void testEcgSuccess(int HR, String HRV) {
        // The timer, drawing and EcgUtil analysis state are all cleared before leaving, so the
        // next measurement starts from a reset algorithm.
        mPresenter.stopTime();
        mPresenter.stopDrawing();
        EcgUtil.getInstance().resetECGAlgoAnalysis();
        startActivity(new Intent(this, EcgTestDetailsActivity.class));
        DeviceRkListenerManager.getInstance().onEcgRefreshHome();
        finish();
    }

    /**
     * 处理心电图测试失败的结果
     *
     * @param bean 表示失败结果的 BaseResult 对象
     */
    @Override
    public void testEcgFailed(BaseResult bean) {
        // A failed request carries no message; the button goes back so the user can measure again.
        binding.startTest.setText(StringUtil.getInstance().getStringResources(R.string.start_test));
        // Uses the result's error message when it is non-null, otherwise the generic ecg_test_fail
        // text. isEcgTesting is not changed here.
        ToastUtils.showShort(this, bean.getError_message() != null ? bean.getError_message() : getString(R.string.ecg_test_fail));
    }

    /**
     * [销毁操作]
     */
    @Override
    protected void onDestroy() {
        DeviceRkListenerManager.getInstance().unregisterListener(deviceRkListener);
        super.onDestroy();
    }

    /**
     * [按下返回键监听器]
     */
    @Override
    public void onBackPressed() {
        // The back key goes through the same guard as the on-screen back button.
        doFinish();
    }

    /**
     * [完成操作]
     * 如果正在进行心电测试，则提示用户完成测试；否则直接结束Activity
     */
    private void doFinish() {
        // Blocks leaving only while a device-reported test is running; a countdown alone does not
        // set this flag.
        if (isEcgTesting) {
            ToastUtils.showShort(this, StringUtil.getInstance().getStringResources(R.string.Ecg_Test_Unfinish_tip)); // 提示用户完成测试
        } else {
            finish(); // 结束当前Activity
        }
    }

    DeviceRkListener deviceRkListener = new DeviceRkListener() {

        @Override
        public void onEcgStatus(boolean isAdd, int status) {
            if (status == 1) {  // 开始测试
                ecgTestType = 1;
                if (isEcgSueess) {
                    isEcgTesting = true;
                }
            } else if (status == 2) {  // 测试结束
                ecgTestType = 2;
                isEcgTesting = false;
            } else if (status == 4) {
                ecgTestType = 4;
                isEcgTesting = false;
            } else if (status == 5) {
                ecgTestType = 5;
                isEcgTesting = false;
            } else if (status == 9) {  // 测试成功
                ecgTestType = 9;
                isEcgTesting = false;
            } else if (status == 8) {
                ecgTestType = 8;
                isEcgTesting = false;
            }
            // Runs even for an unrecognised status, in which case it repeats the branch of the
            // previous ecgTestType.
            updataButText();
        }


        @Override
        public void onEcgRealTime(EcgInfo ecgInfo) {
            // A complete record ends the local measurement: the flag, timer, drawing and analysis
            // state are reset first, then the record is passed to getJianYouEcgHeart.
            isEcgTesting = false;
            mPresenter.stopTime();
            mPresenter.stopDrawing();
            EcgUtil.getInstance().resetECGAlgoAnalysis();
            mPresenter.getJianYouEcgHeart(ecgInfo);
        }

        @Override
        public void onEcgRealTimeData(ArrayList<Double> getEcgData) {
            // Null or empty batches are dropped, so the drawer never receives empty data.
            if (getEcgData != null && getEcgData.size() > 0) {
                mPresenter.startDrawing(getEcgData); // 开始绘制
            }
        }
    };
}
