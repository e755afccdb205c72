// Stand-in for the watch SDK listener com.yc.utesdk.listener.ContactsSyncListener: the watch's answers about a contacts sync.
package com.yc.utesdk.listener;

public abstract class ContactsSyncListener {
    public void onContactsSyncStatus(int status) {
    }

    public void onContactsSyncProgress(int progress) {
    }
}
