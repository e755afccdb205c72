// Stand-in for the watch SDK listener com.yc.utesdk.listener.BloodPressureChangeListener: the watch's answers about blood pressure tests and history.
package com.yc.utesdk.listener;

import com.yc.utesdk.bean.BloodPressureInfo;

import java.util.List;

public abstract class BloodPressureChangeListener {
    public void onBloodPressureStatus(boolean result, int status) {
    }

    public void onBloodPressureRealTime(BloodPressureInfo info) {
    }

    public void onBloodPressureSyncing() {
    }

    public void onBloodPressureSyncSuccess(List<BloodPressureInfo> list) {
    }

    public void onBloodPressureSyncFail() {
    }
}
