/*
 * The feedback screen's single callback, for when posting new feedback succeeds.
 */
package com.yc.gloryfitpro.ui.view.main.mine;

import com.yc.gloryfitpro.ui.base.BaseView;

public interface FeedbackView extends BaseView {
    void postNewFeedbackSuccess();
}
