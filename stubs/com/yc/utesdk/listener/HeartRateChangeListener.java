// Stand-in for the watch SDK listener com.yc.utesdk.listener.HeartRateChangeListener: the watch's answers about heart rate tests and history.
package com.yc.utesdk.listener;

import com.yc.utesdk.bean.HeartRateBestValueInfo;
import com.yc.utesdk.bean.HeartRateHourBestValueInfo;
import com.yc.utesdk.bean.HeartRateInfo;
import com.yc.utesdk.bean.HeartRateRestInfo;

import java.util.List;

/**
 * Heart rate test, real-time, best-value, rest and sync callbacks, each empty so subclasses
 * override what they need.
 */
public abstract class HeartRateChangeListener {
    public void onHeartRateStatus(boolean result, int status) {
    }

    public void onHeartRateRealTime(HeartRateInfo info) {
    }

    public void onHeartRateBestValue(HeartRateBestValueInfo info) {
    }

    public void onHeartRateRest(HeartRateRestInfo info) {
    }

    public void onHeartRateHourRestBestValue(HeartRateHourBestValueInfo info) {
    }

    public void onHeartRateSyncSuccess(List<HeartRateInfo> list) {
    }

    public void onHeartRateSyncing() {
    }

    public void onHeartRateSyncFail() {
    }

    public void onHeartRateRestSyncSuccess(List<HeartRateRestInfo> list) {
    }

    public void onHeartRateRestSyncing() {
    }

    public void onHeartRateRestSyncFail() {
    }
}
