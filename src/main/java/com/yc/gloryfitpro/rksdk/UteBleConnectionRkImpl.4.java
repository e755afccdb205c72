package com.yc.gloryfitpro.rksdk;

import com.google.gson.Gson;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.rksdk.listener.DeviceRkListenerManager;
import com.yc.gloryfitpro.utils.AppDownLatchUtil;
import com.yc.gloryfitpro.utils.GsonUtil;
import com.yc.utesdk.bean.CyweeSleepTimeInfo;
import com.yc.utesdk.bean.HeartRateBestValueInfo;
import com.yc.utesdk.bean.HeartRateHourBestValueInfo;
import com.yc.utesdk.bean.HeartRateInfo;
import com.yc.utesdk.bean.HeartRateRestInfo;
import com.yc.utesdk.bean.SleepInfo;
import com.yc.utesdk.bean.StepOneDayAllInfo;
import com.yc.utesdk.listener.DeviceMusicListener;
import com.yc.utesdk.listener.HeartRateChangeListener;
import com.yc.utesdk.listener.SleepChangeListener;
import com.yc.utesdk.listener.StepChangeListener;
import com.yc.utesdk.listener.WatchFaceCustomListener;
import com.yc.utesdk.listener.WatchFaceOnlineListener;
import com.yc.utesdk.watchface.bean.acts.ApplyWatchFace;
import com.yc.utesdk.watchface.bean.acts.ImageWatchFace;
import com.yc.utesdk.watchface.bean.acts.ImageWatchFaceConfig;
import com.yc.utesdk.watchface.bean.acts.SingleFileRequired;
import com.yc.utesdk.watchface.bean.acts.WatchFaceInfo;
import com.yc.utesdk.watchface.bean.acts.WatchFaceParams;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;

/**
 * Turns device listener callbacks into replies for queued requests. Each reply handler first
 * stores the result and mErrorCode, then calls writeNextCommand so the next queued command goes
 * out, and only then passes the matching latch list to appLatchNotify. A waiter reading the result
 * after its latch is released therefore sees the stored values.
 */
public class UteBleConnectionRkImpl extends BaseModel implements UteBleConnectionRk {

    // 408 until a device reply sets 100000
    private int mErrorCode = 408;

    private WatchFaceParams mWatchFaceParams;
    private WatchFaceInfo mWatchFaceInfo;
    private ApplyWatchFace mApplyWatchFaceResult;

    private ImageWatchFace mImageWatchFace;
    private ImageWatchFaceConfig mImageWatchFaceConfigResult;

    private com.yc.nadalsdk.listener.FileService.Callback mUpLoadWatchFaceCallBack;

    private com.yc.nadalsdk.listener.FileService.Callback mUploadImageWatchFaceCallBack;

    private List<StepOneDayAllInfo> allSteplist;
    private List<HeartRateInfo> heartRateList;
    private List<HeartRateRestInfo> heartRateRestList;
    private List<SleepInfo> sleepList;
    private List<CyweeSleepTimeInfo> cyweeSleepList;

    /**
     * There is one latch list per request kind. A reply only notifies its own list, so a new
     * request kind needs a new list and a handler case that notifies it.
     */
    private List<CountDownLatch> autoTestHeartRateLatchList = new ArrayList<>();
    private List<CountDownLatch> watchFaceConfigurationLatchList = new ArrayList<>();
    private List<CountDownLatch> prepareSyncWatchFaceDataLatchList = new ArrayList<>();
    private List<CountDownLatch> getWatchFaceParamsLatchList = new ArrayList<>();
    private List<CountDownLatch> getWatchFaceInfoLatchList = new ArrayList<>();
    private List<CountDownLatch> applyWatchFaceLatchList = new ArrayList<>();
    private List<CountDownLatch> getImageWatchFaceLatchList = new ArrayList<>();
    private List<CountDownLatch> setImageWatchFaceLatchList = new ArrayList<>();
    private List<CountDownLatch> deviceMusicPlayStatusLatchList = new ArrayList<>();
    private List<CountDownLatch> deviceMusicVolumeStatusLatchList = new ArrayList<>();
    private List<CountDownLatch> setSongInformationLatchList = new ArrayList<>();
    private List<CountDownLatch> queryAllStepLatchList = new ArrayList<>();
    private List<CountDownLatch> queryHeartRateLatchList = new ArrayList<>();
    private List<CountDownLatch> queryRestHeartRateLatchList = new ArrayList<>();
    private List<CountDownLatch> querySleepLatchList = new ArrayList<>();

