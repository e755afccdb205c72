package com.yc.gloryfitpro.rksdk;
import android.os.Handler;
import com.yc.gloryfitpro.bean.TodayTargetInfo;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;
import com.yc.utesdk.bean.AlarmClockInfo;
import com.yc.utesdk.bean.BloodPressureInfo;
import com.yc.utesdk.bean.CyweeSleepTimeInfo;
import com.yc.utesdk.bean.Device4GModuleInfo;
import com.yc.utesdk.bean.DeviceBt3StateInfo;
import com.yc.utesdk.bean.DeviceParametersInfo;
import com.yc.utesdk.bean.EphemerisFileInfo;
import com.yc.utesdk.bean.GpsCoordinates;
import com.yc.utesdk.bean.HeartRateInfo;
import com.yc.utesdk.bean.HeartRateRestInfo;
import com.yc.utesdk.bean.LabelAlarmClockInfo;
import com.yc.utesdk.bean.LoginElServerInfo;
import com.yc.utesdk.bean.MusicPushInfo;
import com.yc.utesdk.bean.SedentaryRemindInfo;
import com.yc.utesdk.bean.SevenDayWeatherInfo;
import com.yc.utesdk.bean.SportsDataInfo;
import com.yc.utesdk.bean.SportsModeInfo;
import com.yc.utesdk.bean.StepOneDayAllInfo;
import com.yc.utesdk.bean.UnitHourFormatInfo;
import com.yc.utesdk.bean.WeatherInfo;
import com.yc.utesdk.listener.ContactsSyncListener;
import com.yc.utesdk.watchface.bean.acts.ApplyWatchFace;
import com.yc.utesdk.watchface.bean.acts.ImageWatchFace;
import com.yc.utesdk.watchface.bean.acts.ImageWatchFaceConfig;
import com.yc.utesdk.watchface.bean.acts.WatchFaceInfo;
import com.yc.utesdk.watchface.bean.acts.WatchFaceParams;

import java.io.File;
import java.util.List;

/**
 * Model side of the connection interface: holds the command codes for device requests and the last
 * value set or reported for each feature. Reference fields stay null, booleans false and ints 0
 * until something assigns them, so readers must allow for those defaults before the first report.
 */
public class UteBleConnectionRkImpl extends BaseModel implements UteBleConnectionRk {
    /**
     * The log tag is a literal, so renaming the class does not change it.
     */
    private static final String TAG = "UteBleConnectionRkImpl";

    /**
     * The only Handler this class holds. WRITE_COMMAND_MSG below is defined next to it.
     */
    private Handler mHandler;

    /**
     * The command codes below start at 0x01, so none of them equals this value.
     */
    public static final int WRITE_COMMAND_MSG = 0x00;

