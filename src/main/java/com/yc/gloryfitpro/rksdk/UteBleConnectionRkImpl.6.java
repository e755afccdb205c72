package com.yc.gloryfitpro.rksdk;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.gson.Gson;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.rksdk.listener.DeviceRkListenerManager;
import com.yc.gloryfitpro.utils.AppDownLatchUtil;
import com.yc.gloryfitpro.utils.ShortcutUtils;
import com.yc.gloryfitpro.utils.sport.SportUtil;
import com.yc.nadalsdk.bean.DeviceOperator;
import com.yc.nadalsdk.bean.DeviceOperatorReport;
import com.yc.nadalsdk.bean.WorkoutRealTimeDataReport;
import com.yc.utesdk.bean.Device4GModuleInfo;
import com.yc.utesdk.bean.EcgInfo;
import com.yc.utesdk.bean.EphemerisParams;
import com.yc.utesdk.bean.GpsState;
import com.yc.utesdk.bean.SportsDataInfo;
import com.yc.utesdk.bean.SportsModeInfo;
import com.yc.utesdk.bean.SportsRealDataInfo;
import com.yc.utesdk.listener.Device4GModuleListener;
import com.yc.utesdk.listener.DeviceShortcutSwitchListener;
import com.yc.utesdk.listener.EcgChangeListener;
import com.yc.utesdk.listener.GPSListener;
import com.yc.utesdk.listener.MultiSportsListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;

/**
 * Bridges the SDK listener callbacks to a serial command queue and to threads waiting on
 * per-request CountDownLatch lists. Handled responses follow one order: set mErrorCode, call
 * writeNextCommand, then notify the matching latch list.
 */
public class UteBleConnectionRkImpl extends BaseModel implements  UteBleConnectionRk{
    private List<SportsDataInfo> mSportsDataInfos;//多运动数据
    private List<SportsModeInfo> mSportsModeQueryInfo;//多运动数据
    private Handler mHandler ;
    private int sportType;
    /**
     * Each request type keeps its own list of waiting latches, released by the callback that
     * answers it.
     */
    private List<CountDownLatch> device4GLatchList = new ArrayList<>();
    private List<CountDownLatch> syncMultipleSportsDataLatchList = new ArrayList<>();
    private List<CountDownLatch> querySportsModeListLatchList = new ArrayList<>();
    private List<CountDownLatch> setSportsModeListLatchList = new ArrayList<>();
    private DeviceOperator mDeviceOperator = new DeviceOperator();
    private List<CountDownLatch> queryCurrentSportsLatchList = new ArrayList<>();
    private List<CountDownLatch> setDeviceOperatorLatchList = new ArrayList<>();
    private List<CountDownLatch> setWorkoutRealTimeDataLatchList = new ArrayList<>();
    private List<CountDownLatch> queryDeviceShortcutSwitchLatchList = new ArrayList<>();
    private boolean isAppQuery = false;
    private List<CountDownLatch> queryDeviceShortcutSwitchStatusLatchList = new ArrayList<>();

