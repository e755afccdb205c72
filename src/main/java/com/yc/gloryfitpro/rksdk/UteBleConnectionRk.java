/*
 * Declares the commands the app can send to a connected watch through the utesdk-based connection:
 * settings, reminders, queries of health and sport history, and watch face and ephemeris
 * transfers. Most calls return a Response, which carries a typed payload when the declaration
 * gives one and only a result when it is a wildcard. Transfers of files or files found by URL
 * return a Future and report progress through a FileService callback. The parameter and result
 * types come from both nadalsdk and utesdk, so an implementation has to handle the beans of both
 * SDKs.
 */
package com.yc.gloryfitpro.rksdk;

import android.graphics.Bitmap;

import com.yc.gloryfitpro.bean.TodayTargetInfo;
import com.yc.nadalsdk.bean.BatteryInfo;
import com.yc.nadalsdk.bean.DeviceInfo;
import com.yc.nadalsdk.bean.DeviceOperator;
import com.yc.nadalsdk.bean.DeviceOperatorConfig;
import com.yc.nadalsdk.bean.EphemerisFileInfo;
import com.yc.nadalsdk.bean.EphemerisParams;
import com.yc.nadalsdk.bean.GpsCoordinates;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WorkoutRealTimeData;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;
import com.yc.utesdk.bean.AlarmClockInfo;
import com.yc.utesdk.bean.BloodPressureInfo;
import com.yc.utesdk.bean.ContactsInfo;
import com.yc.utesdk.bean.CyweeSleepTimeInfo;
import com.yc.utesdk.bean.DeviceParametersInfo;
import com.yc.utesdk.bean.DoNotDisturbInfo;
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
import com.yc.utesdk.bean.SportsModeInfo;
import com.yc.utesdk.bean.StepOneDayAllInfo;
import com.yc.utesdk.bean.TemperatureInfo;
import com.yc.utesdk.bean.UnitHourFormatInfo;
import com.yc.utesdk.bean.WeatherInfo;
import com.yc.utesdk.listener.ContactsSyncListener;
import com.yc.utesdk.listener.GattCallbackListener;
import com.yc.utesdk.watchface.bean.acts.ApplyWatchFace;
import com.yc.utesdk.watchface.bean.acts.ImageWatchFace;
import com.yc.utesdk.watchface.bean.acts.ImageWatchFaceConfig;
import com.yc.utesdk.watchface.bean.acts.WatchFaceInfo;
import com.yc.utesdk.watchface.bean.acts.WatchFaceParams;

import java.io.File;
import java.util.List;
import java.util.concurrent.Future;

public interface UteBleConnectionRk {

    void setRkAllListener();

    void setOnGattCallbackListener(GattCallbackListener listener);

    /**
     * Wildcard Response: the caller learns only whether the command worked, not any returned data.
     */
    Response<?> deviceFactoryDataReset();

    Response<?> setDeviceUnitHourFormat(UnitHourFormatInfo unitHourFormatInfo);


    /**
     * One of the few queries whose Response gives its payload type, here battery and firmware
     * details from nadalsdk beans.
     */
    Response<BatteryInfo> queryDeviceBattery();

    Response<DeviceInfo> queryFirmwareVersion();

    Response<?> query4gModuleImei();

    Response<?> makeDeviceVibration(int time);

    Response<?> openDeviceFindPhone(boolean isOpen);

    /**
     * Overloaded with a version that also takes the sender's phone number.
     */
    Response<?> smsRemind(String senderName, String smsContent);

    Response<?> smsRemind(String senderName, String smsContent, String phoneNumber);

    Response<?> callRemind(String callType, String phoneNumber);

    Response<?> callerInterfaceDisappears();

    /**
     * Overloaded: this one takes a single WeatherInfo, the next one takes a SevenDayWeatherInfo.
     */
    Response<?> setDeviceWeather(WeatherInfo weatherInfo);

    Response<?> setDeviceWeather(SevenDayWeatherInfo weatherInfo);

    Response<?> queryDeviceShortcutSwitch();

    Response<?> openDeviceCameraMode(boolean isOpen);

    Response<?> queryDeviceShortcutSwitchStatus();

    Response<?> setDeviceLanguage(int languageType);

    Response<?> queryDeviceCurrentLanguage();

    Response<?> deviceMusicPlayStatus(int playStatus);

    /**
     * Overloaded: this one takes a list of alarms, the next one takes a single alarm.
     */
    Response<?> setDeviceAlarmClock(List<AlarmClockInfo> alarmClockInfoList);

    Response<?> setDeviceAlarmClock(AlarmClockInfo alarmClockInfo);

    Response<?> readDeviceWatchFaceConfiguration();

    Response<?> femaleMenstrualCycle(boolean sync, String latestMenstruation, int cycleTime, int menstrualPeriod);

    Response<?> doNotDisturb(DoNotDisturbInfo doNotDisturbInfo);

    Response<?> appRemind(int appID, String msg);

    Response<?> setSportsModeList(List<SportsModeInfo> sportsModeInfoList);

    Response<?> syncDeviceParameters(DeviceParametersInfo deviceParametersInfo);

    Response<?> setWorkoutRealTimeData(WorkoutRealTimeData workoutRealTimeData);

    Response<?> syncDeviceTime();

    Response<?> autoTestHeartRate(boolean isOpen);

    /**
     * Temperature, oxygen and mood have separate calls for automatic testing at an interval and,
     * for the first two, for a start and end time window, so a caller may need two calls to set
     * one feature fully.
     */
    Response<?> temperatureAutomaticTest(boolean isOpen, int autoTestInterval);