    /**
     * Every command code in this class has its own value, and declaration order does not follow
     * numeric order. Check the whole list before adding a code. Unused values include 0x09, 0x0A,
     * 0x91, 0x92, 0xA1 to 0xA9, 0xAC to 0xB2, 0xB5 and 0xBB to 0xBD.
     */
    public static final int QUERY_FIRMWARE_VERSION_COMMAND               = 0x01;//查询固件版本信息
    public static final int QUERY_DEVICE_UI_VERSION_COMMAND              = 0x02;//查询固件UI版本信息
    public static final int QUERY_DEVICE_BATTERY_COMMAND                 = 0x03;//查询手环电池电量
    public static final int SYNC_DEVICE_TIME_COMMAND                     = 0x04;//同步时间
    public static final int SYNC_DEVICE_PARAMETERS_COMMAND               = 0x05;//同步配置参数给设备
    public static final int SYNC_STEP_DATA_COMMAND                       = 0x06;//同步步数数据
    public static final int SYNC_SLEEP_DATA_COMMAND                      = 0x07;//同步睡眠数据
    public static final int DEVICE_VIBRATION_START_STOP_COMMAND          = 0x08;//马达震动开始/停止
    public static final int OPEN_AUTO_TEST_HEART_RATE_COMMAND            = 0x14;//打开自动测试心率开关
    public static final int CLOSE_AUTO_TEST_HEART_RATE_COMMAND           = 0x15;//关闭自动测试心率开关
    /**
     * Declared after 0x14 and 0x15 but numbered 0x13. It is also the value that the alarm
     * arithmetic at DEVICE_ALARM_CLOCK_1_COMMAND would give for a ninth alarm.
     */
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
    /**
     * The five today-target codes run from 0x5A to 0x5E. The activity-time target sits apart at
     * 0x8D, so a range check over 0x5A to 0x5E misses it.
     */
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
    /**
     * The set code (0x7F) is declared before the query code (0x7E), the reverse of their numeric
     * order.
     */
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
    public static final int SYNC_HEART_RATE_REST_DATA_COMMAND            = 0x99;//同步静息心率数据
    public static final int SET_MAX_HEART_RATE_COMMAND                   = 0x98;//设置最大心率值
    public static final int SEND_APP_LOCATION_STATUS_COMMAND             = 0x9A;//手机APP发送自己存和取的数据的开和关的定位状态
    public static final int SEND_APP_LOCATION_DATA_COMMAND               = 0x9B;//手机APP发送自己存和取的数据
    public static final int STOP_SEND_LOCATION_DATA_COMMAND              = 0x9C;//停止发送APP发送自己存和取的数据
    public static final int DELETE_DEVICE_WATCH_FACE_ONLINE_COMAND       = 0x9D;//删除手表上的在线表盘
    /**
     * The open and close codes for the SOS switch are 0x93 and 0x94. The SOS count and sync codes
     * are far away at 0x70 and 0x71.
     */
    public static final int OPEN_SOS_CONTACTS_SWITCH_COMMAND             = 0x93;//SOS紧急联系人开关的设置
    public static final int CLOSE_SOS_CONTACTS_SWITCH_COMMAND            = 0x94;//SOS紧急联系人开关的设置
    public static final int QUERY_BLUETOOTH_DISCONNECT_REMINDER_COMMAND  = 0x95;//断开距离提醒功能的开关状态，超过/低于XX dbm就提醒。
    public static final int OPEN_BLUETOOTH_DISCONNECT_REMINDER_COMMAND   = 0x96;//打开断开距离提醒功能
    public static final int CLOSE_BLUETOOTH_DISCONNECT_REMINDER_COMMAND  = 0x97;//关闭断开距离提醒功能

    public static final int QUERY_ELBP_SAMPLING_STATUS_COMMAND           = 0x87;//查询ELBP采样状态
    /**
     * ELBP sampling uses 0x87 to 0x8B: query 0x87, start 0x88, stop 0x89, then the two sync codes
     * at 0x8A and 0x8B, which are declared before start and stop.
     */
    public static final int SYNC_ELBP_PPG_DATA_COMMAND                   = 0x8A;
    public static final int SYNC_ELBP_MIDDLE_DATA_COMMAND                   = 0x8B;

    public static final int APP_START_ELBP_SAMPLING_COMMAND          = 0x88;
    public static final int APP_STOP_ELBP_SAMPLING_COMMAND          = 0x89;

    /**
     * The ELBP algorithm group is 0xB6 query, 0xB7 activate, 0xB8 calibration model and 0xB9
     * version. It is a separate block from the sampling codes at 0x87 to 0x8B.
     */
    public static final int ACTIVATE_ELBP_ALGORITHM_COMMAND                = 0xB7;//血压血脂相关;开始激活ELBP算法
    public static final int QUERY_ELBP_ALGORITHM_ACTIVATE_STATUS_COMMAND                = 0xB6;//血压血脂相关;查询ELBP算法激活状态的设备的命令
    public static final int SEND_ELBS_CALIBRATION_MODEL_COMMAND                = 0xB8;//血压血脂相关;把校准的参数发送给手表
    public static final int QUERY_ELBP_ALGORITHM_VERSION_COMMAND = 0xB9;      //血压血脂相关;查询协议的参数的版本号
    public static final int APP_CONTROL_MUSIC_SWITCH_COMMAND = 0xBA;      //手机APP发送控制音乐当前状态的播放或者暂停或者上一首或者下一首给设备

