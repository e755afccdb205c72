/*
 * Forwards a flat set of device calls to per-feature manager singletons from the utefor package,
 * returning each manager's result unchanged. Except for getInstance and setFindMyPhone, every
 * method fetches its manager through that manager's static getInstance() on each call and keeps no
 * reference to it. The facade therefore holds no state besides its own shared instance. Most calls
 * return a Response typed by the payload they carry. File transfers return a Future and report
 * through FileService callbacks. Several setters share DeviceSettingManager.setDeviceSetting, each
 * with its own fixed leading code and a second argument of 1.
 */
package brinotec;

import com.yc.nadalsdk.bean.AIAgentMemoInfo;
import com.yc.nadalsdk.bean.AIWatchStatus;
import com.yc.nadalsdk.bean.AIWatchVoiceContent;
import com.yc.nadalsdk.bean.ActivateWarrantyTimeConfig;
import com.yc.nadalsdk.bean.ActivityRemind;
import com.yc.nadalsdk.bean.Alarm;
import com.yc.nadalsdk.bean.AppPermissionSet;
import com.yc.nadalsdk.bean.AtmosphereQuery;
import com.yc.nadalsdk.bean.AutoBp;
import com.yc.nadalsdk.bean.AutoBpIntervalInfo;
import com.yc.nadalsdk.bean.AutoMood;
import com.yc.nadalsdk.bean.AutoMoodIntervalInfo;
import com.yc.nadalsdk.bean.AutoStress;
import com.yc.nadalsdk.bean.AutoStressConfig;
import com.yc.nadalsdk.bean.BatteryInfo;
import com.yc.nadalsdk.bean.BloodOxygenRemind;
import com.yc.nadalsdk.bean.ChatGptAnswerContent;
import com.yc.nadalsdk.bean.ChatGptMemoInfo;
import com.yc.nadalsdk.bean.ChatGptStatus;
import com.yc.nadalsdk.bean.ChatGptVoiceContent;
import com.yc.nadalsdk.bean.ContactsInfo;
import com.yc.nadalsdk.bean.ContinuousBloodOxygen;
import com.yc.nadalsdk.bean.ContinuousHeartRate;
import com.yc.nadalsdk.bean.Convention;
import com.yc.nadalsdk.bean.DefaultConfiguration;
import com.yc.nadalsdk.bean.DeviceActiveInfo;
import com.yc.nadalsdk.bean.DeviceBt3StateInfo;
import com.yc.nadalsdk.bean.DeviceDebugState;
import com.yc.nadalsdk.bean.DeviceInfo;
import com.yc.nadalsdk.bean.DeviceInfoRequest;
import com.yc.nadalsdk.bean.DeviceOperator;
import com.yc.nadalsdk.bean.DeviceOperatorConfig;
import com.yc.nadalsdk.bean.DevicePasswordConfig;
import com.yc.nadalsdk.bean.DoNotDisturbInfo;
import com.yc.nadalsdk.bean.DownloadConfig;
import com.yc.nadalsdk.bean.DrinkWaterRemindInfo;
import com.yc.nadalsdk.bean.EphemerisFileInfo;
import com.yc.nadalsdk.bean.EphemerisParams;
import com.yc.nadalsdk.bean.FindWearState;
import com.yc.nadalsdk.bean.FutureWeatherConfig;
import com.yc.nadalsdk.bean.GpsCoordinates;
import com.yc.nadalsdk.bean.GpsParamsConfig;
import com.yc.nadalsdk.bean.HeartRateIntervalConfig;
import com.yc.nadalsdk.bean.HeartRateZonConfig;
import com.yc.nadalsdk.bean.HonorAccountConfig;
import com.yc.nadalsdk.bean.MenstrualCapability;
import com.yc.nadalsdk.bean.MenstrualCycleData;
import com.yc.nadalsdk.bean.MenstrualNotify;
import com.yc.nadalsdk.bean.MessageInfo;
import com.yc.nadalsdk.bean.MotionFrame;
import com.yc.nadalsdk.bean.MotionFrameIndex;
import com.yc.nadalsdk.bean.MotionFrameIndexRequest;
import com.yc.nadalsdk.bean.MotionGoalConfig;
import com.yc.nadalsdk.bean.MotionSummary;
import com.yc.nadalsdk.bean.MusicAppPlayInfo;
import com.yc.nadalsdk.bean.NotificationConfig;
import com.yc.nadalsdk.bean.OlvDeviceAuthState;
import com.yc.nadalsdk.bean.PaceZoneConfig;
import com.yc.nadalsdk.bean.PackageHeader;
import com.yc.nadalsdk.bean.PhoneState;
import com.yc.nadalsdk.bean.Record;
import com.yc.nadalsdk.bean.RecordDetail;
import com.yc.nadalsdk.bean.RecordDetailRequest;
import com.yc.nadalsdk.bean.RecordGpsInfo;
import com.yc.nadalsdk.bean.RecordRequest;
import com.yc.nadalsdk.bean.RecordSummary;
import com.yc.nadalsdk.bean.RemindConfig;
import com.yc.nadalsdk.bean.RequestDevicePairedState;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.SciSleepData;
import com.yc.nadalsdk.bean.SciSleepFileRequest;
import com.yc.nadalsdk.bean.ScreenAutoLightSwitch;
import com.yc.nadalsdk.bean.ScreenInfoConfig;
import com.yc.nadalsdk.bean.SmsReplyInfo;
import com.yc.nadalsdk.bean.SosCallInfo;
import com.yc.nadalsdk.bean.SoundVibrationConfig;
import com.yc.nadalsdk.bean.StateFrameData;
import com.yc.nadalsdk.bean.StateFrameIndex;
import com.yc.nadalsdk.bean.StatusFrame;
import com.yc.nadalsdk.bean.StatusFrameCount;
import com.yc.nadalsdk.bean.StatusFrameCountRequest;
import com.yc.nadalsdk.bean.StressFileRequest;
import com.yc.nadalsdk.bean.SupportAbilitySet;
import com.yc.nadalsdk.bean.TimeClock;
import com.yc.nadalsdk.bean.TimeDisplay;
import com.yc.nadalsdk.bean.TodayWeatherConfig;
import com.yc.nadalsdk.bean.TwoWaySettingConfig;
import com.yc.nadalsdk.bean.UpgradeConfig;
import com.yc.nadalsdk.bean.UserPhysicalInfo;
import com.yc.nadalsdk.bean.VersionConfig;
import com.yc.nadalsdk.bean.WarningEvent;
import com.yc.nadalsdk.bean.WarningEventRequest;
import com.yc.nadalsdk.bean.WeatherErrorConfig;
import com.yc.nadalsdk.bean.WechatPayAuthState;
import com.yc.nadalsdk.bean.WorkOutManageInfo;
import com.yc.nadalsdk.bean.WorkoutAbility;
import com.yc.nadalsdk.bean.WorkoutAbilityConfig;
import com.yc.nadalsdk.bean.WorkoutPace;
import com.yc.nadalsdk.bean.WorkoutRealTimeData;
import com.yc.nadalsdk.bean.WorldClockInfo;
import com.yc.nadalsdk.listener.AIAgentMemoSyncListener;
import com.yc.nadalsdk.listener.ChatGptMemoSyncListener;
import com.yc.nadalsdk.listener.ContactsQueryListener;
import com.yc.nadalsdk.listener.ContactsSyncListener;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.listener.SmsReplySyncListener;
import com.yc.nadalsdk.listener.SosCallQueryListener;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.watchface.bean.ApplyWatchFace;
import com.yc.nadalsdk.watchface.bean.ImageWatchFace;
import com.yc.nadalsdk.watchface.bean.ImageWatchFaceConfig;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;
import com.yc.nadalsdk.watchface.bean.WatchFaceInfo;
import com.yc.nadalsdk.watchface.bean.WatchFaceParams;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Future;

