/*
 * Holds the server addresses the app's network code calls, as String constants on an interface,
 * which Java makes public, static and final. Most account, captcha, health-record and device
 * endpoints are built by appending a path to BASE_URL, while the rest are full literals on other
 * hosts, including Strava, WeChat OAuth and a separate health API rooted at elBaseUrl. There are
 * no methods or state, so callers only read the values. Each value is a compile-time constant that
 * javac copies into calling classes, so changing one means recompiling every class that uses it.
 */
package com.yc.gloryfitpro.net;

public interface ApiV1 {
    /**
     * BASE_URL ends in a slash, so each suffix below is written without a leading one;
     * USER_WEB_TOKEN, for example, is BASE_URL followed directly by user/getwebtoken.
     */
    String BASE_URL = "https://www.vendor.example/ci3/index.php/api/";
    String USER_WEB_TOKEN = BASE_URL + "user/getwebtoken";
    String USER_ST_USER = BASE_URL + "user/setuser";
    String USER_ISSETUSER = BASE_URL + "user/issetuser";
    String USER_REMOVE_USER = BASE_URL + "user/removeuser";
    String USER_GET_USER = BASE_URL + "user/getuser";
    String USER_GET_USER_KEY = BASE_URL + "user/getuserkey";


    String GET_PHONE_CAPTCHA = BASE_URL + "user/getcaptcha";
    /**
     * Written as a full literal rather than from BASE_URL, so editing BASE_URL leaves this one
     * unchanged; the same holds for every other literal address in this interface.
     */
    String CHECK_PHONE_CAPTCHA = "https://vendor.example/ci3/index.php/api/user/checkcaptcha";

    String GET_EMAIL_CAPTCHA = BASE_URL + "user/getemailcaptcha";//获取邮箱验证码
    String CHECK_EMAIL_CAPTCHA = BASE_URL + "user/checkemailcaptcha";//判断验证码是否正确

    /**
     * The six upload paths match the history paths below and the lastdate paths further down by
     * the same fragment (steps or step, sleep, 24bpm, mpf, spo2, 24movement), so a change to one
     * kind's path name may need the matching change in the other two groups.
     */
    String UPLOAD_STEPS = BASE_URL + "user/upload_steps_data";
    String UPLOAD_SLEEP = BASE_URL + "user/upload_sleep_data";
    String UPLOAD_HEART_RATE = BASE_URL + "user/upload_24bpm_data";
    String UPLOAD_MOOD = BASE_URL + "user/upload_mpf_data";
    String UPLOAD_OXYGEN = BASE_URL + "user/upload_spo2_data";
    String UPLOAD_SPORT = BASE_URL + "user/upload_24movement_data";

    String DOWNLOAD_STEP = BASE_URL + "user/get_step_history";
    String DOWNLOAD_SLEEP = BASE_URL + "user/get_sleep_history";
    String DOWNLOAD_HEART_RATE = BASE_URL + "user/get_24bpm_history";
    String DOWNLOAD_MOOD = BASE_URL + "user/get_mpf_history";

    String DOWNLOAD_SPORT = BASE_URL + "user/get_24movement_history";
    String DOWNLOAD_OXYGEN = BASE_URL + "user/get_spo2_history";

    String GET_LAST_UPLOAD_CALENDAR_STEP = BASE_URL + "user/get_step_lastdate";//获取最新一条上传的记录日期
    String GET_LAST_UPLOAD_CALENDAR_SLEEP = BASE_URL + "user/get_sleep_lastdate";//获取最新一条上传的记录日期
    String GET_LAST_UPLOAD_CALENDAR_HEART_RATE = BASE_URL + "user/get_24bpm_lastdate";//获取最新一条上传的记录日期
    String GET_LAST_UPLOAD_CALENDAR_MOOD = BASE_URL + "user/get_mpf_lastdate";//获取最新一条上传的记录日期
    String GET_LAST_UPLOAD_CALENDAR_OXYGEN = BASE_URL + "user/get_spo2_lastdate";//获取最新一条上传的记录日期
    String GET_LAST_UPLOAD_CALENDAR_SPORT = BASE_URL + "user/get_24movement_lastdate";//获取最新一条上传的记录日期
    String UPLOAD_ADD_ACTIVATION = "https://vendor.example/ci3/index.php/api/activation/addactivation";//激活

    String UPLOAD_PHONE_DEVICE_INFO = "https://vendor.example/ci3/index.php/api/user/deviceinfo";//上传手机信息到服务器

    /**
     * Body temperature and bp have only history paths here, with no matching upload or lastdate
     * constant.
     */
    String DOWNLOAD_TEMPERASTURE = BASE_URL + "user/get_bodytemp_history";
    String DOWNLOAD_ELBP = BASE_URL + "user/get_bp_history";

    /**
     * DEVICE_BINDLE and DEVICE_UNBINDBLE resolve to the same strings as YC_BIND_BLE and
     * YC_UNBIND_BLE, yet each constant is written out on its own, so editing one pair leaves the
     * other unchanged.
     */
    String DEVICE_BINDLE = BASE_URL + "user/bindble";
    String DEVICE_UNBINDBLE = BASE_URL + "user/unbindble";

    /**
     * The _CN and _EN weather constants sit on different hosts; the charge pair also differs in
     * its last path segment.
     */
    String GET_SDK_WEATHER_CN = "https://www.vendor.example/ci3/index.php/weather/sdkweather";
    String GET_SDK_WEATHER_EN = "https://apsouth.devicecloud.example/ci3/index.php/weather/sdkweather";