    public static final int READ_DEVICE_WATCH_FACE_CONFIGURATION_COMAND = 0x55;//读取手表的是否支持表盘的配置，表盘大小，表盘的最大数量，以及每个表盘的唯一型ID

    public static final int PREPARE_SYNC_WATCH_FACE_DATA_COMAND             = 0x56;//待同步的表盘文件
    /**
     * These three file-sync codes are 0x035D to 0x035F. That is above 0xFF, outside the one-byte
     * range every other code here uses, so they cannot equal any of them.
     */
    public static final int STOP_SYNC_WATCH_FACE_DATA_COMAND = 0x035e;//暂停同步文件
    public static final int SYNC_WATCH_FACE_DATA_COMAND      = 0x035d;//同步文件
    public static final int SYNC_CUSTOM_WATCH_FACE_DATA_COMAND = 0x035f;//同步自定义表盘文件
    public static final int QUERY_LOCAL_WATCH_FACE_COMMAND   = 0x8f;//查表盘列表
    public static final int SET_LOCAL_WATCH_FACE_COMMAND     = 0x90;//设置单个手表盘
    public static final int SYNC_ACTIVITY_TIME_DATA_COMMAND  = 0x8e;//同步运动时长数据
    public static final int SET_TODAY_TARGET_ACTIVITY_TIME_COMMAND = 0x8d;//同步运动时长设定目标
    public static final int DELETE_DEVICE_ALL_CONTACTS_COMAND           = 0x8c;//删除联系人

    /**
     * The open code is one below the close code: open 0xB3, close 0xB4.
     */
    public static final int CLOSE_DEVICE_ON_SCREEN_DURATION_COMMAND = 0xB4;//息屏时间：关闭 0x02：息屏时间：5s 0x03：息屏时间：10s 0x04：息屏时间：15s 0x05：息屏时间：30s 0x06：息屏时间：60s
    public static final int OPEN_DEVICE_ON_SCREEN_DURATION_COMMAND = 0xB3;

    /**
     * Alarms 9 and 10 do not continue the 0x0B to 0x12 run of alarms 1 to 8. Their codes must be
     * looked up, not computed.
     */
    public static final int DEVICE_ALARM_CLOCK_9_COMMAND =0xbe;
    public static final int DEVICE_ALARM_CLOCK_10_COMMAND =0xBF;

    /**
     * The image watch face codes run from 0xC5 to 0xC8. Get (0xC5) is declared after set (0xC6),
     * and upload (0xC8) is declared before download (0xC7).
     */
    public static final int SET_IMAGE_WATCH_FACE     = 0xC6;//APP通知设备开始下载
    public static final int GET_IMAGE_WATCH_FACE     = 0xC5;//APP与设备确认连接，查询当前的start end状态
    public static final int UPLOAD_IMAGE_WATCH_FACE  = 0xC8;
    public static final int DOWNLOAD_IMAGE_WATCH_FACE = 0xC7;

    public static final int SYNC_RESET_HEART_RATE_DATA_COMMAND           = 0xc1;      // 同步重置心率测试数据时间

    /**
     * The watch face params, info and apply codes are consecutive, 0xC2 to 0xC4. They sit just
     * below the image watch face block.
     */
    public static final int GET_WATCH_FACE_PARAMS           = 0xC2;  //获取表盘默认参数
    public static final int GET_WATCH_FACE_INFO             = 0xC3;  //获取表盘详细信息
    public static final int APPLY_WATCH_FACE                = 0xC4;  //切换表盘

