package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.ui.base.BaseView;
import com.yc.nadalsdk.bean.Response;

public interface DeviceLanguageView extends BaseView {
    void setDeviceLanguageResult(Boolean isSuccess, int language);

    void queryDeviceSupportLanguageResult(Response<?> response);

    /** How far a JieLi language pack has been sent to the watch, in percent. */
    void installLanguageProgress(int percent);
}
