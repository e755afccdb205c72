// Stand-in for com.yc.utesdk.ble.open.UteBleClient: the SDK's client for the stand-in watch; it holds the
// command connection and tells its BleConnectStateListener when the watch connects or disconnects.
package com.yc.utesdk.ble.open;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yc.utesdk.listener.BleConnectStateListener;

import standin.StandInWatch;

public class UteBleClient {
    private static UteBleClient instance;

    private final UteBleConnection connection = new UteBleConnection();
    private volatile BleConnectStateListener listener;
    /** How long a connect to a watch that isn't there, or doesn't answer, takes to fail. */
    private static final long CONNECT_TIMEOUT_MS = 10000;
    private static final int CONNECT_FAILED = 3;
    private final Handler connectHandler = new Handler(Looper.getMainLooper());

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

    /**
     * Connecting, then connected when the watch at address is there and answers; otherwise the
     * attempt fails after CONNECT_TIMEOUT_MS, as with a watch out of reach or refusing: state 3, which
     * the pairing screen (DeviceConnectedActivity) takes for a failed connection.
     */
    public boolean connect(String address) {
        StandInWatch watch = StandInWatch.get();
        connectHandler.removeCallbacksAndMessages(null);
        watch.setConnectionState(StandInWatch.CONNECTING);
        if (watch.advertising && watch.answering && watch.address.equalsIgnoreCase(address)) {
            watch.answer(() -> {
                if (watch.connectionState == StandInWatch.CONNECTING) watch.setConnectionState(StandInWatch.CONNECTED);
            });
        } else {
            connectHandler.postDelayed(() -> watch.setConnectionState(CONNECT_FAILED), CONNECT_TIMEOUT_MS);
        }
        return true;
    }

    public void disconnect() {
        connectHandler.removeCallbacksAndMessages(null);
        if (StandInWatch.get().connectionState != StandInWatch.DISCONNECTED) {
            StandInWatch.get().setConnectionState(StandInWatch.DISCONNECTED);
        }
    }
}
