// Stand-in for the watch SDK listener com.yc.utesdk.listener.TemperatureChangeListener: the watch's answers about body temperature tests and history.
package com.yc.utesdk.listener;

import com.yc.utesdk.bean.TemperatureInfo;

import java.util.List;

public abstract class TemperatureChangeListener {
    public void onTemperatureStatus(boolean result, int status) {
    }

    public void onTemperatureRealTime(TemperatureInfo info) {
    }

    public void onTemperatureSyncing() {
    }

    public void onTemperatureSyncSuccess(List<TemperatureInfo> list) {
    }

    public void onTemperatureSyncFail() {
    }
}
