// Stand-in for the watch SDK bean com.yc.utesdk.watchface.bean.acts.WatchFaceParams: the screen the
// watch's faces are drawn for (a plain watch's is 240 x 280).
package com.yc.utesdk.watchface.bean.acts;

public class WatchFaceParams {
    private int width = 240;
    private int height = 280;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
