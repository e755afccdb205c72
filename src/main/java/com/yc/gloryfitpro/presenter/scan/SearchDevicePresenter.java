/*
 * Coordinates a BLE scan and connection for the search screen. mScanning tracks a running scan:
 * startScan stops one first, and the scan callback clears the flag and tells the view on
 * completion or failure. Connection changes from both SDK listener types reach the same view
 * method after registerDeviceStateListener, which needs a matching unregisterDeviceStateListener
 * to drop both. Most other methods pass straight to SearchDeviceModel.
 */
package com.yc.gloryfitpro.presenter.scan;

import com.yc.gloryfitpro.listener.DeviceListenerManager;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.scan.SearchDeviceModel;
import com.yc.gloryfitpro.net.entity.result.login.RegisterResult;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.scan.SearchDeviceView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.listener.BleConnectStateListener;
import com.yc.nadalsdk.scan.UteScanCallback;
import com.yc.nadalsdk.scan.UteScanDevice;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The search screen's presenter: scans, connects the chosen watch and passes the connection
 * state on to the view, as DeviceConnectedPresenter does for the pairing screen.
 */
public class SearchDevicePresenter extends BasePresenter<SearchDeviceModel, SearchDeviceView> {
    /**
     * True from startScan until stopScan, scan completion or scan failure.
     */
    private boolean mScanning;

    private final UteScanCallback mUteScanCallback = new UteScanCallback() {
        @Override
        public void onScanning(UteScanDevice device) {
            // Each device is forwarded as it is found; the full list follows in onScanComplete.
            mView.onScanning(device);
        }

        @Override
        public void onScanFailed(int errorCode) {
            UteLog.i("onScanFailed errorCode = " + errorCode);
            mScanning = false;
            mView.isStartScan(false);
            // A failed scan reports an empty list, so the view handles it like a scan that found
            // nothing.
            mView.onScanComplete(new ArrayList<>());
        }

        @Override
        public void onScanComplete(List<UteScanDevice> devices) {
            mScanning = false;
            mView.isStartScan(false);
            mView.onScanComplete(devices);
        }
    };

    /**
     * The nadalsdk listener, kept in a field so the same instance can be unregistered.
     */
    private final BleConnectStateListener mBleConnectStateListener = state -> mView.bleManualConnectStateChange(state);

    /**
     * The utesdk (RK) listener forwards to the same view method, so the view receives both
     * platforms' states alike.
     */
    private final com.yc.utesdk.listener.BleConnectStateListener mBleConnectStateListenerRk = new com.yc.utesdk.listener.BleConnectStateListener() {
        @Override
        public void onBleConnectStateChange(int state) {
            mView.bleManualConnectStateChange(state);
        }
    };

    public SearchDevicePresenter(SearchDeviceModel model, SearchDeviceView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void startScan(long scanDuration) {
        if (mScanning) {
            // A running scan is stopped before the new one starts.
            stopScan();
        }
        mScanning = true;
        // The view is told the scan started before the model starts it.
        mView.isStartScan(true);
        mModel.startScan(mUteScanCallback, scanDuration);
    }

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

    public void setSupportUserIdPair(boolean userIdPair) {
        mModel.setSupportUserIdPair(userIdPair);
    }

    public void registerDeviceStateListener() {
        DeviceListenerManager.getInstance().registerDeviceStateListener(mBleConnectStateListener);
        // Both listener types are registered, so the view hears the state from either SDK.
        DeviceListenerManager.getInstance().registerDeviceStateListener(mBleConnectStateListenerRk);
    }

    public void unregisterDeviceStateListener() {
        DeviceListenerManager.getInstance().unregisterDeviceStateListener(mBleConnectStateListener);
        DeviceListenerManager.getInstance().unregisterDeviceStateListener(mBleConnectStateListenerRk);
    }

    /**
     * Registers the binding on the server, as the pairing screen does for a watch picked from the
     * list. The search screen closes once connected, so the request is not tied to it.
     */
    public void bindble(String deviceName, String deviceAddress, String imei) {
        // onNext only logs the flag; the view is not told of the result.
        mModel.bindble(deviceName, deviceAddress, imei, new CompositeDisposable(), new BaseDisposableObserver<RegisterResult>() {
            @Override
            public void onNext(RegisterResult result) {
                UteLog.i("bindble flag = " + result.getFlag());
            }
        });
    }
}
