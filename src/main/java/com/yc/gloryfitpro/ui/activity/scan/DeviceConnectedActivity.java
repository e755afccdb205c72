/*
 * Shows pairing progress for a device chosen in the scan flow and reacts to connection state
 * changes reported by the presenter. init draws the connecting layout, registers the presenter's
 * state listener and starts connecting to the MAC stored in SPDao. The presenter then reports
 * states 1 (connecting), 2 (success) and 3 (failure) through bleManualConnectStateChange. On
 * success the MAC and name are saved as the last connected device, bind status is set, and 5
 * seconds later a bind request is sent if the user is logged in. onDestroy unregisters the
 * listener, clears the search-connect flag and stops the animation.
 */
package com.yc.gloryfitpro.ui.activity.scan;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.ConstantScan;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.AcitivtyDeviceConnectedBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.scan.SearchDeviceModelImpl;
import com.yc.gloryfitpro.net.entity.request.BindBleRequest;
import com.yc.gloryfitpro.presenter.scan.DeviceConnectedPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.view.scan.DeviceConnectedView;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.SystemUtils;
import com.yc.gloryfitpro.utils.ToastUtils;
import com.yc.nadalsdk.scan.UteScanDevice;

import java.util.List;

public class DeviceConnectedActivity extends BaseActivity<AcitivtyDeviceConnectedBinding, DeviceConnectedPresenter> implements DeviceConnectedView, View.OnClickListener {
    /**
     * Holds the current state. It starts at START_CONNET and then takes whatever state the
     * presenter reports, so the checks below assume the presenter uses 1, 2 and 3.
     */
    private int connetStatus = 1;
    private final int START_CONNET = 1;     //开始连接
    private final int CONNET_SUECSS = 2;    //连接成功
    private final int CONNET_FAILL = 3;     //连接失败
    private final String TAG = "DeviceConnectedActivity";

    @Override
    public DeviceConnectedPresenter getPresenter() {
        return new DeviceConnectedPresenter(new SearchDeviceModelImpl(), this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void init() {
        addClickListener(R.id.back, R.id.bt_finish);
        // Draws the connecting layout for the starting state, but the frame animation starts only
        // once a START_CONNET state arrives.
        initUiStatus(connetStatus);

        // The listener is registered before the connect call so that the first state change from
        // that call can reach this screen.
        mPresenter.registerDeviceStateListener();
        deviceConnected();
    }

    private void deviceConnected() {
        String mac = SPDao.getInstance().getSearchConnectBleMac();

        mPresenter.connectDeviceFirst(mac);
    }

    @Override
    public void showError(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(this, message);
        }
    }


    @Override
    public void onScanning(UteScanDevice device) {

    }

    @Override
    public void onScanComplete(List<UteScanDevice> mDeviceList) {

    }

    @Override
    public void isStartScan(boolean startScan) {

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                doFinish();
                break;
            case R.id.bt_finish:
                // The finish button is visible only in the success and failure layouts. On success
                // it closes this screen; on failure it opens the device search screen and closes
                // this one.
                if (connetStatus == CONNET_SUECSS) {
                    doFinish();
                } else if (connetStatus == CONNET_FAILL) {
                    startActivity(new Intent(this, SearchDeviceActivity.class));
                    finish();
                }
                break;
        }
    }