import utefor.AccountManager;
import utefor.AiWatchManager;
import utefor.AlarmClockManager;
import utefor.ByteDataManager;
import utefor.ChatGptManager;
import utefor.DeviceAuthManager;
import utefor.DeviceInfoManager;
import utefor.DeviceSettingManager;
import utefor.DoNotDisturbManager;
import utefor.DrinkWaterManager;
import utefor.FileManager;
import utefor.GpsManager;
import utefor.HealthConfigManager;
import utefor.HealthDataManager;
import utefor.MenstrualManager;
import utefor.MusicManager;
import utefor.NotificationManager;
import utefor.SwitchManager;
import utefor.SyncManager;
import utefor.TimeManager;
import utefor.TwoWayManager;
import utefor.UpgradeManager;
import utefor.WatchFaceManager;
import utefor.WeatherManager;
import utefor.WorkoutManager;
import utefor.WorldClockManager;

public class DeviceQueryApi {

    /**
     * Public and non-final, so code outside this class can read or replace it. Once it is
     * non-null, getInstance returns whatever it holds.
     */
    public static DeviceQueryApi instance;

    /**
     * Creates the facade only on the first call, while the field is still null, and returns that
     * same object on later calls. The facade has no per-instance fields, so which object a caller
     * gets does not change what any method forwards.
     */
    public static DeviceQueryApi getInstance() {
        if (instance == null) {
            instance = new DeviceQueryApi();
        }
        return instance;
    }

    /**
     * Authorization state is read from DeviceAuthManager, the same manager behind
     * getWechatPayAuthState and the raw-byte setter setDeviceAuthBytes.
     */
    public Response<OlvDeviceAuthState> getDeviceAuthState() {
        return DeviceAuthManager.getInstance().getDeviceAuthState();
    }

    /**
     * Reads the ScreenInfoConfig that setScreenInfoConfig writes; both go through
     * DeviceSettingManager, so the same bean type carries values in both directions.
     */
    public Response<ScreenInfoConfig> getScreenInfoConfig() {
        return DeviceSettingManager.getInstance().getScreenInfoConfig();
    }

    /**
     * One of several untyped DeviceSettingManager queries, along with getSettingIdList,
     * getSettingValueList, getSettingMode and getSettingLevel. Each returns bare integers whose
     * meaning is decided inside the manager, not here.
     */
    public Response<Integer> getSettingStatus() {
        return DeviceSettingManager.getInstance().getSettingStatus();
    }

    public Response<List<Integer>> getSettingIdList() {
        return DeviceSettingManager.getInstance().getSettingIdList();
    }

    /**
     * Sync state comes back as a Boolean payload from SyncManager, separate from the
     * setSyncEnabled write.
     */
    public Response<Boolean> getSyncState() {
        return SyncManager.getInstance().getSyncState();
    }

    public Response<SoundVibrationConfig> getSoundVibrationConfig() {
        return DeviceSettingManager.getInstance().getSoundVibrationConfig();
    }

    /**
     * Returns the SupportAbilitySet bean as DeviceSettingManager builds it. Callers can consult it
     * before using feature-specific methods, but nothing in this facade checks it first.
     */
    public Response<SupportAbilitySet> getSupportAbilitySet() {
        return DeviceSettingManager.getInstance().getSupportAbilitySet();
    }

    /**
     * The count and the list read by getWorldClockInfoList are two separate manager calls. Nothing
     * here checks that the count equals the list size.
     */
    public Response<Integer> getWorldClockCount() {
        return WorldClockManager.getInstance().getWorldClockCount();
    }

    public Response<TwoWaySettingConfig> getTwoWaySettingConfig() {
        return TwoWayManager.getInstance().getTwoWaySettingConfig();
    }

    public Response<WechatPayAuthState> getWechatPayAuthState() {
        return DeviceAuthManager.getInstance().getWechatPayAuthState();
    }

    public Response<WorkOutManageInfo> getWorkOutManageInfo() {
        return WorkoutManager.getInstance().getWorkOutManageInfo();
    }

    /**
     * Reads the same WorldClockInfo type that setWorldClockInfoList passes in, both through
     * WorldClockManager.
     */
    public Response<List<WorldClockInfo>> getWorldClockInfoList() {
        return WorldClockManager.getInstance().getWorldClockInfoList();
    }

    /**
     * The no-argument overload maps to a different AccountManager method than
     * setAccountFlag(boolean). Choosing the overload picks the manager call, not just a default
     * value.
     */
    public Response<?> setAccountFlag() {
        return AccountManager.getInstance().setAccountFlag();
    }

    /**
     * Takes no music data from the caller. Whatever state it syncs is gathered inside
     * MusicManager.
     */
    public Response<?> syncMusicState() {
        return MusicManager.getInstance().syncMusicState();
    }

    /**
     * Returns the DevicePasswordConfig bean that setDevicePasswordConfig writes back through the
     * same DeviceSettingManager.
     */
    public Response<DevicePasswordConfig> getDevicePasswordConfig() {
        return DeviceSettingManager.getInstance().getDevicePasswordConfig();
    }

    public Response<ContinuousBloodOxygen> getContinuousBloodOxygen() {
        return HealthConfigManager.getInstance().getContinuousBloodOxygen();
    }

    /**
     * Uses the generic setDeviceSetting with leading code 4 and second argument 1, passing mode
     * through untouched. setFindMyPhone also ends up here after remapping its mode.
     */
    public Response<?> setDeviceRingOrVibrate(int mode) {
        return DeviceSettingManager.getInstance().setDeviceSetting(4, 1, mode);
    }

    /**
     * A different HealthDataManager method than setHealthDataEnabled, although both take one
     * boolean. Neither wrapper calls the other.
     */
    public Response<?> setHealthDataSwitch(boolean flag) {
        return HealthDataManager.getInstance().setHealthDataSwitch(flag);
    }

    /**
     * Returns SciSleepData directly rather than inside a Response, so there is no Response wrapper
     * for the caller to inspect. For file-based sleep data, see fetchSciSleepFiles.
     */
    public SciSleepData getSciSleepData() {
        return HealthDataManager.getInstance().getSciSleepData();
    }

