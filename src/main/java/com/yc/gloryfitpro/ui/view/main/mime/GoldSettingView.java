package com.yc.gloryfitpro.ui.view.main.mime;

import com.yc.gloryfitpro.ui.base.BaseView;

public interface GoldSettingView extends BaseView {
    /** Whether the watch took all three goals. */
    void setTodayTargetResult(boolean isSuccess);
}
