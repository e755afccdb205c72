/*
 * Declares scanning, connecting and binding of a watch. The scan reports through a callback for
 * the given duration, and binding registers the watch with the account over the network.
 */
package com.yc.gloryfitpro.model.scan;

import com.yc.gloryfitpro.net.entity.result.login.RegisterResult;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.scan.UteScanCallback;

import io.reactivex.disposables.CompositeDisposable;

public interface SearchDeviceModel {
    void startScan(UteScanCallback callback, long scanDuration);

    void stopScan();

    void connect(String address);

    void disconnect();

    boolean isBluetoothEnable();

    String getDeviceName();

    /**
     * Tells the model whether the watch being connected takes part in account-id pairing.
     */
    void setSupportUserIdPair(boolean userIdPair);

    /**
     * 绑定设备: registers the watch with the signed-in account on the server.
     */
    void bindble(String deviceName, String deviceAddress, String imei, CompositeDisposable compositeDisposable, BaseDisposableObserver<RegisterResult> resultCallback);
}
