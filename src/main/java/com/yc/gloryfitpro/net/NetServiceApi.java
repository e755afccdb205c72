/*
 * Declares the Retrofit endpoints the app calls for weather, firmware and update checks, account
 * and login, friends, watch faces, uploading and downloading health history, a blood-pressure
 * service and Strava. Every method carries an absolute URL in its annotation, so Retrofit sends
 * the request to that host regardless of the base URL the client was built with. Most endpoints
 * take a prebuilt RequestBody, and the caller builds the JSON or form content before the call. The
 * Strava and WeChat calls pass their values as query parameters instead. Each method returns an
 * RxJava Observable that emits the response parsed into the declared result type.
 */
package com.yc.gloryfitpro.net;

import com.google.gson.JsonObject;
import com.yc.gloryfitpro.bean.WeatherResultInfo;
import com.yc.gloryfitpro.net.entity.result.AgpsFileResult;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.CheckBleVersionResult;
import com.yc.gloryfitpro.net.entity.result.CountryIsoCodeInfo;
import com.yc.gloryfitpro.net.entity.result.FriendsResult;
import com.yc.gloryfitpro.net.entity.result.GetActualWatchPictureResult;
import com.yc.gloryfitpro.net.entity.result.LanguageFileJlInfoResult;
import com.yc.gloryfitpro.net.entity.result.WebTokenResult;
import com.yc.gloryfitpro.net.entity.result.elbp.BaseResult;
import com.yc.gloryfitpro.net.entity.result.elbp.CalibrateResult;
import com.yc.gloryfitpro.net.entity.result.elbp.GetModelResult;
import com.yc.gloryfitpro.net.entity.result.elbp.LoginElBpResult;
import com.yc.gloryfitpro.net.entity.result.elbp.MeasurementResult;
import com.yc.gloryfitpro.net.entity.result.elbp.SinkResult;
import com.yc.gloryfitpro.net.entity.result.login.GetUserKeyResult;
import com.yc.gloryfitpro.net.entity.result.login.LoginPswResult;
import com.yc.gloryfitpro.net.entity.result.login.RegisterResult;
import com.yc.gloryfitpro.net.entity.result.login.UserInfoResult;
import com.yc.gloryfitpro.net.entity.result.login.WechatLoginAccessTokenResult;
import com.yc.gloryfitpro.net.entity.result.main.friend.FriendMessageListResult;
import com.yc.gloryfitpro.net.entity.result.main.friend.FriendsSearchResult;
import com.yc.gloryfitpro.net.entity.result.main.mine.FeedbackResult;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetPublicStskeyResult;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetStsKeyResult;
import com.yc.gloryfitpro.net.entity.result.main.mine.ResultWeChatAuthorize;
import com.yc.gloryfitpro.net.entity.result.strava.StravaOauthTokenResult;
import com.yc.gloryfitpro.net.entity.result.upload.BaseSportDataUploadResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadElbpResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadHeartRateResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadMoodResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadOxygenResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadSportResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadTemperastureResult;
import com.yc.gloryfitpro.watchface.bean.GetImageWatchFaceDefaultBgResult;
import com.yc.gloryfitpro.watchface.bean.WatchFaceAll;
import com.yc.gloryfitpro.watchface.bean.WatchFaceByClass;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 用户请求数据 返回使用局部变量解析
 */
public interface NetServiceApi {


