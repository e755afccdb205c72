// Stand-in for the watch SDK's command interface com.yc.utesdk.ble.open.UteBleConnection: each command
// acts on the stand-in watch (standin.StandInWatch) and its answer reaches the listener the app
// registered, later, on the main looper, as a watch answers over Bluetooth. Settings are kept in the
// watch and queries answer them back; history syncs answer with the watch's records (RECORD kinds
// below); ECG, heart rate, temperature and blood pressure tests send, on a timer, readings of the
// values the watch is set to measure (StandInWatch.heartRate ...); mood and ELBP algorithm
// activations are refused;
// watch face and ephemeris transfers report progress, then success. With no watch connected a
// command returns false and nothing answers.
package com.yc.utesdk.ble.open;

import com.yc.utesdk.bean.AlarmClockInfo;
import com.yc.utesdk.bean.BloodPressureInfo;
import com.yc.utesdk.bean.ContactsInfo;
import com.yc.utesdk.bean.CyweeSleepTimeInfo;
import com.yc.utesdk.bean.Device4GModuleInfo;
import com.yc.utesdk.bean.DeviceBt3StateInfo;
import com.yc.utesdk.bean.DeviceParametersInfo;
import com.yc.utesdk.bean.DoNotDisturbInfo;
import com.yc.utesdk.bean.EcgHeartRateInfo;
import com.yc.utesdk.bean.EcgInfo;
import com.yc.utesdk.bean.EphemerisFileInfo;
import com.yc.utesdk.bean.EphemerisParams;
import com.yc.utesdk.bean.GpsCoordinates;
import com.yc.utesdk.bean.GpsState;
import com.yc.utesdk.bean.HeartRateInfo;
import com.yc.utesdk.bean.HeartRateRestInfo;
import com.yc.utesdk.bean.LabelAlarmClockInfo;
import com.yc.utesdk.bean.LoginElServerInfo;
import com.yc.utesdk.bean.MoodPressureFatigueInfo;
import com.yc.utesdk.bean.MoodSensorInterfaceInfo;
import com.yc.utesdk.bean.MusicPushInfo;
import com.yc.utesdk.bean.OxygenInfo;
import com.yc.utesdk.bean.ReplySmsInfo;
import com.yc.utesdk.bean.SedentaryRemindInfo;
import com.yc.utesdk.bean.SevenDayWeatherInfo;
import com.yc.utesdk.bean.SleepInfo;
import com.yc.utesdk.bean.SosCallInfo;
import com.yc.utesdk.bean.SportsDataInfo;
import com.yc.utesdk.bean.SportsModeControlInfo;
import com.yc.utesdk.bean.SportsModeInfo;
import com.yc.utesdk.bean.StepOneDayAllInfo;
import com.yc.utesdk.bean.TemperatureInfo;
import com.yc.utesdk.bean.UnitHourFormatInfo;
import com.yc.utesdk.bean.WeatherInfo;
import com.yc.utesdk.listener.BloodPressureChangeListener;
import com.yc.utesdk.listener.CallSmsAppRemindListener;
import com.yc.utesdk.listener.ContactsSyncListener;
import com.yc.utesdk.listener.CsbpChangeListener;
import com.yc.utesdk.listener.Device4GModuleListener;
import com.yc.utesdk.listener.DeviceAlarmListener;
import com.yc.utesdk.listener.DeviceBatteryListener;
import com.yc.utesdk.listener.DeviceBt3Listener;
import com.yc.utesdk.listener.DeviceCameraListener;
import com.yc.utesdk.listener.DeviceFirmwareVersionListener;
import com.yc.utesdk.listener.DeviceLabelAlarmListener;
import com.yc.utesdk.listener.DeviceLanguageListener;
import com.yc.utesdk.listener.DeviceMusicListener;
import com.yc.utesdk.listener.DeviceShortcutSwitchListener;
import com.yc.utesdk.listener.EcgChangeListener;
import com.yc.utesdk.listener.ElbpListener;
import com.yc.utesdk.listener.FileService;
import com.yc.utesdk.listener.GattCallbackListener;
import com.yc.utesdk.listener.GPSListener;
import com.yc.utesdk.listener.HeartRateChangeListener;
import com.yc.utesdk.listener.MoodPressureListener;
import com.yc.utesdk.listener.MultiSportsListener;
import com.yc.utesdk.listener.OxygenChangeListener;
import com.yc.utesdk.listener.QuickReplySmsListener;
import com.yc.utesdk.listener.SimpleCallbackListener;
import com.yc.utesdk.listener.SleepChangeListener;
import com.yc.utesdk.listener.SosContactsListener;
import com.yc.utesdk.listener.StepChangeListener;
import com.yc.utesdk.listener.TemperatureChangeListener;
import com.yc.utesdk.listener.TodayTargetListener;
import com.yc.utesdk.listener.WatchFaceCustomListener;
import com.yc.utesdk.listener.WatchFaceOnlineListener;
import com.yc.utesdk.watchface.bean.acts.ApplyWatchFace;
import com.yc.utesdk.watchface.bean.acts.ImageWatchFace;
import com.yc.utesdk.watchface.bean.acts.ImageWatchFaceConfig;
import com.yc.utesdk.watchface.bean.acts.WatchFaceInfo;
import com.yc.utesdk.watchface.bean.acts.WatchFaceParams;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import standin.StandInWatch;

