// Stands in for the nadalsdk AIAgentMemoSyncListener (the maker's watch SDK, which can't be had): how an agent memo sync goes.
package com.yc.nadalsdk.listener;

public interface AIAgentMemoSyncListener {
    void onAIAgentMemoSyncProgress(int progress);

    void onAIAgentMemoSyncState(int state);
}
