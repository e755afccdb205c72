/*
 * Callbacks for a scan screen: each device found, the full list at completion, connection state
 * changes, and isStartScan with its outTime flag.
 */
package com.yc.gloryfitpro.ui.view.scan;

import com.yc.gloryfitpro.ui.base.BaseView;
import com.yc.nadalsdk.scan.UteScanDevice;

import java.util.List;

public interface DeviceConnectedView extends BaseView {
    void onScanning(UteScanDevice uteScanDevice);

    void onScanComplete(List<UteScanDevice> allDeviceList);

    void bleManualConnectStateChange(int connectState);

    void isStartScan(boolean outTime);
}