    @Override
    public void setRkAllListener() {
        // Registers every listener on the SDK connection. initHandler runs last, so the command
        // thread exists once listeners are in place.
        getUteBleConnectionUteSdk().setSimpleCallbackListener(mSimpleCallbackListener);
        getUteBleConnectionUteSdk().setDeviceBt3Listener(mDeviceBt3Listener);
        getUteBleConnectionUteSdk().setDeviceBatteryListener(mDeviceBatteryListener);
        getUteBleConnectionUteSdk().setDeviceFirmwareVersionListener(mDeviceFirmwareVersionListener);
        getUteBleConnectionUteSdk().setCallSmsAppRemindListener(mCallSmsAppRemindListener);
        getUteBleConnectionUteSdk().setSleepChangeListener(mSleepChangeListener);
        getUteBleConnectionUteSdk().setStepChangeListener(mStepChangeListener);
        getUteBleConnectionUteSdk().setHeartRateChangeListener(mHeartRateChangeListener);
        getUteBleConnectionUteSdk().setOxygenChangeListener(mOxygenChangeListener);
        getUteBleConnectionUteSdk().setMoodPressureListener(mMoodPressureListener);
        getUteBleConnectionUteSdk().setTemperatureChangeListener(mTemperatureChangeListener);//温度
        getUteBleConnectionUteSdk().setBloodPressureChangeListener(mBloodPressureChangeListener);
        getUteBleConnectionUteSdk().setCsbpChangeListener(mCsbpChangeListener);
        getUteBleConnectionUteSdk().setElbpListener(mElbpListener);

        getUteBleConnectionUteSdk().setDeviceAlarmListener(mDeviceAlarmListener);//闹钟
        getUteBleConnectionUteSdk().setDeviceLabelAlarmListener(mDeviceLabelAlarmListener);//标签闹钟
        getUteBleConnectionUteSdk().setQuickReplySmsListener(mQuickReplySmsListener);//短信快捷回复
        getUteBleConnectionUteSdk().setContactsSyncListener(mContactsSyncListener);//通讯录设置
        getUteBleConnectionUteSdk().setSosContactsListener(mSosContactsListener);//SOS紧急联系人
        getUteBleConnectionUteSdk().setDeviceLanguageListener(mDeviceLanguageListener);//设备语言
        getUteBleConnectionUteSdk().setDeviceCameraListener(mDeviceCameraListener);//遥控拍照
        getUteBleConnectionUteSdk().setTodayTargetListener(mTodayTargetListener);//今日目标
        getUteBleConnectionUteSdk().setWatchFaceOnlineListener(mWatchFaceOnlineListener);//手表表盘
        getUteBleConnectionUteSdk().setWatchFaceCustomListener(mWatchFaceCustomListener);//自定义表盘
        getUteBleConnectionUteSdk().setDeviceMusicListener(mDeviceMusicListenerRk);//音乐播放
        getUteBleConnectionUteSdk().setMultiSportsListener(mMultiSportsListener);//多运动
        getUteBleConnectionUteSdk().setDeviceShortcutSwitchListener(mDeviceShortcutSwitchListener);//快捷功能管理RK
        getUteBleConnectionUteSdk().setDevice4GModuleListener(mDevice4GModulelistener);//4G模块的监听
        getUteBleConnectionUteSdk().setEcgChangeListener(ecgChangeListener);//ecg 的监听
        getUteBleConnectionUteSdk().setGpsListener(gpsListener);//gps的监听
        initHandler();
    }

    /**
     * Creates the handler thread only once, so repeated setRkAllListener calls reuse the same
     * looper. start() must come before getLooper(), because HandlerThread has no looper until it
     * runs.
     */
    private void initHandler(){
        if(mHandler == null){
            HandlerThread handlerThread = new HandlerThread("HandlerThread");
            handlerThread.start();
            mHandler = new Handler(handlerThread.getLooper()){
                @Override
                public void handleMessage(Message msg) {
                    // Only what 0 carries a command. msg.obj holds a boxed Integer set in
                    // writeCommand.
                    if(msg.what == 0){
                        int commandId =  (int)msg.obj;
                        writeCommandIndex(commandId);
                    }
                }
            };
        }
    }

    private void writeCommand(int commandId){
        UteLog.i("UteBleConnectionRkImpl"," 写指令 "+commandId+" ,"+isCommandFinish);
        // Only one command is in flight at a time. While isCommandFinish is false, new ids wait in
        // commandList. The first id is sent on the handler thread 50 ms later, not on the caller's
        // thread. mHandler must already exist, so setRkAllListener has to run before any command
        // is written.
        if(isCommandFinish){
            isCommandFinish = false;
            Message message = new Message();
            message.what = 0;
            message.obj = commandId;
            mHandler.sendMessageDelayed(message,50);
        }else {
            addCommandIndex(commandId);
        }
    }

    public List<Integer> commandList = new ArrayList<>();
    public boolean isCommandFinish = true;

    private List<Integer> addCommandIndex(int commandId){
        UteLog.i("UteBleConnectionRkImpl","添加命令 = "+commandId);
        if(commandList == null){
            commandList = new ArrayList<>();
        }
        commandList.contains(commandId);
        // 命令 861 和 863 放到队列最前面
        if(commandId == 0x35f || commandId == 0x35d){
            commandList.add(0,commandId);
        }else {
            commandList.add(commandId);
        }
        UteLog.i("UteBleConnectionRkImpl","添加完后队列 = "+commandList);
        return commandList;
    }