    Response<?> temperatureTimePeriod(boolean isOpen, int timeStart, int timeEnd);

    Response<?> oxygenAutomaticTest(boolean isOpen, int timeInterval);

    Response<?> oxygenTimePeriod(boolean isOpen, int timeStart, int timeEnd);

    Response<?> moodPressureFatigueAutoTest(boolean isOpen, int autoTestInterval);

    Response<?> sedentaryRemind(SedentaryRemindInfo sedentaryRemindInfo);

    Response<?> setTodayTarget(TodayTargetInfo todayTargetInfo);


    Response<?> queryDeviceRemindDisplay();

    Response<?> openQuickReplySms(boolean isOpen);

    Response<?> setSongInformationToDevice(MusicPushInfo musicPushInfo);

    Response<?> syncQuickReplySmsContent(List<ReplySmsInfo> replySmsInfoList);

    Response<?> notifyDeviceReplySmsResult(boolean isSuccess);

    Response<?> setMaxMinAlarmTemperature(boolean isOpen, float maxTemp, float minTemp);

    Response<?> queryDeviceBt3State();

    Response<?> openDeviceBt3(boolean isOpen);

    Response<?> deviceMusicVolumeStatus(int bleCurrentVolume, int bleMaxVolume);

    Response<?> sendElbsCalibrationModel(byte[] elbsDataArray);

    Response<?> setElbpDataToDevice(boolean isOpen, String longitude, int latitude, int temperature);


    /**
     * The ELBS and mood algorithms both have an activate call and a state query, but ELBS returns
     * Boolean while mood returns Integer.
     */
    Response<Boolean> activeElbsAlgorithm();

    Response<Boolean> queryElbsAlgorithmActiveState();

    Response<?> sendGpsCoordinates(GpsCoordinates gpsCoordinates);

    Response<?> syncSosCallContacts(List<SosCallInfo> sosCallInfoList);

    Response<EphemerisParams> getEphemerisParams();

    Response<Boolean> queryEphemerisState();

    /**
     * Takes a list of ephemeris files and a MultiCallback, and returns a Future that can be used
     * to track or cancel the whole transfer.
     */
    Future<?> uploadEphemeris(List<EphemerisFileInfo> fileList, FileService.MultiCallback callback);

    Response<List<LabelAlarmClockInfo>> queryDeviceLabelAlarmClock();

    Response<?> setDeviceLabelAlarmClock(List<LabelAlarmClockInfo> alarmClockInfoList);

    Response<?> setLoginElServerInfo(LoginElServerInfo loginElServerInfo);

    Response<?> prepareSyncWatchFaceData();

    /**
     * Returns a Future for the upload and reports through the single-file callback.
     */
    Future<?> uploadWatchFace(WatchFaceFile watchFaceFile, FileService.Callback callback);

    Response<ApplyWatchFace> applyWatchFace(ApplyWatchFace applyWatchFace);

    Response<WatchFaceInfo> getWatchFaceInfo();

    Response<WatchFaceParams> getWatchFaceParams();

    /**
     * Overloaded: this one takes a configuration object and returns one; the Bitmap version
     * further down returns a Bitmap.
     */
    Response<ImageWatchFaceConfig> setImageWatchFace(ImageWatchFaceConfig imageWatchFaceConfig);

    Response<ImageWatchFace> getImageWatchFace();

    /**
     * Overloaded: the File version returns a Future, while the Bitmap version below returns a
     * Response but still takes a callback.
     */
    Future<?> uploadImageWatchFace(File file, int watchFaceId, FileService.Callback callback);

    /**
     * Takes the destination file, the image URL and the expected size in bytes, and returns a
     * Future like the uploads.
     */
    Future<?> downloadImageWatchFace(File destFile, String imageUrl, int fileSize, FileService.Callback callback);

    Response<Bitmap> setImageWatchFace(Bitmap bitmap, int watchFaceId);

    Response<?> uploadImageWatchFace(Bitmap bitmap, FileService.Callback callback);

    Response<Bitmap> resetImageWatchFace();

    Response<?> setAppRingStatusToDevice(boolean isOpen);

    /**
     * History queries: each returns a typed list of records from the watch.
     */
    Response<List<StepOneDayAllInfo>> queryAllStep();

    Response<List<SleepInfo>> querySleepList();

    Response<List<CyweeSleepTimeInfo>> queryCyweeSleepList();

    Response<List<HeartRateInfo>> queryHeartRateData();

    Response<List<HeartRateRestInfo>> queryRestHeartRateData();

    Response<List<SportsModeInfo>> querySportsModeList();

    Response<List<SportsDataInfo>> syncMultipleSportsData();

    Response<List<TemperatureInfo>> queryTemperatureList();

    Response<List<OxygenInfo>> queryOxygenList();

    Response<List<BloodPressureInfo>> queryBloodPressureList();

    Response<List<MoodPressureFatigueInfo>> queryMoodPressureFatigueList();

    /**
     * Sends the contact list and reports through a ContactsSyncListener, but returns a Response
     * rather than a Future.
     */
    Response<?> syncContactsToDevice(List<ContactsInfo> contactsList, ContactsSyncListener contactsSyncListener);

    Response<DeviceOperator> queryCurrentSports();
    Response<MoodSensorInterfaceInfo> queryMoodSensorType();

    Response<Integer> activeMoodAlgorithm();

    Response<Integer> queryMoodAlgorithmActiveState();

    /**
     * Takes a DeviceOperatorConfig from nadalsdk, the same SDK as the DeviceOperator that
     * queryCurrentSports returns.
     */
    Response<?> setDeviceOperator(DeviceOperatorConfig deviceOperatorConfig);
}
