package com.yc.gloryfitpro.ui.view.main;

import com.yc.gloryfitpro.net.entity.result.CheckBleVersionResult;
import com.yc.gloryfitpro.ui.base.BaseView;

public interface MainMineView extends BaseView {

    void bleManualConnectStateChange(int connectState);

    void checkBleVersionResult(boolean upgrade, CheckBleVersionResult result);

    /**
     * Values arrive as ready-made strings, so the view gets them already formatted.
     */
    void updateSportSummaryData(String steps, String calories, String distance);

    void showCheckBleVersionLoading();

    void dismissCheckBleVersionLoading();

    void resetFactoryResult(boolean isSuccess, int bleFactoryFlag);

    /**
     * The percent of the firmware the watch has taken; only the upgrade screen shows it.
     */
    default void upgradeProgress(int progress) {
    }

    default void upgradeResult(boolean isSuccess) {
    }
}
