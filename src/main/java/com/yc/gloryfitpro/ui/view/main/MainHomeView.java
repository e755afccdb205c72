package com.yc.gloryfitpro.ui.view.main;

import com.yc.gloryfitpro.ui.base.BaseView;

public interface MainHomeView extends BaseView {

    /**
     * The refresh has ended with this many records stored, or MainHomeModelImpl.SYNC_NOT_CONNECTED.
     */
    void refreshFinished(int count);

    /**
     * Today's totals: steps, kcal and metres.
     */
    void updateTodayStep(int steps, int calories, int distance);
}
