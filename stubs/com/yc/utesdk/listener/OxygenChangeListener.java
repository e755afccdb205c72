// Stand-in for the watch SDK listener com.yc.utesdk.listener.OxygenChangeListener: the watch's answers about blood oxygen tests and history.
package com.yc.utesdk.listener;

import com.yc.utesdk.bean.OxygenInfo;

import java.util.List;

public abstract class OxygenChangeListener {
    public void onOxygenStatus(boolean result, int status) {
    }

    public void onOxygenRealTime(OxygenInfo info) {
    }

    public void onOxygenSyncing() {
    }

    public void onOxygenSyncSuccess(List<OxygenInfo> list) {
    }

    public void onOxygenSyncFail() {
    }
}