public class UteBleConnection {
    /** Kinds of StandInWatch.records(kind) the history syncs answer with, as these SDK beans. */
    public static final String RECORD_STEPS = "steps";                 // StepOneDayAllInfo
    public static final String RECORD_SLEEP = "sleep";                 // SleepInfo
    public static final String RECORD_CYWEE_SLEEP = "cyweeSleep";      // CyweeSleepTimeInfo
    public static final String RECORD_HEART_RATE = "heartRate";        // HeartRateInfo
    public static final String RECORD_REST_HEART_RATE = "restHeartRate"; // HeartRateRestInfo
    public static final String RECORD_OXYGEN = "oxygen";               // OxygenInfo
    public static final String RECORD_TEMPERATURE = "temperature";     // TemperatureInfo
    public static final String RECORD_BLOOD_PRESSURE = "bloodPressure"; // BloodPressureInfo
    public static final String RECORD_MOOD_PRESSURE = "moodPressure";  // MoodPressureFatigueInfo
    public static final String RECORD_SPORTS = "sports";               // SportsDataInfo
    public static final String RECORD_ECG = "ecg";                     // EcgInfo

    /** ECG samples per second; a test lasts ECG_SECONDS and sends the samples so far every ECG_BATCH_MS. */
    static final int ECG_RATE = 250;
    static final int ECG_SECONDS = 30;
    static final long ECG_BATCH_MS = 250;

    private static UteBleConnection current;

    private SimpleCallbackListener simpleCallbackListener = new SimpleCallbackListener() {};
    private DeviceBt3Listener deviceBt3Listener = new DeviceBt3Listener() {};
    private DeviceBatteryListener deviceBatteryListener = new DeviceBatteryListener() {};
    private DeviceFirmwareVersionListener deviceFirmwareVersionListener = new DeviceFirmwareVersionListener() {};
    private CallSmsAppRemindListener callSmsAppRemindListener = new CallSmsAppRemindListener() {};
    private SleepChangeListener sleepChangeListener = new SleepChangeListener() {};
    private StepChangeListener stepChangeListener = new StepChangeListener() {};
    private HeartRateChangeListener heartRateChangeListener = new HeartRateChangeListener() {};
    private OxygenChangeListener oxygenChangeListener = new OxygenChangeListener() {};
    private MoodPressureListener moodPressureListener = new MoodPressureListener() {};
    private TemperatureChangeListener temperatureChangeListener = new TemperatureChangeListener() {};
    private BloodPressureChangeListener bloodPressureChangeListener = new BloodPressureChangeListener() {};
    private ElbpListener elbpListener = new ElbpListener() {};
    private DeviceAlarmListener deviceAlarmListener = new DeviceAlarmListener() {};
    private DeviceLabelAlarmListener deviceLabelAlarmListener = new DeviceLabelAlarmListener() {};
    private QuickReplySmsListener quickReplySmsListener = new QuickReplySmsListener() {};
    private ContactsSyncListener contactsSyncListener = new ContactsSyncListener() {};
    private SosContactsListener sosContactsListener = new SosContactsListener() {};
    private DeviceLanguageListener deviceLanguageListener = new DeviceLanguageListener() {};
    private DeviceCameraListener deviceCameraListener = new DeviceCameraListener() {};
    private TodayTargetListener todayTargetListener = new TodayTargetListener() {};
    private WatchFaceOnlineListener watchFaceOnlineListener = new WatchFaceOnlineListener() {};
    private WatchFaceCustomListener watchFaceCustomListener = new WatchFaceCustomListener() {};
    private DeviceMusicListener deviceMusicListener = new DeviceMusicListener() {};
    private MultiSportsListener multiSportsListener = new MultiSportsListener() {};
    private DeviceShortcutSwitchListener deviceShortcutSwitchListener = new DeviceShortcutSwitchListener() {};
    private Device4GModuleListener device4GModuleListener = new Device4GModuleListener() {};
    private EcgChangeListener ecgChangeListener = new EcgChangeListener() {};
    private GPSListener gpsListener = new GPSListener() {};

    /** 0: downloaded (online) watch faces, 1: custom (image) ones; picks the listener of a transfer. */
    private volatile int watchFaceMode;
    private Timer ecgTest, heartRateTest, temperatureTest, bloodPressureTest;

    /** A watch that connects asks for the app's account id to bind to (status 1, see sendAccountId). */
    public UteBleConnection() {
        current = this;
        StandInWatch.addConnectionListener(state -> {
            if (current == this && state == StandInWatch.CONNECTED) send(() -> simpleCallbackListener.onSimpleCallback(true, 1));
        });
    }

    /** The connection the app works with (the last one made), for the SDK's other classes. */
    public static UteBleConnection getInstance() {
        return current != null ? current : new UteBleConnection();
    }

