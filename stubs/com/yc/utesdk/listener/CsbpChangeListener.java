// Stand-in for the watch SDK listener com.yc.utesdk.listener.CsbpChangeListener: the watch's answers about the CSBP blood pressure module.
package com.yc.utesdk.listener;

import com.yc.utesdk.bean.CSBPDevicePmInfo;
import com.yc.utesdk.bean.CSBPHeartRateAndOxygenInfo;

import java.util.List;

public abstract class CsbpChangeListener {
    public void onCsbpStatus(boolean result, int operation) {
    }

    public void onSyncHeartRateAndOxygenSuccess(boolean result, List<CSBPHeartRateAndOxygenInfo> list) {
    }

    public void onDevicePmSuccess(List<CSBPDevicePmInfo> list) {
    }

    public void onDeviceSnSuccess(String sn) {
    }

    public void onQueryDeviceModuleIdSuccess(int moduleId, String firmwareLen) {
    }

    public void onQueryDeviceChipSuccess(int chipId, int firmwareLen, String light) {
    }
}
