package com.yc.gloryfitpro.ui.view.main;

import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;
import com.yc.gloryfitpro.ui.base.BaseView;

/**
 * The main screen, as MainPresenter sees it.
 */
public interface MainView extends BaseView {
    /** The server's newest app version; a flag above 0 means an update is offered. */
    void showGetAppVersionResult(GetAppVersionResult result);

    /** The saved login was rejected by the server and has been cleared. */
    void loginTokenIsUnuseful();
}
