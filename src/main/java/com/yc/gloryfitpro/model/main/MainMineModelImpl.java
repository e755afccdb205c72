/*
 * Carries out the personal-page model: syncing the user's body data, factory reset, disconnecting,
 * version checks, firmware upgrade, reporting upgrade results, unbinding the watch and reading
 * stored device and battery rows. Each watch call runs in Observable.defer or create on the io
 * scheduler, and the result is delivered to the caller's observer on the Android main thread. The
 * subscription is added to the caller's CompositeDisposable. Several methods use DevicePlatform to
 * choose between the RK connection or client and the default one. Server calls turn a request's
 * toString into a string encrypted with RSA or signed with MD5Sig, wrap it with formData from
 * BaseModel, and subscribe to the network service the same way.
 */
package com.yc.gloryfitpro.model.main;

import com.google.gson.Gson;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.BatteryInfoDao;
import com.yc.gloryfitpro.dao.bean.DeviceInfoDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.request.CheckBleVersionRequest;
import com.yc.gloryfitpro.net.entity.request.DeivceBindbleRequest;
import com.yc.gloryfitpro.net.entity.request.OtaStateRequest;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.CheckBleVersionResult;
import com.yc.gloryfitpro.net.entity.result.login.RegisterResult;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;
import com.yc.gloryfitpro.utils.LoginUtil;
import com.yc.gloryfitpro.utils.RSAUtils;
import com.yc.nadalsdk.bean.DeviceInfo;
import com.yc.nadalsdk.bean.DeviceInfoRequest;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.UpgradeConfig;
import com.yc.nadalsdk.bean.UserPhysicalInfo;
import com.yc.nadalsdk.bean.VersionConfig;
import com.yc.utesdk.bean.DeviceParametersInfo;

import brinotec.DeviceQueryApi;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;
import okhttp3.RequestBody;
import java.util.concurrent.Callable;

public class MainMineModelImpl extends BaseModel implements MainMineModel {

    private static final String TAG = "MainMineModelImpl--";
    /** How often the watch is asked how far an upgrade has come. */
    private static final long UPGRADE_STATE_INTERVAL_MS = 500;