    /**
     * The four ephemeris and GPS codes are consecutive, 0xCB to 0xCE, directly after the 4G codes
     * 0xC9 and 0xCA.
     */
    public static final int QUERY_EPHEMERIS_STATE = 0xCB;      //查询星历状态
    public static final int SEND_GPS_COORDINATES = 0xCC;       //发送GPS坐标
    public static final int GET_EPHEMERIS_PARAMS = 0xCD;       //获取星历参数
    public static final int UPLOAD_EPHEMERIS = 0xCE;           //上传星历文件

    public static final int ELBP_4G_LOGIN               = 0xca;   //登录电子血压服务器
    public static final int QUERY_DEVICE_4G_IMEI          = 0xc9;   //查询手环的4G连接状态和4G模块的IMEI，ICCID

    public static final int DEVICE_FACTORY_DATA_RESET = 0xC0;// 手机发送恢复出厂设置指令给手环



    public static final int SET_ELBP_DATA_TO_DEVICE_COMMAND      = 0xAA;                   //APP下发ELBP数据给手表

    public static final int SET_ELBP_SAMPLING_INTERVAL_COMMAND      = 0xAB;                   //设置ELBP采样间隔

    /**
     * Alarms 1 to 8 are contiguous, so alarm n maps to 0x0A + n. For example, alarm 3 is 0x0A + 3
     * = 0x0D. This only holds for n from 1 to 8. For n = 9 the sum is 0x13, which is
     * SYNC_HEART_RATE_DATA_COMMAND and not an alarm.
     */
    public static final int DEVICE_ALARM_CLOCK_1_COMMAND                  = 0x0b;         //1.设置或者查询第一组闹钟
    public static final int DEVICE_ALARM_CLOCK_2_COMMAND                  = 0x0c;         //1.设置或者查询第二组闹钟
    public static final int DEVICE_ALARM_CLOCK_3_COMMAND                  = 0x0d;         //1.设置或者查询第三组闹钟
    public static final int DEVICE_ALARM_CLOCK_4_COMMAND                  = 0x0e;         //1.设置或者查询第四组闹钟
    public static final int DEVICE_ALARM_CLOCK_5_COMMAND                  = 0x0f;         //1.设置或者查询第五组闹钟
    public static final int DEVICE_ALARM_CLOCK_6_COMMAND                  = 0x10;         //1.设置或者查询第六组闹钟
    public static final int DEVICE_ALARM_CLOCK_7_COMMAND                  = 0x11;         //1.设置或者查询第七组闹钟
    public static final int DEVICE_ALARM_CLOCK_8_COMMAND                  = 0x12;         //1.设置或者查询第八组闹钟

    public static final int DEVICE_UNIT_HOUR_FORMATE_COMMAND                  = 0x46;         //设置单位和时间格式


    private String calendarTime;
    private boolean mDeviceCameraSwitch;    //设备相机开关

    /**
     * An interval of 0 is also the default before any value is stored. A reader cannot tell an
     * unset interval from a stored 0.
     */
    private int mOxygenAutoInterval;        //血氧自动测量间隔
    private int mTemperatureAutoInterval;   //体温自动测量间隔
    private boolean mOxygenTimePeriodSwitch;        //血氧分时段测量开关
    private boolean mTemperatureTimePeriodSwitch;   //体温分时段测量开关
    /**
     * A single start and end pair is kept for period measurement, while the oxygen and temperature
     * switches are separate. Both periods therefore read the same two values.
     */
    private int mTimePeriodStartTime;       //分时段测量开始时间
    private int mTimePeriodEndTime;         //分时段测量结束时间

    private int mPlayStatus;                //音乐状态开始播放/停止
    private String callRemindMessage;       //电话提醒状态名字
    private String callRemindPhoneNumber;   //电话提醒信息
    private int mVolumeStatus;              //音量状态
    private int mVolumePercent;             //音量百分比