    /**
     * Reads ephemeris parameters from GpsManager. The matching file upload is sendEphemerisFiles,
     * which returns a Future instead of a Response.
     */
    public Response<EphemerisParams> getEphemerisParams() {
        return GpsManager.getInstance().getEphemerisParams();
    }

    /**
     * Same generic path as the ring/vibrate setter, but with leading code 2. The int is passed
     * through with no range check here.
     */
    public Response<?> setUnitValue(int value) {
        return DeviceSettingManager.getInstance().setDeviceSetting(2, 1, value);
    }

    /**
     * Hands the caller's list straight to WorldClockManager. Any limit on its length is enforced
     * there or not at all.
     */
    public Response<?> setWorldClockInfoList(List<WorldClockInfo> worldClockInfoList) {
        return WorldClockManager.getInstance().setWorldClockInfoList(worldClockInfoList);
    }

    /**
     * One of several single-boolean HealthConfigManager writers: Enabled, Flag, Switch,
     * MonitorEnabled and RemindEnabled. Each maps to its own manager method, so they are not
     * interchangeable.
     */
    public Response<?> setHealthConfigEnabled(boolean flag) {
        return HealthConfigManager.getInstance().setHealthConfigEnabled(flag);
    }

    public Response<FindWearState> getFindWearState() {
        return DeviceSettingManager.getInstance().getFindWearState();
    }

    /**
     * Menstrual reminder value goes to MenstrualManager unchanged. It is distinct from
     * setMenstrualValue, which targets another manager method.
     */
    public Response<?> setReminderValue(int value) {
        return MenstrualManager.getInstance().setReminderValue(value);
    }

    /**
     * Passes the list of names as given. Empty or null lists are whatever WatchFaceManager makes
     * of them.
     */
    public Response<?> setWatchFaceNames(List<String> names) {
        return WatchFaceManager.getInstance().setWatchFaceNames(names);
    }

    public Response<?> setHealthConfigFlag(boolean flag) {
        return HealthConfigManager.getInstance().setHealthConfigFlag(flag);
    }

    /**
     * Reads the auto-brightness switch bean from DeviceSettingManager. No setter for it is exposed
     * in this facade.
     */
    public Response<ScreenAutoLightSwitch> getScreenAutoLightSwitch() {
        return DeviceSettingManager.getInstance().getScreenAutoLightSwitch();
    }

    /**
     * setSettingValue, setSettingIndex, setSettingOption and setSettingLevel are separate
     * DeviceSettingManager methods that all take one int. This facade forwards each without
     * changing or checking the value.
     */
    public Response<?> setSettingValue(int value) {
        return DeviceSettingManager.getInstance().setSettingValue(value);
    }

    /**
     * The boolean becomes an int for setDeviceSetting with leading code 1: true sends 1 and false
     * sends 0.
     */
    public Response<?> setScreenEnabled(boolean flag) {
        return DeviceSettingManager.getInstance().setDeviceSetting(1, 1, flag ? 1 : 0);
    }

    /**
     * Returns integer ids from WeatherManager. The list can be written back through
     * setWeatherIdList.
     */
    public Response<List<Integer>> getWeatherIdList() {
        return WeatherManager.getInstance().getWeatherIdList();
    }

    public Response<?> setHealthValue(int value) {
        return HealthConfigManager.getInstance().setHealthValue(value);
    }

    /**
     * The SOS list is written through SyncManager, the same manager that answers querySosCall.
     */
    public Response<?> setSosCallList(List<SosCallInfo> sosCallInfoList) {
        return SyncManager.getInstance().setSosCallList(sosCallInfoList);
    }

    public Response<?> setNotificationFlag(boolean flag) {
        return NotificationManager.getInstance().setNotificationFlag(flag);
    }

    /**
     * Returns integer notification type ids. The matching on/off state is read with
     * getNotificationFlag.
     */
    public Response<List<Integer>> getNotificationTypeList() {
        return NotificationManager.getInstance().getNotificationTypeList();
    }

    public Response<?> setSettingIndex(int value) {
        return DeviceSettingManager.getInstance().setSettingIndex(value);
    }

    /**
     * Toggles sync through SyncManager. Current state is read separately with getSyncState.
     */
    public Response<?> setSyncEnabled(boolean flag) {
        return SyncManager.getInstance().setSyncEnabled(flag);
    }

    /**
     * Returns the TimeClock bean. It can be written back through setTimeClock or the separate
     * setTimeClockAlt, which map to different TimeManager methods.
     */
    public Response<TimeClock> getTimeClock() {
        return TimeManager.getInstance().getTimeClock();
    }

    public Response<?> setMusicValue(int value) {
        return MusicManager.getInstance().setMusicValue(value);
    }

    public Response<?> setSettingEnabled(boolean flag) {
        return DeviceSettingManager.getInstance().setSettingEnabled(flag);
    }

    public Response<List<Integer>> getSettingValueList() {
        return DeviceSettingManager.getInstance().getSettingValueList();
    }

    /**
     * Continuous heart-rate settings come from HealthConfigManager, alongside
     * getContinuousBloodOxygen.
     */
    public Response<ContinuousHeartRate> getContinuousHeartRate() {
        return HealthConfigManager.getInstance().getContinuousHeartRate();
    }

    /**
     * Reads the header of an upgrade package file. It is one of the few methods that can throw:
     * any IOException from UpgradeManager propagates to the caller instead of being folded into a
     * Response.
     */
    public PackageHeader getPackageHeader(File file) throws IOException {
        return UpgradeManager.getInstance().getPackageHeader(file);
    }

    /**
     * Takes no arguments. Compare getUpgradeState, which reads the state back as an untyped
     * Response.
     */
    public Response<?> setUpgradeState() {
        return UpgradeManager.getInstance().setUpgradeState();
    }

    public Response<?> setNotifyValue(int value) {
        return NotificationManager.getInstance().setNotifyValue(value);
    }

    /**
     * Both ints are forwarded in their original order, type first and value second, to
     * DeviceSettingManager.setDeviceParam. This is not the setDeviceSetting path the coded setters
     * use.
     */
    public Response<?> setDeviceParam(int type, int value) {
        return DeviceSettingManager.getInstance().setDeviceParam(type, value);
    }

    /**
     * type, start and end are forwarded in that order with no validation, for example start
     * greater than end. getStatusFrame and getStateFrameData share this signature but call
     * different HealthDataManager methods.
     */
    public Response<MotionFrame> getMotionFrame(int type, int start, int end) {
        return HealthDataManager.getInstance().getMotionFrame(type, start, end);
    }

    /**
     * AI watch status and voice content both go to AiWatchManager. The ChatGPT-named methods use
     * ChatGptManager instead.
     */
    public Response<?> setAiWatchStatus(AIWatchStatus aiWatchStatus) {
        return AiWatchManager.getInstance().setAiWatchStatus(aiWatchStatus);
    }

