package com.yc.gloryfitpro.rksdk;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.utils.AppDownLatchUtil;
import com.yc.gloryfitpro.utils.sport.SportUtil;
import com.yc.nadalsdk.bean.DeviceOperator;
import com.yc.nadalsdk.bean.DeviceOperatorConfig;
import com.yc.nadalsdk.bean.FutureImpl;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WorkoutRealTimeData;
import com.yc.utesdk.bean.BloodPressureInfo;
import com.yc.utesdk.bean.CyweeSleepTimeInfo;
import com.yc.utesdk.bean.HeartRateInfo;
import com.yc.utesdk.bean.HeartRateRestInfo;
import com.yc.utesdk.bean.LoginElServerInfo;
import com.yc.utesdk.bean.MoodPressureFatigueInfo;
import com.yc.utesdk.bean.MusicPushInfo;
import com.yc.utesdk.bean.OxygenInfo;
import com.yc.utesdk.bean.SleepInfo;
import com.yc.utesdk.bean.SportsDataInfo;
import com.yc.utesdk.bean.SportsModeControlInfo;
import com.yc.utesdk.bean.SportsModeInfo;
import com.yc.utesdk.bean.StepOneDayAllInfo;
import com.yc.utesdk.bean.TemperatureInfo;
import com.yc.utesdk.listener.GattCallbackListener;
import com.yc.utesdk.watchface.open.WatchFaceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;

/**
 * Each request follows one pattern: set mErrorCode to 408, store the arguments in fields, write a
 * numbered command, then block the caller in appLatchWait on that request's latch list. The
 * response is whatever mErrorCode and the result field hold once the wait ends.
 */
public class UteBleConnectionRkImpl extends BaseModel implements UteBleConnectionRk {


    // 408 = request timed out, 100000 = success
    private int mErrorCode = 408;

    private com.yc.nadalsdk.listener.FileService.Callback mUploadImageWatchFaceCallBack;
    @Override
    public Response<Bitmap> resetImageWatchFace() {
        // Both resets run before the preview is taken, so the preview shows the reset face.
        WatchFaceUtil.getInstance().resetWatchFaceBackgroundAndColor();
        // 重置自定义视图位置
        WatchFaceUtil.getInstance().resetCustomViewPosition();
        Bitmap bitmap = WatchFaceUtil.getInstance().getWatchFaceDefaultPreview();
        return new Response<>(100000,bitmap);
    }

    @Override
    public Response<Bitmap> setImageWatchFace(Bitmap bitmap ,  int time ){
        // The caller gets back the bitmap produced by changeWatchFaceBackgroundAndColor, not the
        // one passed in. The code is always 100000.
        bitmap = WatchFaceUtil.getInstance().changeWatchFaceBackgroundAndColor(bitmap,time);
        return new Response<>(100000,bitmap);
    }

    @Override
    public Response<?> uploadImageWatchFace(Bitmap bitmap ,com.yc.nadalsdk.listener.FileService.Callback callBack) {
        mErrorCode = 408;
        mUploadImageWatchFaceCallBack = callBack;
        // Both upload paths switch the watch face mode to 1 before any data is prepared or
        // written.
        getUteBleConnectionUteSdk().setWatchFaceMode(1);
        UteLog.e("自定义表盘 数据处理开始");
        // isCanStart is only logged; a false result does not stop prepareSyncWatchFaceData from
        // running.
        boolean isCanStart = WatchFaceUtil.getInstance().dealWithWatchFaceCustomData(bitmap);
        UteLog.e("自定义表盘 数据处理开始 isCanStart ="+isCanStart);
        prepareSyncWatchFaceData();
        UteLog.e("自定义表盘 发送通知设备完成");
        // There is no latch wait here. The code returned is whatever mErrorCode holds once
        // prepareSyncWatchFaceData returns, which is 408 unless that call changed it.
        return new Response<>(mErrorCode);
    }