    //网络天气接口，国内接口
    @POST("https://www.vendor.example/ci3/index.php/weather/sdkweather")
    Observable<WeatherResultInfo> requestWeatherFromServerSDKCn(@Body RequestBody requestBody);
    //网络天气接口，国外接口
    @POST("https://apsouth.vendor-cloud.example/ci3/index.php/weather/sdkweather")
    Observable<WeatherResultInfo> requestWeatherFromServerSDKEn(@Body RequestBody requestBody);
    /**
     * Paid-weather variant of the domestic weather request: same RequestBody input and
     * WeatherResultInfo result as the SDK call above, only the endpoint differs, so callers can
     * switch between them without changing parsing.
     */
    @POST("https://www.vendor.example/ci3/index.php/weather/getweathercharge")
    Observable<WeatherResultInfo> requestWeatherFromServerChargeCn(@Body RequestBody requestBody);
    /**
     * Overseas counterpart of the paid-weather call; it targets a different host from both the
     * domestic endpoints and the overseas SDK endpoint, so each of the four weather URLs must be
     * kept in sync on its own.
     */
    @POST("https://ap.vendor.example/ci3/index.php/weather/getweatherchargeaws")
    Observable<WeatherResultInfo> requestWeatherFromServerChargeEn(@Body RequestBody requestBody);

    /**
     * 获取APP最新的版本更新
     */
    @POST("https://www.vendor.example/ci-yc/index.php/api/client/getApplicationUpdate")
    Observable<GetAppVersionResult> getAppUpdate(@Body RequestBody requestBody);

    //获取国家ISO代码
    @POST("https://www.vendor.example/ci-yc/index.php/api/client/getIsoCode")
    Observable<CountryIsoCodeInfo> requestCountryIsoCode(@Body RequestBody requestBody);

    //获取版本更新
    @POST("https://www.vendor.example/ci-yc/index.php/api/client/getBtVersionUpdate")
    Observable<CheckBleVersionResult> checkBleVersion(@Body RequestBody requestBody);


    //获取AGPS文件
    @POST("https://www.vendor.example/ci-yc/index.php/api/client/getAgpsFile")
    Observable<AgpsFileResult> getAgpsFile(@Body RequestBody body);
    //获取杰理语言文件
    @POST("https://www.vendor.example/ci-yc/index.php/api/client/getJieliLanguageFile")
    Observable<LanguageFileJlInfoResult> getLanguageFileJl(@Body RequestBody body);


    /**
     * Reports a firmware update status to the ci-yc client API and gets back only the common
     * BaseResultBean, so callers can read the shared result fields but no update-specific data.
     */
    @POST("https://www.vendor.example/ci-yc/index.php/api/client/uploadbtupdatestatus")
    Observable<BaseResultBean> otaState(@Body RequestBody requestBody);


    /**
     * 账号、密码登录
     */
    @POST("https://www.vendor.example/ci3/index.php/api/user/getuserkey")
    Observable<LoginPswResult> loginWithPassword(@Body RequestBody body);


    /**
     * Posts to the getstskey user endpoint and parses into GetStsKeyResult, a different bean and
     * path from getPublicStskey below, so the two calls are not interchangeable.
     */
    @POST("https://www.vendor.example/ci3/index.php/api/user/getstskey")
    Observable<GetStsKeyResult> getStskey(@Body RequestBody body);

    /**
     * 获取用户信息
     */
    @POST("https://www.vendor.example/ci3/index.php/api/user/getuser")
    Observable<UserInfoResult> getUserInfo(@Body RequestBody body);


    /**
     * 微信登录，获取 token 信息
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Observable<WechatLoginAccessTokenResult> getWechatAccessToken(@Query("appid") String appId, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grant_type);


    /**
     * 获取公共STS密钥
     */
    @POST("https://www.vendor.example/ci3/index.php/api/user/getpublicstskey")
    Observable<GetPublicStskeyResult> getPublicStskey(@Body RequestBody body);

    /**
     * Uses the bare host without the www prefix, unlike the email check below; each URL is
     * absolute, so moving one host does not move the other. The result is parsed as a
     * RegisterResult.
     */
    @POST("https://vendor.example/ci3/index.php/api/user/checkcaptcha")
    Observable<RegisterResult> checkPhoneCaptcha(@Body RequestBody body);


    /**
     * Email counterpart of the phone captcha check; the code it verifies is the one requested
     * through getEmailCaptcha, and the result reuses the RegisterResult bean.
     */
    @POST("https://www.vendor.example/ci3/index.php/api/user/checkemailcaptcha")
    Observable<RegisterResult> checkEmailCaptcha(@Body RequestBody body);

