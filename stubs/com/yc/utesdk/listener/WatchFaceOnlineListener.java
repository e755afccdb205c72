// Stand-in for the watch SDK listener com.yc.utesdk.listener.WatchFaceOnlineListener: the watch's answers about downloaded (online) watch faces.
package com.yc.utesdk.listener;

public abstract class WatchFaceOnlineListener {
    public void onWatchFaceOnlineStatus(int status) {
    }

    public void onWatchFaceOnlineProgress(int progress) {
    }

    public void onWatchFaceOnlineMaxCount(int maxCount) {
    }

    public void onDeleteWatchFaceOnline(int status) {
    }

    public <T> void onWatchFaceParams(int status, T data) {
    }
}