    public Response<?> sendAiWatchVoiceContent(AIWatchVoiceContent aiWatchVoiceContent) {
        return AiWatchManager.getInstance().sendAiWatchVoiceContent(aiWatchVoiceContent);
    }

    /**
     * This setter returns Response<Integer>, so the caller gets an integer result rather than a
     * wildcard. Writing goes through DeviceInfoManager, while reading the same config with
     * getActivateWarrantyTimeConfig goes through DeviceSettingManager. A change to one route does
     * not affect the other.
     */
    public Response<Integer> setActivateWarrantyTimeConfig(ActivateWarrantyTimeConfig activateWarrantyTimeConfig) {
        return DeviceInfoManager.getInstance().setActivateWarrantyTimeConfig(activateWarrantyTimeConfig);
    }

    /**
     * Activity reminders are written and read (getActivityRemind) through HealthDataManager, not
     * HealthConfigManager.
     */
    public Response<?> setActivityRemind(ActivityRemind activityRemind) {
        return HealthDataManager.getInstance().setActivityRemind(activityRemind);
    }

    public Response<?> setAppPermissionSet(AppPermissionSet appPermissionSet) {
        return DeviceSettingManager.getInstance().setAppPermissionSet(appPermissionSet);
    }

    public Response<?> setAtmosphereQuery(AtmosphereQuery atmosphereQuery) {
        return WeatherManager.getInstance().setAtmosphereQuery(atmosphereQuery);
    }

    /**
     * Writes the interval bean. getAutoBpInterval reads the same type back, while getAutoBp
     * returns a different AutoBp bean.
     */
    public Response<?> setAutoBpInterval(AutoBpIntervalInfo autoBpIntervalInfo) {
        return HealthConfigManager.getInstance().setAutoBpInterval(autoBpIntervalInfo);
    }

    public Response<?> setAutoMoodInterval(AutoMoodIntervalInfo autoMoodIntervalInfo) {
        return HealthConfigManager.getInstance().setAutoMoodInterval(autoMoodIntervalInfo);
    }

    public Response<?> setAutoStressConfig(AutoStressConfig autoStressConfig) {
        return HealthConfigManager.getInstance().setAutoStressConfig(autoStressConfig);
    }

    /**
     * Blood-oxygen reminders live in HealthDataManager, even though continuous blood-oxygen
     * settings are read from HealthConfigManager.
     */
    public Response<?> setBloodOxygenRemind(BloodOxygenRemind bloodOxygenRemind) {
        return HealthDataManager.getInstance().setBloodOxygenRemind(bloodOxygenRemind);
    }

    /**
     * Answer, status and voice beans each map to their own ChatGptManager method. Callers choose
     * the method by the content type they hold.
     */
    public Response<?> setChatGptAnswer(ChatGptAnswerContent chatGptAnswerContent) {
        return ChatGptManager.getInstance().setChatGptAnswer(chatGptAnswerContent);
    }

    public Response<?> setChatGptStatus(ChatGptStatus chatGptStatus) {
        return ChatGptManager.getInstance().setChatGptStatus(chatGptStatus);
    }

    public Response<?> setChatGptVoice(ChatGptVoiceContent chatGptVoiceContent) {
        return ChatGptManager.getInstance().setChatGptVoice(chatGptVoiceContent);
    }

    /**
     * Activation info and debug state below are both DeviceSettingManager writes with no matching
     * getter in this facade.
     */
    public Response<?> setDeviceActiveInfo(DeviceActiveInfo deviceActiveInfo) {
        return DeviceSettingManager.getInstance().setDeviceActiveInfo(deviceActiveInfo);
    }

    public Response<?> setDeviceDebugState(DeviceDebugState deviceDebugState) {
        return DeviceSettingManager.getInstance().setDeviceDebugState(deviceDebugState);
    }

    /**
     * Unlike most getters, this one takes a request bean, so the caller chooses what to ask for.
     */
    public Response<DeviceInfo> getDeviceInfo(DeviceInfoRequest request) {
        return DeviceInfoManager.getInstance().getDeviceInfo(request);
    }

    /**
     * Operator configuration is routed to WorkoutManager, which also serves getDeviceOperator, not
     * to DeviceSettingManager.
     */
    public Response<?> setDeviceOperatorConfig(DeviceOperatorConfig deviceOperatorConfig) {
        return WorkoutManager.getInstance().setDeviceOperatorConfig(deviceOperatorConfig);
    }

    public Response<?> setDevicePasswordConfig(DevicePasswordConfig devicePasswordConfig) {
        return DeviceSettingManager.getInstance().setDevicePasswordConfig(devicePasswordConfig);
    }

    /**
     * Writes a DoNotDisturbInfo that getDoNotDisturb reads back through the same manager.
     */
    public Response<?> setDoNotDisturb(DoNotDisturbInfo doNotDisturbInfo) {
        return DoNotDisturbManager.getInstance().setDoNotDisturb(doNotDisturbInfo);
    }

    /**
     * Download settings go to UpgradeManager, together with setUpgradeConfig and setVersionConfig.
     */
    public Response<?> setDownloadConfig(DownloadConfig downloadConfig) {
        return UpgradeManager.getInstance().setDownloadConfig(downloadConfig);
    }

    /**
     * One of three drink-water writers (set, update, send) and two readers (get, query). Each maps
     * to its own DrinkWaterManager method, so they are not aliases of each other.
     */
    public Response<?> setDrinkWaterRemindInfo(DrinkWaterRemindInfo drinkWaterRemindInfo) {
        return DrinkWaterManager.getInstance().setDrinkWaterRemindInfo(drinkWaterRemindInfo);
    }

    public Response<?> setFutureWeather(FutureWeatherConfig futureWeatherConfig) {
        return WeatherManager.getInstance().setFutureWeather(futureWeatherConfig);
    }

    /**
     * Coordinates are passed as a bean. setGpsParams takes a list of GpsParamsConfig, and
     * setGpsValue takes a single int.
     */
    public Response<?> setGpsCoordinates(GpsCoordinates gpsCoordinates) {
        return GpsManager.getInstance().setGpsCoordinates(gpsCoordinates);
    }

    public Response<?> setHeartRateInterval(HeartRateIntervalConfig heartRateIntervalConfig) {
        return HealthConfigManager.getInstance().setHeartRateInterval(heartRateIntervalConfig);
    }

    /**
     * The bean type is spelled HeartRateZonConfig and is used as named.
     */
    public Response<?> setHeartRateZone(HeartRateZonConfig heartRateZonConfig) {
        return HealthConfigManager.getInstance().setHeartRateZone(heartRateZonConfig);
    }

    /**
     * Returns a Response carrying a HonorAccountConfig rather than a wildcard, so a payload comes
     * back from the write.
     */
    public Response<HonorAccountConfig> setHonorAccount(HonorAccountConfig honorAccountConfig) {
        return AccountManager.getInstance().setHonorAccount(honorAccountConfig);
    }

