package com.yc.gloryfitpro.base;

import android.content.Context;

import com.yc.gloryfitpro.listener.DeviceListenerManager;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.listener.BleConnectStateListener;

/**
 * Starts the nadalsdk (JX watches) once for the app, in MyApplication.onCreate, and holds its
 * client. Its connection states go to DeviceListenerManager.
 */
public class NadalSdkComponentImp {
    private static NadalSdkComponentImp instance;
    private final UteBleClient mUteBleClient;

    private NadalSdkComponentImp(Context context) {
        mUteBleClient = UteBleClient.initialize(context);
        mUteBleClient.setBleConnectStateListener(new BleConnectStateListener() {
            @Override
            public void onBleConnectStateChange(int state) {
                DeviceListenerManager.getInstance().onBleConnectStateChange(state);
            }
        });
    }

    public static synchronized NadalSdkComponentImp getInstance(Context context) {
        if (instance == null) {
            instance = new NadalSdkComponentImp(context);
        }
        return instance;
    }

    /** Null until MyApplication has called getInstance(Context). */
    public static synchronized NadalSdkComponentImp getInstance() {
        return instance;
    }

    public UteBleClient getUteBleClient() {
        return mUteBleClient;
    }
}
