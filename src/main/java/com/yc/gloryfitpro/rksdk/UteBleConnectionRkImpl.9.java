package com.yc.gloryfitpro.rksdk;

import com.yc.gloryfitpro.bean.RkDeviceLanguageInfo;
import com.yc.gloryfitpro.bean.TodayTargetInfo;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.utils.AppDownLatchUtil;
import com.yc.nadalsdk.bean.FutureImpl;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;
import com.yc.utesdk.bean.EphemerisFileInfo;
import com.yc.utesdk.bean.GpsCoordinates;
import com.yc.utesdk.bean.SedentaryRemindInfo;
import com.yc.utesdk.listener.FileService;
import com.yc.utesdk.watchface.bean.acts.ApplyWatchFace;
import com.yc.utesdk.watchface.bean.acts.ImageWatchFace;
import com.yc.utesdk.watchface.bean.acts.ImageWatchFaceConfig;
import com.yc.utesdk.watchface.bean.acts.WatchFaceInfo;
import com.yc.utesdk.watchface.bean.acts.WatchFaceParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;

/**
 * Bridges the UteBleConnectionRk calls to numbered device commands. Most calls follow one pattern:
 * reset mErrorCode to 408, store the arguments in fields, write the command, block on that call's
 * own latch list, then return whatever mErrorCode holds once the wait ends.
 */
public class UteBleConnectionRkImpl extends BaseModel implements UteBleConnectionRk {

    /**
     * Shared by every request. Each call resets it before writing, so the value a call returns is
     * only its own if no other request resets it during the wait. 408 is what comes back when
     * nothing changes it after the reset; 100000 is the value the Future-returning calls treat as
     * done.
     */
    private int mErrorCode = 408;

    private boolean openDeviceFindPhoneIsOpen = false;

    private boolean setAppRingStatusToDeviceIsRing = false;
    private boolean mDeviceCameraSwitch;
    private SedentaryRemindInfo mSedentaryRemindInfo;
    private boolean mAutoTestHeartRateSwitch;
    private boolean mOxygenAutomaticTestSwitch;
    private int mOxygenAutoInterval;
    private boolean mOxygenTimePeriodSwitch;
    private int mTimePeriodStartTime;
    private int mTimePeriodEndTime;
    private boolean moodPressureFatigueAutoTestSwitch;
    private int moodPressureFatigueAutoInterval;

    private int setDeviceLanguageType;
    private com.yc.nadalsdk.bean.EphemerisParams ephemerisParams;

    private GpsCoordinates coordinates;
    private List<EphemerisFileInfo> ephemerisFileInfos;

    private boolean mTemperatureAutomaticTestSwitch;
    private int mTemperatureAutoInterval;

    private float maxAlarmT;
    private float minAlarmT;
    private boolean mTemperatureTimePeriodSwitch;
    private int startTime;
    private int endTime;

    private boolean isEphemeris;
    private FileService.MultiCallback multiCallback;

    // -----------------------------------请求------------------------


