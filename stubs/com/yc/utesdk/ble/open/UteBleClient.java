// Stand-in for com.yc.utesdk.ble.open.UteBleClient: the SDK's client for the stand-in watch; it holds the
// command connection and tells its BleConnectStateListener when the watch connects or disconnects.
package com.yc.utesdk.ble.open;

import android.content.Context;

import com.yc.utesdk.listener.BleConnectStateListener;

import standin.StandInWatch;

public class UteBleClient {
    private static UteBleClient instance;

    private final UteBleConnection connection = new UteBleConnection();
    private volatile BleConnectStateListener listener;

    private UteBleClient() {
        StandInWatch.addConnectionListener(state -> {
            BleConnectStateListener l = listener;
            if (l != null) l.onBleConnectStateChange(state);
        });
    }

    public static synchronized UteBleClient initialize(Context context) {
        if (instance == null) instance = new UteBleClient();
        return instance;
    }

    public UteBleConnection getUteBleConnection() {
        return connection;
    }

    public void setBleConnectStateListener(BleConnectStateListener listener) {
        this.listener = listener;
    }

    public boolean isConnected() {
        return StandInWatch.get().isConnected();
    }

    public void disconnect() {
        if (StandInWatch.get().connectionState != StandInWatch.DISCONNECTED) {
            StandInWatch.get().setConnectionState(StandInWatch.DISCONNECTED);
        }
    }
}
