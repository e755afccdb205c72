package com.yc.gloryfitpro.watchface.view;

import com.yc.gloryfitpro.ui.base.BaseView;
import com.yc.gloryfitpro.watchface.bean.WatchFaceAll;

import java.util.List;

public interface OnlineDialView extends BaseView {
    /** The server's faces for the watch's screen; empty when there are none or the watch or server failed. */
    void showWatchFaces(List<WatchFaceAll.WatchFace> faces);

    /** Sending a face: progress 0 to 100. */
    void uploadWatchFaceProgress(int progress);

    /** The face was sent and shown on the watch, or not. */
    void installWatchFaceResult(boolean isSuccess);
}
