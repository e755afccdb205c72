// Stands in for the nadalsdk UteScanCallback (the maker's watch SDK, which can't be had): what a scan for watches finds.
package com.yc.nadalsdk.scan;

import java.util.List;

public interface UteScanCallback {
    void onScanning(UteScanDevice device);

    void onScanFailed(int errorCode);

    void onScanComplete(List<UteScanDevice> devices);
}