    /**
     * These lists keep whatever reference was last assigned. They are null, not empty, before the
     * first sync.
     */
    private List<HeartRateInfo> heartRateList;             //心率
    private List<BloodPressureInfo> bloodPressureList;     //血压
    private int diastolicPressure;                         //舒张压
    private MusicPushInfo mMusicPushInfo;                 //音乐名字
    private List<SportsDataInfo> mSportsDataInfos;          //运动
    private List<SportsModeInfo> mSportsModeQueryInfo;     //运动列表
    private List<SportsModeInfo> mSportsModeSetInfo;     //运动列表下发
    private TodayTargetInfo mTodayTargetInfo;             //设置运动目标
    private List<CyweeSleepTimeInfo> cyweeSleepList;      //睡眠数据
    private SevenDayWeatherInfo mSevenDayWeatherInfo;     //七天的天气监测
    private WeatherInfo mWeatherInfo;                     //当前天气和需要设置的时间
    private List<StepOneDayAllInfo> allSteplist;          //报告一天的步数数据到APP
    private LoginElServerInfo mLoginElServerInfo;         //登录电子血压Server的结果
    private String mCityName;                             //设置天气城市名字

    private String menstrualCalendar;                     //女性经期日历
    private int menstrualCycle;                           //女性经期周期
    private int menstrualDurationDay;                     //女性经期天数

    private ContactsSyncListener mRkContactsSyncListener; //联系人同步监听

    private List<LabelAlarmClockInfo> mLabelAlarmClockInfo;
    private float maxAlarmT;
    /*** 设备 4G模块信息*/
    private Device4GModuleInfo mDevice4GModuleInfo;
    /**
     * Numbered 1 to 10 to match the DEVICE_ALARM_CLOCK_n_COMMAND codes. Note that the codes for 9
     * and 10 (0xBE and 0xBF) are not in sequence with those for 1 to 8.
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
    private int endTime;
    private boolean mAutoTestHeartRateSwitch;//心率自动测试开关
    private boolean mOxygenAutomaticTestSwitch;//血氧自动测试开关
    private boolean mTemperatureAutomaticTestSwitch;//体温自动测试开关

    private boolean doElbpActivated;

    /**
     * Raw bytes with no length field beside them. The array's own length is the only size
     * available.
     */
    private byte[] calibrationModelData;

    private boolean isValid;//检测设备是否有效

    /**
     * This field and the one below share the type ApplyWatchFace. Assign to the intended one,
     * since the compiler cannot catch a swap.
     */
    private ApplyWatchFace mApplyWatchFace;

    private ApplyWatchFace mApplyWatchFaceResult;

    private WatchFaceParams mWatchFaceParams;//获取设备的表盘参数

    private WatchFaceInfo mWatchFaceInfo;//获取设备的表盘介绍

    private WatchFaceFile mWatchFaceFile;  // 表盘文件

    private boolean isElbpActivated;

    /**
     * Written fully qualified, so this type comes from nadalsdk while the neighbouring GPS and
     * ephemeris file beans come from utesdk.
     */
    private com.yc.nadalsdk.bean.EphemerisParams ephemerisParams;
    private GpsCoordinates coordinates;
    private boolean isEphemeris;
    private List<EphemerisFileInfo> ephemerisFileInfos;

    /**
     * Three FileService callbacks of one type, one each for download, image watch face upload and
     * watch face upload. Each stays null until set.
     */
    private com.yc.nadalsdk.listener.FileService.Callback mDownloadCallBack;
    private com.yc.nadalsdk.listener.FileService.Callback mUploadImageWatchFaceCallBack;


    /**
     * Same situation as ApplyWatchFace: two fields of type ImageWatchFaceConfig that the compiler
     * cannot tell apart.
     */
    private ImageWatchFaceConfig mImageWatchFaceConfigResult;
    private ImageWatchFaceConfig mImageWatchFaceConfig;

    private com.yc.nadalsdk.listener.FileService.Callback mUpLoadWatchFaceCallBack;



    /**
     * The file, index and name describe a single download. Only one download state can be held at
     * a time.
     */
    private File mDownloadFile;
    /**
     * Defaults to 0, so an index of 0 reads the same as no download recorded yet.
     */
    private int mDownloadIndex;
    private String mDownloadImageName;

    private ImageWatchFace mImageWatchFace;
}
