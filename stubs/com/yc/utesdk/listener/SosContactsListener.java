// Stand-in for the watch SDK listener com.yc.utesdk.listener.SosContactsListener: the watch's answers about SOS contacts.
package com.yc.utesdk.listener;

public abstract class SosContactsListener {
    public void onSosContactsStatus(boolean result, int index) {
    }

    public void onQuerySosContactsCount(boolean result, int count) {
    }

    public void onSosContactsSync(int status) {
    }
}