    private final WatchFaceOnlineListener mWatchFaceOnlineListener = new WatchFaceOnlineListener() {

        @Override
        public void onWatchFaceOnlineStatus(int status) {
            UteLog.d("onWatchFaceOnlineStatus status =" + status);
            switch (status) {
                case 0:
                // Status 0 and status 1 are handled the same way.
                case 1: // configuration reply
                    mErrorCode = 100000;
                    writeNextCommand();
                    AppDownLatchUtil.getInstance().appLatchNotify(watchFaceConfigurationLatchList);
                    break;
                case 2: // device ready to receive the watch face data
                    mErrorCode = 100000;
                    // Command 861 is written before the queue advances, so it goes out ahead of
                    // whatever command is queued next.
                    writeCommand(861);
                    writeNextCommand();
                    AppDownLatchUtil.getInstance().appLatchNotify(prepareSyncWatchFaceDataLatchList);
                    break;
                // The prepare latch is still notified on failure so the waiter does not block. In
                // that case it sees 408.
                case 3:
                    if (mUpLoadWatchFaceCallBack != null) {
                        mUpLoadWatchFaceCallBack.onFail(0, new Throwable("通知设备准备发送表盘失败"));
                    }
                    mErrorCode = 408;
                    writeNextCommand();
                    AppDownLatchUtil.getInstance().appLatchNotify(prepareSyncWatchFaceDataLatchList);
                    break;
                // Statuses 5 to 7 end an upload. They report only through the upload callback,
                // leave mErrorCode unchanged and notify no latch.
                case 5: //发送成功
                    if (mUpLoadWatchFaceCallBack != null) {
                        mUpLoadWatchFaceCallBack.onCompleted();
                    }
                    writeNextCommand();
                    break;
                case 6:
                case 7:
                    if (mUpLoadWatchFaceCallBack != null) {
                        mUpLoadWatchFaceCallBack.onFail(0, new Throwable("发送完成，校验失败/表盘数据太大"));
                    }
                    writeNextCommand();
                    break;
            }
        }


        @Override
        public void onWatchFaceOnlineProgress(int progress) {//发送进度
            UteLog.d("onWatchFaceOnlineProgress progress =" + progress);
            if (mUpLoadWatchFaceCallBack != null) {
                // Progress is reported against a fixed total of 100.
                mUpLoadWatchFaceCallBack.onProgress(progress, 100);
            }
        }

        @Override
        public void onWatchFaceOnlineMaxCount(int maxCount) {
            UteLog.d("onWatchFaceOnlineMaxCount maxCount =" + maxCount);
        }

        @Override
        public void onDeleteWatchFaceOnline(int status) {
            UteLog.d("onDeleteWatchFaceOnline status =" + status);
        }

        @Override
        public <T> void onWatchFaceParams(int status, T mData) {
            UteLog.d("在线 onWatchFaceParams status =" + status + ",mData =" + new Gson().toJson(mData));
            // Statuses come in pairs. The even status carries data and is parsed, while the odd
            // one only releases waiters. After an odd status the field keeps its previous value,
            // which may be null, and mErrorCode still becomes 100000.
            switch (status) {
                case 12:
                case 13:
                    mErrorCode = 100000;
                    if (status == 12) {
                        mWatchFaceParams = GsonUtil.getInstance().fromJson(mData, WatchFaceParams.class);
                    }
                    writeNextCommand();
                    AppDownLatchUtil.getInstance().appLatchNotify(getWatchFaceParamsLatchList);
                    break;

                case 14:
                case 15:
                    mErrorCode = 100000;
                    if (status == 14)
                        mWatchFaceInfo = GsonUtil.getInstance().fromJson(mData, WatchFaceInfo.class);
                    writeNextCommand();
                    AppDownLatchUtil.getInstance().appLatchNotify(getWatchFaceInfoLatchList);
                    break;

                case 16:
                case 17:
                    mErrorCode = 100000;
                    if (status == 16)
                        mApplyWatchFaceResult = GsonUtil.getInstance().fromJson(mData, ApplyWatchFace.class);
                    writeNextCommand();
                    AppDownLatchUtil.getInstance().appLatchNotify(applyWatchFaceLatchList);
                    break;

            }
        }
    };
    private final WatchFaceCustomListener mWatchFaceCustomListener = new WatchFaceCustomListener() {

        @Override
        public void onWatchFaceCustomStatus(int status) {
            switch (status) {
                case 2: // device ready to receive the watch face data
                    mErrorCode = 100000;
                    // This is the custom-face counterpart of command 861 in the online listener.
                    writeCommand(863);
                    writeNextCommand();
                    AppDownLatchUtil.getInstance().appLatchNotify(prepareSyncWatchFaceDataLatchList);
                    break;
                case 3:
                    // Here the latch is notified before the fail callback runs, the reverse of the
                    // online listener's order.
                    mErrorCode = 408;
                    writeNextCommand();
                    AppDownLatchUtil.getInstance().appLatchNotify(prepareSyncWatchFaceDataLatchList);
                    if (mUploadImageWatchFaceCallBack != null) {
                        mUploadImageWatchFaceCallBack.onFail(0, new Throwable("通知设备准备发送表盘失败"));
                    }
                    break;
                // Unlike the online listener, statuses 6 and 7 are reported separately, and the
                // status is passed to onFail as the error code.
                case 6:
                    if (mUploadImageWatchFaceCallBack != null) {
                        mUploadImageWatchFaceCallBack.onFail(status, new Throwable("发送完成，校验失败"));
                    }
                    writeNextCommand();
                    break;
                case 7:
                    if (mUploadImageWatchFaceCallBack != null) {
                        mUploadImageWatchFaceCallBack.onFail(status, new Throwable("发送完成，表盘数据太大"));
                    }
                    writeNextCommand();
                    break;
                case 5: //发送成功
                    if (mUploadImageWatchFaceCallBack != null) {
                        mUploadImageWatchFaceCallBack.onCompleted();
                    }
                    writeNextCommand();
                    break;
            }
        }


        @Override
        public void onWatchFaceCustomProgress(int progress) {
            if (mUploadImageWatchFaceCallBack != null) {
                mUploadImageWatchFaceCallBack.onProgress(progress, 100);
            }
        }

        @Override
        public <T> void onWatchFaceParams(int status, T mData) {
            UteLog.d("自定义 onWatchFaceParams status =" + status + ",mData =" + new Gson().toJson(mData));
            switch (status) {

                case 20:
                case 21:
                    mErrorCode = 100000;
                    if (status == 20)
                        mImageWatchFaceConfigResult = GsonUtil.getInstance().fromJson(mData, ImageWatchFaceConfig.class);
                    writeNextCommand();
                    AppDownLatchUtil.getInstance().appLatchNotify(setImageWatchFaceLatchList);
                    break;

                case 18:
                case 19:
                    mErrorCode = 100000;
                    if (status == 18)
                        mImageWatchFace = GsonUtil.getInstance().fromJson(mData, ImageWatchFace.class);
                    writeNextCommand();
                    AppDownLatchUtil.getInstance().appLatchNotify(getImageWatchFaceLatchList);
                    break;
                // mData must be the watch-face SingleFileRequired type, or the cast throws. The
                // object is copied field by field into the nadalsdk type through a Gson round
                // trip.
                case 22: // device requests a single file; forwarded over the event bus
                    SingleFileRequired mSingleFileRequired = (SingleFileRequired) mData;
                    com.yc.nadalsdk.watchface.bean.SingleFileRequired mRequired = GsonUtil.getInstance().fromJson(mSingleFileRequired, com.yc.nadalsdk.watchface.bean.SingleFileRequired.class);
                    UteLog.i(" 40.1 设备请求单个文件信息,穿戴设备主动上报请求，运动健康App下发对应文件 = " + new Gson().toJson(mRequired) + ",线程ID = " + Thread.currentThread().getId());
                    // This blocks the SDK callback thread for 100 ms before the request is posted.
                    // An interrupt is rethrown unchecked, so the event is then not posted.
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    EventBus.getDefault().post(mRequired);
                    break;
            }
        }
    };

