// Stand-in for the watch SDK listener com.yc.utesdk.listener.Device4GModuleListener: the watch's answers about the watch's 4G module.
package com.yc.utesdk.listener;

import com.yc.utesdk.bean.Device4GModuleInfo;

public abstract class Device4GModuleListener {
    public void onDevice4GModuleStatus(boolean result, int status) {
    }

    public void onDevice4GModuleIMEI(boolean result, Device4GModuleInfo info) {
    }
}
