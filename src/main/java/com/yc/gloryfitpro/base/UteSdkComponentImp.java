package com.yc.gloryfitpro.base;

import android.content.Context;

import com.yc.gloryfitpro.listener.DeviceListenerManager;
import com.yc.gloryfitpro.rksdk.UteBleClientRk;
import com.yc.gloryfitpro.rksdk.UteBleConnectionRkImpl;
import com.yc.utesdk.listener.BleConnectStateListener;

/**
 * Starts the utesdk (RK watches) once for the app, in MyApplication.onCreate, and holds its
 * client. Its connection states go to DeviceListenerManager.
 */
public class UteSdkComponentImp {
    private static UteSdkComponentImp instance;
    private final UteBleClientRk mRkSdkUteBleClient;

    private UteSdkComponentImp(Context context) {
        mRkSdkUteBleClient = new UteBleClientRk(context);
        mRkSdkUteBleClient.getUteBleClient().setBleConnectStateListener(new BleConnectStateListener() {
            @Override
            public void onBleConnectStateChange(int state) {
                if (state == 0) {
                    // Answers still owed are lost with the link: the queue must not wait for them.
                    UteBleConnectionRkImpl bridge = (UteBleConnectionRkImpl) mRkSdkUteBleClient.getRkSdkUteBleConnection();
                    synchronized (bridge) {
                        bridge.commandList.clear();
                        bridge.isCommandFinish = true;
                    }
                }
                DeviceListenerManager.getInstance().onBleConnectStateChangeRk(state);
            }
        });
    }

    public static synchronized UteSdkComponentImp getInstance(Context context) {
        if (instance == null) {
            instance = new UteSdkComponentImp(context);
            // The bridge reaches the SDK connection through getInstance(), so its SDK listeners
            // can only be set once the instance is known. Commands need them set.
            instance.mRkSdkUteBleClient.getRkSdkUteBleConnection().setRkAllListener();
        }
        return instance;
    }

    /** Null until MyApplication has called getInstance(Context). */
    public static synchronized UteSdkComponentImp getInstance() {
        return instance;
    }

    public UteBleClientRk getRkSdkUteBleClient() {
        return mRkSdkUteBleClient;
    }
}
