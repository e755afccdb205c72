package com.yc.gloryfitpro.model.main;

import com.yc.gloryfitpro.dao.bean.BatteryInfoDao;
import com.yc.gloryfitpro.dao.bean.DeviceInfoDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.net.entity.request.CheckBleVersionRequest;
import com.yc.gloryfitpro.net.entity.request.OtaStateRequest;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.CheckBleVersionResult;
import com.yc.gloryfitpro.net.entity.result.login.RegisterResult;
import com.yc.gloryfitpro.watchface.bean.RequestDownLoad;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.UserPhysicalInfo;
import com.yc.nadalsdk.bean.VersionConfig;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.List;

public interface MainMineModel {
    void syncUserPhysicalInfo(UserPhysicalInfo userPhysicalInfo, CompositeDisposable compositeDisposable, DisposableObserver<Integer> resultCallback);

    List<SportDataDao> getAllSportHistoryData();

    void resetFactory(int type, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> resultCallback);

    void restAPPData();

    void disconnect();

    /**
     * 版本升级接口
     */
    void checkBleVersion(CheckBleVersionRequest checkBleVersionRequest, CompositeDisposable compositeDisposable, DisposableObserver<CheckBleVersionResult> resultCallback);

    /**
     * 通知设备新版本
     */
    void notifyNewVersion(VersionConfig versionConfig, CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> resultCallback);

    /**
     * 固件升级: hands the firmware file to the watch; each answer is the percent the watch has taken.
     * It completes once the watch runs the new firmware, whose version is then stored.
     */
    void upgradeFirmware(File file, CompositeDisposable compositeDisposable, DisposableObserver<Integer> resultCallback);

    /** Fetches the firmware file; 0 when it is saved. */
    int downLoadFile(RequestDownLoad requestDownLoad);

    /**
     * 上传固件升级结果
     */
    void otaState(OtaStateRequest otaStateRequest, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> resultCallback);

    DeviceInfoDao queryDeviceInfoDao();

    BatteryInfoDao queryBatteryInfoDao();

    /**
     * 手表解绑
     *
     * @param productName
     * @param mac
     */
    void unBindble(String productName, String mac, CompositeDisposable compositeDisposable, DisposableObserver<RegisterResult> resultCallback);
}
