// Stand-in for the watch SDK listener com.yc.utesdk.listener.SleepChangeListener: the watch's answers about sleep history.
package com.yc.utesdk.listener;

import com.yc.utesdk.bean.CyweeSleepTimeInfo;
import com.yc.utesdk.bean.SleepInfo;

import java.util.List;

public abstract class SleepChangeListener {
    public void onSleepSyncSuccess(List<SleepInfo> list) {
    }

    public void onCyweeSleepSyncSuccess(List<CyweeSleepTimeInfo> list) {
    }

    public void onSleepSyncing() {
    }

    public void onSleepSyncFail() {
    }
}
