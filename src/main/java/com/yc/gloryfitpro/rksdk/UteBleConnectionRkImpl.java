/*
 * Drives a watch through blocking calls by sending device requests one at a time through a queue
 * and a single background HandlerThread. writeCommand posts a command number to that thread, or
 * adds it to commandList while an earlier command still waits for its reply. The listener
 * callbacks call writeNextCommand to free the queue and post the next entry. writeCommandIndex, on
 * the handler thread, turns each number into the matching SDK call using the arguments left in
 * fields. Reports the device sends unasked, such as live heart rate, sport state or camera status,
 * are not queued: they go on to DeviceRkListenerManager or are posted on the EventBus.
 * setRkAllListener must run before any request, because it registers the listeners and creates the
 * handler that writeCommand posts to.
 */
package com.yc.gloryfitpro.rksdk;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.bean.RkDeviceLanguageInfo;
import com.yc.gloryfitpro.bean.TodayTargetInfo;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.presenter.main.device.EndCallUtil;
import com.yc.gloryfitpro.rksdk.listener.DeviceRkListenerManager;
import com.yc.gloryfitpro.utils.AppDownLatchUtil;
import com.yc.gloryfitpro.utils.GsonUtil;
import com.yc.gloryfitpro.utils.LanguageUtils;
import com.yc.gloryfitpro.utils.ShortcutUtils;
import com.yc.gloryfitpro.utils.sport.SportUtil;
import com.yc.nadalsdk.bean.BatteryInfo;
import com.yc.nadalsdk.bean.DeviceInfo;
import com.yc.nadalsdk.bean.DeviceOperator;
import com.yc.nadalsdk.bean.DeviceOperatorConfig;
import com.yc.nadalsdk.bean.DeviceOperatorReport;
import com.yc.nadalsdk.bean.FutureImpl;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WorkoutRealTimeData;
import com.yc.nadalsdk.bean.WorkoutRealTimeDataReport;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;
import com.yc.utesdk.bean.ActivityTimeInfo;
import com.yc.utesdk.bean.AlarmClockInfo;
import com.yc.utesdk.bean.BloodPressureInfo;
import com.yc.utesdk.bean.CSBPDevicePmInfo;
import com.yc.utesdk.bean.CSBPHeartRateAndOxygenInfo;
import com.yc.utesdk.bean.ContactsInfo;
import com.yc.utesdk.bean.CyweeSleepTimeInfo;
import com.yc.utesdk.bean.Device4GModuleInfo;
import com.yc.utesdk.bean.DeviceBt3StateInfo;
import com.yc.utesdk.bean.DeviceParametersInfo;
import com.yc.utesdk.bean.DoNotDisturbInfo;
import com.yc.utesdk.bean.EcgInfo;
import com.yc.utesdk.bean.ElbpBleMiddleInfo;
import com.yc.utesdk.bean.ElbpBlePpgInfo;
import com.yc.utesdk.bean.ElbpMiddleDataInfo;
import com.yc.utesdk.bean.ElbpPpgDataInfo;
import com.yc.utesdk.bean.EphemerisFileInfo;
import com.yc.utesdk.bean.EphemerisParams;
import com.yc.utesdk.bean.GpsCoordinates;
import com.yc.utesdk.bean.GpsState;
import com.yc.utesdk.bean.HeartRateBestValueInfo;
import com.yc.utesdk.bean.HeartRateHourBestValueInfo;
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
import com.yc.utesdk.bean.SportsRealDataInfo;
import com.yc.utesdk.bean.StandingTimeInfo;
import com.yc.utesdk.bean.StepOneDayAllInfo;
import com.yc.utesdk.bean.TemperatureInfo;
import com.yc.utesdk.bean.UnitHourFormatInfo;
import com.yc.utesdk.bean.WeatherInfo;
import com.yc.utesdk.ble.open.DeviceMode;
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
import com.yc.utesdk.listener.GPSListener;
import com.yc.utesdk.listener.GattCallbackListener;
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
import com.yc.utesdk.watchface.bean.acts.SingleFileRequired;
import com.yc.utesdk.watchface.bean.acts.WatchFaceInfo;
import com.yc.utesdk.watchface.bean.acts.WatchFaceParams;
import com.yc.utesdk.watchface.open.WatchFaceUtil;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;

import io.reactivex.schedulers.Schedulers;

/**
 * Model side of the connection interface: holds the command codes for device requests and the last
 * value set or reported for each feature. Reference fields stay null, booleans false and ints 0
 * until something assigns them, so readers must allow for those defaults before the first report.
 *
 * Turns the asynchronous UTE SDK callbacks into per-operation completion signals. Each callback
 * records a result code, writes the next queued command and releases the latches of the operation
 * it answers.
 *
 * Bridges the watch SDK's callback listeners to callers that block on a CountDownLatch. Each
 * command kind has its own latch list, so a reply only releases the callers waiting on that kind
 * of command.
 *
 * Turns device listener callbacks into replies for queued requests. Each reply handler first
 * stores the result and mErrorCode, then calls writeNextCommand so the next queued command goes
 * out, and only then passes the matching latch list to appLatchNotify. A waiter reading the result
 * after its latch is released therefore sees the stored values.
 *
 * Turns the SDK listener callbacks into answers for blocking callers. Each command type has its
 * own list of latches. The callback that completes a command stores its result, calls
 * writeNextCommand, and then notifies that list. The result fields are therefore set before any
 * waiter is woken.
 *
 * Bridges the SDK listener callbacks to a serial command queue and to threads waiting on
 * per-request CountDownLatch lists. Handled responses follow one order: set mErrorCode, call
 * writeNextCommand, then notify the matching latch list.
 *
 * Every public method follows one pattern. It resets mErrorCode, stores its arguments in fields,
 * writes a numeric command, waits on that command's own latch list and removes the latch. It then
 * returns mErrorCode with any result field. Arguments travel through fields because writeCommand
 * takes only the command number, so they must be assigned before it is called.
 *
 * Bridges the UteBleConnectionRk calls to numbered device commands. Most calls follow one pattern:
 * reset mErrorCode to 408, store the arguments in fields, write the command, block on that call's
 * own latch list, then return whatever mErrorCode holds once the wait ends.
 *
 * Each request follows one pattern: set mErrorCode to 408, store the arguments in fields, write a
 * numbered command, then block the caller in appLatchWait on that request's latch list. The
 * response is whatever mErrorCode and the result field hold once the wait ends.
 */
public class UteBleConnectionRkImpl extends BaseModel implements UteBleConnectionRk {
    private static final String TAG = "UteBleConnectionRkImpl";

    /**
     * Handler bound to the private HandlerThread that initHandler creates; writeCommandIndex only
     * ever runs from its handleMessage. It stays null until setRkAllListener runs, and
     * writeCommand and writeNextCommand post to it without checking for null.
     */
    private Handler mHandler;

    /**
     * Message code for a command write. The handler and both posting methods use the literal 0,
     * which equals this value.
     */
    public static final int WRITE_COMMAND_MSG = 0x00;

    /**
     * The numbers passed to writeCommand are these constants' values written in decimal, and
     * writeCommandIndex switches on the same decimals. For example, 1 is this code, 0x13 is 19 for
     * the heart-rate sync and 0xC9 is 201 for the 4G IMEI query.
     */
    public static final int QUERY_FIRMWARE_VERSION_COMMAND               = 0x01;//查询固件版本信息
    public static final int QUERY_DEVICE_UI_VERSION_COMMAND              = 0x02;//查询固件UI版本信息
    public static final int QUERY_DEVICE_BATTERY_COMMAND                 = 0x03;//查询手环电池电量
    public static final int SYNC_DEVICE_TIME_COMMAND                     = 0x04;//同步时间
    public static final int SYNC_DEVICE_PARAMETERS_COMMAND               = 0x05;//同步配置参数给设备
    public static final int SYNC_STEP_DATA_COMMAND                       = 0x06;//同步步数数据
    public static final int SYNC_SLEEP_DATA_COMMAND                      = 0x07;//同步睡眠数据
    public static final int DEVICE_VIBRATION_START_STOP_COMMAND          = 0x08;//马达震动开始/停止
    /**
     * Only the open code 0x14 (20) is ever written. autoTestHeartRate passes the on or off choice
     * in mAutoTestHeartRateSwitch, and writeCommandIndex has no branch for 0x15.
     */
    public static final int OPEN_AUTO_TEST_HEART_RATE_COMMAND            = 0x14;//打开自动测试心率开关
    public static final int CLOSE_AUTO_TEST_HEART_RATE_COMMAND           = 0x15;//关闭自动测试心率开关
    public static final int SYNC_HEART_RATE_DATA_COMMAND                 = 0x13;//同步心率数据
    public static final int START_TEST_HEART_RATE_COMMAND                = 0x16;//开始测试心率
    public static final int STOP_TEST_HEART_RATE_COMMAND                 = 0x17;//停止测试心率
    public static final int SYNC_BLOOD_PRESSURE_DATA_COMMAND             = 0x18;//同步血压数据
    public static final int START_TEST_BLOOD_PRESSURE_COMMAND            = 0x19;//开始测试血压
    public static final int STOP_TEST_BLOOD_PRESSURE_COMMAND             = 0x1A;//停止测试血压
    public static final int SYNC_OXYGEN_DATA_COMMAND                     = 0x1B;//同步血氧数据
    public static final int START_TEST_OXYGEN_COMMAND                    = 0x1C;//开始测试血氧
    public static final int STOP_TEST_OXYGEN_COMMAND                     = 0x1D;//停止测试血氧

    public static final int OXYGEN_AUTOMATIC_TEST_COMMAND                = 0x1E;//血氧自动测量开关
    public static final int OXYGEN_TIME_PERIOD_COMMAND                   = 0x1F;//血氧分时段测量开关

    public static final int SYNC_TEMPERATURE_DATA_COMMAND                = 0x20;//同步体温数据
    public static final int START_TEST_TEMPERATURE_COMMAND                = 0x21;//开始测试体温
    public static final int TEMPERATURE_AUTOMATICTEST_TEST_COMMAND       = 0x22;//温度自动测量开关
    public static final int TEMPERATURE_TIME_PERIOD_COMMAND              = 0x23;//温度分时段测量开关
    public static final int SET_MAX_MIN_ALARM_TEMPERATURE_COMMAND        = 0x24;//设置最大报警开关值和最小报警开关值
    public static final int DELETE_TEMPERATURE_HISTORY_DATA_COMMAND      = 0x25;//删除手环的体温历史数据

    public static final int CALIBRATION_TEMPERATURE_COMMAND              = 0x26;//校准温度


    public static final int SYNC_BODY_FAT_DATA_COMMAND                   = 0x27;//同步体脂数据
    public static final int SET_BODY_FAT_PERSON_INFO_COMMAND             = 0x28;//设置体脂常用数据
    public static final int START_TEST_BODY_FAT_COMMAND                  = 0x29;//开始测试体脂
    public static final int QUERY_BODY_FAT_TEST_STATUS_COMMAND           = 0x2A;//查询是否在测试体脂
    public static final int SYNC_ECG_DATA_COMMAND                        = 0x2B;//同步心电，（心率，心率间期）数据
    public static final int START_TEST_ECG_COMMAND                       = 0x2C;//开始心电测试，测量心率和心率间期
    public static final int SYNC_BREATHING_RATE_DATA_COMMAND             = 0x2D;//同步呼吸率数据
    public static final int START_TEST_BREATHING_RATE_COMMAND            = 0x2E;//开始测试呼吸率
    public static final int STOP_TEST_BREATHING_RATE_COMMAND             = 0x2F;//停止测试呼吸率
    public static final int BREATHING_RATE_AUTOMATICTEST_TEST_COMMAND    = 0x30;//呼吸率自动测量开关
    public static final int BREATHING_RATE_TIME_PERIOD_COMMAND           = 0x31;//呼吸率分时段测量
    public static final int QUERY_BREATHING_RATE_TEST_STATUS_COMMAND     = 0x32;//查询呼吸率测试中的状态。如：有些设备是点击打开多功能，就在测呼吸率
    public static final int SYNC_MULTIPLE_SPORTS_DATA_COMMAND            = 0x33;//同步多功能数据（体温，计步，血压，心率，血氧，呼吸率，心率间期）
    public static final int QUERY_SPORTS_MODE_COMMAND                    = 0x34;//查询运动模式
    public static final int START_SPORTS_COMMAND                         = 0x35;//开始运动
    public static final int STOP_SPORTS_COMMAND                          = 0x36;//结束运动
    public static final int PAUSE_SPORTS_COMMAND                         = 0x37;//暂停运动
    public static final int CONTINUE_SPORTS_COMMAND                      = 0x38;//继续运动
    public static final int SEND_SPORTS_DATA_TO_BLE_COMMAND              = 0x39;//APP发送运动数据给手环
    public static final int QUERY_SPORTS_MODE_LIST_COMMAND               = 0x3A;//查询APP支持的运动列表数据
    public static final int SET_SPORTS_MODE_LIST_COMMAND                 = 0x3B;//设置APP支持的运动列表数据
    public static final int APP_MUSIC_PLAY_STATUS_COMMAND                = 0x3C;//APP告诉手环的音乐播放的状态0x00:播放 0x01:停止
    public static final int APP_MUSIC_PLAY_VOLUMECOMMAND                 = 0x3D;//APP设置音乐播放音量
    public static final int SEND_MUSIC_SONG_INFORMATION_COMMAND          = 0x3E;//发送音乐信息
    public static final int FIND_PHONE_FUNCTION_COMMAND                  = 0x3F;//查找手机功能(设置开启关闭，手环呼叫手机)：0x00：手环呼叫手机开始 0x01:手环呼叫手机结束 0x02:打开或关闭查找手机功能 0x03：开启查找手机功能 0x04：关闭查找手机功能

    public static final int PHONE_RING_STATUS_COMMAND                    = 0x40;//APP上报手机信息和电话振铃的状态 =1 有来电 =2 通话中 =3 空闲
    public static final int QUERY_DEVICE_REMIND_DISPLAY_COMMAND          = 0x41;//查询设备默认的提醒和显示哪些功能和查询手表中存在的提醒显示功能
    public static final int SEDENTARY_REMIND_COMMAND                     = 0x42;//设置，查询久坐提醒
    public static final int DRINK_WATER_REMIND_COMMAND                   = 0x43;//设置，查询喝水提醒
    public static final int WASH_HANDS_REMIND_COMMAND                    = 0x44;//设置，查询洗手提醒
    public static final int DO_NOT_DISTURB_COMMAND                       = 0x45;//设置，查询勿扰提醒
    public static final int FEMALE_MENSTRUAL_CYCLE_COMMAND               = 0x47;//设置，查询女性经期提醒
    public static final int SET_DEVICE_WEATHER_COMMAND                   = 0x48;//APP下发数据给手环的天气，手环的UI要显示哪些天气和气温
    public static final int SET_DEVICE_WEATHER_CITY_NAME_COMMAND        = 0x49;//APP下发数据给手环的天气，天气对应的城市
    public static final int SET_DEVICE_TIME_ZONE_COMMAND                 = 0x4A;//APP下发数据给手环的时区
    public static final int DELETE_DEVICE_TIME_ZONE_COMMAND              = 0x4B;//删除手表上指定时区的时间和名字或者删除手表上所有的时区
    public static final int APP_OPEN_CAMERA_COMMAND                      = 0x4C;//手机APP打开相机
    public static final int APP_CLOSE_CAMERA_COMMAND                     = 0x4D;//手机APP关闭相机
    public static final int QUERY_DEVICE_CURRENT_LANGUAGE_COMMAND        = 0x4E;//查询APP设备支持的语言列表
    public static final int SET_DEVICE_LANGUAGE_COMMAND                  = 0x4F;//APP设置当前手表的语言和时间
    public static final int QUERY_DEVICE_SHORTCUT_SWITCH_COMMAND         = 0x50;//查询手表上在首页的快捷开关功能列表。如：蓝牙开关、手电筒开关、WIFI开关等
    public static final int QUERY_DEVICE_SHORTCUT_SWITCH_STATUS_COMMAND  = 0x51;//查询快捷开关的功能的开或关的状态
    public static final int COMMON_INTERFACE_SDK_TO_BLE_COMMAND          = 0x52;//SDK里面的统一接口的SDK给BLE的协议
    public static final int COMMON_INTERFACE_BLE_TO_SDK_COMMAND          = 0x53;//SDK里面的统一接口的BLE给SDK的协议
    public static final int SYNC_CONTACTS_TO_DEVICE_COMAND               = 0x54;//APP同步联系人给手表
    public static final int QUERY_DEVICE_BT_3_COMMAND                    = 0x57;//查询手表独立蓝牙3.0的功能是否支持和开关状态
    public static final int OPEN_DEVICE_BT_3_COMMAND                     = 0x58;//打开手表独立蓝牙3.0的功能
    public static final int CLOSE_DEVICE_BT_3_COMMAND                    = 0x59;//关闭手表独立蓝牙3.0的功能
    public static final int SET_TODAY_TARGET_STANDING_TIME_COMMAND       = 0x5A;//设置手表今日站立提醒目标
    public static final int SET_TODAY_TARGET_EXERCISE_TIME_COMMAND       = 0x5B;//设置手表今日运动时间目标
    public static final int SET_TODAY_TARGET_CALORIE_COMMAND             = 0x5C;//设置手表今日热量目标
    public static final int SET_TODAY_TARGET_STEP_COMMAND                = 0x5D;//设置手表今日步数目标
    public static final int SET_TODAY_TARGET_DISTANCE_COMMAND            = 0x5E;//设置手表今日距离目标
    public static final int SYNC_STANDING_TIME_DATA_COMMAND              = 0x5F;//同步今日站立时间数据
    public static final int CALL_MUTE_SET_COMMADN                        = 0x60;//来电静音设置
    public static final int CALL_INTERFACE_DISAPPEARS_COMMADN            = 0x61;//来电界面消失
    public static final int REMIND_TYPE_ALL_MESSAGE_COMMAND              = 0x62;//全部消息提醒
    public static final int REMIND_TYPE_CALL_COMMAND                     = 0x63;//来电提醒
    public static final int REMIND_TYPE_SMS_COMMAND                      = 0x64;//短信提醒
    public static final int REMIND_TYPE_APP_COMMAND                      = 0x65;//APP消息提醒
    public static final int SYNC_MOOD_DATA_COMMAND                       = 0x66;//同步情绪值和睡眠质量数据
    public static final int START_TEST_MOOD_COMMAND                      = 0x67;//开始测试情绪值
    public static final int STOP_TEST_MOOD_COMMAND                       = 0x68;//停止测试情绪值
    public static final int AUTO_TEST_MOOD_COMMAND                       = 0x69;//情绪全天自动测量开关
    public static final int AUTO_TEST_MOOD_TIME_PERIOD_COMMAND           = 0x6A;//情绪全天分时段测量开关
    public static final int QUERY_MOOD_TEST_STATUS_COMMAND               = 0x6B;//查询情绪测试中的状态。如：有些设备是点击打开多功能页面，就在测情绪值
    public static final int QUERY_MOOD_SENSOR_COMMAND                    = 0x6C;//查询情绪硬件型号和是否开厂测上校准校准
    public static final int QUERY_MOOD_ALGORITHM_ACTIVATE_STATUS_COMMAND = 0x6D;//查询每个情绪算法的激活状态，和是否支持重新激活情绪算法的接口
    public static final int ACTIVATE_MOOD_ALGORITHM_COMMAND              = 0x6E;//激活情绪算法的数据，APP给手环
    public static final int DELETE_MOOD_PRESSURE_DATA_COMMAND            = 0x6F;//删除手环上情绪和压力历史数据