    private final DeviceMusicListener mDeviceMusicListenerRk = new DeviceMusicListener() {

        @Override
        public void onDeviceMusicStatus(boolean result, final int status) {
            UteLog.d("onDeviceMusicStatus result =" + result + ",status = " + status);
            // Only statuses 1, 3 and 8 complete a pending request. Every status, handled or not,
            // is still forwarded to DeviceRkListenerManager below.
            switch (status) {
                case 1: //读取设备音乐播放状态
                    mErrorCode = 100000;
                    writeNextCommand();
                    AppDownLatchUtil.getInstance().appLatchNotify(deviceMusicPlayStatusLatchList);
                    break;
                case 3: //读取设备音量状态
                    mErrorCode = 100000;
                    writeNextCommand();
                    AppDownLatchUtil.getInstance().appLatchNotify(deviceMusicVolumeStatusLatchList);
                    break;
                case 8: //设置或更新歌曲信息
                    mErrorCode = 100000;
                    writeNextCommand();
                    AppDownLatchUtil.getInstance().appLatchNotify(setSongInformationLatchList);
                    break;
            }
            DeviceRkListenerManager.getInstance().onDeviceMusicStatus(result, status);
        }
    };

    private final StepChangeListener mStepChangeListener = new StepChangeListener() {

        @Override
        public void onStepChange(StepOneDayAllInfo info) {
            UteLog.i("onStepChange list = " + new Gson().toJson(info));
            DeviceRkListenerManager.getInstance().onStepChange(info);
        }

        @Override
        public void onStepSyncSuccess(List<StepOneDayAllInfo> list) {
            allSteplist = list;
            UteLog.i("onStepSyncSuccess list = " + new Gson().toJson(list));
            mErrorCode = 100000;
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(queryAllStepLatchList);
        }

        @Override
        public void onStepSyncing() {

        }

        // A failed step sync releases the step waiters so they do not block. allSteplist keeps the
        // result of the last successful sync.
        @Override
        public void onStepSyncFail() {
            mErrorCode = 100000;
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(queryAllStepLatchList);
        }
    };

