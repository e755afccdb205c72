package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.ui.base.BaseView;

public interface UnitSetView extends BaseView {
    /** Whether the connected watch took the units. */
    void setDeviceUnitResult(boolean isSuccess);
}
