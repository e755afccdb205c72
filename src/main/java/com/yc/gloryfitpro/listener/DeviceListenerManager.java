package com.yc.gloryfitpro.listener;

import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.ui.activity.base.BaseBindingActivity;
import com.yc.nadalsdk.listener.BleConnectStateListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the watch's connection state (0 disconnected, 1 connecting, 2 connected) to the screens
 * that follow it. Each SDK reports its own watches (nadalsdk the JX ones, utesdk the RK ones) to
 * the listeners of its own type. The state of the bound watch's platform is also kept in
 * GlobalVariable.CONNECTION_STATUS and the shared bleConnectState.
 */
public class DeviceListenerManager {
    private static DeviceListenerManager instance;
    private final List<BleConnectStateListener> mListeners = new CopyOnWriteArrayList<>();
    private final List<com.yc.utesdk.listener.BleConnectStateListener> mListenersRk = new CopyOnWriteArrayList<>();

    private DeviceListenerManager() {
    }

    public static synchronized DeviceListenerManager getInstance() {
        if (instance == null) {
            instance = new DeviceListenerManager();
        }
        return instance;
    }

    public void registerDeviceStateListener(BleConnectStateListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unregisterDeviceStateListener(BleConnectStateListener listener) {
        mListeners.remove(listener);
    }

    public void registerDeviceStateListener(com.yc.utesdk.listener.BleConnectStateListener listener) {
        if (!mListenersRk.contains(listener)) {
            mListenersRk.add(listener);
        }
    }

    public void unregisterDeviceStateListener(com.yc.utesdk.listener.BleConnectStateListener listener) {
        mListenersRk.remove(listener);
    }

    /** A state reported by nadalsdk (NadalSdkComponentImp). */
    public void onBleConnectStateChange(int state) {
        if (!DevicePlatform.getInstance().isRKPlatform()) {
            GlobalVariable.CONNECTION_STATUS = state;
            BaseBindingActivity.getAppCommonViewModel().bleConnectState.postValue(state);
        }
        for (BleConnectStateListener listener : mListeners) {
            listener.onBleConnectStateChange(state);
        }
    }

    /** A state reported by utesdk (UteSdkComponentImp). */
    public void onBleConnectStateChangeRk(int state) {
        if (DevicePlatform.getInstance().isRKPlatform()) {
            GlobalVariable.CONNECTION_STATUS = state;
            BaseBindingActivity.getAppCommonViewModel().bleConnectState.postValue(state);
        }
        for (com.yc.utesdk.listener.BleConnectStateListener listener : mListenersRk) {
            listener.onBleConnectStateChange(state);
        }
    }
}
