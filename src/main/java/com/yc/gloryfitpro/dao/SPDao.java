package com.yc.gloryfitpro.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.bean.ChatMsgBean;
import com.yc.gloryfitpro.bean.CityInfo;
import com.yc.gloryfitpro.bean.FutureWeatherInfo;
import com.yc.gloryfitpro.bean.aiwatch.AIAgentBean;
import com.yc.gloryfitpro.bean.remind.RemindContact;
import com.yc.gloryfitpro.net.entity.result.CheckBleVersionResult;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The app's preferences. Account, binding, units and the watch's description live in APP; the
 * user's data (its Strava link and training goal too) and the watch's settings live in DATA, which
 * resetFactorySPDao clears (after unbind, a watch reset, log out or an expired login), so for
 * example the server data is downloaded again.
 */
public class SPDao {
    private static final String APP = "gloryfitpro_app";
    private static final String DATA = "gloryfitpro_data";
    /** What unbinding writes as "no watch", so it is also the value before any binding. */
    private static final String NO_MAC = "00:00:00:00:00:00";
    private static SPDao instance;
    private final Gson gson = new Gson();

    private SPDao() {
    }

    public static synchronized SPDao getInstance() {
        if (instance == null) {
            instance = new SPDao();
        }
        return instance;
    }

    // Looked up on each call, so it always belongs to the current application.
    private SharedPreferences sp(String file) {
        return MyApplication.getContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    private void put(String file, String key, Object value) {
        SharedPreferences.Editor editor = sp(file).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null || value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            editor.putString(key, gson.toJson(value));
        }
        editor.apply();
    }

    private <T> T fromJson(String file, String key, String def, Type type) {
        return gson.fromJson(sp(file).getString(key, def), type);
    }

    public void resetFactorySPDao() {
        sp(DATA).edit().clear().apply();
    }

    // Account. Logging out writes login status -1 and the placeholders "token" and "openid".

    public boolean isLogin() {
        return getLoginStatus() != -1;
    }

    public int getLoginStatus() {
        return sp(APP).getInt("login_status", -1);
    }

    public void setLoginStatus(int loginStatus) {
        put(APP, "login_status", loginStatus);
    }

    public String getAccessToken() {
        return sp(APP).getString("access_token", "token");
    }

    public void setAccessToken(String accessToken) {
        put(APP, "access_token", accessToken);
    }

    public String getOpenID() {
        return sp(APP).getString("open_id", "openid");
    }

    public void setOpenID(String openID) {
        put(APP, "open_id", openID);
    }

    public String getUserId() {
        return sp(APP).getString("user_id", "");
    }

    public void setUserId(String userId) {
        put(APP, "user_id", userId);
    }

    public String getElToken() {
        return sp(APP).getString("el_token", "");
    }

    public void setElToken(String elToken) {
        put(APP, "el_token", elToken);
    }

    public String getStravaAccessToken() {
        return sp(DATA).getString("strava_access_token", "");
    }

    public void setStravaAccessToken(String token) {
        put(DATA, "strava_access_token", token);
    }

    public void setStravaRefreshToken(String token) {
        put(DATA, "strava_refresh_token", token);
    }

    /** 0 phone, 1 email, 3 other, 6 WeChat, as ElbpUtils sets it. */
    public int getBpAccountType() {
        return sp(APP).getInt("bp_account_type", 3);
    }

    public void setBpAccountType(int bpAccountType) {
        put(APP, "bp_account_type", bpAccountType);
    }

    /** The id sent to the watch when binding; -1 until the first binding stores one. */
    public int getAccountID() {
        return sp(APP).getInt("account_id", -1);
    }

    public void setAccountID(int accountID) {
        put(APP, "account_id", accountID);
    }

    public boolean getAgreePrivacyPolicy() {
        return sp(APP).getBoolean("agree_privacy_policy", false);
    }

    public void setAgreePrivacyPolicy(boolean agree) {
        put(APP, "agree_privacy_policy", agree);
    }