    // ----- listeners -----

    public void setSimpleCallbackListener(SimpleCallbackListener l) { simpleCallbackListener = l; }
    public void setDeviceBt3Listener(DeviceBt3Listener l) { deviceBt3Listener = l; }
    public void setDeviceBatteryListener(DeviceBatteryListener l) { deviceBatteryListener = l; }
    public void setDeviceFirmwareVersionListener(DeviceFirmwareVersionListener l) { deviceFirmwareVersionListener = l; }
    public void setCallSmsAppRemindListener(CallSmsAppRemindListener l) { callSmsAppRemindListener = l; }
    public void setSleepChangeListener(SleepChangeListener l) { sleepChangeListener = l; }
    public void setStepChangeListener(StepChangeListener l) { stepChangeListener = l; }
    public void setHeartRateChangeListener(HeartRateChangeListener l) { heartRateChangeListener = l; }
    public void setOxygenChangeListener(OxygenChangeListener l) { oxygenChangeListener = l; }
    public void setMoodPressureListener(MoodPressureListener l) { moodPressureListener = l; }
    public void setTemperatureChangeListener(TemperatureChangeListener l) { temperatureChangeListener = l; }
    public void setBloodPressureChangeListener(BloodPressureChangeListener l) { bloodPressureChangeListener = l; }
    public void setCsbpChangeListener(CsbpChangeListener l) { } // the stand-in watch has no CSBP module
    public void setElbpListener(ElbpListener l) { elbpListener = l; }
    public void setDeviceAlarmListener(DeviceAlarmListener l) { deviceAlarmListener = l; }
    public void setDeviceLabelAlarmListener(DeviceLabelAlarmListener l) { deviceLabelAlarmListener = l; }
    public void setQuickReplySmsListener(QuickReplySmsListener l) { quickReplySmsListener = l; }
    public void setContactsSyncListener(ContactsSyncListener l) { contactsSyncListener = l; }
    public void setSosContactsListener(SosContactsListener l) { sosContactsListener = l; }
    public void setDeviceLanguageListener(DeviceLanguageListener l) { deviceLanguageListener = l; }
    public void setDeviceCameraListener(DeviceCameraListener l) { deviceCameraListener = l; }
    public void setTodayTargetListener(TodayTargetListener l) { todayTargetListener = l; }
    public void setWatchFaceOnlineListener(WatchFaceOnlineListener l) { watchFaceOnlineListener = l; }
    public void setWatchFaceCustomListener(WatchFaceCustomListener l) { watchFaceCustomListener = l; }
    public void setDeviceMusicListener(DeviceMusicListener l) { deviceMusicListener = l; }
    public void setMultiSportsListener(MultiSportsListener l) { multiSportsListener = l; }
    public void setDeviceShortcutSwitchListener(DeviceShortcutSwitchListener l) { deviceShortcutSwitchListener = l; }
    public void setDevice4GModuleListener(Device4GModuleListener l) { device4GModuleListener = l; }
    public void setEcgChangeListener(EcgChangeListener l) { ecgChangeListener = l; }
    public void setGpsListener(GPSListener l) { gpsListener = l; }
    public void setOnGattCallbackListener(GattCallbackListener l) { } // the stand-in has no GATT events to report

    // ----- settings the watch keeps (answered with a status) -----

    public boolean syncDeviceTime() { return keep("time", System.currentTimeMillis(), () -> simpleCallbackListener.onSimpleCallback(true, 12)); }
    public boolean syncDeviceParameters(DeviceParametersInfo info) { return keep("parameters", info, () -> simpleCallbackListener.onSimpleCallback(true, 13)); }
    public boolean makeDeviceVibration(int count) { return keep("vibration", count, () -> simpleCallbackListener.onSimpleCallback(true, 14)); }
    public boolean openDeviceFindPhone(boolean open) { return keep("findPhone", open, () -> simpleCallbackListener.onSimpleCallback(true, 15)); }
    public boolean setAppRingStatusToDevice(boolean ringing) { return keep("appRing", ringing, () -> simpleCallbackListener.onSimpleCallback(true, 16)); }
    public boolean sedentaryRemind(SedentaryRemindInfo info) { return keep("sedentaryRemind", info, () -> simpleCallbackListener.onSimpleCallback(true, 18)); }
    public boolean doNotDisturb(DoNotDisturbInfo info) { return keep("doNotDisturb", info, () -> simpleCallbackListener.onSimpleCallback(true, 21)); }
    public boolean setDeviceUnitHourFormat(UnitHourFormatInfo info) { return keep("unitHourFormat", info, () -> simpleCallbackListener.onSimpleCallback(true, 22)); }
    public boolean setDeviceWeather(WeatherInfo info) { return keep("weather", info, () -> simpleCallbackListener.onSimpleCallback(true, 24)); }
    public boolean setDeviceWeather(SevenDayWeatherInfo info) { return keep("weather", info, () -> simpleCallbackListener.onSimpleCallback(true, 24)); }
    public boolean setDeviceWeatherCityName(String cityName) { return keep("weatherCity", cityName, () -> simpleCallbackListener.onSimpleCallback(true, 25)); }

