package com.yc.gloryfitpro.rksdk;

import com.google.gson.Gson;
import com.yc.gloryfitpro.bean.RkDeviceLanguageInfo;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.rksdk.listener.DeviceRkListenerManager;
import com.yc.gloryfitpro.utils.AppDownLatchUtil;
import com.yc.nadalsdk.bean.BatteryInfo;
import com.yc.nadalsdk.bean.DeviceInfo;
import com.yc.nadalsdk.bean.DeviceOperator;
import com.yc.utesdk.bean.ContactsInfo;
import com.yc.utesdk.bean.DeviceBt3StateInfo;
import com.yc.utesdk.bean.DoNotDisturbInfo;
import com.yc.utesdk.bean.LabelAlarmClockInfo;
import com.yc.utesdk.bean.MoodPressureFatigueInfo;
import com.yc.utesdk.bean.MoodSensorInterfaceInfo;
import com.yc.utesdk.bean.OxygenInfo;
import com.yc.utesdk.bean.ReplySmsInfo;
import com.yc.utesdk.bean.SevenDayWeatherInfo;
import com.yc.utesdk.bean.SleepInfo;
import com.yc.utesdk.bean.SosCallInfo;
import com.yc.utesdk.bean.SportsModeControlInfo;
import com.yc.utesdk.bean.TemperatureInfo;
import com.yc.utesdk.bean.WeatherInfo;
import com.yc.utesdk.ble.open.DeviceMode;
import com.yc.utesdk.listener.DeviceBt3Listener;
import com.yc.utesdk.listener.FileService;
import com.yc.utesdk.listener.SimpleCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

/**
 * Turns the asynchronous UTE SDK callbacks into per-operation completion signals. Each callback
 * records a result code, writes the next queued command and releases the latches of the operation
 * it answers.
 */
public class UteBleConnectionRkImpl extends BaseModel implements UteBleConnectionRk {

    private Integer moodAlgorithmActiveState;
    /**
     * Chained initializer: field initializers run in declaration order, so this line sets both
     * moodAlgorithmActiveState and moodPressureActiveState to -1 at once.
     */
    private Integer moodPressureActiveState = moodAlgorithmActiveState = -1;
    /**
     * Stays 408 until a completion callback writes 100000. Waiters released by a latch read this
     * field to tell completion from the initial value, so it must be set before the latch list is
     * notified.
     */
    private int mErrorCode = 408;
    private BatteryInfo mBatteryInfo = new BatteryInfo();
    private DeviceInfo mDeviceInfo = new DeviceInfo();
    private List<LabelAlarmClockInfo> mLabelAlarmClockInfos = new ArrayList<>();

