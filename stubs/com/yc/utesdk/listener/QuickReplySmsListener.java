// Stand-in for the watch SDK listener com.yc.utesdk.listener.QuickReplySmsListener: the watch's answers about quick SMS replies.
package com.yc.utesdk.listener;

public abstract class QuickReplySmsListener {
    public void onQuickReplySmsStatus(boolean result, int status) {
    }

    public void onQuickReplySmsContent(String phoneNumber, String content) {
    }
}
