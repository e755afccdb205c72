/*
 * Runs the home tab's sync and its small queries. A refresh runs syncAllHistoryData on an io
 * thread through onIo. On the RK platform it reads each kind of record from the watch, and data()
 * turns any failed reply into an empty list. Each save method maps the records to database rows
 * and passes the whole batch to DaoHelper. The sync returns the number of records read. When
 * logged in, uploadAll then reads the rows back, groups them by day in sorted maps and has
 * upload() send the days from the server's last one on. The today queries read the database or the
 * watch on io threads and answer on the main thread.
 */
package com.yc.gloryfitpro.model.main;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yc.gloryfitpro.bean.CityInfo;
import com.yc.gloryfitpro.bean.EventBus.EventBusWorkout;
import com.yc.gloryfitpro.bean.FutureWeatherInfo;
import com.yc.gloryfitpro.bean.WeatherResultInfo;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.DaoHelper;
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
import com.yc.gloryfitpro.model.login.LoginModelImpl;
import com.yc.gloryfitpro.model.main.home.DetailsEcgModelImpl;
import com.yc.gloryfitpro.model.main.home.DetailsTemperatureModelImpl;
import com.yc.gloryfitpro.model.main.home.StepDayModelImpl;
import com.yc.gloryfitpro.model.main.home.WeatherModelImpl;
import com.yc.gloryfitpro.net.entity.request.AddActivationInfo;
import com.yc.gloryfitpro.net.entity.request.PhoneDeviceParentInfo;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.upload.BaseSportDataUploadResult;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;
import com.yc.gloryfitpro.rksdk.UteBleConnectionRk;
import com.yc.gloryfitpro.ui.activity.base.BaseBindingActivity;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.LoginUtil;
import com.yc.nadalsdk.bean.MotionSummary;
import com.yc.nadalsdk.bean.Response;
import com.yc.utesdk.bean.BloodPressureInfo;
import com.yc.utesdk.bean.EcgInfo;
import com.yc.utesdk.bean.HeartRateInfo;
import com.yc.utesdk.bean.MoodPressureFatigueInfo;
import com.yc.utesdk.bean.OxygenInfo;
import com.yc.utesdk.bean.SleepInfo;
import com.yc.utesdk.bean.SportsDataInfo;
import com.yc.utesdk.bean.StepOneDayAllInfo;
import com.yc.utesdk.bean.StepOneHourInfo;
import com.yc.utesdk.bean.TemperatureInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.function.Function;

import brinotec.DeviceQueryApi;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

/**
 * The home tab's model. Its refresh puts the watch's history records into the database (the home
 * cards read them from there), then, when logged in, sends each kind the server keeps from the last
 * day it holds on. While it runs the shared syncDataState is 1, then 1000.
 */
public class MainHomeModelImpl extends BaseModel implements MainHomeModel {
    /**
     * Returned instead of a count, and before syncDataState is touched, so the screens can tell
     * "no watch" apart from a sync that found 0 records.
     */
    public static final int SYNC_NOT_CONNECTED = -1;
    /** The code of an answered query, as the RK connection sets it. */
    private static final int SUCCESS = 100000;

    /**
     * @param observer gets the number of records stored, or SYNC_NOT_CONNECTED
     */
    @Override
    public void doRefreshAsyncTask(DisposableObserver<Integer> observer) {
        // The count is delivered on the main thread; an exception thrown by the sync reaches the
        // observer's onError instead.
        onIo(this::syncAllHistoryData, observer);
    }

    /** The same sync, started by the app rather than by a pull. */
    @Override
    public void doAsyncTask(DisposableObserver<Integer> observer) {
        doRefreshAsyncTask(observer);
    }

    /** Tells the screens that records of this kind (as in syncDataUpdate) were stored. */
    @Override
    public void doFitnessUpdateNotifyAsyncTask(DisposableObserver<Integer> observer, int type) {
        // postValue is called from the io thread; the observer then gets the same type back on the
        // main thread once it has been posted.
        onIo(() -> {
            BaseBindingActivity.getAppCommonViewModel().syncDataUpdate.postValue(type);
            return type;
        }, observer);
    }

