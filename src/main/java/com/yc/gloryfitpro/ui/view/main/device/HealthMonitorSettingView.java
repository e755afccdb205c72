package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.ui.base.BaseView;

public interface HealthMonitorSettingView extends BaseView {
    /** Whether the watch took the monitoring switch named name (a HealthMonitorSettingModel name). */
    void setHealthMonitorResult(String name, boolean open, boolean isSuccess);
}
