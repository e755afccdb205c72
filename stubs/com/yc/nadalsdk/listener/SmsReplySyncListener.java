// Stands in for the nadalsdk SmsReplySyncListener (the maker's watch SDK, which can't be had): how a quick-reply sync goes.
package com.yc.nadalsdk.listener;

public interface SmsReplySyncListener {
    void onSmsReplySyncProgress(int progress);

    void onSmsReplySyncStatus(int status);
}