    private File uploadImageWatchFaceFile;
    private int uploadImageWatchFaceIndex;
    @Override
    public Future<?> uploadImageWatchFace(File file, int index , com.yc.nadalsdk.listener.FileService.Callback callBack) {
        mUploadImageWatchFaceCallBack = callBack;
        uploadImageWatchFaceFile = file;
        uploadImageWatchFaceIndex = index;
        getUteBleConnectionUteSdk().setWatchFaceMode(1);
        // Success is assumed up front. Only a change made during writeCommand(200) or
        // writeNextCommand turns the returned future into a cancelled one.
        mErrorCode = 100000;
        writeCommand(200);
        writeNextCommand();
        // The future is already settled when returned. It is done on 100000, and cancelled and not
        // done on any other code.
        FutureImpl futureImpl = new FutureImpl();
        if(mErrorCode!=100000){
            futureImpl.setCancelled(true);
            futureImpl.cancel(true);
            futureImpl.setDone(false);
        }else{
            futureImpl.setDone(true);
        }
        return futureImpl;
    }

    private int mPlayStatus;
    private List<CountDownLatch> deviceMusicPlayStatusLatchList = new ArrayList<>();
    @Override
    public Response<?> deviceMusicPlayStatus(int status) {
        mErrorCode = 408;
        mPlayStatus= status;
        writeCommand(60);
        // removeCountDownLatch runs after the wait whether or not a reply arrived. The same pair
        // follows every request below.
        AppDownLatchUtil.getInstance().appLatchWait(deviceMusicPlayStatusLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(deviceMusicPlayStatusLatchList);
        return new Response<>(mErrorCode);
    }

    private List<CountDownLatch> deviceMusicVolumeStatusLatchList = new ArrayList<>();

    private int mVolumeStatus;
    private int mVolumePercent;
    @Override
    public Response<?> deviceMusicVolumeStatus(int status, int volume) {
        mErrorCode = 408;
        mVolumeStatus = status;
        mVolumePercent = volume;
        writeCommand(61);
        AppDownLatchUtil.getInstance().appLatchWait(deviceMusicVolumeStatusLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(deviceMusicVolumeStatusLatchList);
        return new Response<>(mErrorCode);
    }

    private  List<CountDownLatch> setSongInformationLatchList = new ArrayList<>();
    private MusicPushInfo mMusicPushInfo;
    @Override
    public Response<?> setSongInformationToDevice(MusicPushInfo musicPushInfo) {
        mErrorCode = 408;
        // The arguments live only in fields, so every setter stores them before the command is
        // written. A later call overwrites them.
        mMusicPushInfo = musicPushInfo;
        writeCommand(62);
        AppDownLatchUtil.getInstance().appLatchWait(setSongInformationLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(setSongInformationLatchList);
        return new Response<>(mErrorCode);
    }

    private List<CountDownLatch> setLoginElServerInfoList = new ArrayList<>();
    private LoginElServerInfo mLoginElServerInfo;
    @Override
    public Response<?> setLoginElServerInfo(LoginElServerInfo elServerInfo) {
        mErrorCode = 408;
        mLoginElServerInfo = elServerInfo;
        writeCommand(202);
        AppDownLatchUtil.getInstance().appLatchWait(setLoginElServerInfoList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(setLoginElServerInfoList);
        // This returns the same field that took the argument, so a request with no reply hands the
        // caller its own object back.
        return new Response<>(mErrorCode,mLoginElServerInfo);
    }

    private  List<CountDownLatch> queryAllStepLatchList = new ArrayList<>();

    private List<StepOneDayAllInfo> allSteplist;
    @Override
    public Response<List<StepOneDayAllInfo>> queryAllStep() {
        mErrorCode = 408;
        writeCommand(6);
        AppDownLatchUtil.getInstance().appLatchWait(queryAllStepLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(queryAllStepLatchList);
        // The result fields are not cleared before a request. A request with no reply returns 408
        // alongside the previous call's list, or null if there was none.
        return new Response<>(mErrorCode,allSteplist);
    }

    private  List<CountDownLatch> queryHeartRateLatchList = new ArrayList<>();
    private List<HeartRateInfo> heartRateList;
    @Override
    public Response<List<HeartRateInfo>> queryHeartRateData() {
        mErrorCode = 408;
        writeCommand(19);
        AppDownLatchUtil.getInstance().appLatchWait(queryHeartRateLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(queryHeartRateLatchList);
        return new Response<>(mErrorCode,heartRateList);
    }

    private  List<CountDownLatch> queryRestHeartRateLatchList = new ArrayList<>();
    private  List<HeartRateRestInfo> heartRateRestList;
    @Override
    public Response<List<HeartRateRestInfo>> queryRestHeartRateData() {
        mErrorCode = 408;
        writeCommand(193);
        AppDownLatchUtil.getInstance().appLatchWait(queryRestHeartRateLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(queryRestHeartRateLatchList);
        return new Response<>(mErrorCode,heartRateRestList);
    }

    private  List<CountDownLatch> querySleepLatchList = new ArrayList<>();
    private List<SleepInfo> sleepList;
    @Override
    public Response<List<SleepInfo>> querySleepList() {
        mErrorCode = 408;
        writeCommand(7);
        AppDownLatchUtil.getInstance().appLatchWait(querySleepLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(querySleepLatchList);
        return new Response<>(mErrorCode,sleepList);
    }

    /**
     * This shares command 7 and querySleepLatchList with querySleepList. Only the field read at
     * the end differs, so the two must not run at once.
     */
    private List<CyweeSleepTimeInfo> cyweeSleepList;
    @Override
    public Response<List<CyweeSleepTimeInfo>> queryCyweeSleepList() {
        mErrorCode = 408;
        writeCommand(7);
        AppDownLatchUtil.getInstance().appLatchWait(querySleepLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(querySleepLatchList);
        return new Response<>(mErrorCode,cyweeSleepList);
    }

    private  List<CountDownLatch> queryOxygenLatchList = new ArrayList<>();

    private List<OxygenInfo> oxygenList;
    @Override
    public Response<List<OxygenInfo>> queryOxygenList() {
        mErrorCode = 408;
        writeCommand(27);
        AppDownLatchUtil.getInstance().appLatchWait(queryOxygenLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(queryOxygenLatchList);
        return new Response<>(mErrorCode,oxygenList);
    }

    private  List<CountDownLatch> queryMoodPressureFatigueLatchList = new ArrayList<>();

    private List<MoodPressureFatigueInfo> moodPressureFatigueList;
    @Override
    public Response<List<MoodPressureFatigueInfo>> queryMoodPressureFatigueList() {
        mErrorCode = 408;
        writeCommand(102);
        AppDownLatchUtil.getInstance().appLatchWait(queryMoodPressureFatigueLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(queryMoodPressureFatigueLatchList);
        return new Response<>(mErrorCode,moodPressureFatigueList);
    }


    private  List<CountDownLatch> querytemperatureLatchList = new ArrayList<>();

    private List<TemperatureInfo> temperatureList;
    @Override
    public Response<List<TemperatureInfo>> queryTemperatureList() {
        mErrorCode = 408;
        writeCommand(32);
        AppDownLatchUtil.getInstance().appLatchWait(querytemperatureLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(querytemperatureLatchList);
        return new Response<>(mErrorCode,temperatureList);
    }

    private  List<CountDownLatch> queryBloodPressureLatchList = new ArrayList<>();

    private List<BloodPressureInfo> bloodPressureList;
    @Override
    public Response<List<BloodPressureInfo>> queryBloodPressureList() {
        mErrorCode = 408;
        writeCommand(24);
        AppDownLatchUtil.getInstance().appLatchWait(queryBloodPressureLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(queryBloodPressureLatchList);
        return new Response<>(mErrorCode,bloodPressureList);
    }

    private List<CountDownLatch> setElbpDataToDeviceLatchList = new ArrayList<>();
    private boolean isValid;//校准值是否有效
    private String calendarTime;//校准时间
    private int systolicPressure;//收缩压值
    private int diastolicPressure;//舒张压值
    @Override
    public Response<?> setElbpDataToDevice(boolean isValid, String calendar, int systolic, int diastolic) {
        mErrorCode = 408;
        this.isValid = isValid;
        calendarTime = calendar;
        systolicPressure = systolic;
        diastolicPressure = diastolic;
        writeCommand(170);
        AppDownLatchUtil.getInstance().appLatchWait(setElbpDataToDeviceLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(setElbpDataToDeviceLatchList);
        // No payload is returned, only the code; the same holds for sendElbsCalibrationModel.
        return new Response<>(mErrorCode,null);
    }

    private List<CountDownLatch> elbpCalibrationModelLatchList = new ArrayList<>();
    private byte[] calibrationModelData;
    @Override
    public Response<?> sendElbsCalibrationModel(byte[] calibrationModel) {
        mErrorCode = 408;
        calibrationModelData = calibrationModel;
        writeCommand(184);
        AppDownLatchUtil.getInstance().appLatchWait(elbpCalibrationModelLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(elbpCalibrationModelLatchList);
        return new Response<>(mErrorCode,null);
    }


    private boolean isElbpActivated;
    private List<CountDownLatch> elbpActivatedLatchList = new ArrayList<>();
    @Override
    public Response<Boolean> queryElbsAlgorithmActiveState() {
        mErrorCode = 408;
        writeCommand(182);
        AppDownLatchUtil.getInstance().appLatchWait(elbpActivatedLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(elbpActivatedLatchList);
        return new Response<>(mErrorCode,isElbpActivated);
    }

    private boolean doElbpActivated;
    private List<CountDownLatch> queryElbpCodeLatchList = new ArrayList<>();
    @Override
    public Response<Boolean> activeElbsAlgorithm() {
        mErrorCode = 408;
        writeCommand(183);
        // This uses the two-argument appLatchWait with 20, unlike the one-argument form most
        // requests use.
        AppDownLatchUtil.getInstance().appLatchWait(queryElbpCodeLatchList,20);
        AppDownLatchUtil.getInstance().removeCountDownLatch(queryElbpCodeLatchList);
        return new Response<>(mErrorCode,doElbpActivated);
    }
    @Override
    public void setOnGattCallbackListener(GattCallbackListener gattCallbackListener){
        // This only forwards the listener to getUteBleConnectionRk(); nothing is kept here.
        getUteBleConnectionRk().setOnGattCallbackListener(gattCallbackListener);
    }


    private List<CountDownLatch> syncMultipleSportsDataLatchList = new ArrayList<>();

    private List<SportsDataInfo> mSportsDataInfos;
    @Override
    public Response<List<SportsDataInfo>> syncMultipleSportsData() {
        mErrorCode = 408;
        writeCommand(51);

        // This also uses the two-argument appLatchWait, here with 10.
        AppDownLatchUtil.getInstance().appLatchWait(syncMultipleSportsDataLatchList,10);
        AppDownLatchUtil.getInstance().removeCountDownLatch(syncMultipleSportsDataLatchList);
        return new Response<>(mErrorCode,mSportsDataInfos);
    }

    private List<SportsModeInfo> mSportsModeQueryInfo;
    private List<CountDownLatch> querySportsModeListLatchList = new ArrayList<>();
    @Override
    public Response<List<SportsModeInfo>> querySportsModeList() {
        mErrorCode = 408;
        writeCommand(58);
        AppDownLatchUtil.getInstance().appLatchWait(querySportsModeListLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(querySportsModeListLatchList);
        return new Response<>(mErrorCode,mSportsModeQueryInfo);
    }

    private List<SportsModeInfo> mSportsModeSetInfo;
    private List<CountDownLatch> setSportsModeListLatchList = new ArrayList<>();
    @Override
    public Response<?> setSportsModeList(List<SportsModeInfo> list) {
        mErrorCode = 408;
        mSportsModeSetInfo = list;
        writeCommand(59);
        AppDownLatchUtil.getInstance().appLatchWait(setSportsModeListLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(setSportsModeListLatchList);
        return new Response<>(mErrorCode);
    }


    /**
     * This starts as a new DeviceOperator, so a first query with no reply returns that object
     * rather than null.
     */
    private DeviceOperator mDeviceOperator = new DeviceOperator();
    private List<CountDownLatch> queryCurrentSportsLatchList = new ArrayList<>();
    @Override
    public Response<DeviceOperator> queryCurrentSports() {
        mErrorCode = 408;
        writeCommand(52);
        AppDownLatchUtil.getInstance().appLatchWait(queryCurrentSportsLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(queryCurrentSportsLatchList);
        return new Response<>(mErrorCode,mDeviceOperator);
    }

    private List<CountDownLatch> setDeviceOperatorLatchList = new ArrayList<>();
    private int sportType;
    @Override
    public Response<?> setDeviceOperator(DeviceOperatorConfig deviceOperatorConfig) {
        mErrorCode = 408;
        // The workout type stored here is what setWorkoutRealTimeData later uses for the GPS flag.
        // If this is never called, sportType stays 0.
        sportType = deviceOperatorConfig.getWorkoutType();
        int type = deviceOperatorConfig.getOperatorType();
        // Operator types map 1→53, 2→55, 3→56, 4→54. Any other type writes no command but still
        // waits, then returns 408 unless mErrorCode changed meanwhile.
        switch (type){
            case 1:
                writeCommand(53);
                break;
            case 2:
                writeCommand(55);
                break;
            case 3:
                writeCommand(56);
                break;
            case 4:
                writeCommand(54);
                break;
        }

        AppDownLatchUtil.getInstance().appLatchWait(setDeviceOperatorLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(setDeviceOperatorLatchList);
        return new Response<>(mErrorCode);
    }


    private SportsModeControlInfo mSportsModeControlInfo = new SportsModeControlInfo();
    private List<CountDownLatch> setWorkoutRealTimeDataLatchList = new ArrayList<>();
    @Override
    public Response<?> setWorkoutRealTimeData(WorkoutRealTimeData workoutRealTimeData) {
        mErrorCode = 408;
        int workoutDuration = workoutRealTimeData.getWorkoutDuration();//运动持续时间
        int distance = workoutRealTimeData.getDistance();//运动距离
        int calorie = workoutRealTimeData.getCalorie();//热量消耗
        int pace = workoutRealTimeData.getPace();

        // A new object is built on every call, so no value from an earlier update carries over.
        mSportsModeControlInfo = new SportsModeControlInfo();
        mSportsModeControlInfo.setSportsDurationTime(workoutDuration);
        // Distance is divided by 10 as a float, e.g. 1234 becomes 123.4.
        mSportsModeControlInfo.setSportsDistance(distance/10.0f);
        // Calories use integer division, so the remainder is dropped, e.g. 2500 becomes 2 and 999
        // becomes 0.
        mSportsModeControlInfo.setSportsCalories(calorie/1000);
        mSportsModeControlInfo.setSportsPace(SportUtil.getMinutePace2(pace));
        // The GPS flag depends on the sportType from the last setDeviceOperator, not on anything
        // in workoutRealTimeData.
        mSportsModeControlInfo.setGPSModes(SportUtil.isGpsSport(sportType));

        UteLog.i("发送给BLE的运动实时数据  ="+new Gson().toJson(mSportsModeControlInfo));

        writeCommand(57);
        AppDownLatchUtil.getInstance().appLatchWait(setWorkoutRealTimeDataLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(setWorkoutRealTimeDataLatchList);
        return new Response<>(mErrorCode);
    }

    private  List<CountDownLatch> femaleMenstrualCycleLatchList = new ArrayList<>();
    private boolean menstrualIsOpen;
    private String menstrualCalendar;
    private int menstrualDurationDay;
    private int menstrualCycle;
    @Override
    public Response<?> femaleMenstrualCycle(boolean open, String calendar, int durationDay, int cycle) {
        mErrorCode = 408;
        menstrualIsOpen = open;
        menstrualCalendar = calendar;
        menstrualDurationDay =durationDay;
        menstrualCycle = cycle;

        writeCommand(71);
        AppDownLatchUtil.getInstance().appLatchWait(femaleMenstrualCycleLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(femaleMenstrualCycleLatchList);
        return new Response<>(mErrorCode);
    }


    private List<CountDownLatch> queryDeviceShortcutSwitchLatchList = new ArrayList<>();
    @Override
    public Response<?> queryDeviceShortcutSwitch() {
        mErrorCode = 408;
        writeCommand(80);
        AppDownLatchUtil.getInstance().appLatchWait(queryDeviceShortcutSwitchLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(queryDeviceShortcutSwitchLatchList);
        // Only the code is returned; this query carries no data back to the caller.
        return new Response<>(mErrorCode);
    }

    private boolean isAppQuery = false;
    private List<CountDownLatch> queryDeviceShortcutSwitchStatusLatchList = new ArrayList<>();
    @Override
    public Response<?> queryDeviceShortcutSwitchStatus() {
        // Unlike the other queries, this one sets isAppQuery before writing command 81. This
        // method never resets it.
        isAppQuery = true;
        mErrorCode = 408;
        writeCommand(81);
        AppDownLatchUtil.getInstance().appLatchWait(queryDeviceShortcutSwitchStatusLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(queryDeviceShortcutSwitchStatusLatchList);
        return new Response<>(mErrorCode);
    }

}
