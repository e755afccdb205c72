// Stands in for the nadalsdk SPUtil (the maker's watch SDK, which can't be had): what the SDK remembers of the last watch.
package com.yc.nadalsdk.utils.open;

public class SPUtil {
    private static final SPUtil INSTANCE = new SPUtil();

    private String lastConnectDeviceAddress;

    public static SPUtil getInstance() {
        return INSTANCE;
    }

    public String getLastConnectDeviceAddress() {
        return lastConnectDeviceAddress;
    }

    /** Set by the client when a watch connects. */
    public void setLastConnectDeviceAddress(String address) {
        lastConnectDeviceAddress = address;
    }

    /** The stand-in keeps no list of the watch's functions, so there is nothing to clear. */
    public void clearFunctionList() {
    }
}