    public boolean femaleMenstrualCycle(boolean open, String latest, int durationDays, int cycleDays) {
        return keep("menstrualCycle", open + "," + latest + "," + durationDays + "," + cycleDays, () -> simpleCallbackListener.onSimpleCallback(true, 23));
    }

    /** The watch forgets what the app wrote to it. */
    public boolean deviceFactoryDataReset() {
        if (!send(() -> simpleCallbackListener.onSimpleCallback(true, 38))) return false;
        StandInWatch.get().clearSettings();
        return true;
    }

    /** Binding: the watch keeps the account id and confirms it (status 3). */
    public boolean sendAccountId(int accountId) { return keep("accountId", accountId, () -> simpleCallbackListener.onSimpleCallback(true, 3)); }
    public boolean sendAccountIdAndRandomCode(int accountId, int randomCode, boolean first) { return sendAccountId(accountId); }

    public boolean setDeviceAlarmClock(AlarmClockInfo info) {
        int id = info == null ? 1 : info.getAlarmId();
        return keep("alarm" + id, info, () -> deviceAlarmListener.onDeviceAlarmStatus(true, id));
    }

    public boolean setDeviceLabelAlarmClock(List<LabelAlarmClockInfo> list) { return keep("labelAlarms", list, () -> deviceLabelAlarmListener.onDeviceLabelAlarmStatus(true, 1)); }
    public boolean queryDeviceLabelAlarmClock() { return send(() -> deviceLabelAlarmListener.onQueryDeviceLabelAlarmSuccess(setting("labelAlarms", new ArrayList<>()))); }

    public boolean setDeviceLanguage(int language) { return keep("language", language, () -> deviceLanguageListener.onDeviceLanguageStatus(true, 1)); }
    public boolean queryDeviceCurrentLanguage() { return send(() -> deviceLanguageListener.onQueryCurrentLanguage(true, setting("language", 2))); }

    public boolean openDeviceBt3(boolean open) { return keep("bt3", open, () -> deviceBt3Listener.onDeviceBt3Switch(true, open ? 1 : 0)); }
    public boolean queryDeviceBt3State() { return send(() -> deviceBt3Listener.onDeviceBt3State(true, new DeviceBt3StateInfo())); }

    public boolean openDeviceCameraMode(boolean open) { return keep("camera", open, () -> deviceCameraListener.onDeviceCameraStatus(true, open ? 1 : 2)); }

    public boolean openQuickReplySms(boolean open) { return keep("quickReplySms", open, () -> quickReplySmsListener.onQuickReplySmsStatus(true, open ? 1 : 2)); }
    public boolean syncQuickReplySmsContent(List<ReplySmsInfo> list) { return keep("quickReplySmsContent", list, () -> quickReplySmsListener.onQuickReplySmsStatus(true, 4)); }
    public boolean notifyDeviceReplySmsResult(boolean sent) { return keep("quickReplySmsSent", sent, () -> quickReplySmsListener.onQuickReplySmsStatus(true, sent ? 5 : 6)); }

    public boolean syncContactsToDevice(List<ContactsInfo> list) {
        return keep("contacts", list, () -> {
            contactsSyncListener.onContactsSyncProgress(100);
            contactsSyncListener.onContactsSyncStatus(1);
        });
    }

    public boolean syncSosCallContacts(List<SosCallInfo> list) { return keep("sosContacts", list, () -> sosContactsListener.onSosContactsSync(2)); }

    public boolean setTodayTarget(int type, boolean open, int value) {
        int answered = type >= 1 && type <= 6 ? type : 1;
        return keep("todayTarget" + type, open + "," + value, () -> todayTargetListener.onTodayTargetStatus(true, answered));
    }

    public boolean autoTestHeartRate(boolean open) { return keep("heartRateAuto", open, () -> heartRateChangeListener.onHeartRateStatus(true, open ? 1 : 2)); }
    public boolean temperatureAutomaticTest(boolean open, int interval) { return keep("temperatureAuto", open + "," + interval, () -> temperatureChangeListener.onTemperatureStatus(true, 3)); }
    public boolean temperatureTimePeriod(boolean open, int start, int end) { return keep("temperaturePeriod", open + "," + start + "," + end, () -> temperatureChangeListener.onTemperatureStatus(true, 4)); }
    public boolean setMaxMinAlarmTemperature(boolean open, float max, float min) { return keep("temperatureAlarm", open + "," + max + "," + min, () -> temperatureChangeListener.onTemperatureStatus(true, 5)); }
    public boolean oxygenAutomaticTest(boolean open, int interval) { return keep("oxygenAuto", open + "," + interval, () -> oxygenChangeListener.onOxygenStatus(true, 6)); }
    public boolean oxygenTimePeriod(boolean open, int start, int end) { return keep("oxygenPeriod", open + "," + start + "," + end, () -> oxygenChangeListener.onOxygenStatus(true, 7)); }
    public boolean moodPressureFatigueAutoTest(boolean open, int interval) { return keep("moodAuto", open + "," + interval, () -> moodPressureListener.onMoodPressureStatus(true, 102)); }

