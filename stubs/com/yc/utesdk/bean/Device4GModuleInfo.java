// Stand-in for the watch SDK bean com.yc.utesdk.bean.Device4GModuleInfo: the watch's 4G module.
package com.yc.utesdk.bean;

public class Device4GModuleInfo {
    private final String imei;

    public Device4GModuleInfo(String imei) {
        this.imei = imei;
    }

    public String getImei() {
        return imei;
    }
}