    /**
     * Takes the oldest entry from the head of the queue. It returns -1 when the queue is empty or
     * null, so callers must treat -1 as "nothing to send", never as a command id.
     */
    private int removeCommand(){
        if(commandList != null && commandList.size() > 0){
            int command = commandList.remove(0);
            UteLog.i("UteBleConnectionRkImpl","移除的命令 = "+command+",还剩 ="+commandList.size()+"个命令");
            return command;
        }
        UteLog.i("UteBleConnectionRkImpl","没有命令可以移除");
        return -1;
    }

    /**
     * 快捷功能管理RK
     */
    DeviceShortcutSwitchListener mDeviceShortcutSwitchListener = new DeviceShortcutSwitchListener(){

        @Override
        public void onDeviceShortcutSwitch(boolean b, byte[] bytes) {
            UteLog.i("UteBleConnectionRkImpl","onDeviceShortcutSwitch result="+b+",data = "+ Arrays.toString(bytes));
            ShortcutUtils.getInstance().saveShortcutSupList(bytes);
            mErrorCode = 100000;
            writeNextCommand();

            // Shortcut support data is saved before waiters are released, so they see the new
            // list.
            AppDownLatchUtil.getInstance().appLatchNotify(queryDeviceShortcutSwitchLatchList);
            DeviceRkListenerManager.getInstance().onDeviceShortcutSwitch(b, bytes);
        }

        @Override
        public void onDeviceShortcutSwitchStatus(boolean b, byte[] bytes) {
            UteLog.i("UteBleConnectionRkImpl","onDeviceShortcutSwitchStatus result="+b+",data = "+ Arrays.toString(bytes));
            // Only app-initiated queries update local shortcut state, advance the queue and
            // release waiters. Device-pushed status is only forwarded to listeners.
            if(isAppQuery){
                //初始化本地快捷功能的状态
                ShortcutUtils.getInstance().initShortcutStatus(bytes);
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(queryDeviceShortcutSwitchStatusLatchList);

                DeviceRkListenerManager.getInstance().onDeviceShortcutSwitchStatus(b, bytes);
            }else {
                DeviceRkListenerManager.getInstance().onDeviceShortcutSwitchStatus(b, bytes);
            }
        }
    };
    /**
     * 多运动的的回调
     */
    private MultiSportsListener mMultiSportsListener = new MultiSportsListener() {

        /**
         * @param list      同步多运动数据
         */
        @Override
        public void onMultiSportsSyncSuccess(List<SportsDataInfo> list) {
            UteLog.i("UteBleConnectionRkImpl","多运动数据同步完成 list="+ new Gson().toJson(list));
            mErrorCode = 100000;
            // The list is stored before the latch is notified, so a thread woken by the latch
            // reads this sync's data.
            mSportsDataInfos = list;
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(syncMultipleSportsDataLatchList);
        }

        /**
         * 多运动数据同步中
         */
        @Override
        public void onMultiSportsSyncing() {
            UteLog.i("UteBleConnectionRkImpl","多运动数据同步中");
        }

        /**
         * 多运动数据同步失败
         */
        @Override
        public void onMultiSportsSyncFail() {
            UteLog.i("UteBleConnectionRkImpl","多运动数据同步失败");
            // Failure notifies the same latch list as success, so a failed sync also ends the
            // wait. mSportsDataInfos keeps its previous value.
            mErrorCode = 100000;
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(syncMultipleSportsDataLatchList);
        }

        /**
         * 查询运动管理列表
         * @param result 查询结果
         * @param min  最小值
         * @param max   最大值
         * @param sportsModeInfos  运动列表
         */
        @Override
        public void onQuerySportsModeList(boolean result, int min, int max, List<SportsModeInfo> sportsModeInfos) {
            UteLog.i("UteBleConnectionRkImpl","查询运动管理列表 min="+min+",max = "+max +" , list = "+new Gson().toJson(sportsModeInfos));
            mSportsModeQueryInfo = sportsModeInfos;

            // A non-positive limit from the device falls back to a default. For example, min 0 and
            // max 0 are saved as 1 and 4. min is not checked against max.
            if(min <= 0){
                min  = 1;
            }
            if(max <= 0){
                max  = 4;
            }
            SPDao.getInstance().setSportManagementShowMinSports(min);
            SPDao.getInstance().setSportManagementShowMaxSports(max);
            mErrorCode = 100000;
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(querySportsModeListLatchList);
        }

        /**
         * 设置运动管理列表
         * @param result
         */
        @Override
        public void onSetSportsModeList(boolean result) {
            UteLog.i("UteBleConnectionRkImpl","设置运动管理列表 result="+result);

            mErrorCode = 100000;
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(setSportsModeListLatchList);
        }
        /**
         * @param operatorType 查询的结果
         */
        @Override
        public void onQuerySportsMode(boolean result,int operatorType, int sportMode) {
            UteLog.i("UteBleConnectionRkImpl","查询当前运动 result="+result+",status="+operatorType+",sportMode="+sportMode);

            // A fresh DeviceOperator replaces the old one on each query. operatorType 0 gives
            // monitor state 0, any other value gives 1, and result is not consulted.
            mDeviceOperator = new DeviceOperator();
            if(operatorType == 0){
                mDeviceOperator.setMonitorState(0);
            }else {
                mDeviceOperator.setMonitorState(1);
            }
            mErrorCode = 100000;
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(queryCurrentSportsLatchList);
        }
        /**
         * @param result 是否设置成功，根据收到的返回true还是false
         * @param operatorType 运动状态
         */
        @Override
        public void onMultiSportsStatus(boolean result, int operatorType,int sportMode) {
            UteLog.i("UteBleConnectionRkImpl","设置运动状态 result = "+result+", status = "+operatorType +",sportMode = "+sportMode);

            mErrorCode = 100000;
            writeNextCommand();
            // Types 0 to 3 release setDeviceOperator waiters, and 4 releases
            // setWorkoutRealTimeData waiters. Any other type still advances the queue but releases
            // neither list.
            if(operatorType == 0 || operatorType == 1 || operatorType == 2 || operatorType == 3){
                AppDownLatchUtil.getInstance().appLatchNotify(setDeviceOperatorLatchList);
            }else if(operatorType == 4){
                AppDownLatchUtil.getInstance().appLatchNotify(setWorkoutRealTimeDataLatchList);
            }
        }

        /**
         * 实时运动数据
         * @param sportsRealDataInfo  实时数据
         */
        @Override
        public void onMultiSportsRealData(SportsRealDataInfo sportsRealDataInfo) {
            UteLog.i("UteBleConnectionRkImpl","固件返回多运动实时数据 ="+ new Gson().toJson(sportsRealDataInfo));

            int heartRate = sportsRealDataInfo.getCurrentHeartRate();
            int stepCount = sportsRealDataInfo.getStepCount();
            float calories = sportsRealDataInfo.getCalories();
            int sportsCount = sportsRealDataInfo.getSportsCount();
            float verPace = sportsRealDataInfo.getVerPace();
            WorkoutRealTimeDataReport report = new WorkoutRealTimeDataReport();
            // For jump rope the rep count is reported as the step value.
            if(SportUtil.isJumpRopeSport(sportType)){
                report.setStep(sportsCount);
            }else {
                report.setStep(stepCount);
            }
            report.setHeartRate(heartRate);
            // Calories are scaled by 1000 and truncated, e.g. 0.0256 becomes 25. Distance is
            // scaled by 10 and truncated, e.g. 1.23 becomes 12.
            report.setCalorie((int)(calories * 1000));
            report.setDistance((int)(sportsRealDataInfo.getDistance() *10));
            report.setPace(SportUtil.getSecondPace(verPace));

            EventBus.getDefault().post(report);
        }

        /**
         * 设备主动上报运动状态
         * @param status 设备上报的运动状态
         */
        @Override
        public void onSportStatusChange(int status,int sportMode) {
            UteLog.i("UteBleConnectionRkImpl","设备主动上报运动状态  status="+status+",sportMode="+sportMode);

            DeviceOperatorReport deviceOperatorReport = new DeviceOperatorReport();
            int operatorType = 0;
            // Device status 0 is reported as operator type 4. Statuses 1 to 3 pass through
            // unchanged, and any other status is reported as 0.
            if(status == 0){
                operatorType = 4;
            }else if(status == 1){
                operatorType = 1;
            }else if(status == 2){
                operatorType = 2;
            }else if(status == 3){
                operatorType = 3;
            }
            deviceOperatorReport.setOperatorType(operatorType);
            EventBus.getDefault().post(deviceOperatorReport);
        }

        @Override
        public void onSportsLocation(boolean isSupportGPSLocation, int version) {
        }
    };

