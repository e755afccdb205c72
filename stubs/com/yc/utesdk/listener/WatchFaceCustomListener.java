// Stand-in for the watch SDK listener com.yc.utesdk.listener.WatchFaceCustomListener: the watch's answers about custom (image) watch faces.
package com.yc.utesdk.listener;

public abstract class WatchFaceCustomListener {
    public void onWatchFaceCustomStatus(int status) {
    }

    public void onWatchFaceCustomProgress(int progress) {
    }

    public <T> void onWatchFaceParams(int status, T data) {
    }
}
