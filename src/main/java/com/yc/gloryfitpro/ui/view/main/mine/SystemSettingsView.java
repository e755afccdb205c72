package com.yc.gloryfitpro.ui.view.main.mine;

import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;
import com.yc.gloryfitpro.ui.base.BaseView;

public interface SystemSettingsView extends BaseView {
    void showGetAppVersionResult(GetAppVersionResult result);

    /** The user is logged out (by Log out, or after the account was deleted). */
    void loggedOut();
}
