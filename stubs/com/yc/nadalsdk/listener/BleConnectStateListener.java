// Stands in for the nadalsdk BleConnectStateListener (the maker's watch SDK, which can't be had): told the watch's connection state.
package com.yc.nadalsdk.listener;

public interface BleConnectStateListener {
    /** 0 disconnected, 1 connecting, 2 connected. */
    void onBleConnectStateChange(int state);
}
