// Stand-in for com.yc.utesdk.ble.close.NotifyUtils: the SDK's flags for a firmware upgrade or a watch
// face transfer in progress.
package com.yc.utesdk.ble.close;

public class NotifyUtils {
    private static final NotifyUtils INSTANCE = new NotifyUtils();

    private boolean upgrade;
    private boolean watchFace;

    public static NotifyUtils getInstance() {
        return INSTANCE;
    }

    public void setUpgrade(boolean upgrade) {
        this.upgrade = upgrade;
    }

    public void setWatchFace(boolean watchFace) {
        this.watchFace = watchFace;
    }
}