    /**
     * fromCallable emits the callable's one result, or its exception as onError. The work runs on
     * an io thread and the result is observed on the main thread.
     */
    private static <T> void onIo(Callable<T> work, DisposableObserver<T> observer) {
        Observable.fromCallable(work)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }

    /**
     * A failed reply or one with no data becomes an empty list, so that kind's save writes an
     * empty batch and adds 0 to the count instead of throwing.
     */
    private static <T> List<T> data(Response<List<T>> response) {
        return response.isSuccess() && response.getData() != null ? response.getData() : Collections.emptyList();
    }

    private int syncAllHistoryData() {
        // Checked before state 1 is posted, so a sync that can't start leaves syncDataState as it
        // was.
        if (!isConnect()) {
            return SYNC_NOT_CONNECTED;
        }
        BaseBindingActivity.getAppCommonViewModel().syncDataState.postValue(1);
        int count = 0;
        try {
            // Off the RK platform the older sync does the work, and the result is 0 whatever it
            // stored; the finally block still posts 1000.
            if (!DevicePlatform.getInstance().isRKPlatform()) {
                new MainModelImpl().syncAllHistoryData();
                return 0;
            }
            UteBleConnectionRk rk = getUteBleConnectionRk();
            // The temperature model saves without giving a count, so the size of the list it was
            // given is counted instead.
            List<TemperatureInfo> temperatures = data(rk.queryTemperatureList());
            new DetailsTemperatureModelImpl().saveTemperature(temperatures);
            count += temperatures.size();
            count += saveHeartRate(data(rk.queryHeartRateData()));
            count += saveOxygen(data(rk.queryOxygenList()));
            count += saveBloodPressure(data(rk.queryBloodPressureList()));
            // Each day the watch reports is saved as its own batch of hourly rows.
            for (StepOneDayAllInfo day : data(rk.queryAllStep())) {
                count += saveSteps(day);
            }
            count += saveSleep(data(rk.querySleepList()));
            count += saveMoodPressureFatigue(data(rk.queryMoodPressureFatigueList()));
            // The reply is kept because the workout event depends on the query's success, not on
            // how many workouts came back. A successful query with none still posts it.
            Response<List<SportsDataInfo>> sports = rk.syncMultipleSportsData();
            count += saveSports(data(sports));
            if (sports.isSuccess()) {
                EventBus.getDefault().post(new EventBusWorkout(1));
            }
            // The uploads run after every save, so they read the rows just stored. Each upload
            // blocks this io thread until the server answers.
            if (SPDao.getInstance().isLogin()) {
                uploadAll();
            }
        } finally {
            // Posted in finally so the screens leave the syncing state even when a query, save or
            // upload throws.
            BaseBindingActivity.getAppCommonViewModel().syncDataState.postValue(1000);
        }
        return count;
    }

    /** The form calendarTime is stored in: yyyy-MM-dd HH:mm. */
    public static String calendarTime(String calendar, int minute) {
        // minute is minutes since midnight: 605 gives 605/60 = 10 and 605%60 = 5, so " 10:05" is
        // appended. A minute of 1440 or more gives an hour of 24 or higher.
        return CalendarUtil.convertDateFormUniversal(calendar, "yyyyMMdd", "yyyy-MM-dd")
                + String.format(" %02d:%02d", minute / 60, minute % 60);
    }

    private int saveHeartRate(List<HeartRateInfo> list) {
        List<HeartRateInfoDao> daos = new ArrayList<>();
        for (HeartRateInfo info : list) {
            // Of the savers here, only heart rate has this fallback: a record with no calendar is
            // filed under today.
            String calendar = info.getCalendar() == null ? CalendarUtil.getCalendar() : info.getCalendar();
            HeartRateInfoDao dao = new HeartRateInfoDao();
            dao.setCalendar(calendar);
            dao.setCalendarTime(calendarTime(calendar, info.getTime()));
            dao.setTime(info.getTime());
            dao.setRate(info.getHeartRate());
            daos.add(dao);
        }
        // The whole batch is handed over in one call, including an empty one.
        getDaoHelper().saveRateInfo(daos);
        return daos.size();
    }

