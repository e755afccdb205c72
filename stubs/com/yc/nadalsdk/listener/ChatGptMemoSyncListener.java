// Stands in for the nadalsdk ChatGptMemoSyncListener (the maker's watch SDK, which can't be had): how a chat memo sync goes.
package com.yc.nadalsdk.listener;

public interface ChatGptMemoSyncListener {
    void onChatGptMemoSyncProgress(int progress);

    void onChatGptMemoSyncState(int state);
}