    private final HeartRateChangeListener mHeartRateChangeListener = new HeartRateChangeListener() {
        @Override
        public void onHeartRateStatus(boolean success, int status) {
            // Only statuses 1 and 2 complete an auto-test request. All statuses are forwarded
            // after this check.
            if (status == 1 || status == 2) {
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(autoTestHeartRateLatchList);
            }
            DeviceRkListenerManager.getInstance().onHeartRateStatus(success, status);
        }

        @Override
        public void onHeartRateRealTime(HeartRateInfo hr) { //实时心率
            DeviceRkListenerManager.getInstance().onHeartRateRealTime(hr);
        }

        @Override
        public void onHeartRateBestValue(HeartRateBestValueInfo bestHrInfo) {
            UteLog.i("HeartRateChange", "onHeartRateBestValue result = " + new Gson().toJson(bestHrInfo));
            DeviceRkListenerManager.getInstance().onHeartRateBestValue(bestHrInfo);
        }

        // The rest and hourly values are only logged, not forwarded to DeviceRkListenerManager.
        @Override
        public void onHeartRateRest(HeartRateRestInfo bestHrInfo) {
            UteLog.i("HeartRateChange", "onHeartRateRest result = " + new Gson().toJson(bestHrInfo));
        }

        @Override
        public void onHeartRateHourRestBestValue(HeartRateHourBestValueInfo bestHrInfo) {
            UteLog.i("HeartRateChange", "onHeartRateHourRestBestValue result = " + new Gson().toJson(bestHrInfo));
        }

        @Override
        public void onHeartRateSyncSuccess(List<HeartRateInfo> list) {
            heartRateList = list;
            mErrorCode = 100000;
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(queryHeartRateLatchList);
            UteLog.i("onHeartRateSyncSuccess result = " + new Gson().toJson(list));
        }

        @Override
        public void onHeartRateSyncing() {
            UteLog.i("HeartRateChange", "onHeartRateSyncing result = ");
        }

        // A failed sync leaves mErrorCode and heartRateList as they were. It only advances the
        // queue and releases the waiters.
        @Override
        public void onHeartRateSyncFail() {
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(queryHeartRateLatchList);
        }

        @Override
        public void onHeartRateRestSyncSuccess(List<HeartRateRestInfo> list) {
            heartRateRestList = list;
            mErrorCode = 100000;
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(queryRestHeartRateLatchList);
            UteLog.i("HeartRateChange", "onHeartRateRestSyncSuccess result = " + new Gson().toJson(list));
        }

        @Override
        public void onHeartRateRestSyncing() {
            UteLog.i("HeartRateChange", "onHeartRateRestSyncing result = ");
        }

        // A failed sync leaves mErrorCode and heartRateRestList as they were.
        @Override
        public void onHeartRateRestSyncFail() {
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(queryRestHeartRateLatchList);
        }
    };

    private final SleepChangeListener mSleepChangeListener = new SleepChangeListener() { //睡眠数据

        @Override
        public void onSleepSyncSuccess(List<SleepInfo> list) {
            sleepList = list;
            mErrorCode = 100000;
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(querySleepLatchList);
        }

        // Cywee sleep results release the same latch list as regular sleep results. A waiter must
        // check which of sleepList and cyweeSleepList this sync filled.
        @Override
        public void onCyweeSleepSyncSuccess(List<CyweeSleepTimeInfo> list) {
            cyweeSleepList = list;
            mErrorCode = 100000;
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(querySleepLatchList);
        }

        @Override
        public void onSleepSyncing() {

        }

        // A failed sync leaves mErrorCode and both sleep lists unchanged.
        @Override
        public void onSleepSyncFail() {
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(querySleepLatchList);
        }
    };


}
