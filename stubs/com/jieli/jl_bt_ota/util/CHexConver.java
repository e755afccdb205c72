// Stand-in for JieLi's byte helpers (com.jieli.jl_bt_ota), which can't be had here: a byte read as
// 0..255 and back.
package com.jieli.jl_bt_ota.util;

public final class CHexConver {

    private CHexConver() {
    }

    public static int byteToInt(byte b) {
        return b & 0xFF;
    }

    public static byte intToByte(int value) {
        return (byte) value;
    }
}
