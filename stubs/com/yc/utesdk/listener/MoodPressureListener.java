// Stand-in for the watch SDK listener com.yc.utesdk.listener.MoodPressureListener: the watch's answers about mood, pressure and fatigue.
package com.yc.utesdk.listener;

import com.yc.utesdk.bean.MoodPressureFatigueInfo;
import com.yc.utesdk.bean.MoodSensorInterfaceInfo;

import java.util.List;

public abstract class MoodPressureListener {
    public void onMoodPressureStatus(boolean result, int status) {
    }

    public void onMoodPressureRealTime(MoodPressureFatigueInfo info) {
    }

    public void onMoodPressureSyncing() {
    }

    public void onMoodPressureSyncSuccess(List<MoodPressureFatigueInfo> list) {
    }

    public void onMoodPressureSyncFail() {
    }

    public void onMoodPressureSensor(MoodSensorInterfaceInfo info) {
    }
}
