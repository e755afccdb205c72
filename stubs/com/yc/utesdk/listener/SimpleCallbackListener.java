// Stand-in for the watch SDK listener com.yc.utesdk.listener.SimpleCallbackListener: the watch's answers about the commands that answer with a status only.
package com.yc.utesdk.listener;

public abstract class SimpleCallbackListener {
    public void onSimpleCallback(boolean result, int status) {
    }
}