    @Override
    public Response<?> openDeviceFindPhone(boolean isOpen) {
        mErrorCode = 408;

        // writeCommand takes only the command number, so the argument travels through this field.
        // It must be assigned before the write.
        openDeviceFindPhoneIsOpen = isOpen;
        writeCommand(63);
        // Waits on this request's own latch list. The list is cleared right after, so a later call
        // does not find this call's latch.
        AppDownLatchUtil.getInstance().appLatchWait(openDeviceFindPhoneLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(openDeviceFindPhoneLatchList);

        return new Response<>(mErrorCode);
    }

    /**
     * Each request has its own list, so waiting here is separate from the other commands' lists.
     */
    private List<CountDownLatch> openDeviceFindPhoneLatchList = new ArrayList<>();

    @Override
    public Response<?> setAppRingStatusToDevice(boolean isRing) {
        mErrorCode = 408;

        setAppRingStatusToDeviceIsRing = isRing;
        writeCommand(64);
        AppDownLatchUtil.getInstance().appLatchWait(setAppRingStatusToDeviceLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(setAppRingStatusToDeviceLatchList);

        return new Response<>(mErrorCode);
    }

    private List<CountDownLatch> setAppRingStatusToDeviceLatchList = new ArrayList<>();

    @Override
    public Response<?> queryDeviceCurrentLanguage() {
        mErrorCode = 408;

        // A fresh object is made before the write. If no reply fills it, the caller gets an empty
        // info object, not the previous query's result.
        mRkDeviceLanguageInfo = new RkDeviceLanguageInfo();
        writeCommand(78);
        AppDownLatchUtil.getInstance().appLatchWait(queryDeviceCurrentLanguageLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(queryDeviceCurrentLanguageLatchList);

        return new Response<>(mErrorCode, mRkDeviceLanguageInfo);
    }

    private List<CountDownLatch> queryDeviceCurrentLanguageLatchList = new ArrayList<>();

    private RkDeviceLanguageInfo mRkDeviceLanguageInfo = new RkDeviceLanguageInfo();

    @Override
    public Response<?> setDeviceLanguage(int languageType) {
        mErrorCode = 408;

        setDeviceLanguageType = languageType;
        writeCommand(79);
        AppDownLatchUtil.getInstance().appLatchWait(setDeviceLanguageLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(setDeviceLanguageLatchList);

        return new Response<>(mErrorCode);
    }

    private List<CountDownLatch> setDeviceLanguageLatchList = new ArrayList<>();

    @Override
    public Response<?> openDeviceCameraMode(boolean isOpen) {
        mErrorCode = 408;
        mDeviceCameraSwitch = isOpen;
        writeCommand(76);
        AppDownLatchUtil.getInstance().appLatchWait(openDeviceCameraModeLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(openDeviceCameraModeLatchList);
        return new Response<>(mErrorCode);
    }

    private List<CountDownLatch> openDeviceCameraModeLatchList = new ArrayList<>();

    @Override
    public Response<?> sedentaryRemind(SedentaryRemindInfo info) {
        mErrorCode = 408;
        // The info object is stored by reference. Later changes the caller makes to it before the
        // command is built are not guarded against here.
        mSedentaryRemindInfo = info;
        writeCommand(66);
        AppDownLatchUtil.getInstance().appLatchWait(sedentaryRemindLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(sedentaryRemindLatchList);
        return new Response<>(mErrorCode);
    }

    private List<CountDownLatch> sedentaryRemindLatchList = new ArrayList<>();

    @Override
    public Response<?> autoTestHeartRate(boolean isOpen) {
        mErrorCode = 408;
        mAutoTestHeartRateSwitch = isOpen;
        writeCommand(20);
        AppDownLatchUtil.getInstance().appLatchWait(autoTestHeartRateLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(autoTestHeartRateLatchList);
        return new Response<>(mErrorCode);
    }

    private List<CountDownLatch> autoTestHeartRateLatchList = new ArrayList<>();

    @Override
    public Response<?> oxygenAutomaticTest(boolean isOpen, int interval) {
        mErrorCode = 408;
        mOxygenAutomaticTestSwitch = isOpen;
        mOxygenAutoInterval = interval;
        writeCommand(30);
        AppDownLatchUtil.getInstance().appLatchWait(oxygenAutomaticTestLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(oxygenAutomaticTestLatchList);
        return new Response<>(mErrorCode);
    }

    private List<CountDownLatch> oxygenAutomaticTestLatchList = new ArrayList<>();

    @Override
    public Response<?> oxygenTimePeriod(boolean isOpen, int startTime, int endTime) {
        mErrorCode = 408;
        mOxygenTimePeriodSwitch = isOpen;
        mTimePeriodStartTime = startTime;
        mTimePeriodEndTime = endTime;
        writeCommand(31);
        AppDownLatchUtil.getInstance().appLatchWait(oxygenTimePeriodLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(oxygenTimePeriodLatchList);
        return new Response<>(mErrorCode);
    }

    private List<CountDownLatch> oxygenTimePeriodLatchList = new ArrayList<>();

    @Override
    public Response<?> temperatureAutomaticTest(boolean isOpen, int interval) {
        mErrorCode = 408;
        mTemperatureAutomaticTestSwitch = isOpen;
        mTemperatureAutoInterval = interval;
        writeCommand(34);
        AppDownLatchUtil.getInstance().appLatchWait(temperatureAutomaticTestLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(temperatureAutomaticTestLatchList);
        return new Response<>(mErrorCode);
    }

    private List<CountDownLatch> temperatureAutomaticTestLatchList = new ArrayList<>();

    @Override
    public Response<?> setMaxMinAlarmTemperature(boolean type, float maxAlarm, float minAlarm) {
        mErrorCode = 408;
        // Writes the same field as temperatureAutomaticTest. Calling this replaces the switch
        // value that call stored.
        mTemperatureAutomaticTestSwitch = type;
        maxAlarmT = maxAlarm;
        minAlarmT = minAlarm;
        writeCommand(36);
        AppDownLatchUtil.getInstance().appLatchWait(temperatureIntervalatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(temperatureIntervalatchList);
        return new Response<>(mErrorCode);
    }

    private List<CountDownLatch> temperatureIntervalatchList = new ArrayList<>();

    @Override
    public Response<?> temperatureTimePeriod(boolean isOpen, int startTime, int endTime) {
        mErrorCode = 408;
        mTemperatureTimePeriodSwitch = isOpen;
        this.startTime = startTime;
        this.endTime = endTime;
        writeCommand(35);
        AppDownLatchUtil.getInstance().appLatchWait(temperatureTimePeriodList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(temperatureTimePeriodList);
        return new Response<>(mErrorCode);
    }

    private List<CountDownLatch> temperatureTimePeriodList = new ArrayList<>();


    @Override
    public Response<Boolean> queryEphemerisState() {

        mErrorCode = 408;
        writeCommand(203);

        AppDownLatchUtil.getInstance().appLatchWait(queryEphemerisList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(queryEphemerisList);

        // isEphemeris is not reset before the write. A 408 response still carries the last stored
        // state, false before any reply.
        return new Response<>(mErrorCode,isEphemeris);
    }

    private List<CountDownLatch> queryEphemerisList = new ArrayList<>();

    @Override
    public Response<?> sendGpsCoordinates(com.yc.nadalsdk.bean.GpsCoordinates gpsCoordinates) {

        mErrorCode = 408;
        // Converts the nadalsdk coordinates into the utesdk type before the write. A null argument
        // throws before any command is sent.
        coordinates = new GpsCoordinates();
        coordinates.setLatitude(gpsCoordinates.getLatitude());
        coordinates.setLongitude(gpsCoordinates.getLongitude());
        coordinates.setTimestamp(gpsCoordinates.getTimestamp());
        writeCommand(204);
        AppDownLatchUtil.getInstance().appLatchWait(gpsCoordList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(gpsCoordList);

        return new Response<>(mErrorCode);
    }

    private List<CountDownLatch> gpsCoordList = new ArrayList<>();

    @Override
    public Response<com.yc.nadalsdk.bean.EphemerisParams> getEphemerisParams() {

        mErrorCode = 408;
        writeCommand(205);
        AppDownLatchUtil.getInstance().appLatchWait(paramsList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(paramsList);
        // ephemerisParams keeps the value from any earlier call until replaced.
        return new Response<>(mErrorCode,ephemerisParams);
    }

    private List<CountDownLatch> paramsList = new ArrayList<>();

    @Override
    public Future<?> uploadEphemeris(List<com.yc.nadalsdk.bean.EphemerisFileInfo> infos, com.yc.nadalsdk.listener.FileService.MultiCallback multiCallback) {
        this.mErrorCode = 408;
        // A new list is built on every call, so nothing from an earlier upload remains. An empty
        // input list gives an empty list, and a null one throws here.
        ephemerisFileInfos = new ArrayList<>();
        // Each entry is copied field by field from the nadalsdk type into the utesdk type. Only
        // these six fields carry over.
        for(com.yc.nadalsdk.bean.EphemerisFileInfo info :infos){
            EphemerisFileInfo ephemerisFileInfo = new EphemerisFileInfo();
            ephemerisFileInfo.setId(info.getId());
            ephemerisFileInfo.setFile(info.getFile());
            ephemerisFileInfo.setType(info.getType());
            ephemerisFileInfo.setFilename(info.getFilename());
            ephemerisFileInfo.setTimestamp(info.getTimestamp());
            ephemerisFileInfo.setConstellation(info.getConstellation());
            ephemerisFileInfos.add(ephemerisFileInfo);
        }

        // Replaces the stored multiCallback with one whose methods do nothing. onStart returns
        // null.
        this.multiCallback = new FileService.MultiCallback() {

            @Override
            public File onStart(String filePath) {
                return null;
            }

            @Override
            public void onFound(String[] path) {

            }

            @Override
            public void onProgress(String filePath, int progress, int total) {


            }

            @Override
            public void onCompleted(String filePath) {


            }

            @Override
            public void onFail(int code, Throwable e) {


            }
        };
        writeCommand(206);
        AppDownLatchUtil.getInstance().appLatchWait(uploadEpList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(uploadEpList);
        FutureImpl futureImpl = new FutureImpl();
        // Only 100000 yields a completed Future. Any other value, including the untouched 408,
        // yields one that is cancelled and not done.
        if (mErrorCode != 100000) {
            futureImpl.setCancelled(true);
            futureImpl.cancel(true);
            futureImpl.setDone(false);
        } else {
            futureImpl.setDone(true);
        }
        return futureImpl;
    }

    private List<CountDownLatch> uploadEpList = new ArrayList<>();

    @Override
    public Response<?> moodPressureFatigueAutoTest(boolean isOpen, int fatigueAutoInterval) {
        mErrorCode = 408;
        moodPressureFatigueAutoTestSwitch = isOpen;
        moodPressureFatigueAutoInterval = fatigueAutoInterval;
        writeCommand(105);
        AppDownLatchUtil.getInstance().appLatchWait(moodPressureFatigueAutoLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(moodPressureFatigueAutoLatchList);
        return new Response<>(mErrorCode);
    }

    private List<CountDownLatch> moodPressureFatigueAutoLatchList = new ArrayList<>();

    @Override
    public Response<?> setTodayTarget(TodayTargetInfo info) {
        mErrorCode = 408;
        // Stored by reference, in the same way as mSedentaryRemindInfo.
        mTodayTargetInfo = info;
        writeCommand(93);
        AppDownLatchUtil.getInstance().appLatchWait(setTodayTargetLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(setTodayTargetLatchList);
        return new Response<>(mErrorCode);
    }

    private List<CountDownLatch> setTodayTargetLatchList = new ArrayList<>();

    private TodayTargetInfo mTodayTargetInfo;

    @Override
    public Response<?> readDeviceWatchFaceConfiguration() {
        mErrorCode = 408;
        writeCommand(85);
        AppDownLatchUtil.getInstance().appLatchWait(watchFaceConfigurationLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(watchFaceConfigurationLatchList);
        return new Response<>(mErrorCode);
    }

    private List<CountDownLatch> watchFaceConfigurationLatchList = new ArrayList<>();

    @Override
    public Response<WatchFaceParams> getWatchFaceParams() {
        mErrorCode = 408;

        writeCommand(194);
        AppDownLatchUtil.getInstance().appLatchWait(getWatchFaceParamsLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(getWatchFaceParamsLatchList);
        // mWatchFaceParams is not cleared before the write. When the wait ends without a reply,
        // the response carries the last stored value, or null if none was ever stored.
        return new Response<>(mErrorCode, mWatchFaceParams);
    }

    private List<CountDownLatch> getWatchFaceParamsLatchList = new ArrayList<>();

    private WatchFaceParams mWatchFaceParams;

    @Override
    public Response<WatchFaceInfo> getWatchFaceInfo() {

        mErrorCode = 408;

        writeCommand(195);
        AppDownLatchUtil.getInstance().appLatchWait(getWatchFaceInfoLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(getWatchFaceInfoLatchList);
        // Like getWatchFaceParams, mWatchFaceInfo keeps its previous value if no reply arrives.
        return new Response<>(mErrorCode, mWatchFaceInfo);
    }

    private List<CountDownLatch> getWatchFaceInfoLatchList = new ArrayList<>();

    private WatchFaceInfo mWatchFaceInfo;

    @Override
    public Response<ApplyWatchFace> applyWatchFace(ApplyWatchFace applyWatchFace) {
        mErrorCode = 408;
        mApplyWatchFace = applyWatchFace;
        writeCommand(196);
        AppDownLatchUtil.getInstance().appLatchWait(applyWatchFaceLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(applyWatchFaceLatchList);
        // Returns mApplyWatchFaceResult, not the argument. It keeps its previous value, or null,
        // if no reply sets it.
        return new Response<>(mErrorCode, mApplyWatchFaceResult);
    }

    private List<CountDownLatch> applyWatchFaceLatchList = new ArrayList<>();

    private ApplyWatchFace mApplyWatchFace;

    private ApplyWatchFace mApplyWatchFaceResult;

    @Override
    public Response<ImageWatchFace> getImageWatchFace() {
        mErrorCode = 408;
        writeCommand(197);
        AppDownLatchUtil.getInstance().appLatchWait(getImageWatchFaceLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(getImageWatchFaceLatchList);
        // mImageWatchFace is not cleared before the write, so a 408 response carries the last
        // stored value.
        return new Response<>(mErrorCode, mImageWatchFace);
    }

    private List<CountDownLatch> getImageWatchFaceLatchList = new ArrayList<>();

    private ImageWatchFace mImageWatchFace;

    @Override
    public Response<ImageWatchFaceConfig> setImageWatchFace(ImageWatchFaceConfig imageWatchFaceConfig) {
        mErrorCode = 408;
        mImageWatchFaceConfig = imageWatchFaceConfig;
        writeCommand(198);
        AppDownLatchUtil.getInstance().appLatchWait(setImageWatchFaceLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(setImageWatchFaceLatchList);
        // Returns mImageWatchFaceConfigResult, not the argument. It is not cleared before the
        // write.
        return new Response<>(mErrorCode, mImageWatchFaceConfigResult);
    }

    private List<CountDownLatch> setImageWatchFaceLatchList = new ArrayList<>();

    private ImageWatchFaceConfig mImageWatchFaceConfig;

    private ImageWatchFaceConfig mImageWatchFaceConfigResult;


    @Override
    public Future<?> downloadImageWatchFace(File file, String name, int index, final com.yc.nadalsdk.listener.FileService.Callback callback) {
        // Download parameters go into fields because writeCommand only receives the command
        // number. All four are set before the write.
        mDownloadFile = file;
        mDownloadImageName = name;
        mDownloadIndex = index;
        mDownloadCallBack = callback;

        // Starts at 100000 and nothing here waits for a reply. The Future below is cancelled only
        // if mErrorCode changes during writeCommand or writeNextCommand.
        mErrorCode = 100000;
        writeCommand(199);
        writeNextCommand();
        FutureImpl futureImpl = new FutureImpl();
        if (mErrorCode != 100000) {
            futureImpl.setCancelled(true);
            futureImpl.cancel(true);
            futureImpl.setDone(false);
        } else {
            futureImpl.setDone(true);
        }
        return futureImpl;
    }

    private File mDownloadFile;
    private String mDownloadImageName;
    private int mDownloadIndex;
    private com.yc.nadalsdk.listener.FileService.Callback mDownloadCallBack;

    @Override
    public Response<?> prepareSyncWatchFaceData() {
        mErrorCode = 408;
        writeCommand(86);
        // Logs the calling thread's id. This call blocks that thread until the latch wait ends.
        UteLog.e("prepareSyncWatchFaceData 的线程ID是 = " + Thread.currentThread().getId());
        AppDownLatchUtil.getInstance().appLatchWait(prepareSyncWatchFaceDataLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(prepareSyncWatchFaceDataLatchList);
        return new Response<>(mErrorCode);
    }

    private List<CountDownLatch> prepareSyncWatchFaceDataLatchList = new ArrayList<>();

    private WatchFaceFile mWatchFaceFile;
    private com.yc.nadalsdk.listener.FileService.Callback mUpLoadWatchFaceCallBack;

    @Override
    public Future<?> uploadWatchFace(WatchFaceFile watchFaceFile, final com.yc.nadalsdk.listener.FileService.Callback callback) {
        mUpLoadWatchFaceCallBack = callback;
        // Watch face mode is set to 0 before any upload command is written, on both branches
        // below.
        getUteBleConnectionUteSdk().setWatchFaceMode(0);

        mWatchFaceFile = watchFaceFile;

        // On this platform the upload starts with command 863 and is not awaited. Elsewhere it
        // first waits on prepareSyncWatchFaceData, whose result (408 if unchanged) decides whether
        // the returned Future is cancelled.
        if (DevicePlatform.getInstance().isJXRkPlatform()) {
            mErrorCode = 100000;
            writeCommand(863);
            writeNextCommand();
        } else {
            // Runs the blocking prepare step and leaves its result in mErrorCode for the Future
            // check below.
            prepareSyncWatchFaceData();
        }
        FutureImpl futureImpl = new FutureImpl();
        if (mErrorCode != 100000) {
            futureImpl.setCancelled(true);
            futureImpl.cancel(true);
            futureImpl.setDone(false);
        } else {
            futureImpl.setDone(true);
        }
        return futureImpl;
    }
}