    public static final int QUERY_SOS_CONTACTS_COUNT_COMMAND             = 0x70;//查询手表上存储的SOS紧急联系人个数
    public static final int SYNC_SOS_CONTACTS_COMMAND                    = 0x71;//APP同步SOS紧急联系人到手表上
    public static final int OPEN_QUICK_REPLY_SMS_COMMAND                 = 0x72;//打开设置来短信快捷回复的功能
    public static final int CLOSE_QUICK_REPLY_SMS_COMMAND                = 0x73;//关闭设置来短信快捷回复的功能
    public static final int SMS_CONTENT_SYNC_COMMAND                     = 0x74;//APP同步短信内容到手表上，用于手表的快捷恢复
    public static final int APP_SEND_SMS_SUCCESS_COMMAND                 = 0x75;//APP上报发送SMS成功(手环主动向ios 或者android手机发送短信，手机上报短信发送成功)
    public static final int APP_SEND_SMS_FAIL_COMMAND                    = 0x76;//APP上报发送SMS失败(手环主动向ios或者android手机发送短信，手机上报短信发送失败)
    public static final int SEND_PHONE_NUMBER_COMMAND                    = 0x77;//手机上可以给外部发送短信(APP 同步给手表(仅适用于Android，IOS无效)多个从通讯录中筛选到的手机号)
    public static final int QUERY_DEVICE_LABEL_ALARM_CLOCK_COMMAND       = 0x78;//查询标签闹钟的名称
    public static final int SET_DEVICE_LABEL_ALARM_CLOCK_COMMAND         = 0x79;//设置标签闹钟的名称
    public static final int SET_MULTI_SPORT_HEART_RATE_WARNING_COMMAND   = 0x7A;//设置多功能心率预警
    public static final int SET_MULTI_SPORT_TARGET_DISTANCE_COMMAND      = 0x7B;//设置多功能距离预警
    public static final int SET_MULTI_SPORT_TARGET_DURATION_COMMAND      = 0x7C;//设置多功能时间预警
    public static final int SET_MULTI_SPORT_TARGET_CALORIE_COMMAND       = 0x7D;//设置多功能热量预警
    public static final int SET_DEVICE_WIDGET_COMMAND                    = 0x7F;//设置桌面WIDGET开关
    public static final int QUERY_DEVICE_WIDGET_COMMAND                  = 0x7E;//查询手表支持或当前开了哪些桌面WIDGET功能
    public static final int CSBP_SET_MEDICATION_HIGHT_BP_COMMAND         = 0x80;//设置用药后高压，低压的值
    public static final int CSBP_RESET_CALIBRATE_PARAM_COMMAND           = 0x81;//重置校准参数
    public static final int CSBP_SEND_CO_DATA_COMMAND                    = 0x82;//发送ADC值给手表
    public static final int CSBP_QUERY_DEVICE_CHIP_COMMAND               = 0x83;//检查设备是否支持血压算法
    public static final int CSBP_QUERY_DEVICE_ACTIVATE_STATUS_COMMAND    = 0x84;//查询设备的激活状态
    public static final int CSBP_QUERY_DEVICE_MODULE_ID_COMMAND          = 0x85;//获取模组的ID
    public static final int CSBP_SEND_ACTIVATE_CODE_TO_DEVICE_COMMAND    = 0x86;//下发激活码
    public static final int CSBP_SYNC_HEART_RATE_AND_OXYGEN              = 0x9E;//同步手表上心率和血氧的记录式测量时间间隔，并且APP可以利用这2个参数设置手表的心率和血氧变化警突的警突参数
    public static final int CONTROL_DEVICE_POWER_OFF                     = 0x9F;//控制设备关机
    public static final int CONTROL_DEVICE_RESTART                       = 0xA0;//控制设备重启
    /**
     * The rest heart-rate query does not write this code. queryRestHeartRateData writes 193, the
     * value of SYNC_RESET_HEART_RATE_DATA_COMMAND (0xC1).
     */
    public static final int SYNC_HEART_RATE_REST_DATA_COMMAND            = 0x99;//同步静息心率数据
    public static final int SET_MAX_HEART_RATE_COMMAND                   = 0x98;//设置最大心率值
    public static final int SEND_APP_LOCATION_STATUS_COMMAND             = 0x9A;//手机APP发送自己存和取的数据的开和关的定位状态
    public static final int SEND_APP_LOCATION_DATA_COMMAND               = 0x9B;//手机APP发送自己存和取的数据
    public static final int STOP_SEND_LOCATION_DATA_COMMAND              = 0x9C;//停止发送APP发送自己存和取的数据
    public static final int DELETE_DEVICE_WATCH_FACE_ONLINE_COMAND       = 0x9D;//删除手表上的在线表盘
    public static final int OPEN_SOS_CONTACTS_SWITCH_COMMAND             = 0x93;//SOS紧急联系人开关的设置
    public static final int CLOSE_SOS_CONTACTS_SWITCH_COMMAND            = 0x94;//SOS紧急联系人开关的设置
    public static final int QUERY_BLUETOOTH_DISCONNECT_REMINDER_COMMAND  = 0x95;//断开距离提醒功能的开关状态，超过/低于XX dbm就提醒。
    public static final int OPEN_BLUETOOTH_DISCONNECT_REMINDER_COMMAND   = 0x96;//打开断开距离提醒功能
    public static final int CLOSE_BLUETOOTH_DISCONNECT_REMINDER_COMMAND  = 0x97;//关闭断开距离提醒功能

    public static final int QUERY_ELBP_SAMPLING_STATUS_COMMAND           = 0x87;//查询ELBP采样状态
    public static final int SYNC_ELBP_PPG_DATA_COMMAND                   = 0x8A;
    public static final int SYNC_ELBP_MIDDLE_DATA_COMMAND                   = 0x8B;

    public static final int APP_START_ELBP_SAMPLING_COMMAND          = 0x88;
    public static final int APP_STOP_ELBP_SAMPLING_COMMAND          = 0x89;

    public static final int ACTIVATE_ELBP_ALGORITHM_COMMAND                = 0xB7;//血压血脂相关;开始激活ELBP算法
    public static final int QUERY_ELBP_ALGORITHM_ACTIVATE_STATUS_COMMAND                = 0xB6;//血压血脂相关;查询ELBP算法激活状态的设备的命令
    public static final int SEND_ELBS_CALIBRATION_MODEL_COMMAND                = 0xB8;//血压血脂相关;把校准的参数发送给手表
    public static final int QUERY_ELBP_ALGORITHM_VERSION_COMMAND = 0xB9;      //血压血脂相关;查询协议的参数的版本号
    public static final int APP_CONTROL_MUSIC_SWITCH_COMMAND = 0xBA;      //手机APP发送控制音乐当前状态的播放或者暂停或者上一首或者下一首给设备

    public static final int READ_DEVICE_WATCH_FACE_CONFIGURATION_COMAND = 0x55;//读取手表的是否支持表盘的配置，表盘大小，表盘的最大数量，以及每个表盘的唯一型ID

    public static final int PREPARE_SYNC_WATCH_FACE_DATA_COMAND             = 0x56;//待同步的表盘文件
    /**
     * These 0x035x codes are wider than one byte and are used only as queue entries. 0x35d is 861
     * (online face data) and 0x35f is 863 (custom face data), and addCommandIndex puts both at the
     * head of the queue.
     */
    public static final int STOP_SYNC_WATCH_FACE_DATA_COMAND = 0x035e;//暂停同步文件
    public static final int SYNC_WATCH_FACE_DATA_COMAND      = 0x035d;//同步文件
    public static final int SYNC_CUSTOM_WATCH_FACE_DATA_COMAND = 0x035f;//同步自定义表盘文件
    public static final int QUERY_LOCAL_WATCH_FACE_COMMAND   = 0x8f;//查表盘列表
    public static final int SET_LOCAL_WATCH_FACE_COMMAND     = 0x90;//设置单个手表盘
    public static final int SYNC_ACTIVITY_TIME_DATA_COMMAND  = 0x8e;//同步运动时长数据
    public static final int SET_TODAY_TARGET_ACTIVITY_TIME_COMMAND = 0x8d;//同步运动时长设定目标
    public static final int DELETE_DEVICE_ALL_CONTACTS_COMAND           = 0x8c;//删除联系人

    public static final int CLOSE_DEVICE_ON_SCREEN_DURATION_COMMAND = 0xB4;//息屏时间：关闭 0x02：息屏时间：5s 0x03：息屏时间：10s 0x04：息屏时间：15s 0x05：息屏时间：30s 0x06：息屏时间：60s
    public static final int OPEN_DEVICE_ON_SCREEN_DURATION_COMMAND = 0xB3;

    /**
     * Alarm groups 9 and 10 use these codes, 190 and 191 in decimal, rather than the values that
     * follow group 8's 0x12.
     */
    public static final int DEVICE_ALARM_CLOCK_9_COMMAND =0xbe;
    public static final int DEVICE_ALARM_CLOCK_10_COMMAND =0xBF;

    public static final int SET_IMAGE_WATCH_FACE     = 0xC6;//APP通知设备开始下载
    public static final int GET_IMAGE_WATCH_FACE     = 0xC5;//APP与设备确认连接，查询当前的start end状态
    public static final int UPLOAD_IMAGE_WATCH_FACE  = 0xC8;
    public static final int DOWNLOAD_IMAGE_WATCH_FACE = 0xC7;

    public static final int SYNC_RESET_HEART_RATE_DATA_COMMAND           = 0xc1;      // 同步重置心率测试数据时间

    public static final int GET_WATCH_FACE_PARAMS           = 0xC2;  //获取表盘默认参数
    public static final int GET_WATCH_FACE_INFO             = 0xC3;  //获取表盘详细信息
    public static final int APPLY_WATCH_FACE                = 0xC4;  //切换表盘

    public static final int QUERY_EPHEMERIS_STATE = 0xCB;      //查询星历状态
    public static final int SEND_GPS_COORDINATES = 0xCC;       //发送GPS坐标
    public static final int GET_EPHEMERIS_PARAMS = 0xCD;       //获取星历参数
    public static final int UPLOAD_EPHEMERIS = 0xCE;           //上传星历文件

    public static final int ELBP_4G_LOGIN               = 0xca;   //登录电子血压服务器
    public static final int QUERY_DEVICE_4G_IMEI          = 0xc9;   //查询手环的4G连接状态和4G模块的IMEI，ICCID

    public static final int DEVICE_FACTORY_DATA_RESET = 0xC0;// 手机发送恢复出厂设置指令给手环



    public static final int SET_ELBP_DATA_TO_DEVICE_COMMAND      = 0xAA;                   //APP下发ELBP数据给手表

    public static final int SET_ELBP_SAMPLING_INTERVAL_COMMAND      = 0xAB;                   //设置ELBP采样间隔

    public static final int DEVICE_ALARM_CLOCK_1_COMMAND                  = 0x0b;         //1.设置或者查询第一组闹钟
    public static final int DEVICE_ALARM_CLOCK_2_COMMAND                  = 0x0c;         //1.设置或者查询第二组闹钟
    public static final int DEVICE_ALARM_CLOCK_3_COMMAND                  = 0x0d;         //1.设置或者查询第三组闹钟
    public static final int DEVICE_ALARM_CLOCK_4_COMMAND                  = 0x0e;         //1.设置或者查询第四组闹钟
    public static final int DEVICE_ALARM_CLOCK_5_COMMAND                  = 0x0f;         //1.设置或者查询第五组闹钟
    public static final int DEVICE_ALARM_CLOCK_6_COMMAND                  = 0x10;         //1.设置或者查询第六组闹钟
    public static final int DEVICE_ALARM_CLOCK_7_COMMAND                  = 0x11;         //1.设置或者查询第七组闹钟
    public static final int DEVICE_ALARM_CLOCK_8_COMMAND                  = 0x12;         //1.设置或者查询第八组闹钟

    public static final int DEVICE_UNIT_HOUR_FORMATE_COMMAND                  = 0x46;         //设置单位和时间格式


    /**
     * calendarTime, isValid, systolicPressure and diastolicPressure together carry the arguments
     * of setElbpDataToDevice to the command-170 branch of writeCommandIndex.
     */
    private String calendarTime;
    private boolean mDeviceCameraSwitch;    //设备相机开关

    /**
     * The oxygen and temperature switch methods store their arguments in these fields, and
     * writeCommandIndex reads them on the handler thread. The values sent are the ones present
     * when the command is written, not when it was queued.
     */
    private int mOxygenAutoInterval;        //血氧自动测量间隔
    private int mTemperatureAutoInterval;   //体温自动测量间隔
    private boolean mOxygenTimePeriodSwitch;        //血氧分时段测量开关
    private boolean mTemperatureTimePeriodSwitch;   //体温分时段测量开关
    /**
     * Start and end of the oxygen time window only. The temperature window uses startTime and
     * endTime, declared further down.
     */
    private int mTimePeriodStartTime;       //分时段测量开始时间
    private int mTimePeriodEndTime;         //分时段测量结束时间

    /**
     * Arguments for commands 60 and 61: mPlayStatus goes to deviceMusicPlayStatus, and
     * mVolumeStatus with mVolumePercent go to deviceMusicVolumeStatus.
     */
    private int mPlayStatus;                //音乐状态开始播放/停止
    /**
     * callRemindMessage and callRemindPhoneNumber hold callRemind's two arguments until command 99
     * passes them to the SDK.
     */
    private String callRemindMessage;       //电话提醒状态名字
    private String callRemindPhoneNumber;   //电话提醒信息
    private int mVolumeStatus;              //音量状态
    private int mVolumePercent;             //音量百分比

    /**
     * Each sync result list is replaced by its *SyncSuccess callback and returned by the matching
     * query method. A failed sync leaves the previous list in place, and the list is null before
     * the first success.
     */
    private List<HeartRateInfo> heartRateList;             //心率
    private List<BloodPressureInfo> bloodPressureList;     //血压
    private int diastolicPressure;                         //舒张压
    private MusicPushInfo mMusicPushInfo;                 //音乐名字
    private List<SportsDataInfo> mSportsDataInfos;          //运动
    /**
     * mSportsModeQueryInfo is filled by onQuerySportsModeList. mSportsModeSetInfo holds
     * setSportsModeList's argument for command 59, so a pending set does not replace what the
     * query returns.
     */
    private List<SportsModeInfo> mSportsModeQueryInfo;     //运动列表
    private List<SportsModeInfo> mSportsModeSetInfo;     //运动列表下发
    /**
     * Read by command 93, which passes its type, open flag and target value to the SDK.
     * setTodayTarget assigns it before queuing the command.
     */
    private TodayTargetInfo mTodayTargetInfo;             //设置运动目标

    /**
     * Filled by onCyweeSleepSyncSuccess. Sleep command 7 can be answered with this list or with
     * sleepList, and either answer releases querySleepLatchList.
     */
    private List<CyweeSleepTimeInfo> cyweeSleepList;
    /**
     * Command 72 sends mWeatherInfo when DeviceMode.isHasFunction_8(256) is true and
     * mSevenDayWeatherInfo otherwise, and the city name sent after a weather reply is read from
     * the same object. Each setDeviceWeather overload fills only its own field.
     */
    private SevenDayWeatherInfo mSevenDayWeatherInfo;     //七天的天气监测
    private WeatherInfo mWeatherInfo;                     //当前天气和需要设置的时间
    private List<StepOneDayAllInfo> allSteplist;          //报告一天的步数数据到APP
    private LoginElServerInfo mLoginElServerInfo;         //登录电子血压Server的结果
    /**
     * City name for command 73. An empty name is never queued, and the command branch skips it as
     * well.
     */
    private String mCityName;                             //设置天气城市名字

    /**
     * Arguments for command 71, the female cycle setting, in the order femaleMenstrualCycle passes
     * them to the SDK.
     */
    private String menstrualCalendar;                     //女性经期日历
    private int menstrualCycle;                           //女性经期周期
    private int menstrualDurationDay;                     //女性经期天数