    public boolean deviceMusicPlayStatus(int status) { return keep("musicPlay", status, () -> deviceMusicListener.onDeviceMusicStatus(true, 1)); }
    public boolean deviceMusicVolumeStatus(int volume, int maxVolume) { return keep("musicVolume", volume + "/" + maxVolume, () -> deviceMusicListener.onDeviceMusicStatus(true, 3)); }
    public boolean setSongInformationToDevice(MusicPushInfo info) { return keep("song", info, () -> deviceMusicListener.onDeviceMusicStatus(true, 8)); }

    public boolean setSportsModeList(List<SportsModeInfo> list) { return keep("sportsModeList", list, () -> multiSportsListener.onSetSportsModeList(true)); }
    public boolean querySportsModeList() { return send(() -> multiSportsListener.onQuerySportsModeList(true, 1, 4, setting("sportsModeList", new ArrayList<>()))); }

    // ----- reminders -----

    public boolean callRemind(String name, String phoneNumber) { return remind("call " + name + " " + phoneNumber, () -> callSmsAppRemindListener.onCallRemindStatus(true, 1)) && keep("callShown", true, null); }
    public boolean callerInterfaceDisappears() { return keep("callShown", false, () -> callSmsAppRemindListener.onCallRemindStatus(true, 1003)); }
    public boolean smsRemind(String name, String content, String phoneNumber) { return remind("sms " + name + " " + phoneNumber + " " + content, () -> callSmsAppRemindListener.onSmsAppRemindStatus(true, 3)); }
    public boolean appRemind(int app, String message) { return remind("app " + app + " " + message, () -> callSmsAppRemindListener.onSmsAppRemindStatus(true, 4)); }

    /** The wearer picks a quick reply to send to the caller. */
    public void chooseQuickReply(String phoneNumber, String content) { send(() -> quickReplySmsListener.onQuickReplySmsContent(phoneNumber, content)); }

    /** Shows a reminder on the watch: it is counted among the watch's reminders, then answered. */
    private static boolean remind(String shown, Runnable answer) {
        if (!StandInWatch.get().isConnected()) return false;
        StandInWatch.get().reminders.add(shown);
        return send(answer);
    }
    public boolean queryDeviceRemindDisplay() { return send(() -> callSmsAppRemindListener.onQueryRemindDisplay(true)); }

    // ----- queries about the watch -----

    public boolean queryDeviceBattery() { return send(() -> deviceBatteryListener.queryDeviceBatterySuccess(StandInWatch.get().battery)); }
    public boolean queryFirmwareVersion() { return send(() -> deviceFirmwareVersionListener.queryFirmwareVersionSuccess(StandInWatch.get().firmware)); }
    public boolean queryDeviceShortcutSwitch() { return send(() -> deviceShortcutSwitchListener.onDeviceShortcutSwitch(true, setting("shortcutSupport", new byte[0]))); }
    public boolean queryDeviceShortcutSwitchStatus() { return send(() -> deviceShortcutSwitchListener.onDeviceShortcutSwitchStatus(true, setting("shortcutStatus", new byte[0]))); }

    /** The stand-in watch has a 4G module only when its "imei" setting is there. */
    public boolean query4gModuleImei() {
        String imei = setting("imei", null);
        return send(() -> device4GModuleListener.onDevice4GModuleIMEI(imei != null, imei == null ? null : new Device4GModuleInfo(imei)));
    }

    // ----- mood and ELBP algorithms -----

    /** Activations are refused (110, 18) and the algorithms stay inactive (108, 16). */
    public boolean activeMoodAlgorithm() { return send(() -> moodPressureListener.onMoodPressureStatus(true, 110)); }
    public boolean queryMoodAlgorithmActiveState() { return send(() -> moodPressureListener.onMoodPressureStatus(true, 108)); }
    public boolean queryMoodSensorType() { return send(() -> moodPressureListener.onMoodPressureSensor(new MoodSensorInterfaceInfo())); }

    public boolean activeElbsAlgorithm() { return send(() -> elbpListener.onElbpStatus(true, 18)); }
    public boolean queryElbsAlgorithmActiveState() { return send(() -> elbpListener.onElbpStatus(true, 16)); }
    public boolean setElbpDataToDevice(boolean valid, String time, int systolic, int diastolic) { return keep("elbpCalibration", valid + "," + time + "," + systolic + "," + diastolic, () -> elbpListener.onElbpStatus(true, 13)); }
    public boolean sendElbsCalibrationModel(byte[] model) { return keep("elbsModel", model, () -> elbpListener.onElbpStatus(true, 19)); }
    public boolean setLoginElServerInfo(LoginElServerInfo info) { return keep("elServerLogin", info, () -> elbpListener.onElbpStatus(true, 20)); }

    // ----- history syncs -----

    public boolean syncStepData() {
        return send(() -> {
            stepChangeListener.onStepSyncing();
            stepChangeListener.onStepSyncSuccess(records(RECORD_STEPS, StepOneDayAllInfo.class));
        });
    }

