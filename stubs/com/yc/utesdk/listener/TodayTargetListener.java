// Stand-in for the watch SDK listener com.yc.utesdk.listener.TodayTargetListener: the watch's answers about today's targets.
package com.yc.utesdk.listener;

import com.yc.utesdk.bean.ActivityTimeInfo;
import com.yc.utesdk.bean.StandingTimeInfo;

import java.util.List;

/**
 * Target status and activity/standing time sync callbacks, all with empty bodies.
 */
public abstract class TodayTargetListener {
    public void onTodayTargetStatus(boolean result, int type) {
    }

    public void onActivityTimeSyncing() {
    }

    public void onActivityTimeSyncSuccess(List<ActivityTimeInfo> list) {
    }

    public void onActivityTimeSyncFail() {
    }

    public void onStandingTimeSyncing() {
    }

    public void onStandingTimeSyncSuccess(List<StandingTimeInfo> list) {
    }

    public void onStandingTimeSyncFail() {
    }
}
