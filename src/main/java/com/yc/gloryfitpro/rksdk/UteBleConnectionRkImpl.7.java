package com.yc.gloryfitpro.rksdk;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import com.yc.gloryfitpro.bean.TodayTargetInfo;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;
import com.yc.utesdk.bean.AlarmClockInfo;
import com.yc.utesdk.bean.ContactsInfo;
import com.yc.utesdk.bean.DeviceParametersInfo;
import com.yc.utesdk.bean.DoNotDisturbInfo;
import com.yc.utesdk.bean.EphemerisFileInfo;
import com.yc.utesdk.bean.GpsCoordinates;
import com.yc.utesdk.bean.LabelAlarmClockInfo;
import com.yc.utesdk.bean.LoginElServerInfo;
import com.yc.utesdk.bean.MusicPushInfo;
import com.yc.utesdk.bean.ReplySmsInfo;
import com.yc.utesdk.bean.SedentaryRemindInfo;
import com.yc.utesdk.bean.SevenDayWeatherInfo;
import com.yc.utesdk.bean.SosCallInfo;
import com.yc.utesdk.bean.SportsModeControlInfo;
import com.yc.utesdk.bean.SportsModeInfo;
import com.yc.utesdk.bean.UnitHourFormatInfo;
import com.yc.utesdk.bean.WeatherInfo;
import com.yc.utesdk.ble.open.DeviceMode;
import com.yc.utesdk.listener.FileService;
import com.yc.utesdk.watchface.bean.acts.ApplyWatchFace;
import com.yc.utesdk.watchface.bean.acts.ImageWatchFaceConfig;
import com.yc.utesdk.watchface.open.WatchFaceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

// Command dispatcher: takes the next queued command and routes each command code to the matching SDK call.
public class UteBleConnectionRkImpl extends BaseModel implements UteBleConnectionRk {
    private String calendarTime;
    private byte[] calibrationModelData;
    private String callRemindMessage;
    private String callRemindPhoneNumber;
    private GpsCoordinates coordinates;
    private int diastolicPressure;
    private int endTime;
    private List<EphemerisFileInfo> ephemerisFileInfos;
    private boolean isValid;
    private AlarmClockInfo mAlarmClockInfo1;
    private AlarmClockInfo mAlarmClockInfo10;
    private AlarmClockInfo mAlarmClockInfo2;
    private AlarmClockInfo mAlarmClockInfo3;
    private AlarmClockInfo mAlarmClockInfo4;
    private AlarmClockInfo mAlarmClockInfo5;
    private AlarmClockInfo mAlarmClockInfo6;
    private AlarmClockInfo mAlarmClockInfo7;
    private AlarmClockInfo mAlarmClockInfo8;
    private AlarmClockInfo mAlarmClockInfo9;
    private ApplyWatchFace mApplyWatchFace;
    private boolean mAutoTestHeartRateSwitch;
    private String mCityName;
    private boolean mDeviceCameraSwitch;
    private DeviceParametersInfo mDeviceParametersInfo;
    private File mDownloadFile;
    private String mDownloadImageName;
    private int mDownloadIndex;
    private Handler mHandler;
    private ImageWatchFaceConfig mImageWatchFaceConfig;
    private List<LabelAlarmClockInfo> mLabelAlarmClockInfo;
    private LoginElServerInfo mLoginElServerInfo;
    private MusicPushInfo mMusicPushInfo;
    private int mOxygenAutoInterval;
    private boolean mOxygenAutomaticTestSwitch;
    private boolean mOxygenTimePeriodSwitch;
    private int mPlayStatus;
    private SedentaryRemindInfo mSedentaryRemindInfo;
    private SevenDayWeatherInfo mSevenDayWeatherInfo;
    private List<SportsModeInfo> mSportsModeSetInfo;
    private int mTemperatureAutoInterval;
    private boolean mTemperatureAutomaticTestSwitch;
    private boolean mTemperatureTimePeriodSwitch;
    private int mTimePeriodEndTime;
    private int mTimePeriodStartTime;
    private TodayTargetInfo mTodayTargetInfo;
    private UnitHourFormatInfo mUnitHourFormatInfo;
    private int mVolumePercent;
    private int mVolumeStatus;
    private WatchFaceFile mWatchFaceFile;
    private WeatherInfo mWeatherInfo;
    private float maxAlarmT;
    private String menstrualCalendar;
    private int menstrualCycle;
    private int menstrualDurationDay;
    private boolean menstrualIsOpen;
    private float minAlarmT;
    private int moodPressureFatigueAutoInterval;
    private boolean moodPressureFatigueAutoTestSwitch;
    private FileService.MultiCallback multiCallback;
    private int setDeviceLanguageType;
    private int sportType;
    private int startTime;
    List<ReplySmsInfo> syncQuickReplySmsContentList;
    private int systolicPressure;
    private File uploadImageWatchFaceFile;
    private int uploadImageWatchFaceIndex;
    /**
     * The flags and values below have defaults, so a command sent before its setter runs uses
     * them. For example, code 8 vibrates twice and code 63 sends false.
     */
    private boolean isOpenDeviceBt3 = false;
    private boolean openQuickReplySmsIsOpen = false;
    private boolean notifyDeviceReplySmsResultIsSuccess = false;
    /**
     * These start as empty lists rather than null. Codes 84 and 113 therefore send an empty list
     * until the lists are replaced.
     */
    private List<ContactsInfo> syncContactsToDeviceList = new ArrayList<>();
    private List<SosCallInfo> syncSosCallContactsList = new ArrayList<>();
    private DoNotDisturbInfo mDoNotDisturbInfo = new DoNotDisturbInfo();
    private boolean openDeviceFindPhoneIsOpen = false;
    private boolean setAppRingStatusToDeviceIsRing = false;
    /**
     * Queue of command codes, consumed from the head. A code may appear more than once and is then
     * sent once per entry.
     */
    public List<Integer> commandList = new ArrayList<>();
    /**
     * Starts true so the first queued command can be sent. writeNextCommand sets it to false only
     * while a posted command is pending.
     */
    public boolean isCommandFinish = true;
    private String smsContacts = "";
    private String smsPhoneNumber = "";
    private String smsContent = "";
    private int appMsgType = 0;
    private String appMsgContent = "";
    private int vibrationCount = 2;
    private SportsModeControlInfo mSportsModeControlInfo = new SportsModeControlInfo();

