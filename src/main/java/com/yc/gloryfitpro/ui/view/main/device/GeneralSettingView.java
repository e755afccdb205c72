package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.ui.base.BaseView;

public interface GeneralSettingView extends BaseView {
    /** A setting was sent; SPDao holds what the watch took. */
    void setDeviceSettingResult(boolean isSuccess);

    void makeDeviceVibrationResult(boolean isSuccess);
}