    private int saveOxygen(List<OxygenInfo> list) {
        List<OxygenInfoDao> daos = new ArrayList<>();
        for (OxygenInfo info : list) {
            OxygenInfoDao dao = new OxygenInfoDao();
            dao.setCalendar(info.getCalendar());
            // calendarTime joins the day and the minute into one key; uploadAll later slices it
            // into the samples' date and time.
            dao.setCalendarTime(calendarTime(info.getCalendar(), info.getTime()));
            dao.setTime(info.getTime());
            dao.setOxygenValue(info.getOxygenValue());
            daos.add(dao);
        }
        getDaoHelper().saveOxygenInfo(daos);
        return daos.size();
    }

    private int saveBloodPressure(List<BloodPressureInfo> list) {
        List<BloodPressureInfoDao> daos = new ArrayList<>();
        for (BloodPressureInfo info : list) {
            BloodPressureInfoDao dao = new BloodPressureInfoDao();
            dao.setCalendar(info.getCalendar());
            dao.setCalendarTime(calendarTime(info.getCalendar(), info.getTime()));
            dao.setTime(info.getTime());
            // BPV_H takes the systolic value and BPV_L the diastolic.
            dao.setBPV_H(info.getSystolic());
            dao.setBPV_L(info.getDiastolic());
            daos.add(dao);
        }
        getDaoHelper().saveBloodPressureInfo(daos);
        return daos.size();
    }

    /** Seconds since 1970 of a minute of a day (yyyyMMdd), as the step and sleep rows keep them. */
    private static int stamp(String calendar, int minute) {
        // dateToStamp gives milliseconds, so it is divided by 1000 before the minutes are added;
        // minute 90 adds 5400 seconds to that day's midnight.
        return (int) (CalendarUtil.dateToStamp(calendar) / 1000) + minute * 60;
    }

    /** One row per hour of the day; a row saved again replaces the one of its hour. */
    private int saveSteps(StepOneDayAllInfo day) {
        List<StepNormalDayDao> daos = new ArrayList<>();
        for (StepOneHourInfo hour : day.getStepOneHourInfoList()) {
            // The hour's time is read as minutes since midnight. At 480 the row is filed at 08:00
            // and covers 08:00 to 09:00, 3600 seconds later.
            int start = stamp(day.getCalendar(), hour.getTime());
            daos.add(new StepNormalDayDao(null, calendarTime(day.getCalendar(), hour.getTime()), day.getCalendar(), hour.getTime(),
                    start, start + 3600, hour.getStep(), hour.getDistance(), hour.getCalories(), hour.getTime()));
        }
        getDaoHelper().saveNormalDayStepInfo(daos);
        return daos.size();
    }

    private int saveSleep(List<SleepInfo> list) {
        List<SleepInfoDao> daos = new ArrayList<>();
        for (SleepInfo info : list) {
            // Adding 1440 before the modulo handles sleep that crosses midnight: a start of 1380
            // (23:00) and an end of 420 (07:00) give (420 - 1380 + 1440) % 1440 = 480 minutes.
            // Equal start and end give 0.
            int minutes = (info.getEndTime() - info.getStartTime() + 1440) % 1440;
            int start = stamp(info.getCalendar(), info.getStartTime());
            // The end stamp counts from the start stamp, so a night that crosses midnight ends on
            // the next day. Every row is stored as not a snooze.
            daos.add(new SleepInfoDao(null, calendarTime(info.getCalendar(), info.getStartTime()), info.getCalendar(),
                    info.getStartTime(), start, start + minutes * 60, info.getSleepType(), minutes, false));
        }
        getDaoHelper().saveSleepInfo(daos);
        return daos.size();
    }