    // Posts the first queued command to the handler after a short delay and removes it from the queue.
    private void writeNextCommand() {
        // Reset to true first, so an empty queue leaves the dispatcher idle and ready for the next
        // command.
        isCommandFinish = true;
        // The queue is read through a local reference, so the null check and the size check both
        // see the same list.
        List<Integer> commandList = this.commandList;
        // A null or empty queue only logs, and no message is posted.
        if (commandList != null && commandList.size() > 0) {
            int command;
            // If reading the head fails, command 0 is posted instead. Code 0 matches no case in
            // writeCommandIndex, so nothing is sent for it.
            try {
                command = commandList.get(0).intValue();
            } catch (Exception e) {
                UteLog.i("UteBleConnectionRkImpl", "正在执行的命令 Exception = " + e);
                command = 0;
            }
            UteLog.i("UteBleConnectionRkImpl", "正在执行的命令 = " + command);
            // Cleared only when a message is actually posted. This marks a command as being in
            // flight.
            isCommandFinish = false;
            Message message = new Message();
            message.what = 0;
            message.obj = command;
            // The code travels as a boxed Integer in Message.obj, with what = 0, and is delivered
            // about 100 ms later. mHandler must already be set when the queue is non-empty, or
            // this line throws.
            mHandler.sendMessageDelayed(message, 100L);
            // The head is removed as soon as it is posted, not after the device answers. A command
            // that later fails is not retried from this queue.
            removeCommand();
        } else {
            UteLog.i("UteBleConnectionRkImpl", "没有待执行的指令");
        }
    }

