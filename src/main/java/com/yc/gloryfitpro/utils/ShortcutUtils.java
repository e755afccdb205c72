package com.yc.gloryfitpro.utils;

import android.content.Context;
import android.util.Base64;

import com.yc.gloryfitpro.MyApplication;

/**
 * Keeps what the watch (RK platform) reports about the shortcut switches on its home screen
 * (Bluetooth, torch, Wi-Fi and so on): which ones it has, and whether each is on. Both are kept
 * as the watch sent them.
 */
public class ShortcutUtils {
    private static final String SP_NAME = "shortcut_switch";
    private static ShortcutUtils instance;

    private ShortcutUtils() {
    }

    public static synchronized ShortcutUtils getInstance() {
        if (instance == null) {
            instance = new ShortcutUtils();
        }
        return instance;
    }

    /** The shortcuts the watch has, answered to queryDeviceShortcutSwitch. */
    public void saveShortcutSupList(byte[] data) {
        save("support_list", data);
    }

    /** The on/off state of the shortcuts, answered to the app's queryDeviceShortcutSwitchStatus. */
    public void initShortcutStatus(byte[] data) {
        save("status", data);
    }

    private void save(String key, byte[] data) {
        String value = data == null ? null : Base64.encodeToString(data, Base64.NO_WRAP);
        MyApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
