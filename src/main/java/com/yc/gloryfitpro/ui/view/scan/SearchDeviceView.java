package com.yc.gloryfitpro.ui.view.scan;

import com.yc.gloryfitpro.ui.base.BaseView;
import com.yc.nadalsdk.scan.UteScanDevice;

import java.util.List;

/**
 * What the search screen hears: each device a scan reports, the end of a scan, and the state of
 * the connection it started (1 connecting, 2 connected, other values failed).
 */
public interface SearchDeviceView extends BaseView {
    void onScanning(UteScanDevice uteScanDevice);

    void onScanComplete(List<UteScanDevice> allDeviceList);

    void bleManualConnectStateChange(int connectState);

    void isStartScan(boolean isStartScan);
}
