/*
 * One callback reporting success or failure of the continuous temperature setting.
 */
package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.ui.base.BaseView;

public interface TemperatureSettingView extends BaseView {

    void setContinuousBloodTemperatureResult(boolean isSuccess);

}
