/*
 * Connects the device search and pairing screen to the scan model: it starts and stops Bluetooth
 * scans, connects, disconnects and binds a device, and passes the results back to the view. Scan
 * results reach the view through mUteScanCallback. Connection state changes reach it through two
 * listeners, one for each Bluetooth SDK, which are registered together on the shared
 * DeviceListenerManager. The bind request is added to mCompositeDisposable, so unSubscribe cancels
 * one that is still running.
 */
package com.yc.gloryfitpro.presenter.scan;

import com.yc.gloryfitpro.listener.DeviceListenerManager;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.scan.SearchDeviceModel;
import com.yc.gloryfitpro.net.entity.result.login.RegisterResult;
import com.yc.gloryfitpro.net.exceptions.ApiException;
import com.yc.gloryfitpro.net.exceptions.NetErrorMessageUtils;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.scan.DeviceConnectedView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.listener.BleConnectStateListener;
import com.yc.nadalsdk.scan.UteScanCallback;
import com.yc.nadalsdk.scan.UteScanDevice;

import java.util.List;

public class DeviceConnectedPresenter extends BasePresenter<SearchDeviceModel, DeviceConnectedView> {

    /**
     * It's scanning now
     */
    private boolean mScanning;
    /**
     * Sends each device to the view as the scan finds it, then sends the complete list when the
     * scan ends; a scan error code is not passed on to the view.
     */
    private UteScanCallback mUteScanCallback = new UteScanCallback() {
        @Override
        public void onScanning(UteScanDevice device) {
            mView.onScanning(device);
        }

        @Override
        public void onScanFailed(int errorCode) {

        }

        @Override
        public void onScanComplete(List<UteScanDevice> devices) {
            mView.onScanComplete(devices);
        }
    };


    public DeviceConnectedPresenter(SearchDeviceModel model, DeviceConnectedView mView) {
        super(model, mView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Clears the disposables that bindble passes to the model, so a pending bind result no
        // longer reaches a view that is going away.
        mCompositeDisposable.clear();
    }

    /**
     * Stops a scan that is already running before starting a new one, so the model never runs two
     * scans at once; it returns true in every case.
     */
    public boolean startScan(long scanDuration) {
        if (mScanning) {
            stopScan();
        }
        // The flag is set before the model call, so a stopScan made during the scan always clears
        // it.
        mScanning = true;
        mModel.startScan(mUteScanCallback, scanDuration);
        return mScanning;
    }

    /**
     * Clears the flag and stops the model even when no scan is running.
     */
    public void stopScan() {
        mScanning = false;
        mModel.stopScan();
    }

    public void connectDeviceFirst(String address) {
        mModel.connect(address);
    }

    public void disconnectDevice() {
        mModel.disconnect();
    }

    public boolean isBluetoothEnable() {
        return mModel.isBluetoothEnable();
    }

    public String getDeviceName() {
        return mModel.getDeviceName();
    }

    /**
     * Both SDK listener types are registered, so a state change from either stack reaches the
     * view; each call here must be matched by unregisterDeviceStateListener, or the manager keeps
     * sending callbacks to mView.
     */
    public void registerDeviceStateListener() {
        DeviceListenerManager.getInstance().registerDeviceStateListener(mBleConnectStateListener);
        DeviceListenerManager.getInstance().registerDeviceStateListener(mBleConnectStateListenerRk);
    }

    public void unregisterDeviceStateListener() {
        DeviceListenerManager.getInstance().unregisterDeviceStateListener(mBleConnectStateListener);
        DeviceListenerManager.getInstance().unregisterDeviceStateListener(mBleConnectStateListenerRk);
    }

    /**
     * Listener from the nadalsdk stack; it logs each state and passes it to the view unchanged.
     */
    private final BleConnectStateListener mBleConnectStateListener = new BleConnectStateListener() {
        @Override
        public void onBleConnectStateChange(int state) {
            UteLog.i("P 层收到连接状态改变 state =" + state + ",mView =" + mView);
            mView.bleManualConnectStateChange(state);
        }
    };

    /**
     * Listener from the utesdk stack; it has the same body as mBleConnectStateListener, so the
     * view handles both sources the same way.
     */
    private final com.yc.utesdk.listener.BleConnectStateListener mBleConnectStateListenerRk = new com.yc.utesdk.listener.BleConnectStateListener() {
        @Override
        public void onBleConnectStateChange(int state) {
            UteLog.i("P 层收到连接状态改变 state =" + state + ",mView =" + mView);
            mView.bleManualConnectStateChange(state);
        }
    };

    public void setSupportUserIdPair(boolean userIdPair){mModel.setSupportUserIdPair(userIdPair);}

    /**
     * Shows the loading view, then binds through the model; each path of the observer dismisses
     * the loading view.
     */
    public void bindble(String deviceName,String deviceAddress, String macId){
        mView.showLoading();
        mModel.bindble(deviceName, deviceAddress, macId, mCompositeDisposable, new BaseDisposableObserver<RegisterResult>() {
            @Override
            public void onNext(RegisterResult registerResultEntity) {
                // A flag of 1 counts as success; any other flag is turned into an ApiException and
                // sent to onError, so a server rejection looks the same to the view as a network
                // failure.
                if(registerResultEntity.getFlag() == 1){
                    mView.dismissLoading();
                }else{
                    onError(new ApiException(registerResultEntity.getFlag(), NetErrorMessageUtils.getNetErrorMessage(registerResultEntity.getFlag())));
                }
            }

            @Override
            public void onError(Throwable e) {

                mView.dismissLoading();
                // String.valueOf turns a null message into the text "null", so showError never
                // gets a null argument.
                mView.showError(String.valueOf(e.getMessage()));
            }
        });
    }
}
