/*
 * Drives the pairing flow. Scanning, Bluetooth state and the device name go through the nadalsdk
 * client. Connect and disconnect use the RK client when DevicePlatform reports an RK watch, and
 * the nadalsdk client otherwise. Binding then registers the watch with the signed-in account over
 * the network. The pairing flag is static, so a value set on one instance is seen by every other.
 */
package com.yc.gloryfitpro.model.scan;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.request.DeivceBindbleRequest;
import com.yc.gloryfitpro.net.entity.result.login.RegisterResult;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;
import com.yc.gloryfitpro.utils.LoginUtil;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.scan.UteScanCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Scanning always goes through the nadalsdk scanner. A connection goes through the SDK of the
 * platform the scan found (SPDao.getSearchConnectDevicePlatform): the utesdk client for RK
 * watches, the nadalsdk client otherwise.
 */
public class SearchDeviceModelImpl extends BaseModel implements SearchDeviceModel {
    /** false for a JieLi watch that only offers its OTA service: it skips the account-id pairing. */
    private static boolean supportUserIdPair = true;

    @Override
    public void startScan(UteScanCallback callback, long scanDuration) {
        // scanDuration is passed to the client unchanged, and results arrive through the callback.
        getUteBleClient().startScan(callback, scanDuration);
    }

    @Override
    public void stopScan() {
        getUteBleClient().stopScan();
    }

    @Override
    public void connect(String address) {
        UteLog.i("connect address = " + address + ",supportUserIdPair = " + supportUserIdPair);
        if (DevicePlatform.getInstance().isRKPlatform()) {
            // On RK the address goes to the wrapper's inner client, whereas disconnect is called
            // on the wrapper itself.
            getUteBleClientRk().getUteBleClient().connect(address);
        } else {
            getUteBleClient().connect(address);
        }
    }

    @Override
    public void disconnect() {
        if (DevicePlatform.getInstance().isRKPlatform()) {
            getUteBleClientRk().disconnect();
        } else {
            getUteBleClient().disconnect();
        }
    }

    @Override
    public boolean isBluetoothEnable() {
        // Bluetooth state is always read from the nadalsdk client, whatever the platform.
        return getUteBleClient().isBluetoothEnable();
    }

    @Override
    public String getDeviceName() {
        return getUteBleClient().getDeviceName();
    }

    @Override
    public void setSupportUserIdPair(boolean userIdPair) {
        // Stays in effect for later connects until it is set again, and it is logged on each
        // connect.
        supportUserIdPair = userIdPair;
    }

    @Override
    public void bindble(String deviceName, String deviceAddress, String imei, CompositeDisposable compositeDisposable, BaseDisposableObserver<RegisterResult> resultCallback) {
        // The same account fields as the unbind request (MainMineModelImpl.unBindble), plus the IMEI.
        DeivceBindbleRequest request = new DeivceBindbleRequest();
        request.setAppid(LoginUtil.getAppID(SPDao.getInstance().getLoginStatus()));
        request.setOpenid(SPDao.getInstance().getOpenID());
        request.setAccess_token(SPDao.getInstance().getAccessToken());
        request.setBle_product_name(deviceName);
        request.setMac(deviceAddress);
        // The request is turned into a JSON tree so the imei field can be added alongside the
        // bean's own fields before signing.
        JsonObject json = new Gson().toJsonTree(request).getAsJsonObject();
        json.addProperty("imei", imei);
        // The whole JSON, imei included, is signed by MD5Sig and posted as form data; the result
        // reaches the observer on the main thread.
        compositeDisposable.add(getNetServiceApi().bindble(formData(MD5Sig.encryptionContent(json.toString())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(resultCallback));
    }
}
