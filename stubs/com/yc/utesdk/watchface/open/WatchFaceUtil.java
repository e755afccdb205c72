// Stand-in for com.yc.utesdk.watchface.open.WatchFaceUtil: makes the custom (image) watch face from a
// picture and sends it to the watch through the connection's custom watch face transfer.
package com.yc.utesdk.watchface.open;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.yc.utesdk.ble.open.UteBleConnection;

import standin.StandInWatch;

public class WatchFaceUtil {
    private static final WatchFaceUtil INSTANCE = new WatchFaceUtil();
    /** The stand-in watch's screen, and the plain face it shows out of the box. */
    private static final int WIDTH = 240, HEIGHT = 280, DEFAULT_COLOR = Color.DKGRAY;

    private Bitmap background;
    private Bitmap customFace;

    public static WatchFaceUtil getInstance() {
        return INSTANCE;
    }

    /** The picture as the watch face background (the colour of the time is not drawn): the preview. */
    public Bitmap changeWatchFaceBackgroundAndColor(Bitmap picture, int color) {
        background = picture == null ? null : Bitmap.createScaledBitmap(picture, WIDTH, HEIGHT, true);
        return background != null ? background : getWatchFaceDefaultPreview();
    }

    public void resetWatchFaceBackgroundAndColor() {
        background = null;
    }

    public void resetCustomViewPosition() {
    }

    public Bitmap getWatchFaceDefaultPreview() {
        Bitmap preview = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        preview.eraseColor(DEFAULT_COLOR);
        return preview;
    }

    /** Makes the custom face to send from the picture; false if there is none. */
    public boolean dealWithWatchFaceCustomData(Bitmap picture) {
        customFace = picture == null ? null : Bitmap.createScaledBitmap(picture, WIDTH, HEIGHT, true);
        return customFace != null;
    }

    /** Sends the custom face, which the watch keeps; the transfer answers the custom watch face listener. */
    public void syncCustomDialData() {
        UteBleConnection connection = UteBleConnection.getInstance();
        if (customFace != null) StandInWatch.get().put("customWatchFace", customFace);
        connection.setWatchFaceMode(1);
        connection.uploadWatchFace(null);
    }
}