    /** Cywee watches keep their sleep as CyweeSleepTimeInfo records; the others as SleepInfo. */
    public boolean syncSleepData() {
        return send(() -> {
            sleepChangeListener.onSleepSyncing();
            List<CyweeSleepTimeInfo> cywee = records(RECORD_CYWEE_SLEEP, CyweeSleepTimeInfo.class);
            if (cywee.isEmpty()) sleepChangeListener.onSleepSyncSuccess(records(RECORD_SLEEP, SleepInfo.class));
            else sleepChangeListener.onCyweeSleepSyncSuccess(cywee);
        });
    }

    public boolean syncHeartRateData() {
        return send(() -> {
            heartRateChangeListener.onHeartRateSyncing();
            heartRateChangeListener.onHeartRateSyncSuccess(records(RECORD_HEART_RATE, HeartRateInfo.class));
        });
    }

    public boolean syncRestHeartRateData() {
        return send(() -> {
            heartRateChangeListener.onHeartRateRestSyncing();
            heartRateChangeListener.onHeartRateRestSyncSuccess(records(RECORD_REST_HEART_RATE, HeartRateRestInfo.class));
        });
    }

    public boolean syncOxygenData() {
        return send(() -> {
            oxygenChangeListener.onOxygenSyncing();
            oxygenChangeListener.onOxygenSyncSuccess(records(RECORD_OXYGEN, OxygenInfo.class));
        });
    }

    public boolean syncTemperatureData() {
        return send(() -> {
            temperatureChangeListener.onTemperatureSyncing();
            temperatureChangeListener.onTemperatureSyncSuccess(records(RECORD_TEMPERATURE, TemperatureInfo.class));
        });
    }

    public boolean syncBloodPressureData() {
        return send(() -> {
            bloodPressureChangeListener.onBloodPressureSyncing();
            bloodPressureChangeListener.onBloodPressureSyncSuccess(records(RECORD_BLOOD_PRESSURE, BloodPressureInfo.class));
        });
    }

    public boolean syncMoodPressureData() {
        return send(() -> {
            moodPressureListener.onMoodPressureSyncing();
            moodPressureListener.onMoodPressureSyncSuccess(records(RECORD_MOOD_PRESSURE, MoodPressureFatigueInfo.class));
        });
    }

    public boolean syncMultipleSportsData() {
        return send(() -> {
            multiSportsListener.onMultiSportsSyncing();
            multiSportsListener.onMultiSportsSyncSuccess(records(RECORD_SPORTS, SportsDataInfo.class));
        });
    }

    public boolean syncEcgData() {
        return send(() -> {
            ecgChangeListener.onEcgSyncing();
            ecgChangeListener.onEcgSyncSuccess(true, 0, records(RECORD_ECG, EcgInfo.class));
        });
    }

    // ----- workouts: operator 1 started, 2 paused, 3 continued, 0 stopped, 4 figures received -----

    public boolean startSports(int sportType, int mode) { return sport(1, sportType); }
    public boolean pauseSports(SportsModeControlInfo info) { return sport(2, setting("sportType", 0)); }
    public boolean continueSports(SportsModeControlInfo info) { return sport(3, setting("sportType", 0)); }
    public boolean stopSports(int sportType) { return sport(0, sportType); }

    public boolean sendSportsDataToBle(SportsModeControlInfo info) {
        int sportType = setting("sportType", 0);
        return keep("sportFigures", info, () -> multiSportsListener.onMultiSportsStatus(true, 4, sportType));
    }

    public boolean queryCurrentSports() {
        return send(() -> multiSportsListener.onQuerySportsMode(true, setting("sportState", 0), setting("sportType", 0)));
    }

    private boolean sport(int state, int sportType) {
        if (!StandInWatch.get().isConnected()) return false;
        StandInWatch.get().put("sportType", sportType);
        StandInWatch.get().put("sportState", state);
        return send(() -> multiSportsListener.onMultiSportsStatus(true, state, sportType));
    }

    // ----- GPS ephemeris -----

    public boolean queryEphemerisState() { return send(() -> gpsListener.onGPSNotify(6, new GpsState(setting("ephemerisValid", false) ? 1 : 0))); }
    public boolean getEphemerisParams() { return send(() -> gpsListener.onGPSNotify(2, setting("ephemerisParams", new EphemerisParams(24, 1, null)))); }
    public boolean sendGpsCoordinates(GpsCoordinates coordinates) { return keep("gpsCoordinates", coordinates, () -> gpsListener.onGPSStatus(true, 1)); }

    public boolean uploadEphemeris(List<EphemerisFileInfo> files, FileService.MultiCallback callback) {
        return keep("ephemerisValid", true, () -> {
            if (files != null) {
                for (EphemerisFileInfo file : files) {
                    callback.onStart(file.getFilename());
                    callback.onProgress(file.getFilename(), 100, 100);
                    callback.onCompleted(file.getFilename());
                }
            }
            gpsListener.onGPSNotify(5, null);
        });
    }

    // ----- watch faces -----

    public void setWatchFaceMode(int mode) {
        watchFaceMode = mode;
    }