    //删除账号
    @POST("https://www.vendor.example/ci3/index.php/api/user/removeuser")
    Observable<BaseResultBean> deleteAccount(@Body RequestBody action);

    /**
     * Submits user feedback and parses the reply into a FeedbackResult rather than the generic
     * result bean.
     */
    @POST("https://www.vendor.example/ci3/index.php/api/user/postnewnfeedback")
    Observable<FeedbackResult> postNewFeedback(@Body RequestBody action);

    /**
     * Sends the phone's device information to the bare host; only the common BaseResultBean comes
     * back.
     */
    @POST("https://vendor.example/ci3/index.php/api/user/deviceinfo")
    Observable<BaseResultBean> uploadPhoneDeviceInfo(@Body RequestBody action);


    //新增产品的信息
    @POST("https://vendor.example/ci3/index.php/api/activation/addactivation")
    Observable<BaseResultBean> uploadAddActivation(@Body RequestBody action);



    /**
     * 检测账号是否存在
     */
    @POST("https://www.vendor.example/ci3/index.php/api/user/issetuser")
    Observable<BaseResultBean> checkAccountIsExist(@Body RequestBody body);

    /**
     * 绑定设备
     */
    @POST("https://www.vendor.example/ci3/index.php/api/user/bindble")
    Observable<RegisterResult> bindble(@Body RequestBody body);

    /**
     * 解绑设备
     */
    @POST("https://www.vendor.example/ci3/index.php/api/user/unbindble")
    Observable<RegisterResult> unBindble(@Body RequestBody body);


    //验证码获取手机号接口
    @POST("https://www.vendor.example/ci3/index.php/api/user/getcaptcha")
    Observable<BaseResultBean> getPhoneCaptcha(@Body RequestBody getUserKeyInfo);

    //验证码获取邮箱接口
    @POST("https://www.vendor.example/ci3/index.php/api/user/getemailcaptcha")
    Observable<BaseResultBean> getEmailCaptcha(@Body RequestBody getUserKeyInfo);

    //绑定设备
    @POST("https://www.vendor.example/ci3/index.php/api/user/bindble")
    Observable<BaseResultBean> bindBle(@Body RequestBody requestBody);


    //解绑设备
    @POST("https://www.vendor.example/ci3/index.php/api/user/unbindble")
    Observable<BaseResultBean> unbindBle(@Body RequestBody requestBody);

    //获取微信授权绑定平台
    @POST("https://wechat.vendor.example/partner_wechat/index.php/app/device/authorize")
    Observable<ResultWeChatAuthorize> requestWeChatAuthorize(@Body RequestBody body);

    //获取用于web交互的token
    @POST("https://www.vendor.example/ci3/index.php/api/user/getwebtoken")
    Observable<WebTokenResult> getWebToken(@Body RequestBody body);



    /*
    *  获取实际手表图片
    */

    @POST("https://www.vendor.example/ci-yc/index.php/api/client/getBtConfig")
    Observable<GetActualWatchPictureResult> getActualWatchPicture(@Body RequestBody body);

    //获取样式表盘图片
    @POST("https://www.vendor.example/ci-yc/index.php/api/client/getWatchs")
    Observable<WatchFaceAll> getWatchFace(@Body RequestBody body);
    //按种类获取表盘
    @POST("https://www.vendor.example/ci-yc/index.php/api/client/getWatchsByClass")
    Observable<WatchFaceByClass> getWatchFaceByClass(@Body RequestBody body);

    /**
     * Returns the same WatchFaceAll bean as getWatchFace, so one parsing path serves both the full
     * list and the lookup by device id.
     */
    @POST("https://www.vendor.example/ci-yc/index.php/api/client/getWatchsByBleId")
    Observable<WatchFaceAll> getWatchFaceByIds(@Body RequestBody body);