    /**
     * Capability, cycle data, notify list and two int setters all go to MenstrualManager through
     * separate methods.
     */
    public Response<?> setMenstrualCapability(MenstrualCapability menstrualCapability) {
        return MenstrualManager.getInstance().setMenstrualCapability(menstrualCapability);
    }

    public Response<?> setMenstrualCycle(MenstrualCycleData menstrualCycleData) {
        return MenstrualManager.getInstance().setMenstrualCycle(menstrualCycleData);
    }

    /**
     * Sends a MessageInfo bean through NotificationManager, separate from setNotificationConfig.
     */
    public Response<?> setMessageInfo(MessageInfo messageInfo) {
        return NotificationManager.getInstance().setMessageInfo(messageInfo);
    }

    /**
     * Takes a request bean and returns a MotionFrameIndex. The index-based motion-frame query at
     * getMotionFrame uses plain ints instead.
     */
    public Response<MotionFrameIndex> getMotionFrameIndex(MotionFrameIndexRequest request) {
        return HealthDataManager.getInstance().getMotionFrameIndex(request);
    }

    public Response<?> setMotionGoal(MotionGoalConfig motionGoalConfig) {
        return HealthDataManager.getInstance().setMotionGoal(motionGoalConfig);
    }

    public Response<?> setMusicPlayInfo(MusicAppPlayInfo musicAppPlayInfo) {
        return MusicManager.getInstance().setMusicPlayInfo(musicAppPlayInfo);
    }

    public Response<?> setNotificationConfig(NotificationConfig notificationConfig) {
        return NotificationManager.getInstance().setNotificationConfig(notificationConfig);
    }

    public Response<?> setPaceZoneConfig(PaceZoneConfig paceZoneConfig) {
        return HealthDataManager.getInstance().setPaceZoneConfig(paceZoneConfig);
    }

    /**
     * Phone state is routed to HealthDataManager, not to a call or notification manager.
     */
    public Response<?> setPhoneState(PhoneState phoneState) {
        return HealthDataManager.getInstance().setPhoneState(phoneState);
    }

    /**
     * Record detail and record lookups take request beans. getRecordSummary uses an int index
     * instead.
     */
    public Response<RecordDetail> getRecordDetail(RecordDetailRequest request) {
        return WorkoutManager.getInstance().getRecordDetail(request);
    }

    public Response<Record> getRecord(RecordRequest request) {
        return WorkoutManager.getInstance().getRecord(request);
    }

    /**
     * Distinct from setRemindConfigAlt, which takes the same RemindConfig type but reaches another
     * HealthConfigManager method. Reads follow the same split with getRemindConfig and
     * getRemindConfigAlt.
     */
    public Response<?> setRemindConfig(RemindConfig remindConfig) {
        return HealthConfigManager.getInstance().setRemindConfig(remindConfig);
    }

    public Response<?> setScreenInfoConfig(ScreenInfoConfig screenInfoConfig) {
        return DeviceSettingManager.getInstance().setScreenInfoConfig(screenInfoConfig);
    }

    public Response<?> setSoundVibrationConfig(SoundVibrationConfig soundVibrationConfig) {
        return DeviceSettingManager.getInstance().setSoundVibrationConfig(soundVibrationConfig);
    }

    /**
     * The request and the result are both of type StateFrameIndex: the caller fills in a bean and
     * gets back one of the same class.
     */
    public Response<StateFrameIndex> getStateFrameIndex(StateFrameIndex stateFrameIndex) {
        return HealthDataManager.getInstance().getStateFrameIndex(stateFrameIndex);
    }

    /**
     * Takes a count request and returns a StatusFrameCount. Frames themselves come from
     * getStatusFrame.
     */
    public Response<StatusFrameCount> getStatusFrameCount(StatusFrameCountRequest request) {
        return HealthDataManager.getInstance().getStatusFrameCount(request);
    }

    /**
     * setTimeClock and setTimeClockAlt accept the same TimeClock type but call different
     * TimeManager methods, so one cannot stand in for the other.
     */
    public Response<?> setTimeClock(TimeClock timeClock) {
        return TimeManager.getInstance().setTimeClock(timeClock);
    }

    public Response<?> setTimeDisplay(TimeDisplay timeDisplay) {
        return TimeManager.getInstance().setTimeDisplay(timeDisplay);
    }

    /**
     * Today, future and error weather beans each go to their own WeatherManager method.
     */
    public Response<?> setTodayWeather(TodayWeatherConfig todayWeatherConfig) {
        return WeatherManager.getInstance().setTodayWeather(todayWeatherConfig);
    }

    public Response<?> setUpgradeConfig(UpgradeConfig upgradeConfig) {
        return UpgradeManager.getInstance().setUpgradeConfig(upgradeConfig);
    }

    public Response<?> setUserPhysicalInfo(UserPhysicalInfo userPhysicalInfo) {
        return HealthDataManager.getInstance().setUserPhysicalInfo(userPhysicalInfo);
    }

    public Response<?> setVersionConfig(VersionConfig versionConfig) {
        return UpgradeManager.getInstance().setVersionConfig(versionConfig);
    }

    /**
     * Warning events are queried through HealthConfigManager with a request bean.
     */
    public Response<WarningEvent> getWarningEvent(WarningEventRequest request) {
        return HealthConfigManager.getInstance().getWarningEvent(request);
    }

    public Response<?> setWeatherError(WeatherErrorConfig weatherErrorConfig) {
        return WeatherManager.getInstance().setWeatherError(weatherErrorConfig);
    }

    /**
     * Writes the same WorkOutManageInfo type that getWorkOutManageInfo returns.
     */
    public Response<?> setWorkOutManageInfo(WorkOutManageInfo workOutManageInfo) {
        return WorkoutManager.getInstance().setWorkOutManageInfo(workOutManageInfo);
    }

    /**
     * Like setWorkoutPace, this setter returns a Response typed with the bean it received.
     * getWorkoutAbility returns a different WorkoutAbility type.
     */
    public Response<WorkoutAbilityConfig> setWorkoutAbilityConfig(WorkoutAbilityConfig workoutAbilityConfig) {
        return WorkoutManager.getInstance().setWorkoutAbilityConfig(workoutAbilityConfig);
    }

    public Response<WorkoutPace> setWorkoutPace(WorkoutPace workoutPace) {
        return WorkoutManager.getInstance().setWorkoutPace(workoutPace);
    }

    /**
     * Real-time workout data goes to WorkoutManager with no buffering or throttling in this
     * facade.
     */
    public Response<?> sendWorkoutRealTimeData(WorkoutRealTimeData workoutRealTimeData) {
        return WorkoutManager.getInstance().sendWorkoutRealTimeData(workoutRealTimeData);
    }

    /**
     * The contacts query and the SOS query both take a listener and also return a Response. How
     * results are split between the two is decided in SyncManager.
     */
    public Response<?> queryContacts(ContactsQueryListener listener) {
        return SyncManager.getInstance().queryContacts(listener);
    }