    @Override
    public void syncUserPhysicalInfo(UserPhysicalInfo userPhysicalInfo, CompositeDisposable compositeDisposable, DisposableObserver<Integer> resultCallback) {
        // defer postpones the Bluetooth call until subscription, so it runs on the io thread and
        // not on the caller's thread.
        compositeDisposable.add(Observable.defer((Callable<Observable<Integer>>) () -> {
            UteLog.d("同步用户信息 发送数据 = " + new Gson().toJson(userPhysicalInfo));
            Response<?> response;

            // The RK connection has no call that takes UserPhysicalInfo, so the same fields are
            // copied into a DeviceParametersInfo.
            if (DevicePlatform.getInstance().isRKPlatform()) {
                DeviceParametersInfo deviceParametersInfo = new DeviceParametersInfo();
                // A gender of 1 stays 1, and every other value, including 0 or an unset value,
                // becomes 0.
                deviceParametersInfo.setBodyGender(userPhysicalInfo.getGender() == 1 ? 1 : 0);
                deviceParametersInfo.setBodyAge(userPhysicalInfo.getAge());
                deviceParametersInfo.setBodyHeight(userPhysicalInfo.getHeight());
                deviceParametersInfo.setBodyWeight(userPhysicalInfo.getWeight());

                response = getUteBleConnectionRk().syncDeviceParameters(deviceParametersInfo);
            } else {
                response = getUteBleConnection().setUserPhysicalInfo(userPhysicalInfo);
            }
            UteLog.d("同步用户信息 = response.isSuccess() = " + response.isSuccess());
            // The observer receives the error code and not the success flag, which is only logged.
            return Observable.just(response.getErrorCode());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(resultCallback));
    }

    @Override
    public List<SportDataDao> getAllSportHistoryData() {
        return getDaoHelper().queryAllSportInfoDao(2);
    }

    @Override
    public void resetFactory(int type, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> resultCallback) {
        // type is used only on the default platform; the RK reset takes no argument.
        compositeDisposable.add(Observable.defer((Callable<Observable<Boolean>>) () -> {
            Response<?> response;
            if (DevicePlatform.getInstance().isRKPlatform()) {
                response = getUteBleConnectionRk().deviceFactoryDataReset();
            } else {
                response = getUteBleConnection().resetFactory(type);
            }
            // Local data is cleared after the watch call whatever its response, and the observer
            // then receives only response.isSuccess().
            restAPPData();
            return Observable.just(response.isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(resultCallback));
    }

    @Override
    public void restAPPData() {
        // Deletes every database table and then resets the shared preferences. It runs on
        // whichever thread calls it, which is the io thread when called from resetFactory.
        getDaoHelper().deleteAllTableName();
        SPDao.getInstance().resetFactorySPDao();
    }

    @Override
    public void disconnect() {
        // This uses the BLE clients and not the connections used for data calls.
        if (DevicePlatform.getInstance().isRKPlatform()) {
            getUteBleClientRk().disconnect();
        } else {
            getUteBleClient().disconnect();
        }
    }

    @Override
    public void checkBleVersion(CheckBleVersionRequest checkBleVersionRequest, CompositeDisposable compositeDisposable, DisposableObserver<CheckBleVersionResult> resultCallback) {
        UteLog.i("CheckBleVersionRequest 访问参数 request =" + checkBleVersionRequest.toString());
        // The plain toString of the request is encrypted with the RSA public key before formData
        // wraps it as the request body.
        String encryptRequest = RSAUtils.encryptByPublicKeyForSplitForChinese(checkBleVersionRequest.toString());
        RequestBody map = formData(encryptRequest);
        compositeDisposable.add(getNetServiceApi().checkBleVersion(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(resultCallback));
    }

    @Override
    public void notifyNewVersion(VersionConfig versionConfig, CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> resultCallback) {
        UteLog.i(TAG, "notifyNewVersion versionConfig=" + new Gson().toJson(versionConfig));
        // No platform check is made here, so the default connection is always used, and the whole
        // Response is passed on to the observer.
        compositeDisposable.add(Observable.defer((Callable<Observable<Response<?>>>) () -> {
            Response<?> response = getUteBleConnection().notifyNewVersion(versionConfig);
            UteLog.i(TAG, "notifyNewVersion response=" + new Gson().toJson(response));
            return Observable.just(response);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(resultCallback));
    }

    @Override
    public void upgradeFirmware(File file, CompositeDisposable compositeDisposable, DisposableObserver<Integer> resultCallback) {
        // create is used in place of defer because the upgrade emits many progress values before
        // it completes or fails.
        compositeDisposable.add(Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            DeviceQueryApi api = DeviceQueryApi.getInstance();
            UpgradeConfig upgradeConfig = new UpgradeConfig();
            upgradeConfig.setFile(file);
            // The package header is read from the same file by DeviceQueryApi and sent along with
            // it in the upgrade config.
            upgradeConfig.setPackageHeader(api.getPackageHeader(file));
            Response<?> response = api.setUpgradeConfig(upgradeConfig);
            // The upgrade state is set only if the config was accepted; otherwise the failed
            // response skips the loop and goes straight to onError.
            if (response.isSuccess()) {
                response = api.setUpgradeState();
            }
            int progress = 0;
            // The watch is polled every 500 ms while each reply succeeds and progress is below
            // 100. For example, replies of 40, 80 and 100 emit three values and then leave the
            // loop. One failed poll ends the loop with that failing response.
            while (response.isSuccess() && progress < 100) {
                Thread.sleep(UPGRADE_STATE_INTERVAL_MS);
                response = api.getUpgradeState();
                if (response.isSuccess()) {
                    progress = (Integer) response.getData();
                    // Progress is emitted only from successful polls, so the observer never sees a
                    // value from a failed reply.
                    emitter.onNext(progress);
                }
            }
            UteLog.i(TAG, "upgradeFirmware progress=" + progress + ", errorCode=" + response.getErrorCode());
            // A failure at any step ends the stream with an IOException that carries the watch's
            // error code, and onComplete is not called.
            if (!response.isSuccess()) {
                emitter.onError(new IOException("upgrade stopped, error code " + response.getErrorCode()));
                return;
            }
            // The new firmware version is stored only if the device-info read succeeds; if that
            // read fails, the upgrade still completes without updating the stored row.
            Response<DeviceInfo> deviceInfo = api.getDeviceInfo(new DeviceInfoRequest());
            if (deviceInfo.isSuccess()) {
                getDaoHelper().saveDeviceInfoDao(new DeviceInfoDao(null, deviceInfo.getData().getSystemVersion()));
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(resultCallback));
    }

    @Override
    public void otaState(OtaStateRequest otaStateRequest, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> resultCallback) {
        UteLog.i(TAG, "otaState request=" + otaStateRequest);
        // Unlike checkBleVersion, this request is signed with MD5Sig and not RSA-encrypted.
        RequestBody map = formData(MD5Sig.encryptionContent(otaStateRequest.toString()));
        compositeDisposable.add(getNetServiceApi().otaState(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(resultCallback));
    }

    @Override
    public DeviceInfoDao queryDeviceInfoDao() {
        return getDaoHelper().queryDeviceInfoDao();
    }

    @Override
    public BatteryInfoDao queryBatteryInfoDao() {
        return getDaoHelper().queryBatteryInfoDao();
    }

    @Override
    public void unBindble(String productName, String mac, CompositeDisposable compositeDisposable, DisposableObserver<RegisterResult> resultCallback) {
        DeivceBindbleRequest deivceBindbleRequest = new DeivceBindbleRequest();
        // The app id comes from the stored login status, and the openid and access token are read
        // from SPDao at call time, so the caller must already be logged in for them to be set.
        String appId = LoginUtil.getAppID(SPDao.getInstance().getLoginStatus());
        String openID = SPDao.getInstance().getOpenID();
        String accessToken = SPDao.getInstance().getAccessToken();
        deivceBindbleRequest.setAppid(appId);
        deivceBindbleRequest.setOpenid(openID);
        deivceBindbleRequest.setAccess_token(accessToken);
        deivceBindbleRequest.setBle_product_name(productName);
        deivceBindbleRequest.setMac(mac);

        // Sends the MD5Sig-signed toString of the filled request as the form body.
        String encryptRequest = MD5Sig.encryptionContent(deivceBindbleRequest.toString());

        RequestBody map = formData(encryptRequest);
        compositeDisposable.add(getNetServiceApi().unBindble(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(resultCallback));
    }
}
