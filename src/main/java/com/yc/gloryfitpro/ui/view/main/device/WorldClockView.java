/*
 * Callbacks for the world clock screen: how many clocks the watch supports, the clocks it holds,
 * and whether a new list was set.
 */
package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.ui.base.BaseView;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WorldClockInfo;

import java.util.List;

public interface WorldClockView extends BaseView {
    void querySupportWorldClockCountResult(Response<Integer> response);

    void queryWorldClockResult(List<WorldClockInfo> list);

    void setWorldClockResult(boolean isSuccess, List<WorldClockInfo> list);
}