    public boolean getFirstOpenApp() {
        return sp(APP).getBoolean("first_open_app", true);
    }

    public void setFirstOpenApp(boolean firstOpenApp) {
        put(APP, "first_open_app", firstOpenApp);
    }

    public void setAppVersionResult(GetAppVersionResult result) {
        put(APP, "app_had_new_version", result.getFlag() > 0);
    }

    public boolean getIsAppHadNewVersion() {
        return sp(APP).getBoolean("app_had_new_version", false);
    }

    public void setBackgroundLocationPermissionStatus(boolean granted) {
        put(APP, "background_location_permission", granted);
    }

    public void setUserCountryIso(String countryIso) {
        put(APP, "user_country_iso", countryIso);
    }

    public void setUserInChina(boolean inChina) {
        put(APP, "user_in_china", inChina);
    }

    /** Whether the server placed the user in China (the weather then comes from the domestic host). */
    public boolean getUserInChina() {
        return sp(APP).getBoolean("user_in_china", false);
    }

    // Profile and units

    public String getPersonageNicks() {
        return sp(APP).getString("personage_nicks", "");
    }

    public void setPersonageNicks(String nick) {
        put(APP, "personage_nicks", nick);
    }

    public void setPersonageGender(boolean male) {
        put(APP, "personage_gender", male);
    }

    public void setPersonageAge(int age) {
        put(APP, "personage_age", age);
    }

    public void setPersonageHeight(int cm) {
        put(APP, "personage_height", cm);
    }

    public void setPersonageWeight(float kg) {
        put(APP, "personage_weight", kg);
    }

    public String getPersonageHeadPortrait() {
        return sp(APP).getString("personage_head_portrait", "");
    }

    public void setPersonageHeadPortrait(String url) {
        put(APP, "personage_head_portrait", url);
    }

    /** true for male. */
    public boolean getPersonageGender() {
        return sp(APP).getBoolean("personage_gender", true);
    }

    public int getPersonageAge() {
        return sp(APP).getInt("personage_age", 25);
    }

    public int getPersonageAgeMonth() {
        return sp(APP).getInt("personage_age_month", 1);
    }

    /** In cm. */
    public int getPersonageHeight() {
        return sp(APP).getInt("personage_height", 170);
    }

    /** In kg. */
    public float getPersonageWeight() {
        return sp(APP).getFloat("personage_weight", 60f);
    }

    public boolean isKmType() {
        return sp(APP).getBoolean("km_type", true);
    }

    /** 0 kg, otherwise pounds. */
    public int getWeightUnitType() {
        return sp(APP).getInt("weight_unit_type", 0);
    }

    /** 0 Celsius, 1 Fahrenheit. */
    public int getTemperatureUnitStatus() {
        return sp(APP).getInt("temperature_unit", 0);
    }

    public void setTemperatureUnitStatus(int unit) {
        put(APP, "temperature_unit", unit);
    }

    public void setKmType(boolean km) {
        put(APP, "km_type", km);
    }

    public void setWeightUnitType(int type) {
        put(APP, "weight_unit_type", type);
    }

    // Daily goals, set on the sport-goal screen and sent to the watch; the home tab's rings use them.

    public int getStepGoal() {
        return sp(APP).getInt("step_goal", 8000);
    }

    public void setStepGoal(int steps) {
        put(APP, "step_goal", steps);
    }

    /** In kcal. */
    public int getCalorieGoal() {
        return sp(APP).getInt("calorie_goal", 300);
    }

    public void setCalorieGoal(int kcal) {
        put(APP, "calorie_goal", kcal);
    }

    /** In km. */
    public int getDistanceGoal() {
        return sp(APP).getInt("distance_goal", 5);
    }

    public void setDistanceGoal(int km) {
        put(APP, "distance_goal", km);
    }

    // Health monitoring and general settings of the watch, by switch name (each off at first).

    public boolean getWatchSwitch(String name) {
        return sp(DATA).getBoolean(name, false);
    }

