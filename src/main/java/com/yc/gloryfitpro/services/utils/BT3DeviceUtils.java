package com.yc.gloryfitpro.services.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.services.MainService;

/**
 * The watch's classic Bluetooth (BT 3.0) side, which the phone pairs as a headset for calls.
 */
public class BT3DeviceUtils {
    private static final String TAG = "BT3DeviceUtils";
    private static BT3DeviceUtils instance;

    private BT3DeviceUtils() {
    }

    public static synchronized BT3DeviceUtils getInstance() {
        if (instance == null) {
            instance = new BT3DeviceUtils();
        }
        return instance;
    }

    /**
     * Disconnects the headset profile from the watch's classic Bluetooth device held by
     * MainService. It works asynchronously; does nothing without that device or Bluetooth.
     */
    public void disconnectBondDeviceHeadset() {
        final BluetoothDevice device = MainService.mBluetoothDeviceBt_3;
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (device == null || adapter == null) {
            return;
        }
        adapter.getProfileProxy(MyApplication.getContext(), new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                // BluetoothHeadset.disconnect is not public API, so it is reached by reflection.
                try {
                    proxy.getClass().getMethod("disconnect", BluetoothDevice.class).invoke(proxy, device);
                } catch (Exception e) {
                    UteLog.e(TAG, "disconnectBondDeviceHeadset " + e);
                }
                adapter.closeProfileProxy(profile, proxy);
            }

            @Override
            public void onServiceDisconnected(int profile) {
            }
        }, BluetoothProfile.HEADSET);
    }
}