    /**
     * Each operation keeps its own list of latches. A caller blocks on a latch in the list, and
     * the matching callback passes the whole list to appLatchNotify, so completing one operation
     * never wakes waiters of another.
     */
    private List<CountDownLatch> device4GLatchList = new ArrayList<>();
    private List<CountDownLatch> deviceBt3StateLatchList = new ArrayList<>();
    private List<CountDownLatch> openDeviceBt3LatchList = new ArrayList<>();
    private boolean isOpenDeviceBt3 = false;
    private List<CountDownLatch> openQuickReplySmsLatchList = new ArrayList<>();
    private boolean openQuickReplySmsIsOpen = false;
    private List<CountDownLatch> syncQuickReplySmsContentLatchList = new ArrayList<>();
    List<ReplySmsInfo> syncQuickReplySmsContentList;
    private List<CountDownLatch> notifyDeviceReplySmsResultLatchList = new ArrayList<>();
    private boolean notifyDeviceReplySmsResultIsSuccess = false;
    private List<CountDownLatch> syncContactsToDeviceLatchList = new ArrayList<>();
    private List<ContactsInfo> syncContactsToDeviceList = new ArrayList<>();
    private List<CountDownLatch> syncSosCallContactsLatchList = new ArrayList<>();
    private List<SosCallInfo> syncSosCallContactsList = new ArrayList<>();
    private List<CountDownLatch> doNotDisturbLatchList = new ArrayList<>();
    private DoNotDisturbInfo mDoNotDisturbInfo = new DoNotDisturbInfo();
    private List<CountDownLatch> openDeviceFindPhoneLatchList = new ArrayList<>();
    private boolean openDeviceFindPhoneIsOpen = false;
    private List<CountDownLatch> setAppRingStatusToDeviceLatchList = new ArrayList<>();
    private boolean setAppRingStatusToDeviceIsRing = false;
    private List<CountDownLatch> setDeviceLanguageLatchList = new ArrayList<>();
    private int setDeviceLanguageType;
    private List<CountDownLatch> queryDeviceCurrentLanguageLatchList = new ArrayList<>();
    private RkDeviceLanguageInfo mRkDeviceLanguageInfo = new RkDeviceLanguageInfo();
    private List<CountDownLatch> openDeviceCameraModeLatchList = new ArrayList<>();
    private List<CountDownLatch> sedentaryRemindLatchList = new ArrayList<>();
    private List<CountDownLatch> autoTestHeartRateLatchList = new ArrayList<>();
    private List<CountDownLatch> oxygenAutomaticTestLatchList = new ArrayList<>();
    private List<CountDownLatch> oxygenTimePeriodLatchList = new ArrayList<>();
    private List<CountDownLatch> moodPressureFatigueAutoLatchList = new ArrayList<>();
    private boolean moodPressureFatigueAutoTestSwitch;
    private int moodPressureFatigueAutoInterval;
    private List<CountDownLatch> setTodayTargetLatchList = new ArrayList<>();
    private List<CountDownLatch> watchFaceConfigurationLatchList = new ArrayList<>();
    private List<CountDownLatch> prepareSyncWatchFaceDataLatchList = new ArrayList<>();
    private List<CountDownLatch> syncWatchFaceLatchList = new ArrayList<>();
    private List<CountDownLatch> getWatchFaceParamsLatchList = new ArrayList<>();
    private List<CountDownLatch> getWatchFaceInfoLatchList = new ArrayList<>();
    private List<CountDownLatch> applyWatchFaceLatchList = new ArrayList<>();
    private List<CountDownLatch> getImageWatchFaceLatchList = new ArrayList<>();
    private List<CountDownLatch> setImageWatchFaceLatchList = new ArrayList<>();
    private File uploadImageWatchFaceFile;
    private int uploadImageWatchFaceIndex;
    private List<CountDownLatch> deviceMusicPlayStatusLatchList = new ArrayList<>();
    private List<CountDownLatch> deviceMusicVolumeStatusLatchList = new ArrayList<>();
    private List<CountDownLatch> setSongInformationLatchList = new ArrayList<>();
    private List<CountDownLatch> setLoginElServerInfoList = new ArrayList<>();
    private List<CountDownLatch> temperatureAutomaticTestLatchList = new ArrayList<>();
    private List<CountDownLatch> temperatureIntervalatchList = new ArrayList<>();
    private List<CountDownLatch> temperatureTimePeriodList = new ArrayList<>();
    private List<CountDownLatch> ecgTestLatchList = new ArrayList<>();
    /**
     * These are the queue of pending command ids and its "current command done" flag, and they are
     * used by writeNextCommand.
     */
    public List<Integer> commandList = new ArrayList();
    public boolean isCommandFinish = true;
    private List<CountDownLatch> syncDeviceTimeLatchList = new ArrayList<>();
    private List<CountDownLatch> queryDeviceBatteryTimeLatchList = new ArrayList<>();
    private List<CountDownLatch> queryMoodActiveStateLatchList = new ArrayList<>();
    private List<CountDownLatch> queryMoodSensorLatchList = new ArrayList<>();
    private List<CountDownLatch> moodPressureActiveLatchList = new ArrayList<>();
    private List<CountDownLatch> queryFirmwareVersionLatchList = new ArrayList<>();
    private List<CountDownLatch> callRemindLatchList = new ArrayList<>();
    private List<CountDownLatch> callerInterfaceDisappearsLatchList = new ArrayList<>();
    private List<CountDownLatch> queryDeviceRemindDisplayLatchList = new ArrayList<>();
    private String smsContacts = "";
    private String smsPhoneNumber = "";
    private String smsContent = "";
    private List<CountDownLatch> smsRemindLatchList = new ArrayList<>();
    private int appMsgType = 0;
    private String appMsgContent = "";
    private List<CountDownLatch> appRemindLatchList = new ArrayList<>();
    private int vibrationCount = 2;
    private List<CountDownLatch> makeDeviceVibrationLatchList = new ArrayList<>();
    private List<CountDownLatch> setDeviceWeatherLatchList = new ArrayList<>();
    private List<CountDownLatch> syncDeviceParametersLatchList = new ArrayList<>();
    private List<CountDownLatch> setDeviceUnitHourFormatLatchList = new ArrayList<>();
    private List<CountDownLatch> deviceFactoryDataResetLatchList = new ArrayList<>();
    private List<CountDownLatch> setDeviceAlarmClockLatchList = new ArrayList<>();
    private List<CountDownLatch> queryDeviceLabelAlarmClockLatchList = new ArrayList<>();
    private List<CountDownLatch> setDeviceLabelAlarmClockLatchList = new ArrayList<>();
    private List<CountDownLatch> queryEphemerisList = new ArrayList<>();
    private List<CountDownLatch> gpsCoordList = new ArrayList<>();
    private List<CountDownLatch> paramsList = new ArrayList<>();
    private List<CountDownLatch> uploadEpList = new ArrayList<>();
    private SevenDayWeatherInfo mSevenDayWeatherInfo;
    private WeatherInfo mWeatherInfo;