    public void setWatchSwitch(String name, boolean on) {
        put(DATA, name, on);
    }

    /** A time of the watch's settings in minutes since midnight, or defMinutes. */
    public int getWatchTime(String name, int defMinutes) {
        return sp(DATA).getInt(name, defMinutes);
    }

    public void setWatchTime(String name, int minutes) {
        put(DATA, name, minutes);
    }

    public boolean hasSetTrainingSetting() {
        return sp(DATA).getBoolean("has_set_training_setting", false);
    }

    public void setHasSetTrainingSetting(boolean set) {
        put(DATA, "has_set_training_setting", set);
    }

    /** The training goal: workouts a week. */
    public int getTrainingGoal() {
        return sp(DATA).getInt("training_goal", 3);
    }

    public void setTrainingGoal(int workoutsAWeek) {
        put(DATA, "training_goal", workoutsAWeek);
    }

    public CityInfo getLastCityInfo() {
        return fromJson(APP, "last_city_info", "{}", CityInfo.class);
    }

    /** The place the weather was last fetched for. */
    public void setLastCityInfo(CityInfo cityInfo) {
        put(APP, "last_city_info", cityInfo);
    }

    /** Where the phone was last located. */
    public void setCurrentGpsInfo(CityInfo cityInfo) {
        put(APP, "current_gps_info", cityInfo);
    }

    // Binding. Search* is the watch being bound; on connection it becomes LastConnect*.

    /** 1 while a watch is bound, 0 otherwise. */
    public int getBindDeviceStatus() {
        return sp(APP).getInt("bind_device_status", 0);
    }

    public void setBindDeviceStatus(int status) {
        put(APP, "bind_device_status", status);
    }

    public String getLastConnectBleMac() {
        return sp(APP).getString("last_connect_ble_mac", NO_MAC);
    }

    public void setLastConnectBleMac(String mac) {
        put(APP, "last_connect_ble_mac", mac);
    }

    // The watch's Bluetooth name is the product name the server knows the watch by.
    public void setLastConnectBleName(String name) {
        put(APP, "last_connect_ble_name", name);
    }

    public String getLastConnectBleProductName() {
        return sp(APP).getString("last_connect_ble_name", "");
    }

    public String getSearchConnectBleMac() {
        return sp(APP).getString("search_connect_ble_mac", NO_MAC);
    }

    public void setSearchConnectBleMac(String mac) {
        put(APP, "search_connect_ble_mac", mac);
    }

    /** true while the chosen watch is being connected, so failed attempts are retried. */
    public boolean getSearchConnectBle() {
        return sp(APP).getBoolean("search_connect_ble", false);
    }

    public void setSearchConnectBle(boolean connecting) {
        put(APP, "search_connect_ble", connecting);
    }

    public boolean getSearchConnectReConnectBle() {
        return sp(APP).getBoolean("search_connect_reconnect_ble", true);
    }

    /** The scanned watch's platform, see DevicePlatform. */
    public int getSearchConnectDevicePlatform() {
        return sp(APP).getInt("search_connect_device_platform", 0);
    }

    public void setSearchConnectDevicePlatform(int platform) {
        put(APP, "search_connect_device_platform", platform);
    }

    /** true when the watch advertised only the JieLi OTA service. */
    public boolean getOnlyJLoTAUuid() {
        return sp(APP).getBoolean("only_jl_ota_uuid", false);
    }

    public void setOnlyJLoTAUuid(boolean only) {
        put(APP, "only_jl_ota_uuid", only);
    }

    // The watch's description

    public String getIMEI() {
        return sp(APP).getString("imei", "");
    }

    public void setIMEI(String imei) {
        put(APP, "imei", imei);
    }

    /** 0 Baidu, 1 the AI service of com.seltavan.lib. */
    public int getDeviceAIProvider() {
        return sp(APP).getInt("device_ai_provider", 1);
    }

