// Stand-in for the watch SDK listener com.yc.utesdk.listener.BleConnectStateListener: the watch's answers about a change of the connection to the watch.
package com.yc.utesdk.listener;

public abstract class BleConnectStateListener {
    public void onBleConnectStateChange(int state) {
    }
}