    /**
     * 4G模块的数据回调
     */
    Device4GModuleListener mDevice4GModulelistener = new Device4GModuleListener(){

        @Override
        public void onDevice4GModuleStatus(boolean b, int i) {
        }

        @Override
        public void onDevice4GModuleIMEI(boolean b, Device4GModuleInfo info) {
            UteLog.i("获取 Device4GModuleIMEI"+(b?"成功":"失败"));
            UteLog.i("onDevice4GModuleIMEI result ="+b+",Device4GModuleInfo ="+new Gson().toJson(info));
            mErrorCode = 100000;
            // The queue advances and waiters are released before the IMEI is saved. The IMEI is
            // stored only when b is true.
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(device4GLatchList);
            if(b){
                String IMEI = info.getImei();
                SPDao.getInstance().setIMEI(IMEI);
            }else {
                UteLog.i("获取4G模组的IMEI失败");
            }
        }
    };

    EcgChangeListener ecgChangeListener = new EcgChangeListener(){
        @Override
        public void onEcgStatus(boolean b, int i) {
            UteLog.i("onEcgStatus = "+i);
            DeviceRkListenerManager.getInstance().onEcgStatus(b, i);

        }

        @Override
        public void onEcgRealTime(EcgInfo ecgInfo) {
            DeviceRkListenerManager.getInstance().onEcgRealTime(ecgInfo);
        }

        @Override
        public void onEcgRealTimeData(ArrayList<Double> arrayList) {
            DeviceRkListenerManager.getInstance().onEcgRealTimeData(arrayList);
        }

        /**
         * 同步心电数据 返回结果
         *
         * @param b
         */
        @Override
        public void onEcgSyncSuccess(boolean b,int day, List<EcgInfo> list) {


        }

        /**
         * 同步中
         */
        @Override
        public void onEcgSyncing() {
        }

        @Override
        public void onEcgSyncFail() {
            UteLog.i("onEcgSyncFail = ");
        }

        /**
         * @param i 采样频率
         */
        @Override
        public void onEcgSamplingFrequency(int i, int ecg2) {
        }
    };