    /** Each reading goes to the mood, the stress and the fatigue tables. */
    private int saveMoodPressureFatigue(List<MoodPressureFatigueInfo> list) {
        List<MoodInfoDao> moods = new ArrayList<>();
        List<PressureInfoDao> pressures = new ArrayList<>();
        List<FatigueInfoDao> fatigues = new ArrayList<>();
        for (MoodPressureFatigueInfo info : list) {
            // All three rows share one calendarTime, which is how uploadAll's byTime joins mood
            // and fatigue back to each stress reading.
            String calendarTime = calendarTime(info.getCalendar(), info.getTime());
            moods.add(new MoodInfoDao(null, calendarTime, info.getCalendar(), info.getTime(), info.getMoodValue()));
            pressures.add(new PressureInfoDao(null, calendarTime, info.getCalendar(), info.getTime(), info.getPressureValue()));
            fatigues.add(new FatigueInfoDao(null, calendarTime, info.getCalendar(), info.getTime(), info.getFatigueValue()));
        }
        getDaoHelper().saveMoodInfo(moods);
        getDaoHelper().savePressureInfo(pressures);
        getDaoHelper().saveFatigueInfo(fatigues);
        // Counts readings, not rows: each reading adds three rows but counts once.
        return moods.size();
    }

    private int saveSports(List<SportsDataInfo> list) {
        List<SportDataDao> daos = new ArrayList<>();
        for (SportsDataInfo info : list) {
            SportDataDao dao = new SportDataDao();
            // The day is the first eight characters of startDate, so startDate must begin with
            // yyyyMMdd. A shorter value makes substring throw. End date and heart fields are not
            // set here.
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

    // ---- measurements finished on the app's screens ----

    @Override
    public void saveTestData(BloodPressureInfo bloodPressureInfo) {
        // The single-measurement saves reuse the batch savers with one-element lists, so their
        // rows match synced ones, and the count is dropped.
        saveBloodPressure(Collections.singletonList(bloodPressureInfo));
    }

    @Override
    public void saveTemperatureTestData(TemperatureInfo temperatureInfo) {
        new DetailsTemperatureModelImpl().saveTemperature(Collections.singletonList(temperatureInfo));
    }

    @Override
    public void saveTestData(MoodPressureFatigueInfo moodPressureFatigueInfo) {
        saveMoodPressureFatigue(Collections.singletonList(moodPressureFatigueInfo));
    }

    @Override
    public void saveTestData(OxygenInfo oxygenInfo) {
        saveOxygen(Collections.singletonList(oxygenInfo));
    }

    @Override
    public void updateStepOneDayAllInfo(StepOneDayAllInfo stepOneDayAllInfo) {
        // Saving a day's steps again replaces the rows of the hours it holds.
        saveSteps(stepOneDayAllInfo);
    }

    @Override
    public List<EcgInfo> getEcgDataList() {
        // The ECG records come from the ECG details model rather than from the watch.
        return new DetailsEcgModelImpl().geEcgDataAll();
    }

    // ---- today's steps ----

    /** Today's hourly step rows, as the last sync stored them. */
    @Override
    public void getTodayStepRk(CompositeDisposable compositeDisposable, DisposableObserver<Response<List<StepNormalDayDao>>> resultCallback) {
        // Reads the database rather than the watch and wraps the rows in a Response with the
        // success code. The observer can then handle it like an answered RK query. Disposing the
        // CompositeDisposable drops the result.
        compositeDisposable.add(Observable.fromCallable(() -> new Response<>(SUCCESS, new StepDayModelImpl().queryStep(CalendarUtil.getCalendar())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(resultCallback));
    }

    /** Today's workouts, as the last sync stored them. */
    @Override
    public void getTodaySportStepRk(CompositeDisposable compositeDisposable, DisposableObserver<Response<List<SportDataDao>>> resultCallback) {
        // Today is fixed on the calling thread before the query runs. Every stored workout is then
        // loaded and filtered by its calendar, so the work grows with the stored history.
        String today = CalendarUtil.getCalendar();
        compositeDisposable.add(Observable.fromCallable(() -> {
                    List<SportDataDao> sports = new ArrayList<>();
                    for (SportDataDao dao : getDaoHelper().queryAllSportInfoDao(DaoHelper.ORDER_ASC)) {
                        if (today.equals(dao.getCalendar())) {
                            sports.add(dao);
                        }
                    }
                    return new Response<>(SUCCESS, sports);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(resultCallback));
    }

    /** Today's totals as a watch off the RK platform counts them. */
    @Override
    public void getTodayStep(CompositeDisposable compositeDisposable, DisposableObserver<Response<MotionSummary>> resultCallback) {
        // Off the RK platform the watch is queried directly, with nothing read from the database.
        compositeDisposable.add(Observable.fromCallable(() -> DeviceQueryApi.getInstance().getMotionSummary())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(resultCallback));
    }

    // ---- the watch ----

    @Override
    public void sendCameraPermission(CompositeDisposable compositeDisposable, DisposableObserver<Boolean> resultCallback) {
        // Short-circuits to false without sending a command when the watch is off the RK platform
        // or not connected. It gives true only when the camera-mode command succeeds.
        compositeDisposable.add(Observable.fromCallable(() -> DevicePlatform.getInstance().isRKPlatform() && isConnect()
                        && getUteBleConnectionRk().openDeviceCameraMode(true).isSuccess())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(resultCallback));
    }

    @Override
    public void setFutureWeatherToBle(FutureWeatherInfo futureWeatherInfo, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> resultCallback) {
        // The forecast is handed to the weather model first; the Boolean then reports only whether
        // a watch is connected at that moment.
        compositeDisposable.add(Observable.fromCallable(() -> {
                    new WeatherModelImpl().setFutureWeatherToBle(futureWeatherInfo);
                    return isConnect();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(resultCallback));
    }

    // ---- the server ----

    @Override
    public void requestWeatherFromServer(CityInfo cityInfo, CompositeDisposable compositeDisposable, DisposableObserver<WeatherResultInfo> resultCallback) {
        // Same request as the weather screen, with the home tab's disposable and observer.
        new WeatherModelImpl().requestWeatherFromServer(cityInfo, compositeDisposable, resultCallback);
    }

    @Override
    public void uploadPhoneDeviceInfo(PhoneDeviceParentInfo phoneDeviceInfo, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> resultCallback) {
        new LoginModelImpl().uploadPhoneDeviceInfo(phoneDeviceInfo, compositeDisposable, resultCallback);
    }

    @Override
    public void uploadAddActivation(AddActivationInfo addActivationInfo, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> resultCallback) {
        // The activation info goes to JSON through Gson, then through MD5Sig.encryptionContent,
        // then into form data, the same order request() uses.
        compositeDisposable.add(getNetServiceApi().uploadAddActivation(formData(MD5Sig.encryptionContent(new Gson().toJson(addActivationInfo))))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(resultCallback));
    }

    /**
     * Each kind the server keeps, by day, in the shape its history download reads back: the days
     * from the last one the server holds on (that day again, as it may have grown).
     */
    private void uploadAll() {
        // Each kind below is grouped into yyyyMMdd-keyed sorted maps and sent by upload. A failed
        // kind is logged and the next one still goes.
        DaoHelper dao = getDaoHelper();
        TreeMap<String, List<JsonObject>> steps = new TreeMap<>();
        // byDay gives the days in ascending key order, and the rows of a day keep the ascending
        // query order.
        for (List<StepNormalDayDao> day : byDay(dao.queryAllNormalDayStepInfo(DaoHelper.ORDER_ASC), StepNormalDayDao::getCalendar).values()) {
            JsonArray hours = new JsonArray();
            int total = 0, distance = 0, calories = 0;
            for (StepNormalDayDao hour : day) {
                hours.add(json("time", sampleTime(hour.getCalendarTime()), "hourSteps", hour.getStep(),
                        "hourDistances", hour.getDistance(), "hourCalories", hour.getCalories()));
                // The day's totals are sums of its hours: hours of 100, 200 and 300 steps give
                // 600.
                total += hour.getStep();
                distance += hour.getDistance();
                calories += hour.getCalories();
            }
            JsonObject entry = json("date", date(day.get(0).getCalendar()), "steps", total, "distance", distance, "calories", calories);
            entry.add("dataArray", hours);
            // Keyed by the yyyyMMdd calendar so the keys compare with the digits-only last date in
            // upload.
            steps.put(day.get(0).getCalendar(), Collections.singletonList(entry));
        }
        upload("steps", getNetServiceApi()::getLastUpdateCalendarSteps, getNetServiceApi()::uploadStepsData, steps);

        TreeMap<String, List<JsonObject>> sleep = new TreeMap<>();
        for (List<SleepInfoDao> day : byDay(dao.queryAllSleepInfoDao(DaoHelper.ORDER_ASC), SleepInfoDao::getCalendar).values()) {
            JsonArray parts = new JsonArray();
            int minutes = 0;
            for (SleepInfoDao part : day) {
                parts.add(json("calendarTime", part.getCalendarTime(), "startTimestamp", part.getStartTime(),
                        "endTimestamp", part.getEndTime(), "sleepType", part.getSleepType(), "isSnooze", part.getIsSnooze()));
                minutes += part.getSleepTime();
            }
            // s_sum is the day's sleep minutes over all its parts; s_algo always goes as 0.
            JsonObject entry = json("date", date(day.get(0).getCalendar()), "s_sum", minutes, "s_algo", 0);
            entry.add("sleep", parts);
            sleep.put(day.get(0).getCalendar(), Collections.singletonList(entry));
        }
        upload("sleep", getNetServiceApi()::getLastUpdateCalendarSleep, getNetServiceApi()::uploadSleepData, sleep);

        TreeMap<String, List<JsonObject>> rates = new TreeMap<>();
        for (List<HeartRateInfoDao> day : byDay(dao.queryAllRateInfoDao(DaoHelper.ORDER_ASC), HeartRateInfoDao::getCalendar).values()) {
            JsonArray samples = new JsonArray();
            for (HeartRateInfoDao rate : day) {
                // calendarTime is yyyy-MM-dd HH:mm, so its first ten characters are the date and
                // those from index 11 on are HH:mm.
                samples.add(json("heartDate", rate.getCalendarTime().substring(0, 10), "heartTime", rate.getCalendarTime().substring(11),
                        "heartCount", rate.getRate()));
            }
            rates.put(day.get(0).getCalendar(), dayEntry(day.get(0).getCalendar(), samples));
        }
        upload("24bpm", getNetServiceApi()::getLastUpdateCalendarHeartRate, getNetServiceApi()::uploadHeartRateData, rates);

        TreeMap<String, List<JsonObject>> oxygen = new TreeMap<>();
        for (List<OxygenInfoDao> day : byDay(dao.queryAllOxygenInfoDao(DaoHelper.ORDER_ASC), OxygenInfoDao::getCalendar).values()) {
            JsonArray samples = new JsonArray();
            for (OxygenInfoDao sample : day) {
                samples.add(json("time", sampleTime(sample.getCalendarTime()), "value", sample.getOxygenValue()));
            }
            oxygen.put(day.get(0).getCalendar(), dayEntry(day.get(0).getCalendar(), samples));
        }
        upload("spo2", getNetServiceApi()::getLastUpdateCalendarOxygen, getNetServiceApi()::uploadOxygen, oxygen);

        TreeMap<String, List<JsonObject>> moods = new TreeMap<>();
        // The stress rows choose the days and the samples. Mood and fatigue are looked up by the
        // same calendarTime, and a missing one is sent as 0. Mood or fatigue readings with no
        // stress row at that time are not sent.
        for (List<PressureInfoDao> day : byDay(dao.queryAllPressureInfoDao(DaoHelper.ORDER_ASC), PressureInfoDao::getCalendar).values()) {
            String calendar = day.get(0).getCalendar();
            Map<String, MoodInfoDao> mood = byTime(dao.queryMoodInfoByCal(calendar, DaoHelper.ORDER_ASC), MoodInfoDao::getCalendarTime);
            Map<String, FatigueInfoDao> fatigue = byTime(dao.queryFatigueInfoByCal(calendar, DaoHelper.ORDER_ASC), FatigueInfoDao::getCalendarTime);
            JsonArray samples = new JsonArray();
            for (PressureInfoDao pressure : day) {
                MoodInfoDao m = mood.get(pressure.getCalendarTime());
                FatigueInfoDao f = fatigue.get(pressure.getCalendarTime());
                // Every sample goes with type 1.
                samples.add(json("time", sampleTime(pressure.getCalendarTime()), "type", 1, "mood", m == null ? 0 : m.getMoodValue(),
                        "pressure", pressure.getPressureValue(), "fatigue", f == null ? 0 : f.getFatigueValue()));
            }
            moods.put(calendar, dayEntry(calendar, samples));
        }
        upload("mpf", getNetServiceApi()::getLastUpdateCalendarMood, getNetServiceApi()::uploadMood, moods);

        TreeMap<String, List<JsonObject>> sports = new TreeMap<>();
        for (List<SportDataDao> day : byDay(dao.queryAllSportInfoDao(DaoHelper.ORDER_ASC), SportDataDao::getCalendar).values()) {
            List<JsonObject> entries = new ArrayList<>();
            for (SportDataDao sport : day) {
                // A workout with no end date sends its start date as the end; totalTime and
                // sportsTime both take the duration.
                JsonObject entry = json("startTime", sport.getStartDate(), "endTime", sport.getEndDate() == null ? sport.getStartDate() : sport.getEndDate(),
                        "sportType", sport.getSportsType(), "totalTime", sport.getDuration(), "sportsTime", sport.getDuration(),
                        "steps", sport.getStep(), "distance", sport.getDistance(), "calories", sport.getCalories(),
                        "hrmAve", sport.getHeart(), "hrmMax", sport.getMaxHeart(), "hrmMin", sport.getMinHeart(),
                        "count", sport.getCount(), "stepFrequency", sport.getFrequency(), "avgPace", sport.getPace(),
                        "speed", sport.getRealSpeed(), "avgStride", sport.getStride(), "jsonGpsParams", "", "jsonRecordDetail", "");
                // The download reads every field; those the workout rows do not keep go as 0.
                for (String none : new String[]{"altitude", "avgCadence", "floorsDown", "floorsUp", "freeTime", "highestAltitude",
                        "longestStreak", "lowestAltitude", "maxCadence", "pullTime", "swimAverageSwolf", "swimPoolLength",
                        "swimPullRate", "swimPullTimes", "swimType", "targetPercent", "targetPercentType", "totalDropHeight",
                        "totalRiseHeight", "tripTimes", "trippedInteger"}) {
                    entry.addProperty(none, 0);
                }
                entries.add(entry);
            }
            // Unlike the other kinds, a day holds one entry per workout rather than a single entry
            // for the day.
            sports.put(day.get(0).getCalendar(), entries);
        }
        upload("24movement", getNetServiceApi()::getLastUpdateCalendarSport, getNetServiceApi()::uploadSport, sports);
    }

    /**
     * A TreeMap keeps the days sorted. A null calendar would throw NullPointerException, since
     * TreeMap's natural ordering rejects null keys.
     */
    private static <T> Map<String, List<T>> byDay(List<T> rows, Function<T, String> calendar) {
        Map<String, List<T>> days = new TreeMap<>();
        for (T row : rows) {
            days.computeIfAbsent(calendar.apply(row), k -> new ArrayList<>()).add(row);
        }
        return days;
    }

    /**
     * On duplicate calendarTimes the later row replaces the earlier one, so the last row wins.
     */
    private static <T> Map<String, T> byTime(List<T> rows, Function<T, String> calendarTime) {
        Map<String, T> times = new TreeMap<>();
        for (T row : rows) {
            times.put(calendarTime.apply(row), row);
        }
        return times;
    }

    /** yyyyMMdd as yyyy-MM-dd. */
    private static String date(String calendar) {
        return CalendarUtil.convertDateFormUniversal(calendar, "yyyyMMdd", "yyyy-MM-dd");
    }

    /** A calendarTime (yyyy-MM-dd HH:mm) as the samples' time, yyyy-MM-dd-HH-mm. */
    private static String sampleTime(String calendarTime) {
        // With the two replacements, a time of 10:05 becomes 10-05 and the space becomes a dash.
        return calendarTime.replace(' ', '-').replace(':', '-');
    }

    /**
     * Heart rate, oxygen and mood share this shape: one entry per day holding its samples under
     * watchData.
     */
    private static List<JsonObject> dayEntry(String calendar, JsonArray samples) {
        JsonObject entry = json("datetime", date(calendar));
        entry.add("watchData", samples);
        return Collections.singletonList(entry);
    }

    /**
     * Takes name-value pairs, so the count must be even, or the i + 1 read runs past the end.
     * Numbers and Booleans keep their JSON type. Any other value is cast to String: a null becomes
     * JSON null, and other types throw ClassCastException.
     */
    private static JsonObject json(Object... namesAndValues) {
        JsonObject json = new JsonObject();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            Object value = namesAndValues[i + 1];
            if (value instanceof Number) {
                json.addProperty((String) namesAndValues[i], (Number) value);
            } else if (value instanceof Boolean) {
                json.addProperty((String) namesAndValues[i], (Boolean) value);
            } else {
                json.addProperty((String) namesAndValues[i], (String) value);
            }
        }
        return json;
    }

    /**
     * Asks the server for the last day of this kind it holds, then sends the days from that one on.
     * A failed upload is only logged; the next refresh sends the days again.
     */
    private void upload(String kind, Function<RequestBody, Observable<BaseSportDataUploadResult>> lastDate,
                        Function<RequestBody, Observable<BaseSportDataUploadResult>> upload, TreeMap<String, List<JsonObject>> days) {
        try {
            // The last-date query carries the account fields without datas. blockingFirst waits on
            // this io thread for the server's answer.
            BaseSportDataUploadResult last = lastDate.apply(request(null)).blockingFirst();
            // Every non-digit is stripped, so a last date written with separators, such as
            // yyyy-MM-dd, becomes yyyyMMdd and compares with the day keys.
            String from = last.getRet() == null || last.getRet().getLastdate() == null ? "" : last.getRet().getLastdate().replaceAll("\\D", "");
            JsonArray datas = new JsonArray();
            // Inclusive, so the server's last day is sent again along with every later day.
            for (List<JsonObject> day : days.tailMap(from, true).values()) {
                day.forEach(datas::add);
            }
            // When no day is at or after the last date, nothing is sent.
            if (datas.size() > 0) {
                UteLog.i("upload " + kind + " flag = " + upload.apply(request(datas)).blockingFirst().getFlag());
            }
        } catch (RuntimeException e) {
            UteLog.e("upload " + kind + " failed " + e);
        }
    }

    /** The account and watch every upload and last-date query names, with the days to send. */
    private RequestBody request(JsonArray datas) {
        // The MAC is sent without its colons, and every request names the platform as android.
        JsonObject request = json("appid", LoginUtil.getAppID(), "openid", SPDao.getInstance().getOpenID(),
                "access_token", SPDao.getInstance().getAccessToken(), "mac", SPDao.getInstance().getLastConnectBleMac().replaceAll(":", ""),
                "ble_product_name", SPDao.getInstance().getLastConnectBleProductName(), "os", "android");
        if (datas != null) {
            request.add("datas", datas);
        }
        // The JSON text goes through MD5Sig.encryptionContent and then into form data.
        return formData(MD5Sig.encryptionContent(request.toString()));
    }
}