    public Response<?> querySosCall(SosCallQueryListener listener) {
        return SyncManager.getInstance().querySosCall(listener);
    }

    /**
     * Applying a watch face returns a Response typed with ApplyWatchFace, not a wildcard.
     */
    public Response<ApplyWatchFace> applyWatchFace(ApplyWatchFace applyWatchFace) {
        return WatchFaceManager.getInstance().applyWatchFace(applyWatchFace);
    }

    public Response<ImageWatchFaceConfig> setImageWatchFaceConfig(ImageWatchFaceConfig imageWatchFaceConfig) {
        return WatchFaceManager.getInstance().setImageWatchFaceConfig(imageWatchFaceConfig);
    }

    /**
     * getStringCode, getStringState and getStringValue all take a name string and return
     * Response<Integer> from distinct DeviceInfoManager methods.
     */
    public Response<Integer> getStringCode(String name) {
        return DeviceInfoManager.getInstance().getStringCode(name);
    }

    /**
     * Passes the fixed type 1 with both strings to sendStringPair. The siblings setStringPairType2
     * and setStringPairType5 pass 2 and 5; other type numbers have no wrapper here.
     */
    public Response<?> setStringPairType1(String first, String second) {
        return SyncManager.getInstance().sendStringPair(1, first, second);
    }

    /**
     * setChatGptFeatureList and setChatGptModeList both take an integer list, but they reach
     * different ChatGptManager methods.
     */
    public Response<?> setChatGptFeatureList(List<Integer> list) {
        return ChatGptManager.getInstance().setChatGptFeatureList(list);
    }

    /**
     * The memo list and a listener go to ChatGptManager together. syncChatGptMemo follows the same
     * shape with its own bean and listener types.
     */
    public Response<?> syncAiAgentMemo(List<AIAgentMemoInfo> items, AIAgentMemoSyncListener listener) {
        return ChatGptManager.getInstance().syncAiAgentMemo(items, listener);
    }

    public Response<?> syncChatGptMemo(List<ChatGptMemoInfo> items, ChatGptMemoSyncListener listener) {
        return ChatGptManager.getInstance().syncChatGptMemo(items, listener);
    }

    /**
     * Contacts and SMS replies are synced through SyncManager, each with a listener of the
     * matching type.
     */
    public Response<?> syncContacts(List<ContactsInfo> contactsInfoList, ContactsSyncListener listener) {
        return SyncManager.getInstance().syncContacts(contactsInfoList, listener);
    }

    public Response<?> syncSmsReply(List<SmsReplyInfo> smsReplyInfoList, SmsReplySyncListener listener) {
        return SyncManager.getInstance().syncSmsReply(smsReplyInfoList, listener);
    }

    public Response<?> setSwitchFlag(boolean flag) {
        return SwitchManager.getInstance().setSwitchFlag(flag);
    }

    /**
     * The array reference is handed over as given; no copy is made in this facade.
     */
    public Response<?> setByteData(byte[] data) {
        return ByteDataManager.getInstance().setByteData(data);
    }

    /**
     * File fetches return a Future. Progress and results arrive through the MultiCallback, and the
     * Future is the handle the caller holds.
     */
    public Future<?> fetchRecordFiles(int type, FileService.MultiCallback callback) {
        return WorkoutManager.getInstance().fetchRecordFiles(type, callback);
    }

    /**
     * Sleep files are fetched with a request bean and a MultiCallback.
     */
    public Future<?> fetchSciSleepFiles(SciSleepFileRequest request, FileService.MultiCallback callback) {
        return HealthDataManager.getInstance().fetchSciSleepFiles(request, callback);
    }

    /**
     * Takes no files, only a MultiCallback. What gets sent is decided inside FileManager.
     */
    public Future<?> sendFiles(FileService.MultiCallback multiCallback) {
        return FileManager.getInstance().sendFiles(multiCallback);
    }

    /**
     * Methods here that take a single File or WatchFaceFile use FileService.Callback; the others,
     * which take a list, a request or nothing, use MultiCallback.
     */
    public Future<?> sendWatchFace(WatchFaceFile watchFaceFile, FileService.Callback callback) {
        return WatchFaceManager.getInstance().sendWatchFace(watchFaceFile, callback);
    }

    /**
     * This generic typed upload is routed through WatchFaceManager, not FileManager.
     */
    public Future<?> sendFileWithType(File file, int type, FileService.Callback callback) {
        return WatchFaceManager.getInstance().sendFileWithType(file, type, callback);
    }

    /**
     * Stress files go through HealthConfigManager, with a StressFileRequest alongside the file.
     */
    public Future<?> sendStressFile(File file, StressFileRequest request, FileService.Callback callback) {
        return HealthConfigManager.getInstance().sendStressFile(file, request, callback);
    }

    /**
     * Like sendFileWithType, but with an extra command string. It is also handled by
     * WatchFaceManager.
     */
    public Future<?> sendFileWithName(File file, String command, int type, FileService.Callback callback) {
        return WatchFaceManager.getInstance().sendFileWithName(file, command, type, callback);
    }

    /**
     * The ephemeris list upload pairs with getEphemerisParams, both on GpsManager.
     */
    public Future<?> sendEphemerisFiles(List<EphemerisFileInfo> ephemerisFileInfoList, FileService.MultiCallback callback) {
        return GpsManager.getInstance().sendEphemerisFiles(ephemerisFileInfoList, callback);
    }

    public Response<AutoBpIntervalInfo> getAutoBpInterval() {
        return HealthConfigManager.getInstance().getAutoBpInterval();
    }

    /**
     * Returns the image watch face bean. Its config is written with setImageWatchFaceConfig.
     */
    public Response<ImageWatchFace> getImageWatchFace() {
        return WatchFaceManager.getInstance().getImageWatchFace();
    }

    /**
     * Generic setDeviceSetting path with leading code 3. Across this facade the leading codes 1 to
     * 5 each have one wrapper, and all of them pass 1 as the second argument.
     */
    public Response<?> setEmergencyValue(int value) {
        return DeviceSettingManager.getInstance().setDeviceSetting(3, 1, value);
    }

    public Response<?> setHealthDataEnabled(boolean flag) {
        return HealthDataManager.getInstance().setHealthDataEnabled(flag);
    }

    /**
     * Read from DeviceSettingManager, although setActivateWarrantyTimeConfig writes the same type
     * through DeviceInfoManager.
     */
    public Response<ActivateWarrantyTimeConfig> getActivateWarrantyTimeConfig() {
        return DeviceSettingManager.getInstance().getActivateWarrantyTimeConfig();
    }

    public Response<WatchFaceParams> getWatchFaceParams() {
        return WatchFaceManager.getInstance().getWatchFaceParams();
    }

    /**
     * Writes an int that getHealthConfigValue reads back; both go through HealthConfigManager.
     */
    public Response<?> setHealthConfigValue(int value) {
        return HealthConfigManager.getInstance().setHealthConfigValue(value);
    }

