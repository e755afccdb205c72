/*
 * Presenter for the "mine" screen: it pushes the stored user profile to the watch, totals sport
 * history for display, and runs device actions such as factory reset, unbind and disconnect.
 * Firmware updates run as a chain. checkBleVersion asks the server, stores the answer in SPDao and
 * may announce the version to the watch through notifyNewVersion. downloadFirmware fetches the
 * file and hands it to upgradeFirmware, which streams progress and ends in otaState reporting the
 * outcome. Subscriptions passed to mCompositeDisposable are disposed when unSubscribe clears it,
 * and every result reaches the screen only through mView.
 */
package com.yc.gloryfitpro.presenter.main;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.BatteryInfoDao;
import com.yc.gloryfitpro.dao.bean.DeviceInfoDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.MainMineModel;
import com.yc.gloryfitpro.net.entity.request.CheckBleVersionRequest;
import com.yc.gloryfitpro.net.entity.request.OtaStateRequest;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.CheckBleVersionResult;
import com.yc.gloryfitpro.net.entity.result.login.RegisterResult;
import com.yc.gloryfitpro.net.exceptions.ApiException;
import com.yc.gloryfitpro.net.exceptions.NetErrorMessageUtils;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.MainMineView;
import com.yc.gloryfitpro.utils.LanguageUtils;
import com.yc.gloryfitpro.utils.TrainUtil;
import com.yc.gloryfitpro.utils.Utils;
import com.yc.gloryfitpro.watchface.bean.RequestDownLoad;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.UserPhysicalInfo;
import com.yc.nadalsdk.bean.VersionConfig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MainMinePresenter extends BasePresenter<MainMineModel,MainMineView> {
    public MainMinePresenter(MainMineModel mainMineModel, MainMineView mainMineView) {
        super(mainMineModel, mainMineView);
    }

    @Override
    public void subscribe() {

    }

    /**
     * Builds a UserPhysicalInfo from SPDao profile values and sends it to the watch. The birth
     * date is derived: with a stored age of 30, the birthday year is 30 less than the current
     * year, the month is the stored month, and the day is always 1.
     */
    public void syncUserPhysicalInfo() {
        UserPhysicalInfo info = new UserPhysicalInfo() ;
        int height = SPDao.getInstance().getPersonageHeight() ;
        // The cast truncates any fraction of the stored weight, so 70.8 is sent as 70.
        int weight = (int) SPDao.getInstance().getPersonageWeight() ;
        int age = SPDao.getInstance().getPersonageAge() ;
        boolean isM = SPDao.getInstance().getPersonageGender() ;
        // Locale.US keeps the formatted year in plain digits for parseInt.
        SimpleDateFormat df = new SimpleDateFormat ( "yyyy" , Locale.US );
        int year = Integer.parseInt ( df.format ( new Date ( ) ) ) ;
        int month = SPDao.getInstance().getPersonageAgeMonth() ;
        int yearAge = year - age ;

        int maximalOxygenUptakeTime = Utils.getSeconds ( 1 ) ;
        // Walk and run step lengths both come from height and gender; only the last flag differs.
        int WalkStepLength = TrainUtil.getStepLength(height,isM,false) ;
        int RunStepLength = TrainUtil.getStepLength ( height ,isM,true);
        info.setHeight ( height );
        info.setWeight ( weight );
        info.setAge ( age );
        // Gender is encoded as 1 when isM is true and 2 otherwise.
        info.setGender ( isM ? 1 : 2 );
        info.setWalkStepLength ( WalkStepLength );
        info.setRunStepLength ( RunStepLength );
        // A fixed value, not taken from stored profile data.
        info.setMaximalOxygenUptake ( 90 );
        info.setMaximalOxygenUptakeTime ( maximalOxygenUptakeTime );
        info.setBirthday ( yearAge,month,1 );
        // The Integer result is ignored, so nothing on screen depends on this sync finishing.
        mModel.syncUserPhysicalInfo ( info, mCompositeDisposable, new BaseDisposableObserver<Integer> ( ) {
            @Override
            public void onNext(Integer integer) {

            }
        } );
    }


    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }


    /**
     * 查询所有运动历史数据，统计卡路里大于0的运动次数、卡路里和时长
     */
    public void getAllSportHistoryData() {
        // A null list leaves the view untouched, while an empty list still reports a count of 0,
        // calories of 0.0 and a duration formatted from 0 seconds.
        List<SportDataDao> list = mModel.getAllSportHistoryData();
        if(list != null){
            int count = 0;
            float calories = 0;
            int dur = 0 ;
            int totalCount = list.size();
            if(totalCount > 0){
                for (int i = 0; i < totalCount; i++) {
                    SportDataDao dataDao = list.get(i);
                    UteLog.i("dataDao i="+i+",dataDao="+new Gson().toJson(dataDao));
                    float cal = dataDao.getCalories();
                    int te = dataDao.getDuration();
                    // Records with calories of 0 or less are skipped whole, including their
                    // duration. For (50, 600 s), (0, 300 s) and (20.5, 120 s), the result is count
                    // 2, calories 70.5 and duration 720 s.
                    if(cal > 0){
                        calories+=cal ;
                        dur += te ;
                        count++;
                    }
                }
            }

            String durStr  = Utils.secToDetailHMS(dur);
            UteLog.i("getAllSportHistoryData count="+count+",calories="+calories+",dur="+durStr+","+dur);
            // String.valueOf on the float always yields a decimal form such as "70.5" or "0.0".
            mView.updateSportSummaryData(String.valueOf(count),String.valueOf(calories),durStr);
        }
    }

    /**
     * 恢复出厂设置
     *
     * @param resetType 复位类型
     */
    public void resetFactory(final int resetType) {
        mModel.resetFactory(resetType, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isFinished) {
                UteLog.d("1.13 恢复出厂设置 得到数据 为 = " + new Gson().toJson(isFinished));
                // resetType is passed back so the view knows which reset this result belongs to.
                mView.resetFactoryResult(isFinished, resetType);

            }


        });
    }


    public void unBindble(String bindType, String mac) {
        mView.showLoading();
        // The loading indicator shown above is dismissed on every path, whether the call succeeds
        // or fails.
        mModel.unBindble(bindType, mac, mCompositeDisposable, new BaseDisposableObserver<RegisterResult>() {
            @Override
            public void onNext(RegisterResult apiResult) {
                // Flag 1 counts as success and only hides the loading indicator. Any other flag is
                // rerouted to onError as an ApiException whose message is looked up from that
                // flag.
                if (apiResult.getFlag() == 1) {
                    mView.dismissLoading();

                } else {
                    onError(new ApiException(apiResult.getFlag(), NetErrorMessageUtils.getNetErrorMessage(apiResult.getFlag())));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoading();
                // Appending "" turns a null message into the text "null" instead of passing null
                // to the view.
                mView.showError(e.getMessage() + "");
            }
        });
    }


    public void disconnect() {
        mModel.disconnect();
    }

    public void restAPPData() {
        mModel.restAPPData();
    }

    public void checkBleVersion() {
        mView.showCheckBleVersionLoading();
        CheckBleVersionRequest checkBleVersionRequest = new CheckBleVersionRequest();
        checkBleVersionRequest.setAppkey("YOUR_APP_KEY");
        checkBleVersionRequest.setBtname(SPDao.getInstance().getLastConnectBleProductName());
        // The version name is sent only when the stored device info has a non-empty system
        // version.
        DeviceInfoDao infoDao = queryDeviceInfoDao();
        String versionName = infoDao.getSystemVersion();
        if (!TextUtils.isEmpty(versionName)) {
            checkBleVersionRequest.setVersionname(versionName);
        }
        checkBleVersionRequest.setMac(SPDao.getInstance().getLastConnectBleMac());
        checkBleVersionRequest.setLanguage(LanguageUtils.getInstance().getPhoneLanguage());
        UteLog.d("请求获取固件版本返回 request = " + new Gson().toJson(checkBleVersionRequest));
        mModel.checkBleVersion(checkBleVersionRequest, mCompositeDisposable, new BaseDisposableObserver<CheckBleVersionResult>() {
            @Override
            public void onNext(CheckBleVersionResult result) {
                UteLog.d("获取固件版本返回onNext2 = " + new Gson().toJson(result));
                mView.dismissCheckBleVersionLoading();
                // The result is saved before anything else, because notifyNewVersion reads it back
                // from SPDao rather than taking it as a parameter.
                SPDao.getInstance().setBleVersionResult(result);
                mView.checkBleVersionResult(true, result);
                // A forced update stops here, after the view has the result, so the watch is not
                // told about the new version.
                if (result != null && result.getFlag() > 0) {
                    if (result.getForceupdate().equals("1")) {
                        UteLog.d("forceUpdate return");
                        return;
                    }
                }

                // The watch is notified only when the flag is positive and the platform checks
                // pass. On the JL platform, getOnlyJLoTAUuid must also be false.
                if (result != null && result.getFlag() > 0) {
                    if (DevicePlatform.getInstance().isJXPlatform()) {
                        if (DevicePlatform.getInstance().isJLPlatform()) {
                            if (!SPDao.getInstance().getOnlyJLoTAUuid()) {
                                notifyNewVersion();
                            }
                        } else {
                            notifyNewVersion();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                UteLog.d("获取固件版本 onError = " + e.toString());
                mView.dismissCheckBleVersionLoading();
                // On failure the view gets false and no result object.
                mView.checkBleVersionResult(false, null);

            }
        });
    }

    /** Fetches the firmware the check named into file, then upgrades the watch with it. */
    public void downloadFirmware(String url, File file, String versionName) {
        RequestDownLoad requestDownLoad = new RequestDownLoad(url, file.getPath());
        // fromCallable runs the blocking download on an IO thread and treats a return of 0 as
        // success. observeOn then delivers the Boolean on the main thread, where the view is
        // called.
        mCompositeDisposable.add(Observable.fromCallable(() -> mModel.downLoadFile(requestDownLoad) == 0)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseDisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean downloaded) {
                        if (downloaded) {
                            // A successful download flows straight into the upgrade with the same
                            // file and version name.
                            upgradeFirmware(file, versionName);
                        } else {
                            mView.upgradeResult(false);
                        }
                    }
                }));
    }

    /**
     * 固件升级: hands the downloaded firmware to the watch, shows how far it has come, then reports
     * the result, with the version installed, to the server.
     */
    public void upgradeFirmware(File file, String versionName) {
        mModel.upgradeFirmware(file, mCompositeDisposable, new BaseDisposableObserver<Integer>() {
            @Override
            public void onNext(Integer progress) {
                // Each progress value is forwarded to the view as it arrives.
                mView.upgradeProgress(progress);
            }

            @Override
            public void onError(Throwable e) {
                UteLog.d("固件升级 onError = " + e);
                // An upgrade ends in either onError or onComplete, so otaState runs once per
                // upgrade with the matching status.
                otaState(false, versionName);
            }

            @Override
            public void onComplete() {
                otaState(true, versionName);
            }
        });
    }

    /**
     * Updates the view first, then posts the outcome to the server as status "1" or "0" along with
     * the last connected device's name, MAC and version. The server reply is only logged.
     */
    private void otaState(boolean isSuccess, String versionName) {
        mView.upgradeResult(isSuccess);
        OtaStateRequest otaStateRequest = new OtaStateRequest();
        otaStateRequest.setAppkey("YOUR_APP_KEY");
        otaStateRequest.setBtname(SPDao.getInstance().getLastConnectBleProductName());
        otaStateRequest.setVersionname(versionName);
        otaStateRequest.setMac(SPDao.getInstance().getLastConnectBleMac());
        otaStateRequest.setStatus(isSuccess ? "1" : "0");
        mModel.otaState(otaStateRequest, mCompositeDisposable, new BaseDisposableObserver<BaseResultBean>() {
            @Override
            public void onNext(BaseResultBean result) {
                UteLog.d("上传固件升级结果 flag = " + result.getFlag());
            }
        });
    }

    private DeviceInfoDao queryDeviceInfoDao() {
        return mModel.queryDeviceInfoDao();
    }

    public BatteryInfoDao queryBatteryInfoDao() {
        return mModel.queryBatteryInfoDao();
    }
    /**
     * Announces the stored server version to the watch, but only when the watch battery is at
     * least 40 percent: 39 is skipped and 40 proceeds.
     */
    private void notifyNewVersion() {
        BatteryInfoDao infoDao = queryBatteryInfoDao();
        int battery = infoDao.getPercents();
        if (battery < 40) {
            UteLog.i("电量太低，不予提示");
            return;
        }
        CheckBleVersionResult checkBleVersionResult =SPDao.getInstance().getBleVersionResult();
        // The announced string is the product name followed by the version name, so "X" and "1.2"
        // give "X1.2". If either part is null the string is empty and nothing is sent.
        String versionName = checkBleVersionResult.getBtname() == null || checkBleVersionResult.getVersionname() == null
                ? "" : checkBleVersionResult.getBtname()+checkBleVersionResult.getVersionname();
        VersionConfig versionConfig = new VersionConfig();
        if (!TextUtils.isEmpty(versionName)) {
            versionConfig.setVersionNumber(versionName);
            mModel.notifyNewVersion(versionConfig, mCompositeDisposable, new BaseDisposableObserver<Response<?>>() {
                @Override
                public void onNext(Response<?> response) {
                }
            });
        }
    }

}
