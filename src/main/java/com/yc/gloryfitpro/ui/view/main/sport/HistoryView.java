/*
 * The sport history screen's one callback, which delivers the matching stored workouts as
 * SportDataDao rows.
 */
package com.yc.gloryfitpro.ui.view.main.sport;

import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.List;

public interface HistoryView extends BaseView {
    /** The matching workouts, newest first. */
    void showHistory(List<SportDataDao> list);
}
