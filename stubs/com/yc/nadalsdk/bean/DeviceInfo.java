// Stands in for the nadalsdk bean DeviceInfo (the maker's watch SDK, which can't be had): the watch's firmware version.
package com.yc.nadalsdk.bean;

public class DeviceInfo {
    private String systemVersion;

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }
}
