// Stand-in for the watch SDK listener com.yc.utesdk.listener.StepChangeListener: the watch's answers about steps.
package com.yc.utesdk.listener;

import com.yc.utesdk.bean.StepOneDayAllInfo;

import java.util.List;

public abstract class StepChangeListener {
    public void onStepChange(StepOneDayAllInfo info) {
    }

    public void onStepSyncSuccess(List<StepOneDayAllInfo> list) {
    }

    public void onStepSyncing() {
    }

    public void onStepSyncFail() {
    }
}
