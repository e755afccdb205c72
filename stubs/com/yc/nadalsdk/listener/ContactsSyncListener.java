// Stands in for the nadalsdk ContactsSyncListener (the maker's watch SDK, which can't be had): how a contacts sync goes.
package com.yc.nadalsdk.listener;

public interface ContactsSyncListener {
    void onContactsSyncProgress(int progress);

    void onContactsSyncStatus(int status);
}
