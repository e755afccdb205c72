package com.yc.gloryfitpro.model.main.home;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yc.gloryfitpro.bean.EventBus.EventBusWorkout;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.BloodPressureInfoDao;
import com.yc.gloryfitpro.dao.bean.FatigueInfoDao;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.dao.bean.MoodInfoDao;
import com.yc.gloryfitpro.dao.bean.OxygenInfoDao;
import com.yc.gloryfitpro.dao.bean.PressureInfoDao;
import com.yc.gloryfitpro.dao.bean.SleepInfoDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.model.main.MainModelImpl;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;
import com.yc.gloryfitpro.rksdk.UteBleConnectionRk;
import com.yc.gloryfitpro.ui.activity.base.BaseBindingActivity;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.LoginUtil;
import com.yc.nadalsdk.bean.Response;
import com.yc.utesdk.bean.BloodPressureInfo;
import com.yc.utesdk.bean.HeartRateInfo;
import com.yc.utesdk.bean.MoodPressureFatigueInfo;
import com.yc.utesdk.bean.OxygenInfo;
import com.yc.utesdk.bean.SleepInfo;
import com.yc.utesdk.bean.SportsDataInfo;
import com.yc.utesdk.bean.StepOneDayAllInfo;
import com.yc.utesdk.bean.StepOneHourInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * The home tab's pull to refresh: the watch's history records go into the database (the home cards
 * read them from there), the SpO2 readings on to the server when logged in. While it runs the shared
 * syncDataState is 1, then 1000.
 */
public class HomeSyncModelImpl extends BaseModel {
    public static final int SYNC_NOT_CONNECTED = -1;

