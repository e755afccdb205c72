package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.ui.base.BaseView;

/**
 * A reminder or contacts screen: how sending its settings to the watch went.
 */
public interface RemindView extends BaseView {
    void syncProgress(int progress);

    void syncResult(boolean isSuccess);
}