    /**
     * The BT3 state query is routed to AccountManager.
     */
    public Response<DeviceBt3StateInfo> getDeviceBt3State() {
        return AccountManager.getInstance().getDeviceBt3State();
    }

    public Response<WorkoutAbility> getWorkoutAbility() {
        return WorkoutManager.getInstance().getWorkoutAbility();
    }

    public Response<?> setSettingOption(int value) {
        return DeviceSettingManager.getInstance().setSettingOption(value);
    }

    /**
     * The result is List<? extends Alarm>, while setAlarms takes List<Alarm>. Passing one straight
     * to the other does not compile; copy it first, for example new ArrayList<Alarm>(response
     * data).
     */
    public Response<List<? extends Alarm>> getAlarms() {
        return AlarmClockManager.getInstance().getAlarms();
    }

    /**
     * The int selects which watch face info to read; it is forwarded unchanged.
     */
    public Response<WatchFaceInfo> getWatchFaceInfo(int type) {
        return WatchFaceManager.getInstance().getWatchFaceInfo(type);
    }

    /**
     * Same (type, start, end) shape as getMotionFrame, forwarded in order to a different
     * HealthDataManager method.
     */
    public Response<StatusFrame> getStatusFrame(int type, int start, int end) {
        return HealthDataManager.getInstance().getStatusFrame(type, start, end);
    }

    /**
     * An update rather than a set or send. See setDrinkWaterRemindInfo for how the five
     * drink-water calls split.
     */
    public Response<?> updateDrinkWaterRemindInfo(DrinkWaterRemindInfo drinkWaterRemindInfo) {
        return DrinkWaterManager.getInstance().updateDrinkWaterRemindInfo(drinkWaterRemindInfo);
    }

    public Response<Integer> getStringState(String name) {
        return DeviceInfoManager.getInstance().getStringState(name);
    }

    public Response<?> setStringPairType2(String first, String second) {
        return SyncManager.getInstance().sendStringPair(2, first, second);
    }

    /**
     * Writes the integer id list that getWeatherIdList returns.
     */
    public Response<?> setWeatherIdList(List<Integer> list) {
        return WeatherManager.getInstance().setWeatherIdList(list);
    }

    public Response<?> setSettingSwitch(boolean flag) {
        return DeviceSettingManager.getInstance().setSettingSwitch(flag);
    }

    public Response<?> setChatGptValue(int value) {
        return ChatGptManager.getInstance().setChatGptValue(value);
    }

    public Response<?> setHealthConfigSwitch(boolean flag) {
        return HealthConfigManager.getInstance().setHealthConfigSwitch(flag);
    }

    public Response<ActivityRemind> getActivityRemind() {
        return HealthDataManager.getInstance().getActivityRemind();
    }

    /**
     * The index goes to WorkoutManager unchanged. Any range check happens there.
     */
    public Response<RecordSummary> getRecordSummary(int index) {
        return WorkoutManager.getInstance().getRecordSummary(index);
    }

    /**
     * Both ints are forwarded in order to HealthConfigManager. This is not the setDeviceParam
     * path, despite the same (type, value) shape.
     */
    public Response<?> setHealthValuePair(int type, int value) {
        return HealthConfigManager.getInstance().setHealthValuePair(type, value);
    }

    /**
     * Third method with the (type, start, end) signature; it returns StateFrameData.
     */
    public Response<StateFrameData> getStateFrameData(int type, int start, int end) {
        return HealthDataManager.getInstance().getStateFrameData(type, start, end);
    }

    /**
     * A third drink-water writer, separate from both set and update.
     */
    public Response<?> sendDrinkWaterRemindInfo(DrinkWaterRemindInfo drinkWaterRemindInfo) {
        return DrinkWaterManager.getInstance().sendDrinkWaterRemindInfo(drinkWaterRemindInfo);
    }

    public Response<?> setRemindConfigAlt(RemindConfig remindConfig) {
        return HealthConfigManager.getInstance().setRemindConfigAlt(remindConfig);
    }

    public Response<?> setTimeClockAlt(TimeClock timeClock) {
        return TimeManager.getInstance().setTimeClockAlt(timeClock);
    }

    /**
     * Third name-keyed integer query on DeviceInfoManager.
     */
    public Response<Integer> getStringValue(String name) {
        return DeviceInfoManager.getInstance().getStringValue(name);
    }

    /**
     * Type 5 variant of the string-pair wrappers.
     */
    public Response<?> setStringPairType5(String first, String second) {
        return SyncManager.getInstance().sendStringPair(5, first, second);
    }

    public Response<?> setAlarms(List<Alarm> alarms) {
        return AlarmClockManager.getInstance().setAlarms(alarms);
    }

    public Response<?> setAccountFlag(boolean flag) {
        return AccountManager.getInstance().setAccountFlag(flag);
    }

    /**
     * Passes the raw byte array to DeviceAuthManager without copying or checking its length.
     */
    public Response<?> setDeviceAuthBytes(byte[] deviceAuthBytes) {
        return DeviceAuthManager.getInstance().setDeviceAuthBytes(deviceAuthBytes);
    }

    /**
     * Unlike most getters, this returns an untyped Response<?>, so callers must cast whatever
     * payload it carries.
     */
    public Response<?> getUpgradeState() {
        return UpgradeManager.getInstance().getUpgradeState();
    }

    public Response<AutoMood> getAutoMood() {
        return HealthConfigManager.getInstance().getAutoMood();
    }

    public Response<DrinkWaterRemindInfo> getDrinkWaterRemindInfo() {
        return DrinkWaterManager.getInstance().getDrinkWaterRemindInfo();
    }

    /**
     * Battery information comes from DeviceInfoManager.
     */
    public Response<BatteryInfo> getBatteryInfo() {
        return DeviceInfoManager.getInstance().getBatteryInfo();
    }

    public Response<?> setMenstrualValue(int value) {
        return MenstrualManager.getInstance().setMenstrualValue(value);
    }

    /**
     * Takes a list of GPS parameter beans, unlike the single-bean setGpsCoordinates.
     */
    public Response<?> setGpsParams(List<GpsParamsConfig> gpsParamsConfigList) {
        return GpsManager.getInstance().setGpsParams(gpsParamsConfigList);
    }

    public Response<?> setSettingFlag(boolean flag) {
        return DeviceSettingManager.getInstance().setSettingFlag(flag);
    }

    /**
     * getHealthConfigValue, getHealthConfigState and getHealthConfigMode each return a bare
     * Integer from their own HealthConfigManager method.
     */
    public Response<Integer> getHealthConfigValue() {
        return HealthConfigManager.getInstance().getHealthConfigValue();
    }

    /**
     * Returns the list of Convention beans from NotificationManager.
     */
    public Response<List<Convention>> getConventions() {
        return NotificationManager.getInstance().getConventions();
    }

    public Response<?> setTimeValue(int value) {
        return TimeManager.getInstance().setTimeValue(value);
    }