    /**
     * @param observer gets the number of records stored, or SYNC_NOT_CONNECTED
     */
    public void doRefreshAsyncTask(CompositeDisposable compositeDisposable, DisposableObserver<Integer> observer) {
        compositeDisposable.add(Observable.fromCallable(this::syncAllHistoryData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    private int syncAllHistoryData() {
        if (!isConnect()) {
            return SYNC_NOT_CONNECTED;
        }
        BaseBindingActivity.getAppCommonViewModel().syncDataState.postValue(1);
        int count = 0;
        try {
            if (!DevicePlatform.getInstance().isRKPlatform()) {
                new MainModelImpl().syncAllHistoryData();
                return 0;
            }
            UteBleConnectionRk rk = getUteBleConnectionRk();
            Response<List<com.yc.utesdk.bean.TemperatureInfo>> temperature = rk.queryTemperatureList();
            if (temperature.isSuccess() && temperature.getData() != null) {
                new DetailsTemperatureModelImpl().saveTemperature(temperature.getData());
                count += temperature.getData().size();
            }
            count += saveHeartRate(rk.queryHeartRateData());
            count += saveOxygen(rk.queryOxygenList());
            count += saveBloodPressure(rk.queryBloodPressureList());
            count += saveSteps(rk.queryAllStep());
            count += saveSleep(rk.querySleepList());
            count += saveMoodPressureFatigue(rk.queryMoodPressureFatigueList());
            Response<List<SportsDataInfo>> sports = rk.syncMultipleSportsData();
            count += saveSports(sports);
            if (sports.isSuccess()) {
                EventBus.getDefault().post(new EventBusWorkout(1));
            }
        } finally {
            BaseBindingActivity.getAppCommonViewModel().syncDataState.postValue(1000);
        }
        return count;
    }

    /** The form calendarTime is stored in: yyyy-MM-dd HH:mm. */
    static String calendarTime(String calendar, int minute) {
        return CalendarUtil.convertDateFormUniversal(calendar, "yyyyMMdd", "yyyy-MM-dd")
                + String.format(" %02d:%02d", minute / 60, minute % 60);
    }

    private int saveHeartRate(Response<List<HeartRateInfo>> response) {
        if (!response.isSuccess() || response.getData() == null) {
            return 0;
        }
        List<HeartRateInfoDao> daos = new ArrayList<>();
        for (HeartRateInfo info : response.getData()) {
            String calendar = info.getCalendar() == null ? CalendarUtil.getCalendar() : info.getCalendar();
            HeartRateInfoDao dao = new HeartRateInfoDao();
            dao.setCalendar(calendar);
            dao.setCalendarTime(calendarTime(calendar, info.getTime()));
            dao.setTime(info.getTime());
            dao.setRate(info.getHeartRate());
            daos.add(dao);
        }
        getDaoHelper().saveRateInfo(daos);
        return daos.size();
    }

    private int saveOxygen(Response<List<OxygenInfo>> response) {
        if (!response.isSuccess() || response.getData() == null) {
            return 0;
        }
        List<OxygenInfoDao> daos = new ArrayList<>();
        for (OxygenInfo info : response.getData()) {
            OxygenInfoDao dao = new OxygenInfoDao();
            dao.setCalendar(info.getCalendar());
            dao.setCalendarTime(calendarTime(info.getCalendar(), info.getTime()));
            dao.setTime(info.getTime());
            dao.setOxygenValue(info.getOxygenValue());
            daos.add(dao);
        }
        getDaoHelper().saveOxygenInfo(daos);
        uploadOxygen(daos);
        return daos.size();
    }

    private int saveBloodPressure(Response<List<BloodPressureInfo>> response) {
        if (!response.isSuccess() || response.getData() == null) {
            return 0;
        }
        List<BloodPressureInfoDao> daos = new ArrayList<>();
        for (BloodPressureInfo info : response.getData()) {
            BloodPressureInfoDao dao = new BloodPressureInfoDao();
            dao.setCalendar(info.getCalendar());
            dao.setCalendarTime(calendarTime(info.getCalendar(), info.getTime()));
            dao.setTime(info.getTime());
            dao.setBPV_H(info.getSystolic());
            dao.setBPV_L(info.getDiastolic());
            daos.add(dao);
        }
        getDaoHelper().saveBloodPressureInfo(daos);
        return daos.size();
    }

    /** Seconds since 1970 of a minute of a day (yyyyMMdd), as the step and sleep rows keep them. */
    private static int stamp(String calendar, int minute) {
        return (int) (CalendarUtil.dateToStamp(calendar) / 1000) + minute * 60;
    }

    /** One row per hour of a day. */
    private int saveSteps(Response<List<StepOneDayAllInfo>> response) {
        if (!response.isSuccess() || response.getData() == null) {
            return 0;
        }
        List<StepNormalDayDao> daos = new ArrayList<>();
        for (StepOneDayAllInfo day : response.getData()) {
            for (StepOneHourInfo hour : day.getStepOneHourInfoList()) {
                int start = stamp(day.getCalendar(), hour.getTime());
                daos.add(new StepNormalDayDao(null, calendarTime(day.getCalendar(), hour.getTime()), day.getCalendar(), hour.getTime(),
                        start, start + 3600, hour.getStep(), hour.getDistance(), hour.getCalories(), hour.getTime()));
            }
        }
        getDaoHelper().saveNormalDayStepInfo(daos);
        return daos.size();
    }

    private int saveSleep(Response<List<SleepInfo>> response) {
        if (!response.isSuccess() || response.getData() == null) {
            return 0;
        }
        List<SleepInfoDao> daos = new ArrayList<>();
        for (SleepInfo info : response.getData()) {
            int minutes = (info.getEndTime() - info.getStartTime() + 1440) % 1440;
            int start = stamp(info.getCalendar(), info.getStartTime());
            daos.add(new SleepInfoDao(null, calendarTime(info.getCalendar(), info.getStartTime()), info.getCalendar(),
                    info.getStartTime(), start, start + minutes * 60, info.getSleepType(), minutes, false));
        }
        getDaoHelper().saveSleepInfo(daos);
        return daos.size();
    }

    /** Each reading goes to the mood, the stress and the fatigue tables. */
    private int saveMoodPressureFatigue(Response<List<MoodPressureFatigueInfo>> response) {
        if (!response.isSuccess() || response.getData() == null) {
            return 0;
        }
        List<MoodInfoDao> moods = new ArrayList<>();
        List<PressureInfoDao> pressures = new ArrayList<>();
        List<FatigueInfoDao> fatigues = new ArrayList<>();
        for (MoodPressureFatigueInfo info : response.getData()) {
            String calendarTime = calendarTime(info.getCalendar(), info.getTime());
            moods.add(new MoodInfoDao(null, calendarTime, info.getCalendar(), info.getTime(), info.getMoodValue()));
            pressures.add(new PressureInfoDao(null, calendarTime, info.getCalendar(), info.getTime(), info.getPressureValue()));
            fatigues.add(new FatigueInfoDao(null, calendarTime, info.getCalendar(), info.getTime(), info.getFatigueValue()));
        }
        getDaoHelper().saveMoodInfo(moods);
        getDaoHelper().savePressureInfo(pressures);
        getDaoHelper().saveFatigueInfo(fatigues);
        return moods.size();
    }

    private int saveSports(Response<List<SportsDataInfo>> response) {
        if (!response.isSuccess() || response.getData() == null) {
            return 0;
        }
        List<SportDataDao> daos = new ArrayList<>();
        for (SportsDataInfo info : response.getData()) {
            SportDataDao dao = new SportDataDao();
            dao.setCalendar(info.getStartDate().substring(0, 8));
            dao.setStartDate(info.getStartDate());
            dao.setSportsType(info.getSportsType());
            dao.setDuration(info.getDuration());
            dao.setStep(info.getStep());
            dao.setDistance(info.getDistance());
            dao.setCalories(info.getCalories());
            daos.add(dao);
        }
        getDaoHelper().saveSportData(daos);
        return daos.size();
    }

    /**
     * Sends the readings by day, in the shape the SpO2 history download reads back (datetime
     * yyyy-MM-dd, watchData of time yyyy-MM-dd-HH-mm and value). A failed upload is only logged.
     */
    private void uploadOxygen(List<OxygenInfoDao> daos) {
        if (daos.isEmpty() || !SPDao.getInstance().isLogin()) {
            return;
        }
        Map<String, JsonArray> days = new TreeMap<>();
        for (OxygenInfoDao dao : daos) {
            JsonObject sample = new JsonObject();
            sample.addProperty("time", dao.getCalendarTime().replace(' ', '-').replace(':', '-'));
            sample.addProperty("value", dao.getOxygenValue());
            days.computeIfAbsent(dao.getCalendarTime().substring(0, 10), k -> new JsonArray()).add(sample);
        }
        JsonArray datas = new JsonArray();
        for (Map.Entry<String, JsonArray> day : days.entrySet()) {
            JsonObject entry = new JsonObject();
            entry.addProperty("datetime", day.getKey());
            entry.add("watchData", day.getValue());
            datas.add(entry);
        }
        JsonObject request = new JsonObject();
        request.addProperty("appid", LoginUtil.getAppID());
        request.addProperty("openid", SPDao.getInstance().getOpenID());
        request.addProperty("access_token", SPDao.getInstance().getAccessToken());
        request.addProperty("mac", SPDao.getInstance().getLastConnectBleMac().replaceAll(":", ""));
        request.addProperty("ble_product_name", SPDao.getInstance().getLastConnectBleProductName());
        request.addProperty("os", "android");
        request.add("datas", datas);
        try {
            UteLog.i("upload spo2 flag = " + getNetServiceApi().uploadOxygen(formData(MD5Sig.encryptionContent(request.toString())))
                    .blockingFirst().getFlag());
        } catch (RuntimeException e) {
            UteLog.e("upload spo2 failed " + e);
        }
    }
}