    /*
    * 获取可自定义表盘背景图片列表
    * */
    @POST("https://www.vendor.example/ci-yc/index.php/api/client/getWatchZips")
    Observable<GetImageWatchFaceDefaultBgResult> getImageWatchFaceDefaultBg(@Body RequestBody body);


    /**
     * Posts to the friend_baseinfo endpoint and returns a FriendsSearchResult, so this call looks
     * up a user's basic profile; the friendship itself is created by becomeFriends.
     */
    @POST("https://vendor.example/ci3/index.php/api/friendapi/friend_baseinfo")
    Observable<FriendsSearchResult> addFriend(@Body RequestBody body);

    /**
     * Confirms a friendship; like the other friend actions below it reuses RegisterResult as its
     * generic reply.
     */
    @POST("https://www.vendor.example/ci3/index.php/api/friendapi/becomefriends")
    Observable<RegisterResult> becomeFriends(@Body RequestBody body);

    /**
     * Removes a friendship and reuses the RegisterResult reply bean.
     */
    @POST("https://www.vendor.example/ci3/index.php/api/friendapi/cancelfriends")
    Observable<RegisterResult> cancelFriends(@Body RequestBody body);


    /**
     * Sets a note on a friend; the caller's RequestBody carries both the friend identity and the
     * note text.
     */
    @POST("https://www.vendor.example/ci3/index.php/api/friendapi/setNote")
    Observable<RegisterResult> setNote(@Body RequestBody body);

    /**
     * Changes the status of friend messages, such as those listed by getFriendMessages, and
     * returns the generic RegisterResult.
     */
    @POST("https://www.vendor.example/ci3/index.php/api/friendapi/changeMessageStatus")
    Observable<RegisterResult> changeMessageStatus(@Body RequestBody body);

    /**
     * Fetches the friend message list, parsed into a FriendMessageListResult.
     */
    @POST("https://www.vendor.example/ci3/index.php/api/friendapi/getFriendMessages")
    Observable<FriendMessageListResult> getFriendMessages(@Body RequestBody body);
    /**
     * Fetches the current friend list as a FriendsResult.
     */
    @POST("https://www.vendor.example/ci3/index.php/api/friendapi/getFriends")
    Observable<FriendsResult> getFriends(@Body RequestBody body);


    //获取软件的密钥ak
    @POST("https://www.vendor.example/ci3/index.php/api/user/getuserkey")
    Observable<GetUserKeyResult> getUserKey(@Body RequestBody body);


    /**
     * Writes the user profile and gets it back in the same UserInfoResult bean that getUserInfo
     * returns.
     */
    @POST("https://www.vendor.example/ci3/index.php/api/user/setuser")
    Observable<UserInfoResult> setUserInfo(@Body RequestBody body);
    /**
     * Asks for the last stored sleep date; like the other lastdate queries it shares
     * BaseSportDataUploadResult with the upload calls.
     */
    @POST("https://www.vendor.example/ci3/index.php/api/user/get_sleep_lastdate")
    Observable<BaseSportDataUploadResult> getLastUpdateCalendarSleep(@Body RequestBody body);
    /**
     * Last stored date for 24-hour heart rate, paired with uploadHeartRateData.
     */
    @POST("https://www.vendor.example/ci3/index.php/api/user/get_24bpm_lastdate")
    Observable<BaseSportDataUploadResult> getLastUpdateCalendarHeartRate(@Body RequestBody body);
    /**
     * Last stored date for the mpf data, paired with uploadMood and downloadMood.
     */
    @POST("https://www.vendor.example/ci3/index.php/api/user/get_mpf_lastdate")
    Observable<BaseSportDataUploadResult> getLastUpdateCalendarMood(@Body RequestBody body);

    /**
     * Last stored date for SpO2 data, paired with uploadOxygen.
     */
    @POST("https://www.vendor.example/ci3/index.php/api/user/get_spo2_lastdate")
    Observable<BaseSportDataUploadResult> getLastUpdateCalendarOxygen(@Body RequestBody body);


