// Stands in for the nadalsdk UteScanDevice (the maker's watch SDK, which can't be had): a watch a scan found.
package com.yc.nadalsdk.scan;

import android.bluetooth.BluetoothDevice;

public class UteScanDevice {
    private final BluetoothDevice device;
    private final int rssi;
    private final byte[] scanRecord;
    private int devicePlatform;

    public UteScanDevice(BluetoothDevice device, int rssi, byte[] scanRecord, int devicePlatform) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
        this.devicePlatform = devicePlatform;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getRssi() {
        return rssi;
    }

    /** The advertisement as received. */
    public byte[] getScanRecord() {
        return scanRecord;
    }

    public int getDevicePlatform() {
        return devicePlatform;
    }

    public void setDevicePlatform(int devicePlatform) {
        this.devicePlatform = devicePlatform;
    }
}