    private void doFinish() {
        // While connecting, back shows the pairing-in-progress message and keeps the screen open;
        // success and failure both close it.
        if (connetStatus == START_CONNET) {
            showError(StringUtil.getInstance().getStringResources(R.string.mine_pairing_ing));
        } else if (connetStatus == CONNET_SUECSS) {
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UteLog.i("DeviceConnectedActivity onDestroy");

        mPresenter.unregisterDeviceStateListener();
        // The search-connect flag is cleared on every exit, whatever the pairing outcome.
        SPDao.getInstance().setSearchConnectBle(false);

        stopAnimation();
    }

    /**
     * Stays null until the first START_CONNET state, which is why stopAnimation checks it before
     * stopping.
     */
    AnimationDrawable animation;

    private void startAnimation() {
        // Each call sets a fresh drawable, replacing any animation already on the image view.
        binding.ivFrame.setImageDrawable(getDrawable(R.drawable.frame_animation));
        animation = (AnimationDrawable) binding.ivFrame.getDrawable();
        animation.start();
    }

    private void stopAnimation() {
        if (animation != null)
            animation.stop();
    }


    @Override
    public void bleManualConnectStateChange(int state) {
        UteLog.i(TAG + " 收到连接状态改变 state =" + state);
        // The state is stored before branching so that onClick and doFinish act on the latest
        // reported state.
        connetStatus = state;
        if (connetStatus == CONNET_SUECSS) {
            SPDao.getInstance().setSearchConnectBle(false);
            // The MAC searched for becomes the last connected MAC, and the name comes from the
            // presenter; bind status 1 is then saved.
            SPDao.getInstance().setLastConnectBleMac(SPDao.getInstance().getSearchConnectBleMac());
            SPDao.getInstance().setLastConnectBleName(mPresenter.getDeviceName());

            SPDao.getInstance().setBindDeviceStatus(1);

            stopAnimation();
            showUI(connetStatus);

            // new Handler() is bound to the calling thread's looper. The runnable runs 5000 ms
            // later and sends the bind request only if the user is logged in at that moment.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (SPDao.getInstance().isLogin()) {
                        bindble();
                    }
                }
            }, 5000);

        } else if (connetStatus == START_CONNET) {
            // A repeated START_CONNET restarts the animation with a new drawable and redraws the
            // connecting layout.
            startAnimation();
            showUI(connetStatus);
        } else {
            // With Bluetooth off, failure is shown at once. With it on, the screen keeps its
            // current layout while the same MAC is retried if both reconnect flags are set;
            // without the reconnect flag, ConstantScan.mResetResult is cleared and failure is shown.
            if (!mPresenter.isBluetoothEnable()) {
                SPDao.getInstance().setSearchConnectBle(false);
                stopAnimation();
                showUI(connetStatus);
            } else {
                // In the retry path neither the animation nor the layout is updated, so the screen
                // stays on the connecting layout while the presenter reconnects.
                if (SPDao.getInstance().getSearchConnectReConnectBle()) {
                    //需要重连
                    if (SPDao.getInstance().getSearchConnectBle()) {
                        //开始重新进行绑定设备
                        mPresenter.connectDeviceFirst(SPDao.getInstance().getSearchConnectBleMac());
                    }
                } else {
                    //不需要重连
                    if (ConstantScan.mResetResult) {
                        ConstantScan.mResetResult = false;
                    }
                    stopAnimation();
                    showUI(connetStatus);
                }
            }
        }
    }

    private void showUI(int state) {
        // State callbacks may arrive off the main thread, so the layout change is posted to the UI
        // thread unless this call is already on the main looper.
        if (!Looper.getMainLooper().equals(Looper.myLooper())) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    initUiStatus(state);
                }
            });
        } else {
            initUiStatus(state);
        }
    }


    /**
     * 绑定设备
     */
    private void bindble() {
        // SystemUtils supplies the product name and MAC; the IMEI from SPDao is set on the request
        // and also passed directly to the presenter.
        BindBleRequest bleRequest = SystemUtils.getBindBleInfo();
        String imei = SPDao.getInstance().getIMEI();
        bleRequest.setImei(imei);
        mPresenter.bindble(bleRequest.getBle_product_name(), bleRequest.getMac(), imei);
    }


    private void initUiStatus(int connetStatus) {
        // Each case sets all five views, so switching states leaves nothing from the previous
        // layout; a value outside 1 to 3 changes nothing.
        switch (connetStatus) {
            case START_CONNET:
                binding.rlPairingZhong.setVisibility(View.VISIBLE);
                binding.ivConnetStatus.setVisibility(View.GONE);
                binding.lyFailText.setVisibility(View.GONE);
                binding.tvConneHint.setText(StringUtil.getInstance().getStringResources(R.string.mine_pairing_ing));
                binding.btFinish.setVisibility(View.GONE);
                break;
            case CONNET_SUECSS:
                binding.rlPairingZhong.setVisibility(View.GONE);
                binding.ivConnetStatus.setImageDrawable(getDrawable(R.drawable.icon_pairing_success));
                binding.ivConnetStatus.setVisibility(View.VISIBLE);
                binding.lyFailText.setVisibility(View.GONE);
                binding.tvConneHint.setText(StringUtil.getInstance().getStringResources(R.string.mine_pairing_succ));
                binding.btFinish.setVisibility(View.VISIBLE);
                break;
            case CONNET_FAILL:
                binding.rlPairingZhong.setVisibility(View.GONE);
                binding.ivConnetStatus.setImageDrawable(getDrawable(R.drawable.icon_pairing_failed));
                binding.ivConnetStatus.setVisibility(View.VISIBLE);
                binding.lyFailText.setVisibility(View.VISIBLE);
                binding.tvConneHint.setText(StringUtil.getInstance().getStringResources(R.string.mine_pairing_fail));
                binding.btFinish.setVisibility(View.VISIBLE);
                break;
        }
    }

}