    public boolean readDeviceWatchFaceConfiguration() { return send(() -> watchFaceOnlineListener.onWatchFaceOnlineStatus(1)); }
    public boolean getWatchFaceParams() { return send(() -> watchFaceOnlineListener.onWatchFaceParams(12, setting("watchFaceParams", new WatchFaceParams()))); }
    public boolean getWatchFaceInfo() { return send(() -> watchFaceOnlineListener.onWatchFaceParams(14, setting("watchFaceInfo", new WatchFaceInfo()))); }
    public boolean applyWatchFace(ApplyWatchFace face) { return keep("applyWatchFace", face, () -> watchFaceOnlineListener.onWatchFaceParams(16, face)); }
    public boolean getImageWatchFace() { return send(() -> watchFaceCustomListener.onWatchFaceParams(18, setting("imageWatchFace", new ImageWatchFace()))); }
    public boolean setImageWatchFace(ImageWatchFaceConfig config) { return keep("imageWatchFaceConfig", config, () -> watchFaceCustomListener.onWatchFaceParams(20, config)); }

    /** The watch is ready (status 2) for the watch face the app sends next. */
    public boolean prepareSyncWatchFaceData() {
        boolean custom = watchFaceMode == 1;
        return send(() -> {
            if (custom) watchFaceCustomListener.onWatchFaceCustomStatus(2);
            else watchFaceOnlineListener.onWatchFaceOnlineStatus(2);
        });
    }

    public boolean syncWatchFaceOnlineData(String path) { return transfer("watchFace", path, false); }
    public boolean uploadWatchFace(File file) { return transfer("watchFace", file, watchFaceMode == 1); }
    public boolean uploadImageWatchFace(File file, int watchFaceId) { return transfer("imageWatchFaceFile", file, true); }

    public boolean downloadImageWatchFace(File file, String name, int index, FileService.Callback callback) {
        return keep("imageWatchFaceDownload", name, new Timer(200) {
            boolean tick(int n) {
                if (n < 5) {
                    callback.onProgress((n + 1) * 20, 100);
                    return true;
                }
                callback.onCompleted();
                return false;
            }
        });
    }

    /** Sends a watch face in five steps of progress, then success (status 5). */
    private boolean transfer(String key, Object face, boolean custom) {
        return keep(key, face, new Timer(200) {
            boolean tick(int n) {
                if (n < 5) {
                    if (custom) watchFaceCustomListener.onWatchFaceCustomProgress((n + 1) * 20);
                    else watchFaceOnlineListener.onWatchFaceOnlineProgress((n + 1) * 20);
                    return true;
                }
                if (custom) watchFaceCustomListener.onWatchFaceCustomStatus(5);
                else watchFaceOnlineListener.onWatchFaceOnlineStatus(5);
                return false;
            }
        });
    }

    // ----- live tests -----