    public void setDeviceAIProvider(int provider) {
        put(APP, "device_ai_provider", provider);
    }

    /** A number, as text. */
    public String getCurrentAIWatchStyle() {
        return sp(APP).getString("current_ai_watch_style", "0");
    }

    public void setCurrentAIWatchStyle(String style) {
        put(APP, "current_ai_watch_style", style);
    }

    public String getResolutionWidthHeight() {
        return sp(APP).getString("resolution_width_height", "");
    }

    /** 0 while no device language was chosen. */
    public int getDeviceLanguageSp() {
        return sp(APP).getInt("device_language", 0);
    }

    public List<Integer> getDeviceSupportLanguageList() {
        return fromJson(APP, "device_support_languages", "[]", new TypeToken<List<Integer>>() {}.getType());
    }

    /** The room a JieLi watch's file system has for a language pack, in bytes. */
    public void setJlLanguageSizeMax(int size) {
        put(APP, "jl_language_size_max", size);
    }

    public int getJlLanguageSizeMax() {
        return sp(APP).getInt("jl_language_size_max", 0);
    }

    // Data, cleared by resetFactorySPDao

    /** true once the server data was downloaded after login or a reset. */
    public boolean getDownloadedData() {
        return sp(DATA).getBoolean("downloaded_data", false);
    }

    public void setDownloadedData(boolean downloaded) {
        put(DATA, "downloaded_data", downloaded);
    }

    public CheckBleVersionResult getBleVersionResult() {
        return fromJson(DATA, "ble_version_result", null, CheckBleVersionResult.class);
    }

    public void setBleVersionResult(CheckBleVersionResult result) {
        put(DATA, "ble_version_result", result);
    }

    public boolean getIsBleHadNewVersion() {
        CheckBleVersionResult result = getBleVersionResult();
        return result != null && result.getFlag() > 0;
    }

    public FutureWeatherInfo getFutureWeatherInfo() {
        // Before any forecast, an empty one whose publish time 0 means "nothing to show".
        return fromJson(DATA, "future_weather_info", "{\"nowWeather\":{}}", FutureWeatherInfo.class);
    }

    public void setFutureWeatherInfo(FutureWeatherInfo info) {
        put(DATA, "future_weather_info", info);
    }

    public String getFriendsList() {
        return sp(DATA).getString("friends_list", "");
    }

    public void setFriendsList(String friendsJson) {
        put(DATA, "friends_list", friendsJson);
    }

    public String getMyQrcode() {
        return sp(DATA).getString("my_qrcode", "");
    }

    public void setMyQrcode(String qrcode) {
        put(DATA, "my_qrcode", qrcode);
    }

    public String getHistoryEcgData() {
        return sp(DATA).getString("history_ecg_data", "");
    }

    public void setHistoryEcgData(String ecgJson) {
        put(DATA, "history_ecg_data", ecgJson);
    }

    public List<ChatMsgBean> getChatList() {
        return fromJson(DATA, "chat_list", "[]", new TypeToken<List<ChatMsgBean>>() {}.getType());
    }

    public List<AIAgentBean> getAIAgentList() {
        return fromJson(DATA, "ai_agent_list", "[]", new TypeToken<List<AIAgentBean>>() {}.getType());
    }

    /** JSON lists of dates. */
    public String getMenstrualList() {
        return sp(DATA).getString("menstrual_list", "");
    }

    public String getOvulationList() {
        return sp(DATA).getString("ovulation_list", "");
    }

    public void setSupSport(String sports) {
        put(DATA, "sup_sport", sports);
    }

    public void setSelectedSport(String sports) {
        put(DATA, "selected_sport", sports);
    }

    public void setSportManagementShowMinSports(int min) {
        put(DATA, "sport_management_min", min);
    }

    public void setSportManagementShowMaxSports(int max) {
        put(DATA, "sport_management_max", max);
    }

    public void setDeviceDialUi(String dialUi) {
        put(DATA, "device_dial_ui", dialUi);
    }

