// Stand-in for the watch SDK listener com.yc.utesdk.listener.EcgChangeListener: the watch's answers about ECG tests and history.
package com.yc.utesdk.listener;

import com.yc.utesdk.bean.EcgInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class EcgChangeListener {
    public void onEcgStatus(boolean result, int status) {
    }

    public void onEcgRealTime(EcgInfo info) {
    }

    public void onEcgRealTimeData(ArrayList<Double> samples) {
    }

    public void onEcgSyncSuccess(boolean result, int day, List<EcgInfo> list) {
    }

    public void onEcgSyncing() {
    }

    public void onEcgSyncFail() {
    }

    public void onEcgSamplingFrequency(int frequency, int frequency2) {
    }
}
