// Stand-in for the watch SDK listener com.yc.utesdk.listener.DeviceLabelAlarmListener: the watch's answers about labelled alarms.
package com.yc.utesdk.listener;

import com.yc.utesdk.bean.LabelAlarmClockInfo;

import java.util.List;

public abstract class DeviceLabelAlarmListener {
    public void onDeviceLabelAlarmStatus(boolean result, int type) {
    }

    public void onQueryDeviceLabelAlarmSuccess(List<LabelAlarmClockInfo> list) {
    }
}
