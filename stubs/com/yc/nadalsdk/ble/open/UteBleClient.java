// Stands in for the nadalsdk UteBleClient (the maker's watch SDK, which can't be had): scans for and connects to the stand-in watch.
package com.yc.nadalsdk.ble.open;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yc.nadalsdk.listener.BleConnectStateListener;
import com.yc.nadalsdk.scan.UteScanCallback;
import com.yc.nadalsdk.scan.UteScanDevice;
import com.yc.nadalsdk.utils.open.SPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInWatch;

public class UteBleClient {
    /** The watch's advertisement: flags, then maker data "55 55", which marks an RK-platform watch. */
    private static final byte[] ADVERTISEMENT = {0x02, 0x01, 0x06, 0x05, (byte) 0xFF, 0x55, 0x55, 0x01, 0x00};
    private static final int RK_PLATFORM = 1;
    /** A JieLi watch's advertisement: maker data "55 55 22 22", which marks the JieLi platform. */
    private static final byte[] JL_ADVERTISEMENT = {0x02, 0x01, 0x06, 0x07, (byte) 0xFF, 0x55, 0x55, 0x22, 0x22, 0x01, 0x00};
    private static final int JL_PLATFORM = 4;
    private static final int RSSI = -50;
    /** How long a connect to a watch that isn't there takes to fail. */
    private static final long CONNECT_TIMEOUT_MS = 10000;

    private static UteBleClient client;

    private final Context context;
    private final UteBleConnection connection = new UteBleConnection();
    private final List<BleConnectStateListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler scanHandler = new Handler(Looper.getMainLooper());
    private final Handler connectHandler = new Handler(Looper.getMainLooper());

    private UteBleClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The one client, made on the first call. */
    public static synchronized UteBleClient initialize(Context context) {
        if (client == null) {
            client = new UteBleClient(context);
        }
        return client;
    }

    public UteBleConnection getUteBleConnection() {
        return connection;
    }

    /** Every listener set is told each change of the connection state. */
    public void setBleConnectStateListener(BleConnectStateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private BluetoothAdapter adapter() {
        BluetoothManager manager = context.getSystemService(BluetoothManager.class);
        return manager == null ? null : manager.getAdapter();
    }

    public boolean isBluetoothEnable() {
        BluetoothAdapter adapter = adapter();
        return adapter == null || adapter.isEnabled();
    }

    /** Scans for durationMillis: finds the stand-in watch while it advertises, then reports the scan complete. */
    public void startScan(UteScanCallback callback, long durationMillis) {
        stopScan();
        List<UteScanDevice> found = new ArrayList<>();
        StandInWatch watch = StandInWatch.get();
        if (watch.advertising) {
            UteScanDevice device = watch.jieLi ? new UteScanDevice(remoteDevice(watch), RSSI, JL_ADVERTISEMENT.clone(), JL_PLATFORM)
                    : new UteScanDevice(remoteDevice(watch), RSSI, ADVERTISEMENT.clone(), RK_PLATFORM);
            found.add(device);
            scanHandler.post(() -> callback.onScanning(device));
        }
        scanHandler.postDelayed(() -> callback.onScanComplete(found), durationMillis);
    }

    public void stopScan() {
        scanHandler.removeCallbacksAndMessages(null);
    }

    /** The platform's device at the watch's address (the host names it). */
    private BluetoothDevice remoteDevice(StandInWatch watch) {
        return adapter().getRemoteDevice(watch.address);
    }

    /** Connecting, then connected if the watch is there and answers; a watch that isn't there fails after a while. */
    public boolean connect(String address) {
        StandInWatch watch = StandInWatch.get();
        connectHandler.removeCallbacksAndMessages(null);
        watch.setConnectionState(StandInWatch.CONNECTING);
        connectHandler.post(() -> tell(StandInWatch.CONNECTING));
        if (watch.advertising && watch.address.equalsIgnoreCase(address)) {
            watch.answer(() -> {
                if (watch.connectionState == StandInWatch.CONNECTING) {
                    watch.setConnectionState(StandInWatch.CONNECTED);
                    SPUtil.getInstance().setLastConnectDeviceAddress(watch.address);
                    tell(StandInWatch.CONNECTED);
                }
            });
        } else {
            connectHandler.postDelayed(() -> {
                watch.setConnectionState(StandInWatch.DISCONNECTED);
                tell(StandInWatch.DISCONNECTED);
            }, CONNECT_TIMEOUT_MS);
        }
        return true;
    }

    public void disconnect() {
        StandInWatch watch = StandInWatch.get();
        connectHandler.removeCallbacksAndMessages(null);
        if (watch.connectionState != StandInWatch.DISCONNECTED) {
            watch.setConnectionState(StandInWatch.DISCONNECTED);
            connectHandler.post(() -> tell(StandInWatch.DISCONNECTED));
        }
    }

    private void tell(int state) {
        for (BleConnectStateListener listener : listeners) {
            listener.onBleConnectStateChange(state);
        }
    }

    public boolean isConnected() {
        return StandInWatch.get().isConnected();
    }

    /** The connected watch's name, or null. */
    public String getDeviceName() {
        return isConnected() ? StandInWatch.get().name : null;
    }

    /** The connected watch's address, or null. */
    public String getDeviceAddress() {
        return isConnected() ? StandInWatch.get().address : null;
    }
}