    // Reminders and contacts on the watch: the switches, the apps whose notifications it shows, the
    // quick-reply texts, and the contacts and SOS numbers picked for it.

    public boolean getSmsRemindSwitch() {
        return sp(DATA).getBoolean("sms_remind_switch", false);
    }

    public void setSmsRemindSwitch(boolean on) {
        put(DATA, "sms_remind_switch", on);
    }

    public boolean getCallRemindSwitch() {
        return sp(DATA).getBoolean("call_remind_switch", false);
    }

    public void setCallRemindSwitch(boolean on) {
        put(DATA, "call_remind_switch", on);
    }

    /** Package names. */
    public List<String> getAppRemindPackages() {
        return fromJson(DATA, "app_remind_packages", "[]", new TypeToken<List<String>>() {}.getType());
    }

    public void setAppRemindPackages(List<String> packages) {
        put(DATA, "app_remind_packages", packages);
    }

    public boolean getQuickReplySwitch() {
        return sp(DATA).getBoolean("quick_reply_switch", false);
    }

    public void setQuickReplySwitch(boolean on) {
        put(DATA, "quick_reply_switch", on);
    }

    public List<String> getQuickReplyList() {
        return fromJson(DATA, "quick_reply_list", "[]", new TypeToken<List<String>>() {}.getType());
    }

    public void setQuickReplyList(List<String> replies) {
        put(DATA, "quick_reply_list", replies);
    }

    public List<RemindContact> getContactsList() {
        return fromJson(DATA, "contacts_list", "[]", new TypeToken<List<RemindContact>>() {}.getType());
    }

    public void setContactsList(List<RemindContact> contacts) {
        put(DATA, "contacts_list", contacts);
    }

    public List<RemindContact> getSosContactsList() {
        return fromJson(DATA, "sos_contacts_list", "[]", new TypeToken<List<RemindContact>>() {}.getType());
    }

    public void setSosContactsList(List<RemindContact> contacts) {
        put(DATA, "sos_contacts_list", contacts);
    }

    // Temperature settings of the watch. Temperatures in Celsius, times in minutes since midnight.

    public boolean getTemperatureAutoSwitch() {
        return sp(DATA).getBoolean("temperature_auto_switch", false);
    }

    public void setTemperatureAutoSwitch(boolean on) {
        put(DATA, "temperature_auto_switch", on);
    }

    /** In minutes. */
    public int getTemperatureAutoInterval() {
        return sp(DATA).getInt("temperature_auto_interval", 60);
    }

    public void setTemperatureAutoInterval(int minutes) {
        put(DATA, "temperature_auto_interval", minutes);
    }

    public boolean getTemperatureHighAlarmSwitch() {
        return sp(DATA).getBoolean("temperature_high_alarm_switch", false);
    }

    public void setTemperatureHighAlarmSwitch(boolean on) {
        put(DATA, "temperature_high_alarm_switch", on);
    }

    public float getTemperatureHighAlarm() {
        return sp(DATA).getFloat("temperature_high_alarm", 37.3f);
    }

    public void setTemperatureHighAlarm(float celsius) {
        put(DATA, "temperature_high_alarm", celsius);
    }

    public boolean getTemperatureTimePeriodSwitch() {
        return sp(DATA).getBoolean("temperature_time_period_switch", false);
    }

    public void setTemperatureTimePeriodSwitch(boolean on) {
        put(DATA, "temperature_time_period_switch", on);
    }

    public int getTemperatureAutoStartTime() {
        return sp(DATA).getInt("temperature_auto_start_time", 8 * 60);
    }

    public void setTemperatureAutoStartTime(int minutes) {
        put(DATA, "temperature_auto_start_time", minutes);
    }

    public int getTemperatureAutoEndTime() {
        return sp(DATA).getInt("temperature_auto_end_time", 22 * 60);
    }

    public void setTemperatureAutoEndTime(int minutes) {
        put(DATA, "temperature_auto_end_time", minutes);
    }
}
