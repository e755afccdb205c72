// Stand-in for the watch SDK listener com.yc.utesdk.listener.MultiSportsListener: the watch's answers about workouts.
package com.yc.utesdk.listener;

import com.yc.utesdk.bean.SportsDataInfo;
import com.yc.utesdk.bean.SportsModeInfo;
import com.yc.utesdk.bean.SportsRealDataInfo;

import java.util.List;

/**
 * Workout sync, sports-mode, status, real-time and location callbacks, all empty, so unoverridden
 * ones do nothing.
 */
public abstract class MultiSportsListener {
    public void onMultiSportsSyncSuccess(List<SportsDataInfo> list) {
    }

    public void onMultiSportsSyncing() {
    }

    public void onMultiSportsSyncFail() {
    }

    public void onQuerySportsModeList(boolean result, int min, int max, List<SportsModeInfo> list) {
    }

    public void onSetSportsModeList(boolean result) {
    }

    public void onQuerySportsMode(boolean result, int operatorType, int sportMode) {
    }

    public void onMultiSportsStatus(boolean result, int operatorType, int sportMode) {
    }

    public void onMultiSportsRealData(SportsRealDataInfo info) {
    }

    public void onSportStatusChange(int status, int sportMode) {
    }

    public void onSportsLocation(boolean supportGps, int version) {
    }
}