    /**
     * Code 5 on the generic setter: the boolean is sent as 1 for true and 0 for false.
     */
    public Response<?> setDeviceSettingSwitch(boolean flag) {
        return DeviceSettingManager.getInstance().setDeviceSetting(5, 1, flag ? 1 : 0);
    }

    /**
     * Reads the interval that setAutoMoodInterval writes; getAutoMood returns a separate AutoMood
     * bean.
     */
    public Response<AutoMoodIntervalInfo> getAutoMoodInterval() {
        return HealthConfigManager.getInstance().getAutoMoodInterval();
    }

    /**
     * Returns the DefaultConfiguration bean with no arguments.
     */
    public Response<DefaultConfiguration> getDefaultConfiguration() {
        return DeviceSettingManager.getInstance().getDefaultConfiguration();
    }

    /**
     * An int counterpart to the two setAccountFlag overloads, on its own AccountManager method.
     */
    public Response<?> setAccountValue(int value) {
        return AccountManager.getInstance().setAccountValue(value);
    }

    public Response<?> setChatGptModeList(List<Integer> list) {
        return ChatGptManager.getInstance().setChatGptModeList(list);
    }

    public Response<?> setHealthMonitorEnabled(boolean flag) {
        return HealthConfigManager.getInstance().setHealthMonitorEnabled(flag);
    }

    /**
     * Returns a bare Integer mode from DeviceSettingManager.
     */
    public Response<Integer> getSettingMode() {
        return DeviceSettingManager.getInstance().getSettingMode();
    }

    public Response<DoNotDisturbInfo> getDoNotDisturb() {
        return DoNotDisturbManager.getInstance().getDoNotDisturb();
    }

    /**
     * The reader paired with setRemindConfig; getRemindConfigAlt reads through the other route.
     */
    public Response<RemindConfig> getRemindConfig() {
        return HealthConfigManager.getInstance().getRemindConfig();
    }

    public Response<Integer> getHealthConfigState() {
        return HealthConfigManager.getInstance().getHealthConfigState();
    }

    /**
     * Returns the AutoStress bean. The writer takes a different type, AutoStressConfig.
     */
    public Response<AutoStress> getAutoStress() {
        return HealthConfigManager.getInstance().getAutoStress();
    }

    /**
     * Despite the set prefix, this asks SyncManager.requestSync for type 4 and sends no payload.
     * setSyncType3 does the same with type 3.
     */
    public Response<?> setSyncType4() {
        return SyncManager.getInstance().requestSync(4);
    }

    public Response<?> setWeatherValue(int value) {
        return WeatherManager.getInstance().setWeatherValue(value);
    }

    public Response<Integer> getHealthConfigMode() {
        return HealthConfigManager.getInstance().getHealthConfigMode();
    }

    /**
     * A second drink-water reader, distinct from getDrinkWaterRemindInfo, though both return the
     * same type.
     */
    public Response<DrinkWaterRemindInfo> queryDrinkWaterRemindInfo() {
        return DrinkWaterManager.getInstance().queryDrinkWaterRemindInfo();
    }

    public Response<?> setSyncType3() {
        return SyncManager.getInstance().requestSync(3);
    }

    /**
     * Writes the level that getSettingLevel reads back.
     */
    public Response<?> setSettingLevel(int value) {
        return DeviceSettingManager.getInstance().setSettingLevel(value);
    }

    public Response<BloodOxygenRemind> getBloodOxygenRemind() {
        return HealthDataManager.getInstance().getBloodOxygenRemind();
    }

    /**
     * Workout state comes back as a Boolean. setWorkoutFlag and setWorkoutSwitch are separate
     * writers.
     */
    public Response<Boolean> getWorkoutState() {
        return WorkoutManager.getInstance().getWorkoutState();
    }

    public Response<MotionSummary> getMotionSummary() {
        return HealthDataManager.getInstance().getMotionSummary();
    }

    public Response<?> setGpsValue(int value) {
        return GpsManager.getInstance().setGpsValue(value);
    }

    public Response<?> setWorkoutFlag(boolean flag) {
        return WorkoutManager.getInstance().setWorkoutFlag(flag);
    }

    /**
     * Reads the int that setChatGptValue writes.
     */
    public Response<Integer> getChatGptValue() {
        return ChatGptManager.getInstance().getChatGptValue();
    }

    public Response<Boolean> getNotificationFlag() {
        return NotificationManager.getInstance().getNotificationFlag();
    }

    public Response<Integer> getSettingLevel() {
        return DeviceSettingManager.getInstance().getSettingLevel();
    }

    /**
     * Returns the DeviceOperator bean from WorkoutManager.
     */
    public Response<DeviceOperator> getDeviceOperator() {
        return WorkoutManager.getInstance().getDeviceOperator();
    }

    /**
     * The index is forwarded unchanged to AccountManager.
     */
    public Response<RequestDevicePairedState> getRequestDevicePairedState(int index) {
        return AccountManager.getInstance().getRequestDevicePairedState(index);
    }

    public Response<?> setMenstrualNotify(List<MenstrualNotify> menstrualNotifyList) {
        return MenstrualManager.getInstance().setMenstrualNotify(menstrualNotifyList);
    }

    public Response<?> setHealthRemindEnabled(boolean flag) {
        return HealthConfigManager.getInstance().setHealthRemindEnabled(flag);
    }

    /**
     * Returns RecordGpsInfo directly, not inside a Response, and takes no index or request.
     */
    public RecordGpsInfo getRecordGpsInfo() {
        return WorkoutManager.getInstance().getRecordGpsInfo();
    }

    /**
     * Logs at error level on every call, before delegating and regardless of mode, then reuses the
     * ring/vibrate setter instead of reaching a manager itself.
     */
    public Response<?> setFindMyPhone(int mode) {
        // No dedicated find-my-phone command; falls back to the ring/vibrate control, mapping mode 2 to 0
        LogUtils.e("\u7f3a\u5c11\u534f\u8bae setFindMyPhone \u6216\u662f\u76f4\u63a5\u7528 1.70 app \u63a7\u5236\u8bbe\u5907\u9707\u52a8\u6216\u54cd\u94c3\u63a5\u53e3\u63a7\u5236\u8bbe\u5907");
        // Traces: mode 0 or 2 both reach setDeviceSetting(4, 1, 0), mode 1 reaches
        // setDeviceSetting(4, 1, 1), and any other value, such as 3, passes through unchanged.
        return setDeviceRingOrVibrate(mode == 2 ? 0 : mode);
    }

    public Response<?> setWorkoutSwitch(boolean flag) {
        return WorkoutManager.getInstance().setWorkoutSwitch(flag);
    }

    public Response<RemindConfig> getRemindConfigAlt() {
        return HealthConfigManager.getInstance().getRemindConfigAlt();
    }

    /**
     * Returns the AutoBp bean, separate from the interval read by getAutoBpInterval.
     */
    public Response<AutoBp> getAutoBp() {
        return HealthConfigManager.getInstance().getAutoBp();
    }

}