    /**
     * An ECG test at the watch's heart rate: status 1, then the samples so far every ECG_BATCH_MS,
     * then the finished record; the test then waits for the app's result (ecgParsingSuccess/Fail).
     */
    public boolean startTestEcg() {
        stop(ecgTest);
        int rate = StandInWatch.get().heartRate;
        StandInWatch.get().put("ecgTest", "measuring");
        ecgTest = new Timer(ECG_BATCH_MS) {
            final long start = System.currentTimeMillis();
            final ArrayList<Double> samples = new ArrayList<>();

            boolean tick(int n) {
                if (n == 0) {
                    ecgChangeListener.onEcgStatus(true, 1);
                    return true;
                }
                while (samples.size() < n * ECG_RATE * ECG_BATCH_MS / 1000) {
                    samples.add(ecgSample(samples.size(), rate));
                }
                ecgChangeListener.onEcgRealTimeData(new ArrayList<>(samples));
                if (samples.size() < ECG_RATE * ECG_SECONDS) return true;
                EcgInfo info = new EcgInfo();
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(start);
                info.setCalendar(new SimpleDateFormat("yyyyMMdd", Locale.US).format(c.getTime()));
                info.setCalendarTime(new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(c.getTime()));
                info.setStartTime(c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE));
                info.setEcgAverageRate(rate);
                info.setTotalCount(samples.size());
                StringBuilder array = new StringBuilder("[");
                for (Double sample : samples) array.append(array.length() > 1 ? "," : "").append(sample.intValue());
                info.setRealEcgValueArray(array.append(']').toString());
                StandInWatch.get().addRecord(RECORD_ECG, info);
                StandInWatch.get().put("ecgTest", "measured");
                ecgChangeListener.onEcgRealTime(info);
                return false;
            }
        };
        return ecgTest.start(0);
    }

    public boolean queryEcgSamplingFrequency() { return send(() -> ecgChangeListener.onEcgSamplingFrequency(ECG_RATE, 0)); }

    /** What the app made of the last ECG test, shown on the watch: a test waiting for it ends, a success (9) or a failure (8). */
    public boolean ecgParsingSuccess(EcgHeartRateInfo info) { return keep("ecgResult", info, ecgEnds(9)); }
    public boolean ecgParsingFail() { return keep("ecgResult", "failed", ecgEnds(8)); }

    private Runnable ecgEnds(int status) {
        if (!"measured".equals(setting("ecgTest", null))) return null;
        StandInWatch.get().put("ecgTest", "ended");
        return () -> ecgChangeListener.onEcgStatus(true, status);
    }

    /** A heart rate test: a reading every second until stopTestHeartRate. */
    public boolean startTestHeartRate() {
        stop(heartRateTest);
        heartRateTest = new Timer(1000) {
            boolean tick(int n) {
                heartRateChangeListener.onHeartRateRealTime(new HeartRateInfo(minuteOfDay(), StandInWatch.get().heartRate + (int) Math.round(4 * Math.sin(n / 3.0))));
                return true;
            }
        };
        return heartRateTest.start(1000);
    }

    public boolean stopTestHeartRate() { return stop(heartRateTest); }

    /** A temperature test: status 1 (testing), then one reading after five seconds. */
    public boolean startTestTemperature() {
        stop(temperatureTest);
        temperatureTest = new Timer(5000) {
            boolean tick(int n) {
                if (n == 0) {
                    temperatureChangeListener.onTemperatureStatus(true, 1);
                    return true;
                }
                TemperatureInfo info = new TemperatureInfo(today(), minuteOfDay(), StandInWatch.get().temperature);
                StandInWatch.get().addRecord(RECORD_TEMPERATURE, info);
                temperatureChangeListener.onTemperatureRealTime(info);
                return false;
            }
        };
        return temperatureTest.start(0);
    }

    /** A blood pressure test: one reading after five seconds, unless stopped first. */
    public boolean startTestBloodPressure() {
        stop(bloodPressureTest);
        bloodPressureTest = new Timer(5000) {
            boolean tick(int n) {
                StandInWatch watch = StandInWatch.get();
                BloodPressureInfo info = new BloodPressureInfo(today(), minuteOfDay(), watch.systolic, watch.diastolic);
                StandInWatch.get().addRecord(RECORD_BLOOD_PRESSURE, info);
                bloodPressureChangeListener.onBloodPressureRealTime(info);
                return false;
            }
        };
        return bloodPressureTest.start(5000);
    }

    public boolean stopTestBloodPressure() { return stop(bloodPressureTest); }

    /** A synthetic ECG at ECG_RATE and rate beats a minute around the baseline 2048: P, QRS and T waves. */
    static double ecgSample(int i, int rate) {
        double beat = (i / (double) ECG_RATE) % (60.0 / rate) / (60.0 / rate);
        double v = 2048 + 60 * wave(beat, 0.15, 0.025) - 60 * wave(beat, 0.26, 0.008) + 700 * wave(beat, 0.28, 0.01)
                - 150 * wave(beat, 0.30, 0.008) + 160 * wave(beat, 0.55, 0.05) + 6 * Math.sin(i * 0.7);
        return Math.round(v);
    }

    private static double wave(double x, double centre, double width) {
        double d = (x - centre) / width;
        return Math.exp(-d * d / 2);
    }

    // ----- plumbing -----

    /** Answers later if a watch is connected; false (and no answer) if not. */
    private static boolean send(Runnable answer) {
        StandInWatch watch = StandInWatch.get();
        if (!watch.isConnected()) return false;
        watch.answer(answer);
        return true;
    }

    /** Keeps a setting in the watch (a null one is not kept), then answers. */
    private static boolean keep(String key, Object value, Runnable answer) {
        StandInWatch watch = StandInWatch.get();
        if (!watch.isConnected()) return false;
        if (value != null) watch.put(key, value);
        if (answer instanceof Timer) return ((Timer) answer).start(0);
        if (answer != null) watch.answer(answer);
        return true;
    }

    private static <T> T setting(String key, T defaultValue) {
        return StandInWatch.get().get(key, defaultValue);
    }

    private static <T> List<T> records(String kind, Class<T> type) {
        List<T> list = new ArrayList<>();
        for (Object record : new ArrayList<>(StandInWatch.get().records(kind))) {
            if (type.isInstance(record)) list.add(type.cast(record));
        }
        return list;
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(Calendar.getInstance().getTime());
    }

    private static int minuteOfDay() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
    }

    private static boolean stop(Timer timer) {
        if (timer == null) return false;
        timer.stopped = true;
        StandInWatch.get().cancel(timer);
        return true;
    }

    /** Answers in steps on the main looper until tick says it is done, it is stopped or the watch goes. */
    private abstract static class Timer implements Runnable {
        final long periodMs;
        volatile boolean stopped;
        int n;

        Timer(long periodMs) {
            this.periodMs = periodMs;
        }

        abstract boolean tick(int n);

        boolean start(long delayMs) {
            if (!StandInWatch.get().isConnected()) return false;
            StandInWatch.get().answerLater(this, delayMs);
            return true;
        }

        @Override
        public void run() {
            if (stopped || !StandInWatch.get().isConnected()) return;
            if (tick(n++)) StandInWatch.get().answerLater(this, periodMs);
        }
    }
}