    private List<CountDownLatch> queryMoodPressureFatigueLatchList = new ArrayList<>();
    private List<CountDownLatch> querytemperatureLatchList = new ArrayList<>();
    private List<CountDownLatch> queryBloodPressureLatchList = new ArrayList<>();
    private List<CountDownLatch> setElbpDataToDeviceLatchList = new ArrayList<>();
    private List<CountDownLatch> elbpCalibrationModelLatchList = new ArrayList<>();
    private List<CountDownLatch> elbpActivatedLatchList = new ArrayList<>();
    private List<CountDownLatch> queryElbpCodeLatchList = new ArrayList<>();
    private List<CountDownLatch> syncMultipleSportsDataLatchList = new ArrayList<>();
    private List<CountDownLatch> querySportsModeListLatchList = new ArrayList<>();
    private List<CountDownLatch> setSportsModeListLatchList = new ArrayList<>();
    private int startTime;
    private DeviceOperator mDeviceOperator = new DeviceOperator();
    private List<CountDownLatch> queryCurrentSportsLatchList = new ArrayList<>();
    private List<CountDownLatch> setDeviceOperatorLatchList = new ArrayList<>();
    private SportsModeControlInfo mSportsModeControlInfo = new SportsModeControlInfo();
    private int sportType;
    private List<CountDownLatch> setWorkoutRealTimeDataLatchList = new ArrayList<>();
    private List<CountDownLatch> femaleMenstrualCycleLatchList = new ArrayList<>();

