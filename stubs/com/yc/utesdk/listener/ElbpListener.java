// Stand-in for the watch SDK listener com.yc.utesdk.listener.ElbpListener: the watch's answers about the ELBP blood pressure algorithm.
package com.yc.utesdk.listener;

import com.yc.utesdk.bean.ElbpBleMiddleInfo;
import com.yc.utesdk.bean.ElbpBlePpgInfo;
import com.yc.utesdk.bean.ElbpMiddleDataInfo;
import com.yc.utesdk.bean.ElbpPpgDataInfo;

import java.util.List;

/**
 * ELBP status, real-time and sync callbacks, each with an empty body for subclasses to override.
 */
public abstract class ElbpListener {
    public void onElbpStatus(boolean result, int status) {
    }

    public void onElbpPpgRealTime(ElbpPpgDataInfo info) {
    }

    public void onElbpMiddleRealTime(List<ElbpMiddleDataInfo> list) {
    }

    public void onElbpPpgDataSyncSuccess(List<ElbpBlePpgInfo> list) {
    }

    public void onElbpPpgDataSyncing() {
    }

    public void onElbpPpgDataSyncFail() {
    }

    public void onElbpMiddleDataSyncSuccess(List<ElbpBleMiddleInfo> list) {
    }

    public void onElbpMiddleDataSyncing() {
    }

    public void onElbpMiddleDataSyncFail() {
    }

    public void onElbpAlgorithmVersion(boolean result, String version) {
    }
}
