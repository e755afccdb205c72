// Stand-in for JieLi's Bluetooth helpers (com.jieli.jl_bt_ota), which can't be had here: converts a
// Bluetooth address between its text form ("AA:BB:CC:DD:EE:FF") and its bytes.
package com.jieli.jl_bt_ota.util;

import java.util.Locale;

public final class BluetoothUtil {

    private BluetoothUtil() {
    }

    public static byte[] addressCovertToByteArray(String address) {
        String[] parts = address.split(":");
        byte[] bytes = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            bytes[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return bytes;
    }

    public static String hexDataCovetToAddress(byte[] data) {
        StringBuilder address = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            if (i > 0) {
                address.append(':');
            }
            address.append(String.format(Locale.US, "%02X", data[i] & 0xFF));
        }
        return address.toString();
    }
}