    /**
     * Listener passed to syncContactsToDevice. mContactsSyncListener forwards every status and
     * progress report to it, and it stays set after the call returns.
     */
    private ContactsSyncListener mRkContactsSyncListener; //联系人同步监听

    /**
     * mLabelAlarmClockInfo holds the list setDeviceLabelAlarmClock sends with command 121. The
     * plural mLabelAlarmClockInfos holds the list the query returns.
     */
    private List<LabelAlarmClockInfo> mLabelAlarmClockInfo;
    /**
     * Upper alarm limit for command 36. Its lower partner, minAlarmT, is declared further down.
     */
    private float maxAlarmT;
    /*** 设备 4G模块信息*/
    private Device4GModuleInfo mDevice4GModuleInfo;
    /**
     * One slot per alarm id, 1 to 10. setDeviceAlarmClock stores the info in the slot for its id
     * and the matching command branch reads that slot, so alarms with different ids queued
     * together do not overwrite each other.
     */
    private AlarmClockInfo mAlarmClockInfo1;        //上报闹钟
    private AlarmClockInfo mAlarmClockInfo2;        //上报闹钟
    private AlarmClockInfo mAlarmClockInfo3;        //上报闹钟
    private AlarmClockInfo mAlarmClockInfo4;        //上报闹钟
    private AlarmClockInfo mAlarmClockInfo5;        //上报闹钟
    private AlarmClockInfo mAlarmClockInfo6;        //上报闹钟
    private AlarmClockInfo mAlarmClockInfo7;        //上报闹钟
    private AlarmClockInfo mAlarmClockInfo8;        //上报闹钟
    private AlarmClockInfo mAlarmClockInfo9;        //上报闹钟
    private AlarmClockInfo mAlarmClockInfo10;        //上报闹钟
    private UnitHourFormatInfo mUnitHourFormatInfo;//上报格式
    private SedentaryRemindInfo mSedentaryRemindInfo;//上报久坐
    private DeviceParametersInfo mDeviceParametersInfo;
    private List<HeartRateRestInfo> heartRateRestList;

    private DeviceBt3StateInfo mDeviceBt3StateInfo;
    /**
     * End of the temperature time window. It pairs with startTime, and command 35 reads both.
     */
    private int endTime;
    /**
     * mTemperatureAutomaticTestSwitch is also written by setMaxMinAlarmTemperature, and command 36
     * sends it as that command's switch.
     */
    private boolean mAutoTestHeartRateSwitch;//心率自动测试开关
    private boolean mOxygenAutomaticTestSwitch;//血氧自动测试开关
    private boolean mTemperatureAutomaticTestSwitch;//体温自动测试开关

    /**
     * Result of ELBP activation: true only for a successful reply with status 17.
     * activeElbsAlgorithm returns it.
     */
    private boolean doElbpActivated;

    /**
     * Calibration bytes stored by sendElbsCalibrationModel and sent with command 184.
     */
    private byte[] calibrationModelData;

    private boolean isValid;//检测设备是否有效

    /**
     * mApplyWatchFace is the request for command 196. mApplyWatchFaceResult is what status 16 of
     * onWatchFaceParams decodes from the reply, and applyWatchFace returns that result rather than
     * the request.
     */
    private ApplyWatchFace mApplyWatchFace;

    private ApplyWatchFace mApplyWatchFaceResult;

    private WatchFaceParams mWatchFaceParams;//获取设备的表盘参数

    private WatchFaceInfo mWatchFaceInfo;//获取设备的表盘介绍

    /**
     * Face file for command 861 and, on the JX platform, for 863. Both branches call getFile on
     * it, so uploadWatchFace must set it before either command is written.
     */
    private WatchFaceFile mWatchFaceFile;  // 表盘文件

    /**
     * True only for a successful ELBP reply with status 15; returned by
     * queryElbsAlgorithmActiveState.
     */
    private boolean isElbpActivated;

    /**
     * Built when GPS report 2 arrives, by copying the UTE SDK EphemerisParams into the nadalsdk
     * type. getEphemerisParams returns it, and it is null until the first report.
     */
    private com.yc.nadalsdk.bean.EphemerisParams ephemerisParams;
    private GpsCoordinates coordinates;
    /**
     * Set from the GpsState in GPS report 6: true when its state is 1, false for any other state.
     */
    private boolean isEphemeris;
    /**
     * Copies of the caller's ephemeris file infos in the UTE SDK type, rebuilt by each
     * uploadEphemeris call for command 206.
     */
    private List<EphemerisFileInfo> ephemerisFileInfos;

    /**
     * mDownloadCallBack receives what downloadCallback forwards. mUploadImageWatchFaceCallBack
     * receives the custom listener's outcomes and progress, and mUpLoadWatchFaceCallBack the
     * online listener's. Each one is replaced by the next call of the method that sets it.
     */
    private com.yc.nadalsdk.listener.FileService.Callback mDownloadCallBack;
    private com.yc.nadalsdk.listener.FileService.Callback mUploadImageWatchFaceCallBack;


    /**
     * mImageWatchFaceConfig is the request for command 198. The reply decoded at custom status 20
     * goes into mImageWatchFaceConfigResult, which setImageWatchFace returns.
     */
    private ImageWatchFaceConfig mImageWatchFaceConfigResult;
    private ImageWatchFaceConfig mImageWatchFaceConfig;

    private com.yc.nadalsdk.listener.FileService.Callback mUpLoadWatchFaceCallBack;



    /**
     * File, index and name that command 199 passes to downloadImageWatchFace, in the SDK's
     * argument order file, name, index.
     */
    private File mDownloadFile;
    private int mDownloadIndex;
    private String mDownloadImageName;

    /**
     * Decoded at custom status 18 and returned by getImageWatchFace. It is null before the first
     * such reply.
     */
    private ImageWatchFace mImageWatchFace;

    /**
     * The chained assignment on the next line sets both states to -1, so -1 means no reply has
     * arrived yet. Replies store the raw status: 107 or 108 for the state query, 109 or 110 for
     * activation.
     */
    private Integer moodAlgorithmActiveState;
    private Integer moodPressureActiveState = moodAlgorithmActiveState = -1;
    /**
     * 408 marks a request that has not been answered, and 100000 marks success. Each request
     * resets this one field, and a caller returns the value the latest reply left in it.
     */
    private int mErrorCode = 408;
    /**
     * These start as empty objects and are replaced on each successful battery or firmware reply.
     * A failed reply leaves the previous object, so a first failure returns an empty BatteryInfo
     * or DeviceInfo.
     */
    private BatteryInfo mBatteryInfo = new BatteryInfo();
    private DeviceInfo mDeviceInfo = new DeviceInfo();
    private List<LabelAlarmClockInfo> mLabelAlarmClockInfos = new ArrayList<>();

    private List<CountDownLatch> device4GLatchList = new ArrayList<>();
    private List<CountDownLatch> deviceBt3StateLatchList = new ArrayList<>();
    private List<CountDownLatch> openDeviceBt3LatchList = new ArrayList<>();
    /**
     * On/off flag for command 88. The same command opens and closes the Bt3 link, and the SDK
     * learns the direction from this field.
     */
    private boolean isOpenDeviceBt3 = false;
    private List<CountDownLatch> openQuickReplySmsLatchList = new ArrayList<>();
    private boolean openQuickReplySmsIsOpen = false;
    private List<CountDownLatch> syncQuickReplySmsContentLatchList = new ArrayList<>();
    /**
     * Reply texts for command 116, set by syncQuickReplySmsContent. Unlike its neighbours this
     * field is package-private.
     */
    List<ReplySmsInfo> syncQuickReplySmsContentList;
    private List<CountDownLatch> notifyDeviceReplySmsResultLatchList = new ArrayList<>();
    private boolean notifyDeviceReplySmsResultIsSuccess = false;
    private List<CountDownLatch> syncContactsToDeviceLatchList = new ArrayList<>();
    private List<ContactsInfo> syncContactsToDeviceList = new ArrayList<>();
    private List<CountDownLatch> syncSosCallContactsLatchList = new ArrayList<>();
    private List<SosCallInfo> syncSosCallContactsList = new ArrayList<>();
    private List<CountDownLatch> doNotDisturbLatchList = new ArrayList<>();
    /**
     * Starts as an empty DoNotDisturbInfo, which command 69 sends only if doNotDisturb has not yet
     * replaced it.
     */
    private DoNotDisturbInfo mDoNotDisturbInfo = new DoNotDisturbInfo();

    private List<CountDownLatch> openDeviceFindPhoneLatchList = new ArrayList<>();
    private boolean openDeviceFindPhoneIsOpen = false;
    private List<CountDownLatch> setAppRingStatusToDeviceLatchList = new ArrayList<>();
    private boolean setAppRingStatusToDeviceIsRing = false;
    private List<CountDownLatch> setDeviceLanguageLatchList = new ArrayList<>();
    /**
     * Language code for command 79, set by setDeviceLanguage.
     */
    private int setDeviceLanguageType;
    private List<CountDownLatch> queryDeviceCurrentLanguageLatchList = new ArrayList<>();
    /**
     * Replaced twice per language query: once before the command is written and again by
     * onQueryCurrentLanguage, so a failed query returns an object with no language set.
     */
    private RkDeviceLanguageInfo mRkDeviceLanguageInfo = new RkDeviceLanguageInfo();
    private List<CountDownLatch> openDeviceCameraModeLatchList = new ArrayList<>();
    private List<CountDownLatch> sedentaryRemindLatchList = new ArrayList<>();

    private List<CountDownLatch> autoTestHeartRateLatchList = new ArrayList<>();

    private List<CountDownLatch> oxygenAutomaticTestLatchList = new ArrayList<>();
    private List<CountDownLatch> oxygenTimePeriodLatchList = new ArrayList<>();
    private List<CountDownLatch> moodPressureFatigueAutoLatchList = new ArrayList<>();
    /**
     * Switch and interval that command 105 passes to moodPressureFatigueAutoTest.
     */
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
    /**
     * File and index for command 200, set by uploadImageWatchFace(File, int).
     */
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
     * Pending command numbers in arrival order, except that 861 and 863 go to the head. Only
     * addCommandIndex adds to the list, and only writeNextCommand takes its head, through
     * removeCommand.
     */
    public List<Integer> commandList = new ArrayList();
    /**
     * True when no command is waiting for its reply. writeCommand sets it false when it posts.
     * writeNextCommand sets it true, then false again if it posts the next queued command.
     */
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
    /**
     * Arguments for command 100: sender name, message body and number. smsRemind's two-argument
     * form leaves the number empty.
     */
    private String smsContacts = "";
    private String smsPhoneNumber = "";
    private String smsContent = "";
    private List<CountDownLatch> smsRemindLatchList = new ArrayList<>();
    /**
     * Message type and text for command 101, set by appRemind.
     */
    private int appMsgType = 0;
    private String appMsgContent = "";
    private List<CountDownLatch> appRemindLatchList = new ArrayList<>();
    /**
     * Pulse count for command 8. It starts at 2, but each makeDeviceVibration call overwrites it:
     * callRemind passes 10, while smsRemind and appRemind pass 1.
     */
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
    /**
     * Start of the temperature time window; it pairs with endTime and is read by command 35.
     */
    private int startTime;


    /**
     * Rebuilt by onQuerySportsMode, with monitor state 0 when the device reports operator type 0
     * and 1 for any other type. queryCurrentSports returns it.
     */
    private DeviceOperator mDeviceOperator = new DeviceOperator();
    private List<CountDownLatch> queryCurrentSportsLatchList = new ArrayList<>();
    private List<CountDownLatch> setDeviceOperatorLatchList = new ArrayList<>();
    /**
     * Built by setWorkoutRealTimeData and read by commands 55, 56 and 57. Pause and continue
     * therefore send whatever workout data was stored last.
     */
    private SportsModeControlInfo mSportsModeControlInfo = new SportsModeControlInfo();
    /**
     * Workout type from the latest setDeviceOperator. The start and stop commands send it,
     * setWorkoutRealTimeData uses it to pick the GPS mode, and live data reports use it to choose
     * between step and jump counts.
     */
    private int sportType;
    private List<CountDownLatch> setWorkoutRealTimeDataLatchList = new ArrayList<>();
    private List<CountDownLatch> femaleMenstrualCycleLatchList = new ArrayList<>();

