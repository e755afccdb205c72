package com.yc.gloryfitpro.ui.view.main.device;

import com.seltavan.lib.data.DrawStyle;
import com.yc.gloryfitpro.ui.base.BaseView;
import com.yc.gloryfitpro.utils.gptapi.chat.LargeModeBean;

import java.io.File;
import java.util.List;

/**
 * The AI watch face screen. Results may come on a network thread.
 */
public interface AIWatchView extends BaseView {
    void largeModeListResult(List<LargeModeBean> list);

    /** The draw styles, with the one kept; empty when they could not be had. */
    void styleListResult(List<DrawStyle> list, String currentStyle);

    /** The picture drawn, or null when the drawing failed (with why in message). */
    void drawResult(File picture, String message);

    /** Whether the watch took the picture as its watch face. */
    void sendToWatchResult(boolean success);
}