    private boolean menstrualIsOpen;
    private List<CountDownLatch> queryDeviceShortcutSwitchLatchList = new ArrayList<>();
    private boolean isAppQuery = false;
    private List<CountDownLatch> queryDeviceShortcutSwitchStatusLatchList = new ArrayList<>();
    private com.yc.nadalsdk.listener.FileService.Callback mDownloadCallBack;
    // Forwards file transfer progress to the currently registered download callback
    private FileService.Callback downloadCallback = new FileService.Callback() {
        @Override
        public void onProgress(int progress, int total) {
            // Checked on every event because mDownloadCallBack can be replaced or cleared between
            // events of the same transfer.
            if (UteBleConnectionRkImpl.this.mDownloadCallBack != null) {
                UteBleConnectionRkImpl.this.mDownloadCallBack.onProgress(progress, total);
            }
        }

        @Override
        public void onCompleted() {
            if (UteBleConnectionRkImpl.this.mDownloadCallBack != null) {
                UteBleConnectionRkImpl.this.mDownloadCallBack.onCompleted();
            }
        }

        @Override
        public void onFail(int errorCode, Throwable e) {
            if (UteBleConnectionRkImpl.this.mDownloadCallBack != null) {
                UteBleConnectionRkImpl.this.mDownloadCallBack.onFail(errorCode, e);
            }
        }
    };
    private List<CountDownLatch> queryAllStepLatchList = new ArrayList<>();
    private List<CountDownLatch> queryHeartRateLatchList = new ArrayList<>();
    private List<CountDownLatch> queryRestHeartRateLatchList = new ArrayList<>();
    private List<CountDownLatch> querySleepLatchList = new ArrayList<>();
    private List<SleepInfo> sleepList;
    private List<CountDownLatch> queryOxygenLatchList = new ArrayList<>();
    private List<OxygenInfo> oxygenList;
    private List<MoodPressureFatigueInfo> moodPressureFatigueList;
    private MoodSensorInterfaceInfo moodSensorInterfaceInfo;
    private List<TemperatureInfo> temperatureList;
    private int systolicPressure;
    private float minAlarmT;
    private DeviceBt3StateInfo mDeviceBt3StateInfo;
    private FileService.MultiCallback multiCallback;
    private final DeviceBt3Listener mDeviceBt3Listener = new DeviceBt3Listener() {
        public void onDeviceBt3Switch(boolean result, int status) {
            UteLog.e("onDeviceBt3Switch result = " + result + ",status = " + status);
            // Only statuses 1 and 0 count as completion of the open request. Any other status
            // leaves openDeviceBt3LatchList waiting and mErrorCode unchanged.
            if (status == 1 || status == 0) {
                UteBleConnectionRkImpl.this.mErrorCode = 100000;
                // Order matters: the error code is recorded first, then the next queued command is
                // written, then the waiting callers are released.
                UteBleConnectionRkImpl.this.writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(UteBleConnectionRkImpl.this.openDeviceBt3LatchList);

            }
        }

        // The state reply completes the query whatever `result` says. The info object is stored
        // before the latches are notified, so waiters can read it.
        public void onDeviceBt3State(boolean result, DeviceBt3StateInfo deviceBt3StateInfo) {
            UteLog.e("onDeviceBt3State result = " + result + ",DeviceBt3StateInfo = " + new Gson().toJson(deviceBt3StateInfo));
            UteBleConnectionRkImpl.this.mDeviceBt3StateInfo = deviceBt3StateInfo;
            UteBleConnectionRkImpl.this.mErrorCode = 100000;
            UteBleConnectionRkImpl.this.writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(UteBleConnectionRkImpl.this.deviceBt3StateLatchList);
        }
    };
    /**
     * Maps SDK status codes to the pending operation. Status 1 starts account binding, 3 confirms
     * it, and the remaining handled codes each complete one queued command and release its own
     * latch list.
     */
    private final SimpleCallbackListener mSimpleCallbackListener = new SimpleCallbackListener() {
        public void onSimpleCallback(boolean result, int status) {
            UteLog.i("onSimpleCallback result = " + result + ",status =" + status);
            switch (status) {
                // Binding reuses the id already stored in SPDao, so a device that was bound before
                // receives the same id again.
                case 1:
                    // Reuse the stored account id, or create one on first binding
                    int accountID = SPDao.getInstance().getAccountID();
                    // -1 means no account id has been stored yet.
                    if (accountID == -1) {
                        // The result range is 1..99999999, so a fresh id is never 0 and never the
                        // -1 that getAccountID returns when no id is stored. It is kept only in
                        // GlobalVariable until status 3 persists it.
                        accountID = new Random().nextInt(99999999) + 1;
                    }
                    GlobalVariable.bandAccountID = accountID;
                    // Devices that report this function flag get the id together with a random
                    // code (passed as 0, true). All others get the bare id.
                    if (DeviceMode.isHasFunction_8(8388608)) {
                        UteBleConnectionRkImpl.this.getUteBleConnectionUteSdk().sendAccountIdAndRandomCode(accountID, 0, true);
                        break;
                    } else {
                        UteBleConnectionRkImpl.this.getUteBleConnectionUteSdk().sendAccountId(accountID);
                        break;
                    }
                case 3:
                    // The id is written to SPDao only once status 3 arrives. If that status never
                    // comes, the next binding with no stored id generates a different random id.
                    SPDao.getInstance().setAccountID(GlobalVariable.bandAccountID);
                    break;
                case 12:
                    UteLog.e("同步时间 完成");
                    UteBleConnectionRkImpl.this.mErrorCode = 100000;
                    UteBleConnectionRkImpl.this.writeNextCommand();
                    AppDownLatchUtil.getInstance().appLatchNotify(UteBleConnectionRkImpl.this.syncDeviceTimeLatchList);
                    break;
                case 13:
                    UteLog.e("设置身高体重温度单位接口 完成");
                    UteBleConnectionRkImpl.this.mErrorCode = 100000;
                    UteBleConnectionRkImpl.this.writeNextCommand();
                    AppDownLatchUtil.getInstance().appLatchNotify(UteBleConnectionRkImpl.this.syncDeviceParametersLatchList);
                    break;
                case 14:
                    UteBleConnectionRkImpl.this.mErrorCode = 100000;
                    UteBleConnectionRkImpl.this.writeNextCommand();
                    AppDownLatchUtil.getInstance().appLatchNotify(UteBleConnectionRkImpl.this.makeDeviceVibrationLatchList);
                    break;
                case 15:
                    UteLog.e("设置设备端查找手机开关 完成");
                    UteBleConnectionRkImpl.this.mErrorCode = 100000;
                    UteBleConnectionRkImpl.this.writeNextCommand();
                    AppDownLatchUtil.getInstance().appLatchNotify(UteBleConnectionRkImpl.this.openDeviceFindPhoneLatchList);
                    break;
                case 16:
                    UteLog.e("APP响铃状态同步给设备端 完成");
                    UteBleConnectionRkImpl.this.mErrorCode = 100000;
                    UteBleConnectionRkImpl.this.writeNextCommand();
                    AppDownLatchUtil.getInstance().appLatchNotify(UteBleConnectionRkImpl.this.setAppRingStatusToDeviceLatchList);
                    break;
                case 18:
                    UteLog.e("设置久坐提醒 完成");
                    UteBleConnectionRkImpl.this.mErrorCode = 100000;
                    UteBleConnectionRkImpl.this.writeNextCommand();
                    AppDownLatchUtil.getInstance().appLatchNotify(UteBleConnectionRkImpl.this.sedentaryRemindLatchList);
                    break;
                case 21:
                    UteLog.e("设置勿扰模式 完成");
                    UteBleConnectionRkImpl.this.mErrorCode = 100000;
                    UteBleConnectionRkImpl.this.writeNextCommand();
                    AppDownLatchUtil.getInstance().appLatchNotify(UteBleConnectionRkImpl.this.doNotDisturbLatchList);
                    break;
                case 22:
                    UteLog.e("设置公英制单位和时间制 完成");
                    UteBleConnectionRkImpl.this.mErrorCode = 100000;
                    UteBleConnectionRkImpl.this.writeNextCommand();
                    AppDownLatchUtil.getInstance().appLatchNotify(UteBleConnectionRkImpl.this.setDeviceUnitHourFormatLatchList);
                    break;
                case 23:
                    UteLog.e("设置生理周期 完成");
                    UteBleConnectionRkImpl.this.mErrorCode = 100000;
                    UteBleConnectionRkImpl.this.writeNextCommand();
                    AppDownLatchUtil.getInstance().appLatchNotify(UteBleConnectionRkImpl.this.femaleMenstrualCycleLatchList);
                    break;
                case 24:
                    UteLog.e("同步天气 完成");
                    UteBleConnectionRkImpl.this.mErrorCode = 100000;
                    UteBleConnectionRkImpl.this.writeNextCommand();
                    // Waiters are released before the optional city-name command is queued, so
                    // they do not wait for that second step.
                    AppDownLatchUtil.getInstance().appLatchNotify(UteBleConnectionRkImpl.this.setDeviceWeatherLatchList);
                        // After the weather itself is acknowledged, devices with this flag also
                        // get the city name as a separate command, whose completion arrives as
                        // status 25. The name comes from mWeatherInfo when function_8 bit 256 is
                        // set, otherwise from mSevenDayWeatherInfo. The matching field must
                        // already hold the weather that was just sent.
                        if (DeviceMode.isHasFunction_6(128)) {
                            String cityName;
                            if (DeviceMode.isHasFunction_8(256)) {
                                cityName = UteBleConnectionRkImpl.this.mWeatherInfo.getCityName();
                            }else {
                                cityName = UteBleConnectionRkImpl.this.mSevenDayWeatherInfo.getCityName();
                            }
                            UteBleConnectionRkImpl.this.setDeviceWeatherCityName(cityName);
                        }
                    break;
                // The city-name step only records success and advances the command queue. No latch
                // list is released here, because callers waiting on the weather sync were already
                // notified under status 24.
                case 25:
                    UteLog.e("同步天气城市名称 完成");
                    UteBleConnectionRkImpl.this.mErrorCode = 100000;
                    UteBleConnectionRkImpl.this.writeNextCommand();
                    break;
                case 38:
                    UteLog.e("设备恢复出厂设置 完成");
                    UteBleConnectionRkImpl.this.mErrorCode = 100000;
                    UteBleConnectionRkImpl.this.writeNextCommand();
                    AppDownLatchUtil.getInstance().appLatchNotify(UteBleConnectionRkImpl.this.deviceFactoryDataResetLatchList);
                    break;
            }

            // Every status, handled above or not, is forwarded to the listener manager after the
            // local handling has already advanced the queue and released latches.
            DeviceRkListenerManager.getInstance().onSimpleCallback(result, status);
        }
    };


}