    /**
     * Uploads SpO2 records and returns the shared upload result bean.
     */
    @POST("https://www.vendor.example/ci3/index.php/api/user/upload_spo2_data")
    Observable<BaseSportDataUploadResult> uploadOxygen(@Body RequestBody body);
    /**
     * Downloads SpO2 history into a typed DownloadOxygenResult.
     */
    @POST("https://www.vendor.example/ci3/index.php/api/user/get_spo2_history")
    Observable<DownloadOxygenResult> downloadOxygen(@Body RequestBody body);

    /**
     * Downloads body-temperature history; the result class name is used as it stands.
     */
    @POST("https://www.vendor.example/ci3/index.php/api/user/get_bodytemp_history")
    Observable<DownloadTemperastureResult> downloadTemperasture(@Body RequestBody body);
    /**
     * Downloads 24-hour movement history as a DownloadSportResult.
     */
    @POST("https://www.vendor.example/ci3/index.php/api/user/get_24movement_history")
    Observable<DownloadSportResult> downloadSport(@Body RequestBody body);

    /**
     * Step history comes back as a raw Gson JsonObject rather than a typed bean, so the caller
     * must read its fields by name.
     */
    @POST("https://www.vendor.example/ci3/index.php/api/user/get_step_history")
    Observable<JsonObject> downloadStep(@Body RequestBody body);

    /**
     * Downloads blood-pressure history as a DownloadElbpResult.
     */
    @POST("https://www.vendor.example/ci3/index.php/api/user/get_bp_history")
    Observable<DownloadElbpResult> downloadElBp(@Body RequestBody body);

    /**
     * Downloads mpf history as a DownloadMoodResult.
     */
    @POST("https://www.vendor.example/ci3/index.php/api/user/get_mpf_history")
    Observable<DownloadMoodResult> downloadMood(@Body RequestBody body);

    /**
     * Sleep history, like step history, returns a raw JsonObject that the caller parses by hand.
     */
    @POST("https://www.vendor.example/ci3/index.php/api/user/get_sleep_history")
    Observable<JsonObject> downloadSleep(@Body RequestBody body);

    /**
     * Downloads 24-hour heart-rate history as a DownloadHeartRateResult.
     */
    @POST("https://www.vendor.example/ci3/index.php/api/user/get_24bpm_history")
    Observable<DownloadHeartRateResult> downloadHeartRate(@Body RequestBody body);


    /**
     * Uploads step records; getLastUpdateCalendarSteps reports the last stored date for this data.
     */
    @POST("https://www.vendor.example/ci3/index.php/api/user/upload_steps_data")
    Observable<BaseSportDataUploadResult> uploadStepsData(@Body RequestBody body);


    /**
     * Last stored date for 24-hour movement data, paired with uploadSport.
     */
    @POST("https://www.vendor.example/ci3/index.php/api/user/get_24movement_lastdate")
    Observable<BaseSportDataUploadResult> getLastUpdateCalendarSport(@Body RequestBody body);

    /**
     * Last stored date for step data, paired with uploadStepsData.
     */
    @POST("https://www.vendor.example/ci3/index.php/api/user/get_step_lastdate")
    Observable<BaseSportDataUploadResult> getLastUpdateCalendarSteps(@Body RequestBody body);

    //上传平台
    @POST("https://www.vendor.example/ci3/index.php/api/user/upload_sleep_data")
    Observable<BaseSportDataUploadResult> uploadSleepData(@Body RequestBody body);



    /**
     * Uploads 24-hour heart-rate records.
     */
    @POST("https://www.vendor.example/ci3/index.php/api/user/upload_24bpm_data")
    Observable<BaseSportDataUploadResult> uploadHeartRateData(@Body RequestBody body);


    /**
     * Uploads 24-hour movement records.
     */
    @POST("https://www.vendor.example/ci3/index.php/api/user/upload_24movement_data")
    Observable<BaseSportDataUploadResult> uploadSport(@Body RequestBody body);

