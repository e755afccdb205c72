package com.yc.gloryfitpro.rksdk;

import android.content.Context;

import com.yc.utesdk.ble.open.UteBleClient;

/**
 * The app's client for RK watches: the utesdk client, and the app's command bridge
 * (UteBleConnectionRkImpl) over that client's connection.
 */
public class UteBleClientRk {
    private final UteBleClient mUteBleClient;
    private final UteBleConnectionRk mRkSdkUteBleConnection = new UteBleConnectionRkImpl();

    public UteBleClientRk(Context context) {
        mUteBleClient = UteBleClient.initialize(context);
    }

    public UteBleClient getUteBleClient() {
        return mUteBleClient;
    }

    public UteBleConnectionRk getRkSdkUteBleConnection() {
        return mRkSdkUteBleConnection;
    }

    public boolean isConnected() {
        return mUteBleClient.isConnected();
    }

    public void disconnect() {
        mUteBleClient.disconnect();
    }
}