    /**
     * Sends one SDK call for the given command code. Each setter-style code sends whatever the
     * matching field holds at this moment, not at the time it was queued. Unknown codes, including
     * 0, fall through to the default case and do nothing.
     */
    private void writeCommandIndex(int index) {
        UteLog.i("UteBleConnectionRkImpl", " 执行指令 " + index + ",tId=" + Thread.currentThread().getId());
        switch (index) {
            case 183:
                getUteBleConnectionUteSdk().activeElbsAlgorithm();
                break;
            case 182:
                getUteBleConnectionUteSdk().queryElbsAlgorithmActiveState();
                break;
            case 170:
                getUteBleConnectionUteSdk().setElbpDataToDevice(isValid, calendarTime, systolicPressure, diastolicPressure);
                break;
            case 69:
                getUteBleConnectionUteSdk().doNotDisturb(mDoNotDisturbInfo);
                break;
            case 66:
                getUteBleConnectionUteSdk().sedentaryRemind(mSedentaryRemindInfo);
                break;
            case 121:
                getUteBleConnectionUteSdk().setDeviceLabelAlarmClock(mLabelAlarmClockInfo);
                break;

            case 58:
                getUteBleConnectionUteSdk().querySportsModeList();
                break;
            case 51:
                getUteBleConnectionUteSdk().syncMultipleSportsData();
                break;
            // Watch face mode 0 is set before the parameter query. Codes 85 and 194 both select
            // this mode first.
            case 194:
                getUteBleConnectionUteSdk().setWatchFaceMode(0);
                getUteBleConnectionUteSdk().getWatchFaceParams();
                break;
            case 195:
                getUteBleConnectionUteSdk().getWatchFaceInfo();
                break;
            case 196:
                getUteBleConnectionUteSdk().applyWatchFace(mApplyWatchFace);
                break;
            case 79:
                getUteBleConnectionUteSdk().setDeviceLanguage(setDeviceLanguageType);
                break;
            case 78:
                getUteBleConnectionUteSdk().queryDeviceCurrentLanguage();
                break;
            case 80:
                getUteBleConnectionUteSdk().queryDeviceShortcutSwitch();
                break;
            case 81:
                getUteBleConnectionUteSdk().queryDeviceShortcutSwitchStatus();
                break;
            case 63:
                getUteBleConnectionUteSdk().openDeviceFindPhone(openDeviceFindPhoneIsOpen);
                break;
            // Codes 11–18 map to alarm slots 1–8, and codes 190 and 191 map to slots 9 and 10. Any
            // slot still null is passed through as null.
            case 11:
                getUteBleConnectionUteSdk().setDeviceAlarmClock(mAlarmClockInfo1);
                break;
            case 12:
                getUteBleConnectionUteSdk().setDeviceAlarmClock(mAlarmClockInfo2);
                break;
            case 13:
                getUteBleConnectionUteSdk().setDeviceAlarmClock(mAlarmClockInfo3);
                break;
            case 14:
                getUteBleConnectionUteSdk().setDeviceAlarmClock(mAlarmClockInfo4);
                break;
            case 15:
                getUteBleConnectionUteSdk().setDeviceAlarmClock(mAlarmClockInfo5);
                break;
            case 16:
                getUteBleConnectionUteSdk().setDeviceAlarmClock(mAlarmClockInfo6);
                break;
            case 17:
                getUteBleConnectionUteSdk().setDeviceAlarmClock(mAlarmClockInfo7);
                break;
            case 18:
                getUteBleConnectionUteSdk().setDeviceAlarmClock(mAlarmClockInfo8);
                break;
            case 190:
                getUteBleConnectionUteSdk().setDeviceAlarmClock(mAlarmClockInfo9);
                break;
            case 191:
                getUteBleConnectionUteSdk().setDeviceAlarmClock(mAlarmClockInfo10);
                break;
            case 192:
                getUteBleConnectionUteSdk().deviceFactoryDataReset();
                break;
            case 64:
                getUteBleConnectionUteSdk().setAppRingStatusToDevice(setAppRingStatusToDeviceIsRing);
                break;
            case 88:
                getUteBleConnectionUteSdk().openDeviceBt3(isOpenDeviceBt3);
                break;
            case 87:
                getUteBleConnectionUteSdk().queryDeviceBt3State();
                break;
            case 71:
                getUteBleConnectionUteSdk().femaleMenstrualCycle(menstrualIsOpen, menstrualCalendar, menstrualDurationDay, menstrualCycle);
                break;
            case 84:
                getUteBleConnectionUteSdk().syncContactsToDevice(syncContactsToDeviceList);
                break;
            case 113:
                getUteBleConnectionUteSdk().syncSosCallContacts(syncSosCallContactsList);
                break;
            case 114:
                getUteBleConnectionUteSdk().openQuickReplySms(openQuickReplySmsIsOpen);
                break;
            case 117:
                getUteBleConnectionUteSdk().notifyDeviceReplySmsResult(notifyDeviceReplySmsResultIsSuccess);
                break;
            case 116:
                getUteBleConnectionUteSdk().syncQuickReplySmsContent(syncQuickReplySmsContentList);
                break;
            case 3:
                getUteBleConnectionUteSdk().queryDeviceBattery();
                break;
            case 5:
                getUteBleConnectionUteSdk().syncDeviceParameters(mDeviceParametersInfo);
                break;
            case 6:
                getUteBleConnectionUteSdk().syncStepData();
                break;
            case 7:
                UteLog.e("UteBleConnectionRkImpl", " 请求数据-----1 ");
                getUteBleConnectionUteSdk().syncSleepData();
                break;
            case 4:
                getUteBleConnectionUteSdk().syncDeviceTime();
                break;
            case 65:
                getUteBleConnectionUteSdk().queryDeviceRemindDisplay();
                break;
            case 120:
                getUteBleConnectionUteSdk().queryDeviceLabelAlarmClock();
                break;
            // mWatchFaceFile and its file must be non-null here, or this line throws before any
            // SDK call.
            case 861:
                getUteBleConnectionUteSdk().syncWatchFaceOnlineData(mWatchFaceFile.getFile().getAbsolutePath());
                break;
            // On the JX RK platform the stored watch face file is uploaded. Every other platform
            // syncs custom dial data instead, and the stored file is not used.
            case 863:
                if (DevicePlatform.getInstance().isJXRkPlatform()) {
                    getUteBleConnectionUteSdk().uploadWatchFace(mWatchFaceFile.getFile());
                } else {
                    WatchFaceUtil.getInstance().syncCustomDialData();
                }
                break;
            case 193:
                getUteBleConnectionUteSdk().syncRestHeartRateData();
                break;
            case 20:
                getUteBleConnectionUteSdk().autoTestHeartRate(mAutoTestHeartRateSwitch);
                break;
            case 19:
                getUteBleConnectionUteSdk().syncHeartRateData();
                break;
            case 32:
                getUteBleConnectionUteSdk().syncTemperatureData();
                break;
            case 34:
                getUteBleConnectionUteSdk().temperatureAutomaticTest(mTemperatureAutomaticTestSwitch, mTemperatureAutoInterval);
                break;
            case 35:
                getUteBleConnectionUteSdk().temperatureTimePeriod(mTemperatureTimePeriodSwitch, startTime, endTime);
                break;
            case 36:
                getUteBleConnectionUteSdk().setMaxMinAlarmTemperature(mTemperatureAutomaticTestSwitch, maxAlarmT, minAlarmT);
                break;
            case 27:
                getUteBleConnectionUteSdk().syncOxygenData();
                break;
            case 30:
                getUteBleConnectionUteSdk().oxygenAutomaticTest(mOxygenAutomaticTestSwitch, mOxygenAutoInterval);
                break;
            case 31:
                getUteBleConnectionUteSdk().oxygenTimePeriod(mOxygenTimePeriodSwitch, mTimePeriodStartTime, mTimePeriodEndTime);
                break;
            case 24:
                getUteBleConnectionUteSdk().syncBloodPressureData();
                break;
            case 56:
                getUteBleConnectionUteSdk().continueSports(mSportsModeControlInfo);
                break;
            case 76:
                getUteBleConnectionUteSdk().openDeviceCameraMode(mDeviceCameraSwitch);
                break;
            case 55:
                getUteBleConnectionUteSdk().pauseSports(mSportsModeControlInfo);
                break;
            case 57:
                getUteBleConnectionUteSdk().sendSportsDataToBle(mSportsModeControlInfo);
                break;
            case 54:
                getUteBleConnectionUteSdk().stopSports(sportType);
                break;
            case 53:
                // The second argument is always 1 for this code. Only sportType varies.
                getUteBleConnectionUteSdk().startSports(sportType, 1);
                break;
            case 52:
                getUteBleConnectionUteSdk().queryCurrentSports();
                break;
            case 8:
                getUteBleConnectionUteSdk().makeDeviceVibration(vibrationCount);
                break;
            case 1:
                getUteBleConnectionUteSdk().queryFirmwareVersion();
                break;
            case 110:
                getUteBleConnectionUteSdk().activeMoodAlgorithm();
                break;
            case 109:
                getUteBleConnectionUteSdk().queryMoodAlgorithmActiveState();
                break;
            case 108:
                getUteBleConnectionUteSdk().queryMoodSensorType();
                break;
            case 102:
                getUteBleConnectionUteSdk().syncMoodPressureData();
                break;
            case 105:
                getUteBleConnectionUteSdk().moodPressureFatigueAutoTest(moodPressureFatigueAutoTestSwitch, moodPressureFatigueAutoInterval);
                break;
            case 99:
                getUteBleConnectionUteSdk().callRemind(callRemindMessage, callRemindPhoneNumber);
                break;
            case 97:
                getUteBleConnectionUteSdk().callerInterfaceDisappears();
                break;
            case 100:
                getUteBleConnectionUteSdk().smsRemind(smsContacts, smsContent, smsPhoneNumber);
                break;
            case 101:
                getUteBleConnectionUteSdk().appRemind(appMsgType, appMsgContent);
                break;
            case 201:
                getUteBleConnectionUteSdk().query4gModuleImei();
                break;
            case 202:
                getUteBleConnectionUteSdk().setLoginElServerInfo(mLoginElServerInfo);
                break;
            case 203:
                getUteBleConnectionUteSdk().queryEphemerisState();
                break;
            case 206:
                getUteBleConnectionUteSdk().uploadEphemeris(ephemerisFileInfos, multiCallback);
                break;
            case 205:
                getUteBleConnectionUteSdk().getEphemerisParams();
                break;
            case 204:
                getUteBleConnectionUteSdk().sendGpsCoordinates(coordinates);
                break;
            // calibrationModelData is sent as it stands. No null or length check is done here.
            case 184:
                getUteBleConnectionUteSdk().sendElbsCalibrationModel(calibrationModelData);
                break;
            case 200:
                getUteBleConnectionUteSdk().uploadImageWatchFace(uploadImageWatchFaceFile,uploadImageWatchFaceIndex);
                break;
            // Codes 197, 198 and 199 all switch to watch face mode 1 before their image watch face
            // call. The mode must be set first, so keep this order.
            case 199:
                getUteBleConnectionUteSdk().setWatchFaceMode(1);
                getUteBleConnectionUteSdk().downloadImageWatchFace(mDownloadFile,mDownloadImageName,mDownloadIndex,downloadCallback);
                break;
            case 198:
                getUteBleConnectionUteSdk().setWatchFaceMode(1);
                getUteBleConnectionUteSdk().setImageWatchFace(mImageWatchFaceConfig);
                break;
            case 197:
                getUteBleConnectionUteSdk().setWatchFaceMode(1);
                getUteBleConnectionUteSdk().getImageWatchFace();
                break;
            case 60:
                getUteBleConnectionUteSdk().deviceMusicPlayStatus(mPlayStatus);
                break;
            case 61:
                getUteBleConnectionUteSdk().deviceMusicVolumeStatus(mVolumeStatus, mVolumePercent);
                break;
            case 62:
                getUteBleConnectionUteSdk().setSongInformationToDevice(mMusicPushInfo);
                break;
            case 59:
                getUteBleConnectionUteSdk().setSportsModeList(mSportsModeSetInfo);
                break;
            case 86:
                getUteBleConnectionUteSdk().prepareSyncWatchFaceData();
                break;
            case 85:
                getUteBleConnectionUteSdk().setWatchFaceMode(0);
                getUteBleConnectionUteSdk().readDeviceWatchFaceConfiguration();
                break;
            case 70:
                getUteBleConnectionUteSdk().setDeviceUnitHourFormat(mUnitHourFormatInfo);
                break;
            // If the device reports function bit 256 in group 8, it gets the single WeatherInfo.
            // Otherwise it gets the seven-day weather. Only one of the two fields needs to be
            // filled for a given device.
            case 72:
                if (DeviceMode.isHasFunction_8(256)){
                    getUteBleConnectionUteSdk().setDeviceWeather(mWeatherInfo);
                }else {
                    getUteBleConnectionUteSdk().setDeviceWeather(mSevenDayWeatherInfo);
                }
                break;
            // A null or empty city name is skipped without any SDK call. The queue still advances.
            case 73:
                if (!TextUtils.isEmpty(mCityName)) {
                    getUteBleConnectionUteSdk().setDeviceWeatherCityName(mCityName);
                }
                break;
            // mTodayTargetInfo must be set before code 93 is queued, because its type, open flag
            // and target value are read here with no null check.
            case 93:
                getUteBleConnectionUteSdk().setTodayTarget(mTodayTargetInfo.getType(), mTodayTargetInfo.getOpen(), mTodayTargetInfo.getTargetValue());
                break;
            default:
                break;
        }
    }

}
