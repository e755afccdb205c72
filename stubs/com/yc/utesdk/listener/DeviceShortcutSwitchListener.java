// Stand-in for the watch SDK listener com.yc.utesdk.listener.DeviceShortcutSwitchListener: the watch's answers about the watch's shortcut switches.
package com.yc.utesdk.listener;

public abstract class DeviceShortcutSwitchListener {
    public void onDeviceShortcutSwitch(boolean result, byte[] data) {
    }

    public void onDeviceShortcutSwitchStatus(boolean result, byte[] data) {
    }
}