    /**
     * 408 is the starting value. Every handled response in this class sets 100000.
     */
    private int mErrorCode = 408;

    private List<CountDownLatch> queryEphemerisList = new ArrayList<>();
    private List<CountDownLatch> gpsCoordList = new ArrayList<>();
    private List<CountDownLatch> paramsList = new ArrayList<>();
    private List<CountDownLatch> uploadEpList = new ArrayList<>();
    private com.yc.nadalsdk.bean.EphemerisParams ephemerisParams;
    private boolean isEphemeris;
    GPSListener gpsListener = new GPSListener() {
        @Override
        public <T> void onGPSNotify(int what, T t) {
            UteLog.i("onGPSNotify = " + what);
            if (what == 6) {
                // isEphemeris is true only for state 1. If t is null or not a GpsState, the flag
                // keeps its old value, but the queue still advances and waiters are released.
                Optional.ofNullable(t).filter(GpsState.class::isInstance)
                        .map(GpsState.class::cast).ifPresent(gpsState -> {
                            if (gpsState.getState() == 1) {
                                isEphemeris = true;
                            }else {
                                isEphemeris = false;
                            }
                        });
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(queryEphemerisList);
            } else if (what == 2) {
                Optional.ofNullable(t).filter(EphemerisParams.class::isInstance)
                        .map(EphemerisParams.class::cast).ifPresent(ephemerisParams -> {
                            // The lambda parameter shadows the field, so the field is reached
                            // through UteBleConnectionRkImpl.this. The SDK's utesdk params are
                            // copied into a new nadalsdk EphemerisParams.
                            UteBleConnectionRkImpl.this.ephemerisParams = new com.yc.nadalsdk.bean.EphemerisParams();
                            UteBleConnectionRkImpl.this.ephemerisParams.setInterval(ephemerisParams.getInterval());
                            UteBleConnectionRkImpl.this.ephemerisParams.setVersion(ephemerisParams.getVersion());
                            UteBleConnectionRkImpl.this.ephemerisParams.setUrlList(ephemerisParams.getUrlList());
                        });
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(paramsList);
            } else if (what == 5) {
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(uploadEpList);
            }

        }

        @Override
        public void onGPSStatus(boolean result, int status) {
            UteLog.i("onGPSStatus = result = " + result + "   status = " + status);
            // Only status 1 advances the queue and releases gpsCoordList waiters. Other statuses
            // are only logged.
            if (status == 1) {
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(gpsCoordList);
            }
        }
    };


}
