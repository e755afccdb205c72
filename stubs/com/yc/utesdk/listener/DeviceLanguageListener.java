// Stand-in for the watch SDK listener com.yc.utesdk.listener.DeviceLanguageListener: the watch's answers about the watch's language.
package com.yc.utesdk.listener;

public abstract class DeviceLanguageListener {
    public void onDeviceLanguageStatus(boolean result, int status) {
    }

    public void onQueryCurrentLanguage(boolean result, int language) {
    }
}