    /**
     * Uploads mpf records, the counterpart of downloadMood.
     */
    @POST("https://www.vendor.example/ci3/index.php/api/user/upload_mpf_data")
    Observable<BaseSportDataUploadResult> uploadMood(@Body RequestBody body);
    //----------------------血压接口------------------
    /**
     * 该接口用于获取用于血压矫正的模型列表。
     */
    @POST("https://api.aicaring.com/api/v0/health/bp/model/list")
    Observable<GetModelResult> getBpModel(@Body RequestBody body);

    /**
     * 该接口用于创建血压模型。
     */
    @POST("https://api.aicaring.com/api/v0/health/bp/model")
    Observable<BaseResult> createBpModel(@Body RequestBody action);

    /**
     * 血压服务用户登录。
     */
    @POST("https://api.aicaring.com/api/v0/entrance/user/login")
    Observable<LoginElBpResult> elBpLogin(@Body RequestBody body);
    //该接口用于血压测试，每次调用都会执行一次血压测量并返回测量结果
    @POST("https://api.aicaring.com/api/v0/health/bp/measurement")
    Observable<MeasurementResult> bpMeasurement(@Body RequestBody body);
    //该接口用于血压矫正，支持用户矫正血压，避免由于测量差异导致测量结果存在偏差。
    @POST("https://api.aicaring.com/api/v0/health/bp/calibration")
    Observable<CalibrateResult> bpCalibrate(@Body RequestBody body);

    /**
     * Posts to the bp model sink endpoint on the same service as the other blood-pressure calls
     * and parses the reply into a SinkResult.
     */
    @POST("https://api.aicaring.com/api/v0/health/bp/model/sink")
    Observable<SinkResult> getModelSink(@Body RequestBody body);


    /**
     * Exchanges an OAuth authorization code for tokens; every value travels as a query parameter,
     * and grant_type tells the server which exchange is meant, following the OAuth 2.0 grant
     * types.
     */
    @POST("https://www.strava.com/oauth/token")
    Observable<StravaOauthTokenResult> getStravaToken(@Query("client_id") String client_id, @Query("client_secret") String client_secret, @Query("code") String code,@Query("grant_type") String grant_type);
    /**
     * Same endpoint as the code exchange, but it sends refresh_token in place of code, so the
     * caller must pass the matching refresh grant_type.
     */
    @POST("https://www.strava.com/oauth/token")
    Observable<StravaOauthTokenResult> getStravaRefreshToken(@Query("client_id") String client_id, @Query("client_secret") String client_secret, @Query("refresh_token") String refresh_token,@Query("grant_type") String grant_type);
    /**
     * Revokes access for the given token; the reply reuses StravaOauthTokenResult.
     */
    @POST("https://www.strava.com/oauth/deauthorize")
    Observable<StravaOauthTokenResult> cancelStravaOauth(@Query("access_token") String access_token);
    //创建Strava活动
    @POST("https://www.strava.com/api/v3/activities")
    Observable<StravaOauthTokenResult> createStravaActivity(@Query("name") String name,
                                                            @Query("sport_type") String sport_type,
                                                            @Query("start_date_local") String start_date_local,
                                                            @Query("elapsed_time") long elapsed_time,
                                                            @Query("distance") float distance,
                                                            @Query("description") String description);
    /**
     * Java overload of the call above without the distance parameter, so no distance query is
     * sent; the compiler chooses between the two by whether a float distance is passed.
     */
    @POST("https://www.strava.com/api/v3/activities")
    Observable<StravaOauthTokenResult> createStravaActivity(@Query("name") String name,
                                                            @Query("sport_type") String sport_type,
                                                            @Query("start_date_local") String start_date_local,
                                                            @Query("elapsed_time") long elapsed_time,
                                                            @Query("description") String description);
    @Multipart
    @POST("https://www.strava.com/api/v3/uploads")
    Observable<StravaOauthTokenResult> createStravaUploadsGps(
            @Part MultipartBody.Part fileImg,
            @Query("name") String name,
            @Query("sport_type") String sport_type,
            @Query("data_type") String data_type,
            @Query("description") String description);
}