    /**
     * Open flag for command 71, the first argument femaleMenstrualCycle passes to the SDK.
     */
    private boolean menstrualIsOpen;
    private List<CountDownLatch> queryDeviceShortcutSwitchLatchList = new ArrayList<>();
    /**
     * Set only by queryDeviceShortcutSwitchStatus and cleared by the first status report after it.
     * Only that report releases the waiting caller; unasked reports are only forwarded.
     */
    private boolean isAppQuery = false;
    private List<CountDownLatch> queryDeviceShortcutSwitchStatusLatchList = new ArrayList<>();
    // Forwards file transfer progress to the currently registered download callback
    private FileService.Callback downloadCallback = new FileService.Callback() {
        @Override
        public void onProgress(int progress, int total) {
            // While no download callback has been set, progress, completion and failure reports
            // from the SDK are dropped here.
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
    /**
     * Handed to the SDK with command 206. uploadEphemeris replaces it on each call.
     */
    private FileService.MultiCallback multiCallback;
    /**
     * Answers the Bt3 requests. A switch reply with status 0 or 1 releases openDeviceBt3; any
     * other status is only logged and releases nothing.
     */
    private final DeviceBt3Listener mDeviceBt3Listener = new DeviceBt3Listener() {
        public void onDeviceBt3Switch(boolean result, int status) {
            UteLog.e("onDeviceBt3Switch result = " + result + ",status = " + status);
            // Both statuses count as success, so the result flag of the switch reply does not
            // change the code openDeviceBt3 returns.
            if (status == 1 || status == 0) {
                UteBleConnectionRkImpl.this.mErrorCode = 100000;
                UteBleConnectionRkImpl.this.writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(UteBleConnectionRkImpl.this.openDeviceBt3LatchList);

            }
        }

        public void onDeviceBt3State(boolean result, DeviceBt3StateInfo deviceBt3StateInfo) {
            UteLog.e("onDeviceBt3State result = " + result + ",DeviceBt3StateInfo = " + new Gson().toJson(deviceBt3StateInfo));
            // The state is stored before the release, so queryDeviceBt3State reads this reply's
            // object, which may be null if the SDK passed null.
            UteBleConnectionRkImpl.this.mDeviceBt3StateInfo = deviceBt3StateInfo;
            UteBleConnectionRkImpl.this.mErrorCode = 100000;
            UteBleConnectionRkImpl.this.writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(UteBleConnectionRkImpl.this.deviceBt3StateLatchList);
        }
    };
    /**
     * Handles the generic status codes. Codes 1 and 3 belong to account binding and release no
     * latch, and each of the other listed codes finishes one request. Every code, handled or not,
     * is then forwarded to DeviceRkListenerManager.
     */
    private final SimpleCallbackListener mSimpleCallbackListener = new SimpleCallbackListener() {
        public void onSimpleCallback(boolean result, int status) {
            UteLog.i("onSimpleCallback result = " + result + ",status =" + status);
            switch (status) {
                case 1:
                    // Reuse the stored account id, or create one on first binding
                    int accountID = SPDao.getInstance().getAccountID();
                    if (accountID == -1) {
                        accountID = new Random().nextInt(99999999) + 1;
                    }
                    // The id is held in GlobalVariable until status 3 confirms the bind; only then
                    // is it saved to SPDao.
                    GlobalVariable.bandAccountID = accountID;
                    // When the device has this feature flag, the id is sent with a random code of
                    // 0 and a true flag; otherwise only the id is sent.
                    if (DeviceMode.isHasFunction_8(8388608)) {
                        UteBleConnectionRkImpl.this.getUteBleConnectionUteSdk().sendAccountIdAndRandomCode(accountID, 0, true);
                        break;
                    } else {
                        UteBleConnectionRkImpl.this.getUteBleConnectionUteSdk().sendAccountId(accountID);
                        break;
                    }
                case 3:
                    // Saves the id chosen under status 1, so the next bind reuses it instead of
                    // drawing a new one.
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
                    AppDownLatchUtil.getInstance().appLatchNotify(UteBleConnectionRkImpl.this.setDeviceWeatherLatchList);
                        // The weather caller has already been released. The city name then goes
                        // out as a separate queued command 73, whose reply, status 25, releases no
                        // latch. The name is read from the same weather object command 72 sent,
                        // chosen by the same feature flag.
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
                case 25:
                    // Reply to command 73. No caller waits for it, so it only frees the queue.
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

            // The forward happens after any latch release, so listeners see a status only once its
            // waiting caller has been woken.
            DeviceRkListenerManager.getInstance().onSimpleCallback(result, status);
        }
    };

    private final DeviceBatteryListener mDeviceBatteryListener = new DeviceBatteryListener() {
        @Override
        public void queryDeviceBatterySuccess(int batteryPercent) {
            UteLog.i("queryDeviceBatterySuccess battery =" + batteryPercent);
            // A new BatteryInfo holds only the percentage from this reply.
            mBatteryInfo = new BatteryInfo();
            mBatteryInfo.setPercents(batteryPercent);
            mErrorCode = 100000;
            writeNextCommand();

            AppDownLatchUtil.getInstance().appLatchNotify(queryDeviceBatteryTimeLatchList);
        }

        @Override
        public void queryDeviceBatteryFail() {
            UteLog.i("queryDeviceBatteryFail");
            // Failure still reports 100000, and the caller then gets the previous mBatteryInfo.
            mErrorCode = 100000;
            writeNextCommand();

            AppDownLatchUtil.getInstance().appLatchNotify(queryDeviceBatteryTimeLatchList);
        }
    };

    private final DeviceFirmwareVersionListener mDeviceFirmwareVersionListener = new DeviceFirmwareVersionListener() {
        @Override
        public void queryFirmwareVersionSuccess(String firmwareVersion) {
            UteLog.i("queryFirmwareVersionSuccess firmwareVersion =" + firmwareVersion);
            // A new DeviceInfo carries only the firmware string, stored as its system version.
            mDeviceInfo = new DeviceInfo();
            mDeviceInfo.setSystemVersion(firmwareVersion);
            mErrorCode = 100000;
            writeNextCommand();

            AppDownLatchUtil.getInstance().appLatchNotify(queryFirmwareVersionLatchList);
        }

        @Override
        public void queryFirmwareVersionFail() {
            UteLog.i("queryFirmwareVersionFail");
            // Failure also reports 100000, and queryFirmwareVersion then returns the previous
            // DeviceInfo, which starts empty.
            mErrorCode = 100000;
            writeNextCommand();

            AppDownLatchUtil.getInstance().appLatchNotify(queryFirmwareVersionLatchList);
        }
    };

    private final CallSmsAppRemindListener mCallSmsAppRemindListener = new CallSmsAppRemindListener() {
        @Override
        public void onQueryRemindDisplay(boolean status) {
            UteLog.i("onQueryRemindDisplay result =" + status);
            // Any reply releases the query, whatever status it carries, and the status itself is
            // not kept.
            mErrorCode = 100000;
            writeNextCommand();

            AppDownLatchUtil.getInstance().appLatchNotify(queryDeviceRemindDisplayLatchList);
        }

        @Override
        public void onCallRemindStatus(boolean isOpen,int callStatus) {
            UteLog.i("onCallRemindStatus result =" + isOpen + ",messageType = " + callStatus);
            // 1004 ends the phone call through incomingCallReject. This is not a reply to a queued
            // command, so neither the queue nor any latch is touched.
            if (1004 == callStatus){
                incomingCallReject();

                return;
            }

            // 1003 answers callerInterfaceDisappears. Any other status is taken as the reply to
            // callRemind.
            if (1003 == callStatus){
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(callerInterfaceDisappearsLatchList);
                return;
            }

            mErrorCode = 100000;
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(callRemindLatchList);
        }

        @Override
        public void onSmsAppRemindStatus(boolean isOpen, int type) {
            UteLog.i("onSmsAppRemindStatus result =" + isOpen + ",messageType = " + type);
            mErrorCode = 100000;
            writeNextCommand();

            // Type 3 answers smsRemind. Every other type is taken as the reply to appRemind.
            if (type == 3){
                AppDownLatchUtil.getInstance().appLatchNotify(smsRemindLatchList);
            }else {
                AppDownLatchUtil.getInstance().appLatchNotify(appRemindLatchList);
            }
        }
    };

    private final DeviceAlarmListener mDeviceAlarmListener = new DeviceAlarmListener() {
        @Override
        public void onDeviceAlarmStatus(boolean isOpen, int alarmId) {
            // One latch list serves all ten alarm ids, so a reply for any alarm releases whichever
            // setDeviceAlarmClock call is waiting.
            UteLog.i("设置闹钟 onDeviceAlarmStatus result =" + isOpen + ",alarmId = " + alarmId);
            mErrorCode = 100000;
            writeNextCommand();

            AppDownLatchUtil.getInstance().appLatchNotify(setDeviceAlarmClockLatchList);
        }
    };


    private final DeviceLabelAlarmListener mDeviceLabelAlarmListener = new DeviceLabelAlarmListener() {
        @Override
        public void onDeviceLabelAlarmStatus(boolean isOpen, int mType) {
            // mType 1 is the reply to setDeviceLabelAlarmClock.
            if (mType == 1){
                UteLog.i("设置标签闹钟 完成 result =" + isOpen);
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(setDeviceLabelAlarmClockLatchList);
                return;
            }

            // A successful query does not finish here; its list arrives in
            // onQueryDeviceLabelAlarmSuccess. Only a failed query (mType 2 with isOpen false) ends
            // here, with an empty list, and it still reports 100000.
            if (!isOpen && mType == 2){
                UteLog.i("查询标签闹钟 失败");
                mErrorCode = 100000;
                mLabelAlarmClockInfos = new ArrayList<>();
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(queryDeviceLabelAlarmClockLatchList);
            }
        }

        @Override
        public void onQueryDeviceLabelAlarmSuccess(List<LabelAlarmClockInfo> mList) {
            // The device's list replaces the stored one before the release, so
            // queryDeviceLabelAlarmClock returns this reply's list.
            mLabelAlarmClockInfos = mList;
            mErrorCode = 100000;
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(queryDeviceLabelAlarmClockLatchList);
        }

    };
    private final QuickReplySmsListener mQuickReplySmsListener = new QuickReplySmsListener() {
        @Override
        public void onQuickReplySmsStatus(boolean isOpen, int status) {
            // Status 1 or 2 answers openQuickReplySms, status 4 answers syncQuickReplySmsContent,
            // and status 5 or 6 answers notifyDeviceReplySmsResult.
            if (status == 1 || status == 2){
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(openQuickReplySmsLatchList);
                return;
            }

            if (status == 4){
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(syncQuickReplySmsContentLatchList);
                return;
            }

            if (status == 5 || status == 6){
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(notifyDeviceReplySmsResultLatchList);
            }
        }

        @Override
        public void onQuickReplySmsContent(String phoneNumber, String content) {
            UteLog.i("onQuickReplySmsContent phoneNumber = " + phoneNumber + ",smsContent = " + content);
            // The watch asks the phone to send a text to phoneNumber. The boolean returned by
            // sendEndCallSmsToCaller becomes the success flag sent with command 117.
            boolean sent = EndCallUtil.getInstance(MyApplication.getMyApp()).sendEndCallSmsToCaller(phoneNumber,content);
            // The watch learns whether its reply went out; the command waits for its answer, so off this thread.
            Schedulers.io().scheduleDirect(() -> notifyDeviceReplySmsResult(sent));
        }
    };
    private final ContactsSyncListener mContactsSyncListener = new ContactsSyncListener() {
        @Override
        public void onContactsSyncStatus(int status) {
            UteLog.d("onContactsSyncStatus =" + status);
            // Statuses 1, 2 and 3 end the sync. Any other status is an intermediate state and only
            // reaches the caller's listener.
            if (status == 1 || status == 2 || status == 3){
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(syncContactsToDeviceLatchList);
            }

            if (mRkContactsSyncListener != null){
                mRkContactsSyncListener.onContactsSyncStatus(status);
            }
        }

        @Override
        public void onContactsSyncProgress(int schedule) {
            UteLog.d("onContactsSyncProgress progress =" + schedule);
            if (mRkContactsSyncListener != null){
                mRkContactsSyncListener.onContactsSyncProgress(schedule);
            }
        }
    };
    private final SosContactsListener mSosContactsListener = new SosContactsListener() {
        @Override
        public void onSosContactsStatus(boolean isOpen, int index) {
            // The SOS count and switch callbacks are only logged; no request in this class waits
            // on them.
            UteLog.d("onSosContactsStatus result =" + isOpen + ",status = " + index);
        }

        @Override
        public void onQuerySosContactsCount(boolean isOpen, int count) {
            UteLog.d("onQuerySosContactsCount result =" + isOpen + ",count = " + count);
        }

        @Override
        public void onSosContactsSync(int status) {
            UteLog.d("onSosContactsSync status =" + status);
            // Only statuses 2 and 3 end syncSosCallContacts; any other status is only logged.
            if (status == 2 || status == 3){
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(syncSosCallContactsLatchList);
            }
        }
    };
    private final DeviceLanguageListener mDeviceLanguageListener = new DeviceLanguageListener() {
        @Override
        public void onDeviceLanguageStatus(boolean isOpen, int status) {
            // Any set-language reply counts as success; its status is not inspected.
            mErrorCode = 100000;
            writeNextCommand();

            AppDownLatchUtil.getInstance().appLatchNotify(setDeviceLanguageLatchList);
        }

        @Override
        public void onQueryCurrentLanguage(boolean isOpen, int language) {
            // The success code is set even when isOpen is false. The caller then gets an info
            // object with no language type and no language list.
            mErrorCode = 100000;
            mRkDeviceLanguageInfo = new RkDeviceLanguageInfo();
            if (isOpen){
                mRkDeviceLanguageInfo.setCurrentLanguageType(language);
                // The list of supported languages comes from LanguageUtils, not from the device's
                // reply.
                mRkDeviceLanguageInfo.setDeviceLanguageList(LanguageUtils.getInstance().getRkDeviceLanguageList());
            }
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(queryDeviceCurrentLanguageLatchList);
        }
    };
    private final DeviceCameraListener mDeviceCameraListener = new DeviceCameraListener() {
        @Override
        public void onDeviceCameraStatus(boolean isOpen, int status) {
            UteLog.d("onDeviceCameraStatus result =" + isOpen + ",status = " + status);
            // Status 1 or 2 answers openDeviceCameraMode, whether opening or closing. Every status
            // is also forwarded to DeviceRkListenerManager.
            if (status == 1 || status == 2){
                UteLog.i("APP打开/退出摇摇拍照界面");
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(openDeviceCameraModeLatchList);
            }

            DeviceRkListenerManager.getInstance().onDeviceCameraStatus(isOpen, status);
        }
    };
    private final TodayTargetListener mTodayTargetListener = new TodayTargetListener() {
        @Override
        public void onTodayTargetStatus(boolean isOpen, int type) {
            // Types 1 to 6 answer setTodayTarget. The code becomes 100000 only when isOpen is
            // true; otherwise it stays at the 408 the request set, so a refused target reads as
            // 408.
            if (type == 1 || type == 2 || type == 3
                    || type == 4 || type == 5 || type == 6){
                if (isOpen){
                    mErrorCode = 100000;
                }
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(setTodayTargetLatchList);
            }
        }

        // No command in writeCommandIndex asks for activity-time or standing-time data, and these
        // callbacks do nothing.
        @Override
        public void onActivityTimeSyncing() {

        }

        @Override
        public void onActivityTimeSyncSuccess(List<ActivityTimeInfo> list) {

        }

        @Override
        public void onActivityTimeSyncFail() {

        }

        @Override
        public void onStandingTimeSyncing() {

        }

        @Override
        public void onStandingTimeSyncSuccess(List<StandingTimeInfo> list) {

        }

        @Override
        public void onStandingTimeSyncFail() {

        }
    };

    private final WatchFaceOnlineListener mWatchFaceOnlineListener = new WatchFaceOnlineListener() {

        @Override
        public void onWatchFaceOnlineStatus(int status) {
            UteLog.d("onWatchFaceOnlineStatus status =" + status);
            switch (status) {
                // Statuses 0 and 1 both answer readDeviceWatchFaceConfiguration with success.
                case 0:
                case 1: // configuration reply
                    mErrorCode = 100000;
                    writeNextCommand();
                    AppDownLatchUtil.getInstance().appLatchNotify(watchFaceConfigurationLatchList);
                    break;
                // Command 86 is still in flight here, so writeCommand(861) only queues it. Because
                // 861 (0x35d) goes to the queue head, writeNextCommand posts it at once, ahead of
                // any other waiting command.
                case 2: // device ready to receive the watch face data
                    mErrorCode = 100000;
                    writeCommand(861);
                    writeNextCommand();
                    AppDownLatchUtil.getInstance().appLatchNotify(prepareSyncWatchFaceDataLatchList);
                    break;
                // The device refused to prepare. The upload callback fails and the preparing
                // caller gets 408.
                case 3:
                    if (mUpLoadWatchFaceCallBack != null) {
                        mUpLoadWatchFaceCallBack.onFail(0, new Throwable("通知设备准备发送表盘失败"));
                    }
                    mErrorCode = 408;
                    writeNextCommand();
                    AppDownLatchUtil.getInstance().appLatchNotify(prepareSyncWatchFaceDataLatchList);
                    break;
                // Statuses 5, 6 and 7 end the transfer that command 861 started. The preparing
                // caller was already released at status 2, so no latch is released; only the
                // upload callback hears the outcome.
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
                // Progress is reported as a percentage, so the total passed on is fixed at 100.
                mUpLoadWatchFaceCallBack.onProgress(progress, 100);
            }
        }

        @Override
        public void onWatchFaceOnlineMaxCount(int maxCount) {
            // The maximum face count and the delete status are only logged; no request here writes
            // the delete command.
            UteLog.d("onWatchFaceOnlineMaxCount maxCount =" + maxCount);
        }

        @Override
        public void onDeleteWatchFaceOnline(int status) {
            UteLog.d("onDeleteWatchFaceOnline status =" + status);
        }

        @Override
        public <T> void onWatchFaceParams(int status, T mData) {
            UteLog.d("在线 onWatchFaceParams status =" + status + ",mData =" + new Gson().toJson(mData));
            // Even statuses 12, 14 and 16 carry data, which GsonUtil converts into the matching
            // bean. Their odd partners still report 100000 but keep the field's previous value,
            // which is null before any success.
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
                // Same as the online case, but this queues 863 (0x35f), which also goes to the
                // queue head. Command 863 uploads mWatchFaceFile on the JX platform; elsewhere
                // WatchFaceUtil sends the data that dealWithWatchFaceCustomData prepared.
                case 2: // device ready to receive the watch face data
                    mErrorCode = 100000;
                    writeCommand(863);
                    writeNextCommand();
                    AppDownLatchUtil.getInstance().appLatchNotify(prepareSyncWatchFaceDataLatchList);
                    break;
                case 3:
                    // Refused preparation: the waiting caller gets 408 and is released before the
                    // upload callback fails.
                    mErrorCode = 408;
                    writeNextCommand();
                    AppDownLatchUtil.getInstance().appLatchNotify(prepareSyncWatchFaceDataLatchList);
                    if (mUploadImageWatchFaceCallBack != null) {
                        mUploadImageWatchFaceCallBack.onFail(0, new Throwable("通知设备准备发送表盘失败"));
                    }
                    break;
                // Statuses 6 and 7 pass the status itself as the failure code, so the callback can
                // tell a checksum failure (6) from an oversized face (7).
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
            // As in the online listener, progress is a percentage with 100 as its total.
            if (mUploadImageWatchFaceCallBack != null) {
                mUploadImageWatchFaceCallBack.onProgress(progress, 100);
            }
        }

        @Override
        public <T> void onWatchFaceParams(int status, T mData) {
            UteLog.d("自定义 onWatchFaceParams status =" + status + ",mData =" + new Gson().toJson(mData));
            switch (status) {

                // Status 20 answers setImageWatchFace with the decoded config; 21 reports success
                // but keeps the previous result.
                case 20:
                case 21:
                    mErrorCode = 100000;
                    if (status == 20)
                        mImageWatchFaceConfigResult = GsonUtil.getInstance().fromJson(mData, ImageWatchFaceConfig.class);
                    writeNextCommand();
                    AppDownLatchUtil.getInstance().appLatchNotify(setImageWatchFaceLatchList);
                    break;

                // Status 18 answers getImageWatchFace with the decoded face; 19 reports success
                // but keeps the previous value.
                case 18:
                case 19:
                    mErrorCode = 100000;
                    if (status == 18)
                        mImageWatchFace = GsonUtil.getInstance().fromJson(mData, ImageWatchFace.class);
                    writeNextCommand();
                    AppDownLatchUtil.getInstance().appLatchNotify(getImageWatchFaceLatchList);
                    break;
                // Status 22 is a request from the device, not a reply, so it touches neither the
                // queue nor mErrorCode. It is converted to the nadalsdk type, the callback thread
                // sleeps 100 ms, and then it is posted on the EventBus; an interrupt during the
                // sleep becomes a RuntimeException.
                case 22: // device requests a single file; forwarded over the event bus
                    SingleFileRequired mSingleFileRequired = (SingleFileRequired) mData;
                    com.yc.nadalsdk.watchface.bean.SingleFileRequired mRequired = GsonUtil.getInstance().fromJson(mSingleFileRequired, com.yc.nadalsdk.watchface.bean.SingleFileRequired.class);
                    UteLog.i(" 40.1 设备请求单个文件信息,穿戴设备主动上报请求，运动健康App下发对应文件 = " + new Gson().toJson(mRequired) + ",线程ID = " + Thread.currentThread().getId());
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
            // Status 1 answers deviceMusicPlayStatus, 3 answers deviceMusicVolumeStatus and 8
            // answers setSongInformationToDevice. Every status, including the ones the watch sends
            // on its own, is forwarded afterwards.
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

        @Override
        public void onStepSyncFail() {
            // A failed step sync still reports 100000, and allSteplist keeps its previous
            // contents.
            mErrorCode = 100000;
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(queryAllStepLatchList);
        }
    };

    private final HeartRateChangeListener mHeartRateChangeListener = new HeartRateChangeListener() {
        @Override
        public void onHeartRateStatus(boolean success, int status) {
            // Status 1 or 2 answers autoTestHeartRate, both on and off, since command 20 serves
            // both. Every status is also forwarded.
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

        // Rest and hourly best values arriving this way are only logged. queryRestHeartRateData
        // gets its data from onHeartRateRestSyncSuccess.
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
            // The list is stored before the release, so the woken caller reads it; logging the
            // list comes last.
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

        @Override
        public void onHeartRateSyncFail() {
            // Unlike the step listener, a failed heart-rate sync leaves mErrorCode at the
            // request's 408, so queryHeartRateData reports 408 with the previous list.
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

        @Override
        public void onHeartRateRestSyncFail() {
            // Failure leaves the code at 408, and queryRestHeartRateData returns the previous rest
            // list.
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

        @Override
        public void onCyweeSleepSyncSuccess(List<CyweeSleepTimeInfo> list) {
            // Either sleep format ends command 7, and both sleep queries wait on this one list.
            // Each caller gets whichever list its field holds; the format that did not arrive
            // keeps its previous value.
            cyweeSleepList = list;
            mErrorCode = 100000;
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(querySleepLatchList);
        }

        @Override
        public void onSleepSyncing() {

        }

        @Override
        public void onSleepSyncFail() {
            // A failed sleep sync keeps the request's 408, and either sleep query returns its
            // previous list.
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(querySleepLatchList);
        }
    };

    private final OxygenChangeListener mOxygenChangeListener = new OxygenChangeListener() {
        @Override
        public void onOxygenStatus(boolean result, int status) {
            // Status 6 answers oxygenAutomaticTest and status 7 answers oxygenTimePeriod; other
            // statuses are only forwarded.
            if (status == 6) {//数显一键测试的状态 关闭成功
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(oxygenAutomaticTestLatchList);
            } else if (status == 7) {//血氧数显分时段时间采样
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(oxygenTimePeriodLatchList);
            }
            DeviceRkListenerManager.getInstance().onOxygenStatus(result, status);
        }

        @Override
        public void onOxygenRealTime(OxygenInfo oxygenInfo) {
            //血氧数显 实时数据
            DeviceRkListenerManager.getInstance().onOxygenRealTime(oxygenInfo);
        }

        @Override
        public void onOxygenSyncing() {
            //当前血氧数显同步进度
        }

        @Override
        public void onOxygenSyncSuccess(List<OxygenInfo> oxygenInfoList) {
            //血氧数显历史数据 同步成功
            oxygenList = oxygenInfoList;
            mErrorCode = 100000;
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(queryOxygenLatchList);
        }

        @Override
        public void onOxygenSyncFail() {
            //血氧数显历史数据 同步失败
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(queryOxygenLatchList);
        }

    };

    private final MoodPressureListener mMoodPressureListener = new MoodPressureListener() {
        @Override
        public void onMoodPressureStatus(boolean result, int status) {
            // 107 or 108 answers queryMoodAlgorithmActiveState, and 109 or 110 answers
            // activeMoodAlgorithm. In both cases the caller gets the raw status number back.
            if (status == 107 || status == 108) {
                //疲劳应变算法 开始/结束
                mErrorCode = 100000;
                moodAlgorithmActiveState = status;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(queryMoodActiveStateLatchList);
            } else if (status == 109 || status == 110) {
                moodPressureActiveState = status;
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(moodPressureActiveLatchList);
            }

            // Listener status 102 answers moodPressureFatigueAutoTest. It is unrelated to command
            // number 102, which is the mood data sync.
            if (status == 102) {
                //情绪压力自动测量
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(moodPressureFatigueAutoLatchList);
            }
            DeviceRkListenerManager.getInstance().onMoodPressureStatus(result, status);
        }

        @Override
        public void onMoodPressureRealTime(MoodPressureFatigueInfo moodPressureFatigueInfo) {
            //情绪压力疲劳测试 实时数据
            DeviceRkListenerManager.getInstance().onMoodPressureRealTime(moodPressureFatigueInfo);
        }

        @Override
        public void onMoodPressureSyncing() {
            //情绪压力疲劳测试 历史数据 同步进度
        }

        @Override
        public void onMoodPressureSyncSuccess(List<MoodPressureFatigueInfo> moodPressureFatigueInfoList) {
            //情绪压力疲劳测试 历史数据 同步成功
            moodPressureFatigueList = moodPressureFatigueInfoList;
            mErrorCode = 100000;
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(queryMoodPressureFatigueLatchList);
        }

        @Override
        public void onMoodPressureSyncFail() {
            //情绪压力疲劳测试 历史数据 同步失败
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(queryMoodPressureFatigueLatchList);
        }

        @Override
        public void onMoodPressureSensor(MoodSensorInterfaceInfo moodSensorInterfaceInfo) {
            // The sensor info is stored before the release, and listeners receive it only after
            // the waiting caller has been woken.
            UteBleConnectionRkImpl.this.moodSensorInterfaceInfo = moodSensorInterfaceInfo;
            mErrorCode = 100000;
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(queryMoodSensorLatchList);
            //情绪压力功能的功能列表
            DeviceRkListenerManager.getInstance().onMoodPressureSensor(moodSensorInterfaceInfo);
        }
    };

    private final TemperatureChangeListener mTemperatureChangeListener = new TemperatureChangeListener() {
        @Override
        public void onTemperatureStatus(boolean result, int status) {
            UteLog.i("onTemperatureStatus", "onTemperatureStatus result = " + result + "  status= " + status);
            // Status 3 answers temperatureAutomaticTest, 4 answers temperatureTimePeriod, and 5
            // releases temperatureIntervalatchList, which is the list setMaxMinAlarmTemperature
            // waits on.
            if (status == 3) {//一键测试关闭
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(temperatureAutomaticTestLatchList);
            } else if (status == 4) {//温度分时段时间采样
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(temperatureTimePeriodList);
            } else if (status == 5) {//温度定时采样间隔
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(temperatureIntervalatchList);
            }
            DeviceRkListenerManager.getInstance().onTemperatureStatus(result, status);
        }

        @Override
        public void onTemperatureRealTime(TemperatureInfo temperatureInfo) {
            //温度数显 实时数据
            UteLog.i("onTemperatureRealTime", "onTemperatureRealTime temperatureInfo = " + new Gson().toJson(temperatureInfo));
            DeviceRkListenerManager.getInstance().onTemperatureRealTime(temperatureInfo);
        }

        @Override
        public void onTemperatureSyncing() {
            //温度 历史数据 同步进度
        }

        @Override
        public void onTemperatureSyncSuccess(List<TemperatureInfo> temperatureInfoList) {
            //温度 历史数据 同步成功
            temperatureList = temperatureInfoList;
            mErrorCode = 100000;
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(querytemperatureLatchList);
        }

        @Override
        public void onTemperatureSyncFail() {
            //温度 历史数据 同步失败
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(querytemperatureLatchList);
        }
    };


    private BloodPressureChangeListener mBloodPressureChangeListener = new BloodPressureChangeListener() {
        @Override
        public void onBloodPressureStatus(boolean result, int status) {
            // Status and live readings are only forwarded; the history sync is the only
            // blood-pressure request that waits.
            DeviceRkListenerManager.getInstance().onBloodPressureStatus(result, status);
        }

        @Override
        public void onBloodPressureRealTime(BloodPressureInfo bloodPressureInfo) {
            //血压数显 实时数据
            DeviceRkListenerManager.getInstance().onBloodPressureRealTime(bloodPressureInfo);
        }

        @Override
        public void onBloodPressureSyncing() {
            //血压 历史数据 同步进度
        }

        @Override
        public void onBloodPressureSyncSuccess(List<BloodPressureInfo> bloodPressureInfoList) {
            //血压 历史数据 同步成功
            bloodPressureList = bloodPressureInfoList;
            mErrorCode = 100000;
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(queryBloodPressureLatchList);
        }

        @Override
        public void onBloodPressureSyncFail() {
            //血压 历史数据 同步失败
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(queryBloodPressureLatchList);
        }
    };

    /**
     * 操作类型 CSBP监测
     */
    private final CsbpChangeListener mCsbpChangeListener = new CsbpChangeListener() {

        // writeCommandIndex has no branch for the CSBP codes, so only the status callback does
        // anything: it forwards the status.
        @Override
        public void onSyncHeartRateAndOxygenSuccess(boolean iSsuccessful, List<CSBPHeartRateAndOxygenInfo> mCSBPHeartRateAndOxygenInfoList) {
        }

        @Override
        public void onCsbpStatus(boolean iSsuccessful, int operation) {
            DeviceRkListenerManager.getInstance().onCsbpStatus(iSsuccessful, operation);
        }

        @Override
        public void onDevicePmSuccess(List<CSBPDevicePmInfo> mCSBPDevicePmInfoList) {
            //同步设备PM2.5数据（缓存数据）回调
        }


        @Override
        public void onDeviceSnSuccess(String sn) {
            //查询设备SN回调 sn :设备序列号
        }

        @Override
        public void onQueryDeviceModuleIdSuccess(int moduleId, String firmwareLen) {
            //查询设备moduleId成功
        }

        @Override
        public void onQueryDeviceChipSuccess(int chipId, int firmwareLen, String light) {
            //查询设备chipId成功
        }
    };

    private final ElbpListener mElbpListener = new ElbpListener() {
        @Override
        public void onElbpStatus(boolean result, int status) {
            // Status 13 answers setElbpDataToDevice, 19 answers sendElbsCalibrationModel, 15 or 16
            // the activation-state query, 17 or 18 activeElbsAlgorithm, and 20
            // setLoginElServerInfo. Every status is forwarded afterwards.
            if (status == 13) {
                //设置连续血压算法数据（401） 鉴权成功
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(setElbpDataToDeviceLatchList);
            } else if (status == 19) {
                //开启血压校准模式
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(elbpCalibrationModelLatchList);
            } else if (status == 15 || status == 16) {
                //连续血压 激活状态
                mErrorCode = 100000;
                // True only when result is true and the status is 15. Status 16, or a false
                // result, gives false.
                isElbpActivated = result && status == 15;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(elbpActivatedLatchList);
            } else if (status == 17 || status == 18) {
                //连续血压 激活码
                mErrorCode = 100000;
                // Same rule for activation: true only for a successful status 17.
                doElbpActivated = result && status == 17;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(queryElbpCodeLatchList);
            } else if (status == 20) {
                //登录pppl系统
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(setLoginElServerInfoList);
            }
            DeviceRkListenerManager.getInstance().onElbpStatus(result, status);
        }

        // ELBP live data and PPG or middle-value caches are forwarded only; writeCommandIndex has
        // no branch for their sync codes.
        @Override
        public void onElbpPpgRealTime(ElbpPpgDataInfo elbpPpgDataInfo) {
            //连续血压获取PPG数据（回传）
            DeviceRkListenerManager.getInstance().onElbpPpgRealTime(elbpPpgDataInfo);
        }

        @Override
        public void onElbpMiddleRealTime(List<ElbpMiddleDataInfo> elbpMiddleDataInfoList) {
            //连续血压获取中间值数据（回传）
            DeviceRkListenerManager.getInstance().onElbpMiddleRealTime(elbpMiddleDataInfoList);
        }

        @Override
        public void onElbpPpgDataSyncSuccess(List<ElbpBlePpgInfo> mElbpBlePpgInfoList) {
            //连续血压PPG 获取缓存数据列表成功
            DeviceRkListenerManager.getInstance().onElbpPpgDataSyncSuccess(mElbpBlePpgInfoList);
        }

        @Override
        public void onElbpPpgDataSyncing() {
            //连续血压PPG 获取缓存数据中。。。。
            DeviceRkListenerManager.getInstance().onElbpPpgDataSyncing();
        }

        @Override
        public void onElbpPpgDataSyncFail() {
            //连续血压PPG 获取缓存数据列表失败
            DeviceRkListenerManager.getInstance().onElbpPpgDataSyncFail();
        }

        @Override
        public void onElbpMiddleDataSyncSuccess(List<ElbpBleMiddleInfo> mElbpBleMiddleInfoList) {
            //连续血压中间值 获取缓存数据列表成功
            DeviceRkListenerManager.getInstance().onElbpMiddleDataSyncSuccess(mElbpBleMiddleInfoList);
        }


        @Override
        public void onElbpMiddleDataSyncing() {
            //连续血压中间值 获取缓存数据中。。。
            DeviceRkListenerManager.getInstance().onElbpMiddleDataSyncing();
        }


        @Override
        public void onElbpMiddleDataSyncFail() {
            //连续血压中间值 获取缓存数据失败
            DeviceRkListenerManager.getInstance().onElbpMiddleDataSyncFail();
        }

        @Override
        public void onElbpAlgorithmVersion(boolean iSsuccessful, String version) {
            //结果，算法版本号回调
            DeviceRkListenerManager.getInstance().onElbpAlgorithmVersion(iSsuccessful, version);
        }
    };

    /**
     * Registers each listener on the SDK connection and then creates the command handler. Calling
     * it again re-registers the same listener objects and keeps the existing handler.
     */
    @Override
    public void setRkAllListener() {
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
     * Creates the worker thread and its handler once; later calls find mHandler set and do
     * nothing. Nothing in this class quits the thread.
     */
    private void initHandler(){
        if(mHandler == null){
            HandlerThread handlerThread = new HandlerThread("HandlerThread");
            handlerThread.start();
            mHandler = new Handler(handlerThread.getLooper()){
                @Override
                public void handleMessage(Message msg) {
                    // Only message code 0 is handled. obj carries the boxed command number, which
                    // is unboxed and dispatched on this thread.
                    if(msg.what == 0){
                        int commandId =  (int)msg.obj;
                        writeCommandIndex(commandId);
                    }
                }
            };
        }
    }

    /**
     * Sends a command now if the queue is idle, otherwise queues it. It shares its lock with
     * writeNextCommand, so the check and the change of isCommandFinish cannot interleave with a
     * reply freeing the queue. Example: with an idle queue, writeCommand(3) posts 3; a
     * writeCommand(19) before the battery reply leaves commandList as [19].
     */
    private synchronized void writeCommand(int commandId){
        UteLog.i("UteBleConnectionRkImpl"," 写指令 "+commandId+" ,"+isCommandFinish);
        if(isCommandFinish){
            isCommandFinish = false;
            Message message = new Message();
            message.what = 0;
            message.obj = commandId;
            // The SDK call runs on the handler thread about 50 ms later, never on the caller's
            // thread.
            mHandler.sendMessageDelayed(message,50);
        }else {
            addCommandIndex(commandId);
        }
    }

    /**
     * Adds to the pending queue; it is only called from writeCommand while that method's lock is
     * held. A number already in the queue is added again, so two identical requests run twice.
     */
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
     * Removes and returns the head of the queue, or -1 when it is empty. writeNextCommand calls it
     * after posting that same head, so the posted and removed numbers match.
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
            // The device's list of supported shortcuts is saved through ShortcutUtils before the
            // caller is released. queryDeviceShortcutSwitch returns only a code, and the list is
            // read from ShortcutUtils.
            ShortcutUtils.getInstance().saveShortcutSupList(bytes);
            mErrorCode = 100000;
            writeNextCommand();

            AppDownLatchUtil.getInstance().appLatchNotify(queryDeviceShortcutSwitchLatchList);
            DeviceRkListenerManager.getInstance().onDeviceShortcutSwitch(b, bytes);
        }

        @Override
        public void onDeviceShortcutSwitchStatus(boolean b, byte[] bytes) {
            UteLog.i("UteBleConnectionRkImpl","onDeviceShortcutSwitchStatus result="+b+",data = "+ Arrays.toString(bytes));
            if(isAppQuery){
                isAppQuery = false;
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
            // The code and the list are both set before writeNextCommand and the release, so
            // syncMultipleSportsData reads this reply's list.
            mErrorCode = 100000;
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
            // A failed multi-sport sync also reports 100000, and mSportsDataInfos stays unchanged.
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

            // Non-positive limits are replaced before saving: a minimum of 0 and maximum of 6 are
            // stored as 1 and 6, and a minimum of 2 and maximum of 0 as 2 and 4.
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

            mDeviceOperator = new DeviceOperator();
            // Only operator type 0 gives monitor state 0; every other type, including ones the
            // code does not list, gives 1.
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
            // Operator types 0 to 3 answer setDeviceOperator, and type 4 answers
            // setWorkoutRealTimeData. Any other type only frees the queue, with no latch released.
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
            // For jump-rope workouts the report's step field carries the jump count; for other
            // workouts it carries the step count.
            if(SportUtil.isJumpRopeSport(sportType)){
                report.setStep(sportsCount);
            }else {
                report.setStep(stepCount);
            }
            report.setHeartRate(heartRate);
            // Calories are multiplied by 1000 and distance by 10, then truncated: 0.256 calories
            // gives 256 and a distance of 1.23 gives 12. setWorkoutRealTimeData scales the other
            // way.
            report.setCalorie((int)(calories * 1000));
            report.setDistance((int)(sportsRealDataInfo.getDistance() *10));
            report.setPace(SportUtil.getSecondPace(verPace));

            // No request waits for live data; the report only goes out on the EventBus.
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
            // The device status becomes the report's operator type: 0 becomes 4, 1 to 3 pass
            // through unchanged, and any other status becomes 0.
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
            // The info is stored and the caller released before the IMEI is saved. A failed query
            // still returns 100000 together with whatever info object came with the failure.
            mDevice4GModuleInfo = info;
            mErrorCode = 100000;
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(device4GLatchList);
            if(b){
                // The IMEI is read only on success, so the info object is not dereferenced on
                // failure.
                String IMEI = info.getImei();
                SPDao.getInstance().setIMEI(IMEI);
            }else {
                UteLog.i("获取4G模组的IMEI失败");
            }
        }
    };

    /**
     * No branch in writeCommandIndex sends an ECG command. Status and live ECG data are forwarded,
     * and the sync callbacks do nothing.
     */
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
    GPSListener gpsListener = new GPSListener() {
        @Override
        public <T> void onGPSNotify(int what, T t) {
            UteLog.i("onGPSNotify = " + what);
            // Report 6 answers queryEphemerisState. If the payload is null or not a GpsState,
            // isEphemeris keeps its previous value, but the caller still gets 100000.
            if (what == 6) {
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
                // Report 2 answers getEphemerisParams. A new nadalsdk EphemerisParams replaces the
                // stored one only when the payload has the UTE type; otherwise the old value is
                // returned with 100000.
                Optional.ofNullable(t).filter(EphemerisParams.class::isInstance)
                        .map(EphemerisParams.class::cast).ifPresent(ephemerisParams -> {
                            UteBleConnectionRkImpl.this.ephemerisParams = new com.yc.nadalsdk.bean.EphemerisParams();
                            UteBleConnectionRkImpl.this.ephemerisParams.setInterval(ephemerisParams.getInterval());
                            UteBleConnectionRkImpl.this.ephemerisParams.setVersion(ephemerisParams.getVersion());
                            UteBleConnectionRkImpl.this.ephemerisParams.setUrlList(ephemerisParams.getUrlList());
                        });
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(paramsList);
            } else if (what == 5) {
                // Report 5 answers uploadEphemeris, and the Future that method builds is marked
                // done from this code.
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(uploadEpList);
            }

        }

        @Override
        public void onGPSStatus(boolean result, int status) {
            UteLog.i("onGPSStatus = result = " + result + "   status = " + status);
            // Status 1 answers sendGpsCoordinates; other statuses are only logged.
            if (status == 1) {
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(gpsCoordList);
            }
        }
    };

// Command dispatcher: takes the next queued command and routes each command code to the matching SDK call.

    // Posts the first queued command to the handler after a short delay and removes it from the queue.
    private synchronized void writeNextCommand() {
        // Marks the queue idle first, so that with nothing pending the next writeCommand posts
        // directly.
        isCommandFinish = true;
        List<Integer> commandList = this.commandList;
        if (commandList != null && commandList.size() > 0) {
            int command;
            try {
                // Reads the head without removing it. If that fails, the number becomes 0, which
                // writeCommandIndex has no branch for, so no SDK call is made.
                command = commandList.get(0).intValue();
            } catch (Exception e) {
                UteLog.i("UteBleConnectionRkImpl", "正在执行的命令 Exception = " + e);
                command = 0;
            }
            UteLog.i("UteBleConnectionRkImpl", "正在执行的命令 = " + command);
            // Busy again: the command about to be posted now waits for its own reply.
            isCommandFinish = false;
            Message message = new Message();
            message.what = 0;
            message.obj = command;
            // Uses a 100 ms delay here against 50 ms in writeCommand. The head is posted before
            // removeCommand drops it: with [19, 7] pending, 19 is posted and the queue becomes
            // [7].
            mHandler.sendMessageDelayed(message, 100L);
            removeCommand();
        } else {
            UteLog.i("UteBleConnectionRkImpl", "没有待执行的指令");
        }
    }

    /**
     * Runs on the handler thread and turns one decimal command number into one SDK call, reading
     * the arguments the request method left in fields. Numbers without a case, such as 0, send
     * nothing.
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
                // Sends the four fields stored by setElbpDataToDevice; the dates and pressures are
                // passed through unchanged.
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
            // Command 194, like 85, switches the SDK to face mode 0 before its request, while 197,
            // 198 and 199 switch to mode 1. Commands 195 and 196 keep whatever mode was set last.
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
            // Each alarm command sends its own slot; 190 and 191 serve ids 9 and 10.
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
            // Needs mWatchFaceFile, set by uploadWatchFace; the SDK receives the file's absolute
            // path.
            case 861:
                getUteBleConnectionUteSdk().syncWatchFaceOnlineData(mWatchFaceFile.getFile().getAbsolutePath());
                break;
            case 863:
                // On the JX platform the SDK uploads the face file itself. Elsewhere WatchFaceUtil
                // sends the custom data prepared earlier, and mWatchFaceFile is not read.
                if (DevicePlatform.getInstance().isJXRkPlatform()) {
                    getUteBleConnectionUteSdk().uploadWatchFace(mWatchFaceFile.getFile());
                } else {
                    WatchFaceUtil.getInstance().syncCustomDialData();
                }
                break;
            case 193:
                getUteBleConnectionUteSdk().syncRestHeartRateData();
                break;
            // One command serves both directions; the switch field decides whether automatic
            // testing is turned on or off.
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
                // Command 36 sends mTemperatureAutomaticTestSwitch as its switch, which
                // setMaxMinAlarmTemperature overwrites with its own type argument.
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
            // Sport control: 53 starts sportType with a fixed second argument of 1, 54 stops it,
            // 55 and 56 pause and continue with mSportsModeControlInfo, and 57 sends that same
            // object as live data.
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
                // The fixed 1 is passed on every start, whatever the workout type.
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
            case 184:
                getUteBleConnectionUteSdk().sendElbsCalibrationModel(calibrationModelData);
                break;
            case 200:
                getUteBleConnectionUteSdk().uploadImageWatchFace(uploadImageWatchFaceFile,uploadImageWatchFaceIndex);
                break;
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
            case 72:
                // Uses the same feature flag as the city-name step in onSimpleCallback, so the
                // name is read from the same weather object that was sent.
                if (DeviceMode.isHasFunction_8(256)){
                    getUteBleConnectionUteSdk().setDeviceWeather(mWeatherInfo);
                }else {
                    getUteBleConnectionUteSdk().setDeviceWeather(mSevenDayWeatherInfo);
                }
                break;
            case 73:
                // An empty name sends no SDK call at all; setDeviceWeatherCityName already returns
                // before queuing an empty name.
                if (!TextUtils.isEmpty(mCityName)) {
                    getUteBleConnectionUteSdk().setDeviceWeatherCityName(mCityName);
                }
                break;
            case 93:
                // Reads mTodayTargetInfo, which setTodayTarget assigns before queuing this
                // command. If it were still null, this line would throw.
                getUteBleConnectionUteSdk().setTodayTarget(mTodayTargetInfo.getType(), mTodayTargetInfo.getOpen(), mTodayTargetInfo.getTargetValue());
                break;
            default:
                break;
        }
    }

    /**
     * Writes 201 (QUERY_DEVICE_4G_IMEI, 0xC9); onDevice4GModuleIMEI stores the info and releases
     * the wait. Until the first reply, the returned info is null.
     */
    @Override
    public Response<?> query4gModuleImei() {
        mErrorCode = 408;
        writeCommand(201);
        AppDownLatchUtil.getInstance().appLatchWait(device4GLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(device4GLatchList);
        return new Response<>(mErrorCode, mDevice4GModuleInfo);
    }

    /**
     * Writes 87 (0x57); onDeviceBt3State stores the state and releases the wait. Until the first
     * reply, the state is null.
     */
    @Override
    public Response<?> queryDeviceBt3State() {
        mErrorCode = 408;
        writeCommand(87);
        AppDownLatchUtil.getInstance().appLatchWait(deviceBt3StateLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(deviceBt3StateLatchList);
        return new Response<>(mErrorCode, mDeviceBt3StateInfo);
    }

    /**
     * Writes 88 (0x58) for both opening and closing; the direction goes in isOpenDeviceBt3. Only a
     * switch reply with status 0 or 1 releases the wait.
     */
    @Override
    public Response<?> openDeviceBt3(boolean isOpenDeviceBt3) {
        mErrorCode = 408;
        this.isOpenDeviceBt3 = isOpenDeviceBt3;
        writeCommand(88);
        AppDownLatchUtil.getInstance().appLatchWait(openDeviceBt3LatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(openDeviceBt3LatchList);
        return new Response<>(mErrorCode);
    }

    /**
     * Writes 4; status 12 of the generic callback releases the wait. No time is passed from here,
     * since the SDK's syncDeviceTime takes no arguments.
     */
    @Override
    public Response<?> syncDeviceTime() {
        mErrorCode = 408;
        writeCommand(4);
        AppDownLatchUtil.getInstance().appLatchWait(syncDeviceTimeLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(syncDeviceTimeLatchList);
        return new Response<>(mErrorCode);
    }

    /**
     * Writes 3; either battery callback releases the wait with 100000. On failure the previous
     * BatteryInfo is returned.
     */
    @Override
    public Response<BatteryInfo> queryDeviceBattery() {
        mErrorCode = 408;
        writeCommand(3);
        AppDownLatchUtil.getInstance().appLatchWait(queryDeviceBatteryTimeLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(queryDeviceBatteryTimeLatchList);
        return new Response<>(mErrorCode, mBatteryInfo);
    }

    /**
     * Writes 109 (0x6D); status 107 or 108 releases the wait and is returned as the value. Before
     * any reply the value is -1.
     */
    @Override
    public Response<Integer> queryMoodAlgorithmActiveState() {
        mErrorCode = 408;
        writeCommand(109);
        AppDownLatchUtil.getInstance().appLatchWait(queryMoodActiveStateLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(queryMoodActiveStateLatchList);
        return new Response<>(mErrorCode, moodAlgorithmActiveState);
    }

    /**
     * Writes 108 (0x6C); onMoodPressureSensor stores the sensor info and releases the wait. Before
     * the first reply the info is null.
     */
    @Override
    public Response<MoodSensorInterfaceInfo> queryMoodSensorType() {
        mErrorCode = 408;
        writeCommand(108);
        AppDownLatchUtil.getInstance().appLatchWait(queryMoodSensorLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(queryMoodSensorLatchList);
        return new Response<>(mErrorCode, moodSensorInterfaceInfo);
    }

    /**
     * This writes command 110 through the queue. It waits on moodPressureActiveLatchList and
     * returns moodPressureActiveState.
     */
    @Override
    public Response<Integer> activeMoodAlgorithm() {
        // The Integer returned is the raw status, 109 or 110, or -1 if no activation reply has
        // arrived since the object was created.
        mErrorCode = 408;
        writeCommand(110);
        AppDownLatchUtil.getInstance().appLatchWait(moodPressureActiveLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(moodPressureActiveLatchList);
        return new Response<>(mErrorCode, moodPressureActiveState);
    }

    /**
     * Writes 1; either firmware callback releases the wait with 100000. Only the system version is
     * filled in the returned DeviceInfo.
     */
    @Override
    public Response<DeviceInfo> queryFirmwareVersion() {
        mErrorCode = 408;
        writeCommand(1);
        AppDownLatchUtil.getInstance().appLatchWait(queryFirmwareVersionLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(queryFirmwareVersionLatchList);
        return new Response<>(mErrorCode, mDeviceInfo);
    }

    /**
     * Writes 99 (0x63) for the call screen, then sends a second request, a 10-pulse vibration, and
     * waits for that too. makeDeviceVibration resets mErrorCode, so the Response carries the
     * vibration's code, not the call reminder's.
     */
    @Override
    public Response<?> callRemind(String phoneOrName, String incomingNumber) {
        mErrorCode = 408;
        this.callRemindMessage = phoneOrName;
        this.callRemindPhoneNumber = incomingNumber;
        writeCommand(99);
        AppDownLatchUtil.getInstance().appLatchWait(callRemindLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(callRemindLatchList);
        makeDeviceVibration(10);
        return new Response<>(mErrorCode);
    }

    /**
     * Writes 97 (0x61); onCallRemindStatus with status 1003 releases the wait.
     */
    @Override
    public Response<?> callerInterfaceDisappears() {
        mErrorCode = 408;
        writeCommand(97);
        AppDownLatchUtil.getInstance().appLatchWait(callerInterfaceDisappearsLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(callerInterfaceDisappearsLatchList);
        return new Response<>(mErrorCode);
    }

    /**
     * Writes 65 (0x41); any onQueryRemindDisplay reply releases the wait. Only the code is
     * returned.
     */
    @Override
    public Response<?> queryDeviceRemindDisplay() {
        mErrorCode = 408;
        writeCommand(65);
        AppDownLatchUtil.getInstance().appLatchWait(queryDeviceRemindDisplayLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(queryDeviceRemindDisplayLatchList);
        return new Response<>(mErrorCode);
    }

    /**
     * Delegates with an empty number, so command 100 passes an empty string rather than null.
     */
    @Override
    public Response<?> smsRemind(String from, String message) {
        return smsRemind(from, message, "");
    }

    /**
     * Writes 100 (0x64) and waits for an SMS reply (type 3), then requests a single-pulse
     * vibration. As in callRemind, the code returned is the vibration's.
     */
    @Override
    public Response<?> smsRemind(String from, String message, String incomingNumber) {
        mErrorCode = 408;
        this.smsContacts = from;
        this.smsContent = message;
        this.smsPhoneNumber = incomingNumber;
        writeCommand(100);
        AppDownLatchUtil.getInstance().appLatchWait(smsRemindLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(smsRemindLatchList);
        makeDeviceVibration(1);
        return new Response<>(mErrorCode);
    }

    /**
     * Writes 101 (0x65); any non-3 reminder type in the reply releases the wait. A single-pulse
     * vibration follows, and its code is the one returned.
     */
    @Override
    public Response<?> appRemind(int remindType, String message) {
        mErrorCode = 408;
        this.appMsgType = remindType;
        this.appMsgContent = message;
        writeCommand(101);
        AppDownLatchUtil.getInstance().appLatchWait(appRemindLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(appRemindLatchList);
        makeDeviceVibration(1);
        return new Response<>(mErrorCode);
    }

    /**
     * Called only for call status 1004. The boolean it returns is not read by that caller.
     */
    private boolean incomingCallReject() {
        //挂断电话方法
        return EndCallUtil.getInstance(MyApplication.getMyApp()).endCall();
    }

    /**
     * Writes 8 with the pulse count stored in vibrationCount; generic status 14 releases the wait.
     */
    @Override
    public Response<?> makeDeviceVibration(int vibrationCount) {
        mErrorCode = 408;
        this.vibrationCount = vibrationCount;
        writeCommand(8);
        AppDownLatchUtil.getInstance().appLatchWait(makeDeviceVibrationLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(makeDeviceVibrationLatchList);
        return new Response<>(mErrorCode);
    }

    /**
     * Stores only the seven-day object. Command 72 sends it only when the 256 feature flag is
     * false; otherwise it sends mWeatherInfo. Generic status 24 releases the wait.
     */
    @Override
    public Response<?> setDeviceWeather(SevenDayWeatherInfo weatherInfo) {
        mErrorCode = 408;
        this.mSevenDayWeatherInfo = weatherInfo;
        writeCommand(72);
        AppDownLatchUtil.getInstance().appLatchWait(setDeviceWeatherLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(setDeviceWeatherLatchList);
        return new Response<>(mErrorCode);
    }

    /**
     * Stores only the single-day object, which command 72 sends when the 256 feature flag is true.
     * The parameter shadows the field, so this. is needed.
     */
    @Override
    public Response<?> setDeviceWeather(WeatherInfo mWeatherInfo) {
        mErrorCode = 408;
        this.mWeatherInfo = mWeatherInfo;
        writeCommand(72);
        AppDownLatchUtil.getInstance().appLatchWait(setDeviceWeatherLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(setDeviceWeatherLatchList);
        return new Response<>(mErrorCode);
    }

    /**
     * Queues command 73 without waiting; onSimpleCallback calls it after the weather caller is
     * released. The status-25 reply only frees the queue.
     */
    private void setDeviceWeatherCityName(String mCityName) {
        if (TextUtils.isEmpty(mCityName)) {
            return;
        }
        mErrorCode = 408;
        this.mCityName = mCityName;
        writeCommand(73);
    }

    /**
     * Writes 5; generic status 13 releases the wait. The SDK receives the stored parameters object
     * unchanged.
     */
    @Override
    public Response<?> syncDeviceParameters(DeviceParametersInfo parametersInfo) {
        mErrorCode = 408;
        this.mDeviceParametersInfo = parametersInfo;
        writeCommand(5);
        AppDownLatchUtil.getInstance().appLatchWait(syncDeviceParametersLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(syncDeviceParametersLatchList);
        return new Response<>(mErrorCode);
    }

    /**
     * Writes 70 (0x46); generic status 22 releases the wait.
     */
    @Override
    public Response<?> setDeviceUnitHourFormat(UnitHourFormatInfo unitHourFormatInfo) {
        mErrorCode = 408;
        this.mUnitHourFormatInfo = unitHourFormatInfo;
        writeCommand(70);
        AppDownLatchUtil.getInstance().appLatchWait(setDeviceUnitHourFormatLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(setDeviceUnitHourFormatLatchList);
        return new Response<>(mErrorCode);
    }

    /**
     * Writes 192 (0xC0); generic status 38 releases the wait.
     */
    @Override
    public Response<?> deviceFactoryDataReset() {
        mErrorCode = 408;
        writeCommand(192);
        AppDownLatchUtil.getInstance().appLatchWait(deviceFactoryDataResetLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(deviceFactoryDataResetLatchList);
        return new Response<>(mErrorCode);
    }

    /**
     * Picks the slot and the command from the alarm id: ids 1 to 8 map to 11 to 18 (0x0b to 0x12),
     * 9 to 190 and 10 to 191. For id 4, the info goes into mAlarmClockInfo4 and command 14 is
     * written.
     */
    @Override
    public Response<?> setDeviceAlarmClock(AlarmClockInfo mAlarmClockInfo) {
        mErrorCode = 408;
        // unknown alarm ids fall back to the command of alarm 1
        int cmd = 11;
        switch (mAlarmClockInfo.getAlarmId()) {
            case 1:
                this.mAlarmClockInfo1 = mAlarmClockInfo;
                cmd = 11;
                break;
            case 2:
                this.mAlarmClockInfo2 = mAlarmClockInfo;
                cmd = 12;
                break;
            case 3:
                this.mAlarmClockInfo3 = mAlarmClockInfo;
                cmd = 13;
                break;
            case 4:
                this.mAlarmClockInfo4 = mAlarmClockInfo;
                cmd = 14;
                break;
            case 5:
                this.mAlarmClockInfo5 = mAlarmClockInfo;
                cmd = 15;
                break;
            case 6:
                this.mAlarmClockInfo6 = mAlarmClockInfo;
                cmd = 16;
                break;
            case 7:
                this.mAlarmClockInfo7 = mAlarmClockInfo;
                cmd = 17;
                break;
            case 8:
                this.mAlarmClockInfo8 = mAlarmClockInfo;
                cmd = 18;
                break;
            case 9:
                this.mAlarmClockInfo9 = mAlarmClockInfo;
                cmd = 190;
                break;
            case 10:
                this.mAlarmClockInfo10 = mAlarmClockInfo;
                cmd = 191;
                break;
        }
        writeCommand(cmd);
        AppDownLatchUtil.getInstance().appLatchWait(setDeviceAlarmClockLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(setDeviceAlarmClockLatchList);
        return new Response<>(mErrorCode);
    }

    /**
     * Sends the alarms one after another, each waiting for its own reply. The Response carries
     * only the last alarm's code; an empty list returns whatever mErrorCode held before the call.
     */
    @Override
    public Response<?> setDeviceAlarmClock(List<AlarmClockInfo> mAlarmClockInfoList) {
        int size = mAlarmClockInfoList.size();
        for (int i = 0; i < size; i++) {
            AlarmClockInfo data = mAlarmClockInfoList.get(i);
            setDeviceAlarmClock(data);
        }
        return new Response<>(mErrorCode);
    }

    /**
     * Writes 120 (0x78). Either the success callback or a failed mType 2 status releases the wait;
     * a failure returns an empty list with 100000.
     */
    @Override
    public Response<List<LabelAlarmClockInfo>> queryDeviceLabelAlarmClock() {
        mErrorCode = 408;
        writeCommand(120);
        AppDownLatchUtil.getInstance().appLatchWait(queryDeviceLabelAlarmClockLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(queryDeviceLabelAlarmClockLatchList);
        return new Response<>(mErrorCode, mLabelAlarmClockInfos);
    }

    /**
     * Writes 121 (0x79); label-alarm status with mType 1 releases the wait.
     */
    @Override
    public Response<?> setDeviceLabelAlarmClock(List<LabelAlarmClockInfo> mLabelAlarmClockInfo) {
        mErrorCode = 408;
        this.mLabelAlarmClockInfo = mLabelAlarmClockInfo;
        writeCommand(121);
        AppDownLatchUtil.getInstance().appLatchWait(setDeviceLabelAlarmClockLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(setDeviceLabelAlarmClockLatchList);
        return new Response<>(mErrorCode);
    }

    /**
     * Writes 114 (0x72) for both opening and closing; quick-reply status 1 or 2 releases the wait.
     */
    @Override
    public Response<?> openQuickReplySms(boolean isOpen) {
        mErrorCode = 408;
        this.openQuickReplySmsIsOpen = isOpen;
        writeCommand(114);
        AppDownLatchUtil.getInstance().appLatchWait(openQuickReplySmsLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(openQuickReplySmsLatchList);
        return new Response<>(mErrorCode);
    }

    /**
     * Writes 116 (0x74); quick-reply status 4 releases the wait.
     */
    @Override
    public Response<?> syncQuickReplySmsContent(List<ReplySmsInfo> syncQuickReplySmsContentList) {
        mErrorCode = 408;
        this.syncQuickReplySmsContentList = syncQuickReplySmsContentList;
        writeCommand(116);
        AppDownLatchUtil.getInstance().appLatchWait(syncQuickReplySmsContentLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(syncQuickReplySmsContentLatchList);
        return new Response<>(mErrorCode);
    }

    /**
     * Writes 117 (0x75) whether the text was sent or not; the result goes in the flag.
     * onQuickReplySmsContent calls this on an io thread, and quick-reply status 5 or 6 releases
     * it.
     */
    @Override
    public Response<?> notifyDeviceReplySmsResult(boolean replySmsIsSuccess) {
        mErrorCode = 408;
        this.notifyDeviceReplySmsResultIsSuccess = replySmsIsSuccess;
        writeCommand(117);
        AppDownLatchUtil.getInstance().appLatchWait(notifyDeviceReplySmsResultLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(notifyDeviceReplySmsResultLatchList);
        return new Response<>(mErrorCode);
    }

    /**
     * Writes 84 (0x54); contact-sync status 1, 2 or 3 releases the wait. The listener is kept and
     * keeps receiving contact-sync reports after the call.
     */
    @Override
    public Response<?> syncContactsToDevice(List<ContactsInfo> contactsInfoList, ContactsSyncListener listener) {
        mErrorCode = 408;
        this.mRkContactsSyncListener = listener;
        this.syncContactsToDeviceList = contactsInfoList;
        writeCommand(84);
        AppDownLatchUtil.getInstance().appLatchWait(syncContactsToDeviceLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(syncContactsToDeviceLatchList);
        return new Response<>(mErrorCode);
    }

    /**
     * Writes 113 (0x71); SOS sync status 2 or 3 releases the wait.
     */
    @Override
    public Response<?> syncSosCallContacts(List<SosCallInfo> sosCallInfoList) {
        mErrorCode = 408;
        this.syncSosCallContactsList = sosCallInfoList;
        writeCommand(113);
        AppDownLatchUtil.getInstance().appLatchWait(syncSosCallContactsLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(syncSosCallContactsLatchList);
        return new Response<>(mErrorCode);
    }

    /**
     * Writes 69 (0x45); generic status 21 releases the wait.
     */
    @Override
    public Response<?> doNotDisturb(DoNotDisturbInfo doNotDisturbInfo) {
        mErrorCode = 408;
        this.mDoNotDisturbInfo = doNotDisturbInfo;
        writeCommand(69);
        AppDownLatchUtil.getInstance().appLatchWait(doNotDisturbLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(doNotDisturbLatchList);
        return new Response<>(mErrorCode);
    }

    // -----------------------------------请求------------------------


    @Override
    public Response<?> openDeviceFindPhone(boolean isOpen) {
        // Writes 63 (0x3F) for both directions; generic status 15 releases the wait.
        mErrorCode = 408;

        openDeviceFindPhoneIsOpen = isOpen;
        writeCommand(63);
        AppDownLatchUtil.getInstance().appLatchWait(openDeviceFindPhoneLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(openDeviceFindPhoneLatchList);

        return new Response<>(mErrorCode);
    }

    @Override
    public Response<?> setAppRingStatusToDevice(boolean isRing) {
        // Writes 64 (0x40); generic status 16 releases the wait.
        mErrorCode = 408;

        setAppRingStatusToDeviceIsRing = isRing;
        writeCommand(64);
        AppDownLatchUtil.getInstance().appLatchWait(setAppRingStatusToDeviceLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(setAppRingStatusToDeviceLatchList);

        return new Response<>(mErrorCode);
    }

    @Override
    public Response<?> queryDeviceCurrentLanguage() {
        mErrorCode = 408;

        // Reset before writing 78 (0x4E). If the wait ends with no reply, the caller gets this
        // empty object with 408.
        mRkDeviceLanguageInfo = new RkDeviceLanguageInfo();
        writeCommand(78);
        AppDownLatchUtil.getInstance().appLatchWait(queryDeviceCurrentLanguageLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(queryDeviceCurrentLanguageLatchList);

        return new Response<>(mErrorCode, mRkDeviceLanguageInfo);
    }

    @Override
    public Response<?> setDeviceLanguage(int languageType) {
        // Writes 79 (0x4F); any set-language reply releases the wait.
        mErrorCode = 408;

        setDeviceLanguageType = languageType;
        writeCommand(79);
        AppDownLatchUtil.getInstance().appLatchWait(setDeviceLanguageLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(setDeviceLanguageLatchList);

        return new Response<>(mErrorCode);
    }

    @Override
    public Response<?> openDeviceCameraMode(boolean isOpen) {
        // Writes 76 (0x4C) for both opening and closing; camera status 1 or 2 releases the wait.
        mErrorCode = 408;
        mDeviceCameraSwitch = isOpen;
        writeCommand(76);
        AppDownLatchUtil.getInstance().appLatchWait(openDeviceCameraModeLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(openDeviceCameraModeLatchList);
        return new Response<>(mErrorCode);
    }

    @Override
    public Response<?> sedentaryRemind(SedentaryRemindInfo info) {
        // Writes 66 (0x42); generic status 18 releases the wait.
        mErrorCode = 408;
        mSedentaryRemindInfo = info;
        writeCommand(66);
        AppDownLatchUtil.getInstance().appLatchWait(sedentaryRemindLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(sedentaryRemindLatchList);
        return new Response<>(mErrorCode);
    }

    @Override
    public Response<?> autoTestHeartRate(boolean isOpen) {
        // Writes 20 (0x14) for both on and off; heart-rate status 1 or 2 releases the wait.
        mErrorCode = 408;
        mAutoTestHeartRateSwitch = isOpen;
        writeCommand(20);
        AppDownLatchUtil.getInstance().appLatchWait(autoTestHeartRateLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(autoTestHeartRateLatchList);
        return new Response<>(mErrorCode);
    }

    @Override
    public Response<?> oxygenAutomaticTest(boolean isOpen, int interval) {
        // Writes 30 (0x1E); oxygen status 6 releases the wait.
        mErrorCode = 408;
        mOxygenAutomaticTestSwitch = isOpen;
        mOxygenAutoInterval = interval;
        writeCommand(30);
        AppDownLatchUtil.getInstance().appLatchWait(oxygenAutomaticTestLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(oxygenAutomaticTestLatchList);
        return new Response<>(mErrorCode);
    }

    @Override
    public Response<?> oxygenTimePeriod(boolean isOpen, int startTime, int endTime) {
        // Writes 31 (0x1F); oxygen status 7 releases the wait.
        mErrorCode = 408;
        mOxygenTimePeriodSwitch = isOpen;
        mTimePeriodStartTime = startTime;
        mTimePeriodEndTime = endTime;
        writeCommand(31);
        AppDownLatchUtil.getInstance().appLatchWait(oxygenTimePeriodLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(oxygenTimePeriodLatchList);
        return new Response<>(mErrorCode);
    }

    @Override
    public Response<?> temperatureAutomaticTest(boolean isOpen, int interval) {
        // Writes 34 (0x22); temperature status 3 releases the wait.
        mErrorCode = 408;
        mTemperatureAutomaticTestSwitch = isOpen;
        mTemperatureAutoInterval = interval;
        writeCommand(34);
        AppDownLatchUtil.getInstance().appLatchWait(temperatureAutomaticTestLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(temperatureAutomaticTestLatchList);
        return new Response<>(mErrorCode);
    }

    @Override
    public Response<?> setMaxMinAlarmTemperature(boolean type, float maxAlarm, float minAlarm) {
        // Writes 36 (0x24). Temperature status 5 releases the list waited on here. The type
        // argument replaces the automatic-test switch, which later temperatureAutomaticTest
        // commands also send.
        mErrorCode = 408;
        mTemperatureAutomaticTestSwitch = type;
        maxAlarmT = maxAlarm;
        minAlarmT = minAlarm;
        writeCommand(36);
        AppDownLatchUtil.getInstance().appLatchWait(temperatureIntervalatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(temperatureIntervalatchList);
        return new Response<>(mErrorCode);
    }

    @Override
    public Response<?> temperatureTimePeriod(boolean isOpen, int startTime, int endTime) {
        // Writes 35 (0x23); temperature status 4 releases the wait.
        mErrorCode = 408;
        mTemperatureTimePeriodSwitch = isOpen;
        this.startTime = startTime;
        this.endTime = endTime;
        writeCommand(35);
        AppDownLatchUtil.getInstance().appLatchWait(temperatureTimePeriodList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(temperatureTimePeriodList);
        return new Response<>(mErrorCode);
    }


    @Override
    public Response<Boolean> queryEphemerisState() {

        // Writes 203 (0xCB); GPS report 6 releases the wait. Before the first report, the returned
        // flag is false.
        mErrorCode = 408;
        writeCommand(203);

        AppDownLatchUtil.getInstance().appLatchWait(queryEphemerisList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(queryEphemerisList);

        return new Response<>(mErrorCode,isEphemeris);
    }

    @Override
    public Response<?> sendGpsCoordinates(com.yc.nadalsdk.bean.GpsCoordinates gpsCoordinates) {

        // Copies the caller's coordinates into the UTE SDK type, writes 204 (0xCC) and waits for
        // GPS status 1.
        mErrorCode = 408;
        coordinates = new GpsCoordinates();
        coordinates.setLatitude(gpsCoordinates.getLatitude());
        coordinates.setLongitude(gpsCoordinates.getLongitude());
        coordinates.setTimestamp(gpsCoordinates.getTimestamp());
        writeCommand(204);
        AppDownLatchUtil.getInstance().appLatchWait(gpsCoordList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(gpsCoordList);

        return new Response<>(mErrorCode);
    }

    @Override
    public Response<com.yc.nadalsdk.bean.EphemerisParams> getEphemerisParams() {

        // Writes 205 (0xCD); GPS report 2 releases the wait. Before the first report the
        // parameters are null.
        mErrorCode = 408;
        writeCommand(205);
        AppDownLatchUtil.getInstance().appLatchWait(paramsList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(paramsList);
        return new Response<>(mErrorCode,ephemerisParams);
    }

    @Override
    public Future<?> uploadEphemeris(List<com.yc.nadalsdk.bean.EphemerisFileInfo> infos, com.yc.nadalsdk.listener.FileService.MultiCallback multiCallback) {
        // Copies each file info into the UTE SDK type and writes 206 (0xCE); GPS report 5 releases
        // the wait. The Future is built afterwards, so it is already settled when returned.
        this.mErrorCode = 408;
        ephemerisFileInfos = new ArrayList<>();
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
        // 100000 gives a done Future; 408 or any other code gives one marked cancelled and not
        // done.
        if (mErrorCode != 100000) {
            futureImpl.setCancelled(true);
            futureImpl.cancel(true);
            futureImpl.setDone(false);
        } else {
            futureImpl.setDone(true);
        }
        return futureImpl;
    }

    @Override
    public Response<?> moodPressureFatigueAutoTest(boolean isOpen, int fatigueAutoInterval) {
        // Writes 105 (0x69); mood listener status 102 releases the wait.
        mErrorCode = 408;
        moodPressureFatigueAutoTestSwitch = isOpen;
        moodPressureFatigueAutoInterval = fatigueAutoInterval;
        writeCommand(105);
        AppDownLatchUtil.getInstance().appLatchWait(moodPressureFatigueAutoLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(moodPressureFatigueAutoLatchList);
        return new Response<>(mErrorCode);
    }

    @Override
    public Response<?> setTodayTarget(TodayTargetInfo info) {
        // Writes 93 for every target type, since the type inside info tells the SDK which target
        // to set. A reply of type 1 to 6 releases the wait, with 100000 only if the device
        // accepted.
        mErrorCode = 408;
        mTodayTargetInfo = info;
        writeCommand(93);
        AppDownLatchUtil.getInstance().appLatchWait(setTodayTargetLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(setTodayTargetLatchList);
        return new Response<>(mErrorCode);
    }

    @Override
    public Response<?> readDeviceWatchFaceConfiguration() {
        // Writes 85 (0x55), whose branch first switches the SDK to face mode 0; online status 0 or
        // 1 releases the wait. Only the code is returned.
        mErrorCode = 408;
        writeCommand(85);
        AppDownLatchUtil.getInstance().appLatchWait(watchFaceConfigurationLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(watchFaceConfigurationLatchList);
        return new Response<>(mErrorCode);
    }

    @Override
    public Response<WatchFaceParams> getWatchFaceParams() {
        // Writes 194 (0xC2); online params status 12 or 13 releases the wait, and status 12 fills
        // mWatchFaceParams.
        mErrorCode = 408;

        writeCommand(194);
        AppDownLatchUtil.getInstance().appLatchWait(getWatchFaceParamsLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(getWatchFaceParamsLatchList);
        return new Response<>(mErrorCode, mWatchFaceParams);
    }

    @Override
    public Response<WatchFaceInfo> getWatchFaceInfo() {

        // Writes 195 (0xC3); online params status 14 or 15 releases the wait, and status 14 fills
        // mWatchFaceInfo.
        mErrorCode = 408;

        writeCommand(195);
        AppDownLatchUtil.getInstance().appLatchWait(getWatchFaceInfoLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(getWatchFaceInfoLatchList);
        return new Response<>(mErrorCode, mWatchFaceInfo);
    }

    @Override
    public Response<ApplyWatchFace> applyWatchFace(ApplyWatchFace applyWatchFace) {
        // Writes 196 (0xC4) with the request stored in mApplyWatchFace. Status 16 or 17 releases
        // the wait, and the decoded reply, not the request, is returned.
        mErrorCode = 408;
        mApplyWatchFace = applyWatchFace;
        writeCommand(196);
        AppDownLatchUtil.getInstance().appLatchWait(applyWatchFaceLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(applyWatchFaceLatchList);
        return new Response<>(mErrorCode, mApplyWatchFaceResult);
    }

    @Override
    public Response<ImageWatchFace> getImageWatchFace() {
        // Writes 197 (0xC5), whose branch switches to face mode 1; custom params status 18 or 19
        // releases the wait.
        mErrorCode = 408;
        writeCommand(197);
        AppDownLatchUtil.getInstance().appLatchWait(getImageWatchFaceLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(getImageWatchFaceLatchList);
        return new Response<>(mErrorCode, mImageWatchFace);
    }

    @Override
    public Response<ImageWatchFaceConfig> setImageWatchFace(ImageWatchFaceConfig imageWatchFaceConfig) {
        // Writes 198 (0xC6) in face mode 1; custom params status 20 or 21 releases the wait, and
        // status 20 fills the returned config.
        mErrorCode = 408;
        mImageWatchFaceConfig = imageWatchFaceConfig;
        writeCommand(198);
        AppDownLatchUtil.getInstance().appLatchWait(setImageWatchFaceLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(setImageWatchFaceLatchList);
        return new Response<>(mErrorCode, mImageWatchFaceConfigResult);
    }


    @Override
    public Future<?> downloadImageWatchFace(File file, String name, int index, final com.yc.nadalsdk.listener.FileService.Callback callback) {
        // Does not wait for the device. It stores the arguments, writes 199 and calls
        // writeNextCommand at once, which marks the queue idle and posts any pending head. With an
        // idle queue, 199 is posted and writeNextCommand then finds nothing else to send.
        mDownloadFile = file;
        mDownloadImageName = name;
        mDownloadIndex = index;
        mDownloadCallBack = callback;

        // Set just before the check below, so the Future comes back done unless a reply callback
        // changes mErrorCode between these lines.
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

    @Override
    public Response<?> prepareSyncWatchFaceData() {
        // Writes 86 (0x56). Status 2 or 3 from either face listener releases the wait, and the
        // caller returns before the face data (861 or 863) is sent.
        mErrorCode = 408;
        writeCommand(86);
        UteLog.e("prepareSyncWatchFaceData 的线程ID是 = " + Thread.currentThread().getId());
        AppDownLatchUtil.getInstance().appLatchWait(prepareSyncWatchFaceDataLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(prepareSyncWatchFaceDataLatchList);
        return new Response<>(mErrorCode);
    }

    @Override
    public Future<?> uploadWatchFace(WatchFaceFile watchFaceFile, final com.yc.nadalsdk.listener.FileService.Callback callback) {
        // Sets face mode 0 on the caller's thread, not through the queue, then stores the callback
        // and the file that command 861 or 863 reads.
        mUpLoadWatchFaceCallBack = callback;
        getUteBleConnectionUteSdk().setWatchFaceMode(0);

        mWatchFaceFile = watchFaceFile;

        // On the JX platform preparation is skipped: 863 is queued and the queue freed as in
        // downloadImageWatchFace. Elsewhere the call blocks in prepareSyncWatchFaceData, and
        // status 2 then queues 861.
        if (DevicePlatform.getInstance().isJXRkPlatform()) {
            mErrorCode = 100000;
            writeCommand(863);
            writeNextCommand();
        } else {
            prepareSyncWatchFaceData();
        }
        FutureImpl futureImpl = new FutureImpl();
        // The Future reflects only the first step: done for 100000 (JX path or preparation
        // accepted), cancelled for 408. The transfer's outcome reaches callback through the
        // listener statuses that read mUpLoadWatchFaceCallBack.
        if (mErrorCode != 100000) {
            futureImpl.setCancelled(true);
            futureImpl.cancel(true);
            futureImpl.setDone(false);
        } else {
            futureImpl.setDone(true);
        }
        return futureImpl;
    }
    @Override
    public Response<Bitmap> resetImageWatchFace() {
        // Works only on local WatchFaceUtil state and sends nothing to the device, so it answers
        // 100000 with the default preview bitmap.
        WatchFaceUtil.getInstance().resetWatchFaceBackgroundAndColor();
        // 重置自定义视图位置
        WatchFaceUtil.getInstance().resetCustomViewPosition();
        Bitmap bitmap = WatchFaceUtil.getInstance().getWatchFaceDefaultPreview();
        return new Response<>(100000,bitmap);
    }

    @Override
    public Response<Bitmap> setImageWatchFace(Bitmap bitmap ,  int time ){
        // Local only: the bitmap is redrawn by WatchFaceUtil with the time argument and returned
        // with 100000, and nothing is sent to the device.
        bitmap = WatchFaceUtil.getInstance().changeWatchFaceBackgroundAndColor(bitmap,time);
        return new Response<>(100000,bitmap);
    }

    @Override
    public Response<?> uploadImageWatchFace(Bitmap bitmap ,com.yc.nadalsdk.listener.FileService.Callback callBack) {
        // Sets face mode 1 on the caller's thread and prepares the custom data locally, then
        // blocks in prepareSyncWatchFaceData. Custom status 2 queues 863, which sends that data.
        // The code returned is the prepare reply's: 100000 or 408.
        mErrorCode = 408;
        mUploadImageWatchFaceCallBack = callBack;
        getUteBleConnectionUteSdk().setWatchFaceMode(1);
        UteLog.e("自定义表盘 数据处理开始");
        boolean isCanStart = WatchFaceUtil.getInstance().dealWithWatchFaceCustomData(bitmap);
        UteLog.e("自定义表盘 数据处理开始 isCanStart ="+isCanStart);
        prepareSyncWatchFaceData();
        UteLog.e("自定义表盘 发送通知设备完成");
        return new Response<>(mErrorCode);
    }
    @Override
    public Future<?> uploadImageWatchFace(File file, int index , com.yc.nadalsdk.listener.FileService.Callback callBack) {
        // Follows the downloadImageWatchFace pattern: it stores the file and index, sets face mode
        // 1 directly, writes 200 and frees the queue without waiting, then returns a Future that
        // is done unless mErrorCode changed.
        mUploadImageWatchFaceCallBack = callBack;
        uploadImageWatchFaceFile = file;
        uploadImageWatchFaceIndex = index;
        getUteBleConnectionUteSdk().setWatchFaceMode(1);
        mErrorCode = 100000;
        writeCommand(200);
        writeNextCommand();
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
    @Override
    public Response<?> deviceMusicPlayStatus(int status) {
        // Writes 60 (0x3C); music status 1 releases the wait.
        mErrorCode = 408;
        mPlayStatus= status;
        writeCommand(60);
        AppDownLatchUtil.getInstance().appLatchWait(deviceMusicPlayStatusLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(deviceMusicPlayStatusLatchList);
        return new Response<>(mErrorCode);
    }
    @Override
    public Response<?> deviceMusicVolumeStatus(int status, int volume) {
        // Writes 61 (0x3D) with both volume fields; music status 3 releases the wait.
        mErrorCode = 408;
        mVolumeStatus = status;
        mVolumePercent = volume;
        writeCommand(61);
        AppDownLatchUtil.getInstance().appLatchWait(deviceMusicVolumeStatusLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(deviceMusicVolumeStatusLatchList);
        return new Response<>(mErrorCode);
    }
    @Override
    public Response<?> setSongInformationToDevice(MusicPushInfo musicPushInfo) {
        // Writes 62 (0x3E); music status 8 releases the wait.
        mErrorCode = 408;
        mMusicPushInfo = musicPushInfo;
        writeCommand(62);
        AppDownLatchUtil.getInstance().appLatchWait(setSongInformationLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(setSongInformationLatchList);
        return new Response<>(mErrorCode);
    }
    @Override
    public Response<?> setLoginElServerInfo(LoginElServerInfo elServerInfo) {
        // Writes 202 (0xCA); ELBP status 20 releases the wait. The Response holds the object
        // passed in, not data from the reply.
        mErrorCode = 408;
        mLoginElServerInfo = elServerInfo;
        writeCommand(202);
        AppDownLatchUtil.getInstance().appLatchWait(setLoginElServerInfoList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(setLoginElServerInfoList);
        return new Response<>(mErrorCode,mLoginElServerInfo);
    }
    @Override
    public Response<List<StepOneDayAllInfo>> queryAllStep() {
        // Writes 6; either step sync callback releases the wait with 100000, and a failure returns
        // the previous list.
        mErrorCode = 408;
        writeCommand(6);
        AppDownLatchUtil.getInstance().appLatchWait(queryAllStepLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(queryAllStepLatchList);
        return new Response<>(mErrorCode,allSteplist);
    }
    @Override
    public Response<List<HeartRateInfo>> queryHeartRateData() {
        // Writes 19 (0x13); a successful sync returns its list with 100000, and a failure returns
        // the previous list with 408.
        mErrorCode = 408;
        writeCommand(19);
        AppDownLatchUtil.getInstance().appLatchWait(queryHeartRateLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(queryHeartRateLatchList);
        return new Response<>(mErrorCode,heartRateList);
    }
    @Override
    public Response<List<HeartRateRestInfo>> queryRestHeartRateData() {
        // Writes 193 (0xC1); the rest-heart sync callbacks release the wait, and a failure leaves
        // 408.
        mErrorCode = 408;
        writeCommand(193);
        AppDownLatchUtil.getInstance().appLatchWait(queryRestHeartRateLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(queryRestHeartRateLatchList);
        return new Response<>(mErrorCode,heartRateRestList);
    }
    @Override
    public Response<List<SleepInfo>> querySleepList() {
        // Writes 7. Both sleep queries use this command and the same latch list, so each returns
        // its own field, and a reply in the other format leaves this list as it was.
        mErrorCode = 408;
        writeCommand(7);
        AppDownLatchUtil.getInstance().appLatchWait(querySleepLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(querySleepLatchList);
        return new Response<>(mErrorCode,sleepList);
    }
    @Override
    public Response<List<CyweeSleepTimeInfo>> queryCyweeSleepList() {
        // Same command and list as querySleepList, but returns cyweeSleepList, which only
        // onCyweeSleepSyncSuccess fills.
        mErrorCode = 408;
        writeCommand(7);
        AppDownLatchUtil.getInstance().appLatchWait(querySleepLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(querySleepLatchList);
        return new Response<>(mErrorCode,cyweeSleepList);
    }
    @Override
    public Response<List<OxygenInfo>> queryOxygenList() {
        // Writes 27 (0x1B); a successful sync returns its list with 100000, and a failure keeps
        // 408.
        mErrorCode = 408;
        writeCommand(27);
        AppDownLatchUtil.getInstance().appLatchWait(queryOxygenLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(queryOxygenLatchList);
        return new Response<>(mErrorCode,oxygenList);
    }
    @Override
    public Response<List<MoodPressureFatigueInfo>> queryMoodPressureFatigueList() {
        // Writes command 102 (0x66), the mood data sync; the sync callbacks, not listener status
        // 102, release the wait.
        mErrorCode = 408;
        writeCommand(102);
        AppDownLatchUtil.getInstance().appLatchWait(queryMoodPressureFatigueLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(queryMoodPressureFatigueLatchList);
        return new Response<>(mErrorCode,moodPressureFatigueList);
    }
    @Override
    public Response<List<TemperatureInfo>> queryTemperatureList() {
        // Writes 32 (0x20); a successful sync returns its list with 100000, and a failure keeps
        // 408.
        mErrorCode = 408;
        writeCommand(32);
        AppDownLatchUtil.getInstance().appLatchWait(querytemperatureLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(querytemperatureLatchList);
        return new Response<>(mErrorCode,temperatureList);
    }
    @Override
    public Response<List<BloodPressureInfo>> queryBloodPressureList() {
        // Writes 24 (0x18); a successful sync returns its list with 100000, and a failure keeps
        // 408.
        mErrorCode = 408;
        writeCommand(24);
        AppDownLatchUtil.getInstance().appLatchWait(queryBloodPressureLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(queryBloodPressureLatchList);
        return new Response<>(mErrorCode,bloodPressureList);
    }
    @Override
    public Response<?> setElbpDataToDevice(boolean isValid, String calendar, int systolic, int diastolic) {
        // Writes 170 (0xAA); ELBP status 13 releases the wait. The Response has no payload.
        mErrorCode = 408;
        this.isValid = isValid;
        calendarTime = calendar;
        systolicPressure = systolic;
        diastolicPressure = diastolic;
        writeCommand(170);
        AppDownLatchUtil.getInstance().appLatchWait(setElbpDataToDeviceLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(setElbpDataToDeviceLatchList);
        return new Response<>(mErrorCode,null);
    }
    @Override
    public Response<?> sendElbsCalibrationModel(byte[] calibrationModel) {
        // Writes 184 (0xB8); ELBP status 19 releases the wait. The byte array is stored as given
        // and passed on when the command runs.
        mErrorCode = 408;
        calibrationModelData = calibrationModel;
        writeCommand(184);
        AppDownLatchUtil.getInstance().appLatchWait(elbpCalibrationModelLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(elbpCalibrationModelLatchList);
        return new Response<>(mErrorCode,null);
    }
    @Override
    public Response<Boolean> queryElbsAlgorithmActiveState() {
        // Writes 182 (0xB6); ELBP status 15 or 16 releases the wait, and the returned flag is true
        // only for a successful 15.
        mErrorCode = 408;
        writeCommand(182);
        AppDownLatchUtil.getInstance().appLatchWait(elbpActivatedLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(elbpActivatedLatchList);
        return new Response<>(mErrorCode,isElbpActivated);
    }
    @Override
    public Response<Boolean> activeElbsAlgorithm() {
        // Writes 183 (0xB7); ELBP status 17 or 18 releases the wait. Unlike most requests, it
        // passes a second argument, 20, to appLatchWait.
        mErrorCode = 408;
        writeCommand(183);
        AppDownLatchUtil.getInstance().appLatchWait(queryElbpCodeLatchList,20);
        AppDownLatchUtil.getInstance().removeCountDownLatch(queryElbpCodeLatchList);
        return new Response<>(mErrorCode,doElbpActivated);
    }
    @Override
    public void setOnGattCallbackListener(GattCallbackListener gattCallbackListener){
        // This only forwards the listener to the SDK connection; nothing is kept here.
        getUteBleConnectionUteSdk().setOnGattCallbackListener(gattCallbackListener);
    }
    @Override
    public Response<List<SportsDataInfo>> syncMultipleSportsData() {
        // Writes 51 (0x33); either multi-sport sync callback releases the wait with 100000.
        // appLatchWait receives a second argument, 10, here.
        mErrorCode = 408;
        writeCommand(51);

        AppDownLatchUtil.getInstance().appLatchWait(syncMultipleSportsDataLatchList,10);
        AppDownLatchUtil.getInstance().removeCountDownLatch(syncMultipleSportsDataLatchList);
        return new Response<>(mErrorCode,mSportsDataInfos);
    }
    @Override
    public Response<List<SportsModeInfo>> querySportsModeList() {
        // Writes 58 (0x3A). The reply also saves the minimum and maximum sport counts in SPDao,
        // with 1 and 4 replacing values of 0 or less.
        mErrorCode = 408;
        writeCommand(58);
        AppDownLatchUtil.getInstance().appLatchWait(querySportsModeListLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(querySportsModeListLatchList);
        return new Response<>(mErrorCode,mSportsModeQueryInfo);
    }
    @Override
    public Response<?> setSportsModeList(List<SportsModeInfo> list) {
        // Writes 59 (0x3B); onSetSportsModeList releases the wait whatever its result flag.
        mErrorCode = 408;
        mSportsModeSetInfo = list;
        writeCommand(59);
        AppDownLatchUtil.getInstance().appLatchWait(setSportsModeListLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(setSportsModeListLatchList);
        return new Response<>(mErrorCode);
    }
    @Override
    public Response<DeviceOperator> queryCurrentSports() {
        // Writes 52 (0x34); onQuerySportsMode rebuilds mDeviceOperator and releases the wait.
        mErrorCode = 408;
        writeCommand(52);
        AppDownLatchUtil.getInstance().appLatchWait(queryCurrentSportsLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(queryCurrentSportsLatchList);
        return new Response<>(mErrorCode,mDeviceOperator);
    }
    @Override
    public Response<?> setDeviceOperator(DeviceOperatorConfig deviceOperatorConfig) {
        // Maps the operator type to a sport command: 1 writes 53 (start), 2 writes 55 (pause), 3
        // writes 56 (continue) and 4 writes 54 (stop). Any other type writes nothing. sportType is
        // stored first because start, stop and the live data read it.
        mErrorCode = 408;
        sportType = deviceOperatorConfig.getWorkoutType();
        int type = deviceOperatorConfig.getOperatorType();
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
    @Override
    public Response<?> setWorkoutRealTimeData(WorkoutRealTimeData workoutRealTimeData) {
        // Converts the app's units for command 57. Distance is divided by 10.0 and calories by
        // 1000 with integer division, so 1234 becomes 123.4 and 2500 becomes 2. The GPS mode comes
        // from sportType, set by the latest setDeviceOperator. Multi-sport status type 4 releases
        // the wait.
        mErrorCode = 408;
        int workoutDuration = workoutRealTimeData.getWorkoutDuration();//运动持续时间
        int distance = workoutRealTimeData.getDistance();//运动距离
        int calorie = workoutRealTimeData.getCalorie();//热量消耗
        int pace = workoutRealTimeData.getPace();

        mSportsModeControlInfo = new SportsModeControlInfo();
        mSportsModeControlInfo.setSportsDurationTime(workoutDuration);
        mSportsModeControlInfo.setSportsDistance(distance/10.0f);
        mSportsModeControlInfo.setSportsCalories(calorie/1000);
        mSportsModeControlInfo.setSportsPace(SportUtil.getMinutePace2(pace));
        mSportsModeControlInfo.setGPSModes(SportUtil.isGpsSport(sportType));

        UteLog.i("发送给BLE的运动实时数据  ="+new Gson().toJson(mSportsModeControlInfo));

        writeCommand(57);
        AppDownLatchUtil.getInstance().appLatchWait(setWorkoutRealTimeDataLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(setWorkoutRealTimeDataLatchList);
        return new Response<>(mErrorCode);
    }
    @Override
    public Response<?> femaleMenstrualCycle(boolean open, String calendar, int durationDay, int cycle) {
        // Writes 71 (0x47); generic status 23 releases the wait.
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
    @Override
    public Response<?> queryDeviceShortcutSwitch() {
        // Writes 80 (0x50). The reply saves the support list in ShortcutUtils, and only the code
        // is returned here.
        mErrorCode = 408;
        writeCommand(80);
        AppDownLatchUtil.getInstance().appLatchWait(queryDeviceShortcutSwitchLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(queryDeviceShortcutSwitchLatchList);
        return new Response<>(mErrorCode);
    }
    @Override
    public Response<?> queryDeviceShortcutSwitchStatus() {
        // Unlike the other queries, this one sets isAppQuery before writing command 81. Its answer
        // clears it.
        isAppQuery = true;
        // Writes 81 (0x51). Only the code is returned; the statuses are read from ShortcutUtils
        // after initShortcutStatus stores them.
        mErrorCode = 408;
        writeCommand(81);
        AppDownLatchUtil.getInstance().appLatchWait(queryDeviceShortcutSwitchStatusLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(queryDeviceShortcutSwitchStatusLatchList);
        return new Response<>(mErrorCode);
    }
}