    String GET_CHARGE_WEATHER_CN = "https://www.vendor.example/ci3/index.php/weather/getweathercharge";
    String GET_CHARGE_WEATHER_EN = "https://ap.vendor.example/ci3/index.php/weather/getweatherchargeaws";


    String POST_NEW_FEEDBACK = BASE_URL + "user/postnewnfeedback";
    String GET_STSKEY = BASE_URL + "user/getstskey";
    String GET_PUBLIC_STSKEY = BASE_URL + "user/getpublicstskey";

    String YC_BIND_BLE = BASE_URL + "user/bindble";
    String YC_UNBIND_BLE = BASE_URL + "user/unbindble";

    /**
     * JIAN_YOU_URL and JIAN_YOU_HEALTH_URL use plain http, not https; the two algorithm addresses
     * are built from the second one.
     */
    String JIAN_YOU_URL = "http://4g.devicecloud.example/api/cloudhttp/tp/";
    String JIAN_YOU_HEALTH_URL = "http://jyalgorithmtest.jianyouhealth.com/algm/";
    String AVERAGE_HEART = JIAN_YOU_HEALTH_URL + "getway/algorithm/getAvghr";
    String ECG_HEART = JIAN_YOU_HEALTH_URL + "getway/algorithm/getEcgHr";

    //微信登录
    String WECHAT_AUTHORIZE = "https://wechat.vendor.example/foyal_wechat/index.php/app/device/authorize";
    /**
     * Goes straight to WeChat's OAuth2 access_token service, not through the vendor host used by
     * WECHAT_AUTHORIZE.
     */
    String WECHAT_ACCESS_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token";

    //StravaApi
    String STRAVA_OAUTH_TOKEN = "https://www.strava.com/oauth/token";
    /**
     * These four addresses go straight to Strava's public OAuth and v3 API endpoints rather than
     * through the vendor's servers.
     */
    String STRAVA_DEAUTHORIZE = "https://www.strava.com/oauth/deauthorize";
    String STRAVA_UPLOADS = "https://www.strava.com/api/v3/uploads";
    String STRAVA_CREATE_ACTIVITY = "https://www.strava.com/api/v3/activities";

    /**
     * The client addresses from here down to GET_WATCH_FACE_BY_CLASS use the ci-yc path, not the
     * ci3 path that BASE_URL uses.
     */
    String GET_ACTUAL_WATCH_PICTURE = "https://www.vendor.example/ci-yc/index.php/api/client/getBtConfig";

    String GET_WATCHS_BY_BLE_ID = "https://www.vendor.example/ci-yc/index.php/api/client/getWatchsByBleId";
    String GET_WATCH_FACE = "https://www.vendor.example/ci-yc/index.php/api/client/getWatchs";
    String GET_APP_UPDATE = "https://www.vendor.example/ci-yc/index.php/api/client/getApplicationUpdate";

    String GET_AGPS_FILE = "https://www.vendor.example/ci-yc/index.php/api/client/getAgpsFile";
    String GET_COUNTRY_ISOCODE = "https://www.vendor.example/ci-yc/index.php/api/client/getIsoCode";

    String GET_LANGUAGE_FILE_JL = "https://www.vendor.example/ci-yc/index.php/api/client/getJieliLanguageFile";
    String CHECK_BLE_VERSION = "https://www.vendor.example/ci-yc/index.php/api/client/getBtVersionUpdate";
    String OTA_UPLOAD_STATE = "https://www.vendor.example/ci-yc/index.php/api/client/uploadbtupdatestatus";

    String GET_IMAGE_WATCH_FACE_DEFAULT_BG = "https://www.vendor.example/ci-yc/index.php/api/client/getWatchZips";
    String GET_WATCH_FACE_BY_CLASS = "https://www.vendor.example/ci-yc/index.php/api/client/getWatchsByClass";
    //好友相关
    String ADD_FRIEND_BASEINFO = "https://vendor.example/ci3/index.php/api/friendapi/friend_baseinfo";
    String CANCELFRIENDS = "https://www.vendor.example/ci3/index.php/api/friendapi/cancelfriends";
    String BECOMEFRIENDS = "https://www.vendor.example/ci3/index.php/api/friendapi/becomefriends";
    String GET_FEIENDS_LIST = "https://www.vendor.example/ci3/index.php/api/friendapi/getFriends";
    String FRIEND_INFO_SETNOTE = "https://www.vendor.example/ci3/index.php/api/friendapi/setNote";
    String GET_FRIEND_MESSAGES = "https://www.vendor.example/ci3/index.php/api/friendapi/getFriendMessages";
    String CHANGE_MESSAGE_STATUS = "https://www.vendor.example/ci3/index.php/api/friendapi/changeMessageStatus";


    /**
     * Every el constant below is built by appending a path to elBaseUrl, which ends in a slash
     * just like BASE_URL.
     */
    String elBaseUrl = "https://api.aicaring.com/api/v0/";
    String elLogin = elBaseUrl + "entrance/user/login";
    String elActivation = elBaseUrl + "sinklib/activation";
    String elActivationFeedback = elBaseUrl + "sinklib/activation/feedback";
    String elMeasurement = elBaseUrl + "health/bp/measurement";
    String elGetModel = elBaseUrl + "health/bp/model/list";
    String elCreateModel = elBaseUrl + "health/bp/model";
    String elDeleteModel = elBaseUrl + "health/bp/model/delete";
    String elCalibrate = elBaseUrl + "health/bp/calibration";
    String elSink = elBaseUrl + "health/bp/model/sink";
    String elEmotionMeasurement = elBaseUrl + "health/emotion/measurement";
}
