/*
 * Pulls a signed-in user's stored health history from the server once and writes it into local
 * storage. The history covers steps, sleep, heart rate, blood oxygen, mood with pressure and
 * fatigue, body temperature, blood pressure and sport sessions. startDownloadData checks two
 * stored flags and posts one message to a private HandlerThread, whose handler starts the eight
 * category downloads in a fixed order through DownLoadModelImpl, all sharing one
 * CompositeDisposable. For most categories the observer checks the reply flag, builds the list of
 * days already stored locally, turns new records into DAO rows and hands them back to the model to
 * save. Heart-rate and sport replies are first parked in fields; a second request then returns
 * encrypted temporary credentials that parseStsKey decodes, and each referenced file is fetched
 * from OSS with a blocking wait and saved from the fetch callback.
 */
package com.yc.gloryfitpro.presenter.upload;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.yc.gloryfitpro.MyApplication;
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
import com.yc.gloryfitpro.dao.bean.TemperatureInfoDao;
import com.yc.gloryfitpro.entity.sport.GPSData;
import com.yc.gloryfitpro.entity.sport.RecordDetailData;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.upload.DownLoadModelImpl;
import com.yc.gloryfitpro.net.entity.request.GetStsKeyRequest;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetStsKeyResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadElbpResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadHeartRateResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadMoodResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadOxygenResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadSportResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadTemperastureResult;
import com.yc.gloryfitpro.net.entity.result.upload.WatchDataHeartReate;
import com.yc.gloryfitpro.net.exceptions.ApiException;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.LoginUtil;
import com.yc.gloryfitpro.utils.RSAUtils;
import com.yc.gloryfitpro.utils.sport.SportUtil;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

import io.reactivex.disposables.CompositeDisposable;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首次登录成功 需要从服务器下载数据 包括记步 睡眠 心率 血样 情绪 压力 疲劳 体温 血压 多运动
 */
public class DownloadSportDataPresenter {
    public static final int DOWNLOAD_TYPE_HEART_RATE = 3;
    public static final int DOWNLOAD_TYPE_MOOD = 5;
    public static final int DOWNLOAD_TYPE_OXYGEN = 4;
    public static final int DOWNLOAD_TYPE_SLEEP = 2;
    public static final int DOWNLOAD_TYPE_SPORT = 6;
    public static final int DOWNLOAD_TYPE_STEP = 1;
    private static final String TAG = "DownloadSportDataPresenter--";
    /**
     * Lazily created by getInstance; the public constructor still allows further instances, each
     * with its own model, handler and background thread.
     */
    private static DownloadSportDataPresenter instance;
    /**
     * Handed to every download and credential request in this class, so subscriptions the model
     * adds to it can be dropped together through this one container.
     */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Issues the network requests and also reads local history and saves rows; every local read
     * and write in this class goes through it.
     */
    private DownLoadModelImpl downLoadModelImpl;//下载的组织请求的对象


    /**
     * Bucket passed to both OSS fetches; getSportStsKey also strips this name followed by a slash
     * out of each sport file path to get the object key inside the bucket.
     */
    private String bucketName = "ram-ute-app";

    /**
     * Bound to the looper of the thread started in initHandler, so handleMessage and the eight
     * download calls it makes run off the main thread.
     */
    private Handler childHandler;

    /**
     * The only what-value the handler acts on; any other message reaching childHandler is ignored.
     */
    public final int UPLOAD_MSG = 2;
    /**
     * Written by the sport download observer and read later by the credential observer in
     * getSportStsKey, so it links two requests; if a second sport reply lands before the first
     * credential reply, both credential replies walk the newer list.
     */
    private List<DownloadSportResult.RetBean.DatasBean> sportDatasBeans;
    /**
     * Written by the heart-rate download observer and read by the credential observer in
     * getStsKey; like the sport list, it holds only the latest reply, so two overlapping passes
     * both walk whichever list arrived last.
     */
    private List<DownloadHeartRateResult.RetBean.DatasBean> hrDatasBeans;


    /**
     * Each construction creates its own model and starts a new background thread through
     * initHandler.
     */
    public DownloadSportDataPresenter() {
        downLoadModelImpl = new DownLoadModelImpl();
        initHandler();
    }


    /**
     * Returns the shared instance, building it, together with its model and background thread, on
     * the first call.
     */
    public static DownloadSportDataPresenter getInstance() {
        if (instance == null) {
            instance = new DownloadSportDataPresenter();
        }
        return instance;
    }


    /**
     * Starts a HandlerThread and binds childHandler to its looper; the looper runs until it is
     * quit, so later UPLOAD_MSG posts reuse the same thread.
     */
    private void initHandler() {
        HandlerThread handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        childHandler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The eight categories are started in this order, each with its own observer;
                // heart rate and sport chain a credential request and OSS fetches from inside
                // their observers rather than here.
                if (msg.what == UPLOAD_MSG) {
                    UteLog.i(TAG,"开始下载 ="+Thread.currentThread().getId()+","+ isOnMainThread());
                    downloadStepData();//下载下来并保存在本地
                    downloadSleepData();
                    downloadHeartRateData();
                    downloadOxygenData();
                    downloadMoodData();
                    downloadTemperasture();
                    downloadELBPData();
                    downloadSportData();
                }
            }
        };
    }

    /**
     * Public entry point. It does nothing unless the user is logged in and the stored downloaded
     * flag is still false; otherwise it queues one download pass on the background thread. Calling
     * it twice before the step reply arrives queues two passes, because the flag is only written
     * inside the step observer.
     */
    public void startDownloadData() {
        if (!SPDao.getInstance().isLogin()) {//未登录 不下载数据
            UteLog.i(TAG, "未登录，不下载");
            return;
        }
        if (SPDao.getInstance().getDownloadedData()) {//已经下载过 不下载数据
            UteLog.i(TAG, "已下载过，不下载");
            return;
        }
        // The flag is stored once the server has answered the step download, so a run that
        // could not reach the server is repeated by a later call.
        childHandler.sendEmptyMessage(UPLOAD_MSG);
    }


    /*==========计步==========begin*/
    private void downloadStepData() {

        // The Gson JsonObject reply is turned back into text and reparsed with org.json, so the
        // step parser reads the same keys through JSONObject getters.
        downLoadModelImpl.downloadStepData(mCompositeDisposable,new BaseDisposableObserver<JsonObject>() {
            @Override
            public void onNext(JsonObject jsonObject) {
                UteLog.e(TAG, "下载数据  计步=" + new Gson().toJson(jsonObject));
                try {
                    JSONObject jsonObject1 = new JSONObject(new Gson().toJson(jsonObject));
                    // A reply without an integer flag throws here; the catch below swallows it, so
                    // nothing is saved and the downloaded flag stays false.
                    int flag = jsonObject1.getInt("flag");
                    // Any positive flag counts as success. The downloaded flag is written before
                    // saveStepData runs, and saveStepData catches its own exceptions, so a reply
                    // whose data fails to parse still marks the download as done.
                    if (flag > 0) {
                        SPDao.getInstance().setDownloadedData(true);
                        saveStepData(jsonObject1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Reads ret.datas as an object whose keys each hold an array of day entries. For every key it
     * gathers hourly rows from entries whose dataArray text starts with '[' and whose date is not
     * already stored. It then deletes rows for the calendar value from CalendarUtil.getCalendar()
     * and saves that key's rows, so saving happens once per key rather than once for the whole
     * reply.
     */
    private void saveStepData(JSONObject jsonObject) {
        try {
            List<StepNormalDayDao> stepDayDaos = new ArrayList<>();
            // Dates already stored locally, collapsed where neighbours repeat. Dropping the first
            // one keeps that date out of the skip list, so server entries for it are still turned
            // into rows.
            List<String> calendarList = getStepCalendar();
            if (calendarList.size() != 0) {
                calendarList.remove(0);
            }

            String ret = jsonObject.getString("ret");
            JSONObject retObject = new JSONObject(ret);
            // ret and datas are read as strings and reparsed, so each must be JSON object text; a
            // missing key throws and the catch ends the method with nothing saved.
            String datas = retObject.getString("datas");
            JSONObject dataObject = new JSONObject(datas);
            Iterator<String> it = dataObject.keys();//JSONObject 的 迭代器 date对应的key

            while (it.hasNext()) {
                String value = String.valueOf(it.next());
                // The row list is reused across keys and cleared here, so each save below sees
                // only the rows gathered under the current key.
                stepDayDaos.clear();
                //遍历get的值
                JSONArray dataArray1 = dataObject.getJSONArray(value);
                int length = dataArray1.length();
                // Entries within one key are processed in array order and all feed the same row
                // list.
                for (int i = 0; i < length; i++) {
                    String json = dataArray1.get(i).toString();
                    JSONObject dataObject2 = new JSONObject(json);
                    String date = dataObject2.getString("date");
                    String dataArray = dataObject2.getString("dataArray");
                    // Only an entry whose dataArray text begins with '[' is processed; an empty
                    // string, or any text not starting with a bracket, skips the entry even if it
                    // carries watchData.
                    boolean isDataArrayTrue = false;
                    if (dataArray.length() >= 1) {
                        if (dataArray.charAt(0) == '[') {
                            isDataArrayTrue = true;
                        }
                    }
                    if (isDataArrayTrue) {
                        // Converts the entry date from dashed to compact form so it can be
                        // compared with the stored calendar values.
                        String date2 = CalendarUtil.convertDateFormUniversal(date, "yyyy-MM-dd", "yyyyMMdd");
                        if (calendarList.contains(date2)) {
                            UteLog.i(TAG, "数据已存在 不保存 计步 " + date);
                            continue;
                        }
                        // When watchData is present its array is used and dataArray counts only
                        // for the bracket test above; zero-step hours are dropped only on this
                        // branch, while the else branch keeps every hour.
                        if (dataObject2.has("watchData")) {
                            String watchData = dataObject2.getString("watchData");
                            // Rows from every day entry under this key are collected and saved
                            // together after the inner loop.
                            String steps = dataObject2.getString("steps");
                            // getString throws if any of these day totals is missing, which ends
                            // the whole parse through the outer catch.
                            String distance = dataObject2.getString("distance");
                            String calories = dataObject2.getString("calories");

                            // watchData is itself JSON array text; each element must carry the
                            // three hourly totals as integers and the time as yyyy-MM-dd-HH-mm.
                            JSONArray dataArray2 = new JSONArray(watchData);
                            int length2 = dataArray2.length();
                            for (int j = 0; j < length2; j++) {
                                String json2 = dataArray2.get(j).toString();
                                JSONObject dataObject3 = new JSONObject(json2);
                                int hourSteps = dataObject3.getInt("hourSteps");
                                int hourDistances = dataObject3.getInt("hourDistances");
                                int hourCalories = dataObject3.getInt("hourCalories");
                                String time = dataObject3.getString("time");

                                if (hourSteps != 0) {
                                    StepNormalDayDao stepDayDao = new StepNormalDayDao();
                                    // time arrives as yyyy-MM-dd-HH-mm and is rewritten three
                                    // ways: display text, the yyyyMMdd day key, and a 12-digit
                                    // form turned into a millisecond stamp.
                                    String calendarTime = CalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "yyyy-MM-dd HH:mm");
                                    String calendar = CalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "yyyyMMdd");
                                    long longStartTime = CalendarUtil.dateToStamp(CalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "yyyyMMddHHmm"));
                                    // The millisecond stamp is cut to whole seconds before the int
                                    // cast.
                                    int startTime = (int) (longStartTime / 1000);
                                    int calendarDayTimestamp = (int) (CalendarUtil.dateToStamp(calendar) / 1000);
                                    // Minutes between the record start and the stamp of its
                                    // yyyyMMdd day; if that day stamp is midnight, a record at
                                    // 08:30 differs by 30600 seconds and 30600 / 60 gives 510.
                                    int offset = (startTime - calendarDayTimestamp) / 60;
                                    stepDayDao.setCalendarTime(calendarTime);//普通日历对应的起始时间
                                    stepDayDao.setCalendar(calendar);//日历
                                    stepDayDao.setTime(offset);//时间 偏移量 分钟
                                    stepDayDao.setStartTime(startTime);//开始时间戳
                                    // End is the start stamp plus 60, in seconds.
                                    stepDayDao.setEndTime(startTime + 60);//结束时间戳
                                    stepDayDao.setCalories(hourCalories);//热量
                                    stepDayDao.setStep(hourSteps);//步数
                                    stepDayDao.setDistance(hourDistances);//距离
                                    stepDayDao.setOffset(offset);
                                    stepDayDaos.add(stepDayDao);
                                }
                            }
                            UteLog.i(TAG, "计步返回 steps=" + steps + ",distance=" + distance + ",calories=" + calories + ",date=" + date + ",watchData=" + watchData);
                        } else {
                            if (TextUtils.isEmpty(dataArray)) {
                                continue;
                            }
                            String steps = dataObject2.getString("steps");
                            String distance = dataObject2.getString("distance");
                            String calories = dataObject2.getString("calories");
                            // dataArray is parsed as array text; each element needs the same four
                            // fields as on the watchData path.
                            JSONArray dataArray2 = new JSONArray(dataArray);
                            int length2 = dataArray2.length();
                            for (int j = 0; j < length2; j++) {
                                String json2 = dataArray2.get(j).toString();
                                JSONObject dataObject3 = new JSONObject(json2);
                                int hourSteps = dataObject3.getInt("hourSteps");
                                int hourDistances = dataObject3.getInt("hourDistances");
                                int hourCalories = dataObject3.getInt("hourCalories");
                                String time = dataObject3.getString("time");

                                // On this branch every hour becomes a row, including hours with
                                // zero steps.
                                StepNormalDayDao stepDayDao = new StepNormalDayDao();
                                String calendarTime = CalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "yyyy-MM-dd HH:mm");
                                String calendar = CalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "yyyyMMdd");
                                long longStartTime = CalendarUtil.dateToStamp(CalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "yyyyMMddHHmm"));
                                int startTime = (int) (longStartTime / 1000);
                                int calendarDayTimestamp = (int) (CalendarUtil.dateToStamp(calendar) / 1000);
                                int offset = (startTime - calendarDayTimestamp) / 60;
                                stepDayDao.setCalendarTime(calendarTime);//普通日历对应的起始时间
                                stepDayDao.setCalendar(calendar);//日历
                                stepDayDao.setTime(offset);//时间 偏移量 分钟
                                stepDayDao.setStartTime(startTime);//开始时间戳
                                stepDayDao.setEndTime(startTime + 60);//结束时间戳
                                stepDayDao.setCalories(hourCalories);//热量
                                stepDayDao.setStep(hourSteps);//步数
                                stepDayDao.setDistance(hourDistances);//距离
                                stepDayDao.setOffset(offset);
                                stepDayDaos.add(stepDayDao);
                            }

                            UteLog.i(TAG, "计步返回 steps=" + steps + ",distance=" + distance + ",calories=" + calories + ",date=" + date + ",dataArray=" + dataArray);
                        }

                    }


                }
                // Runs once per key, after that key's entries, and removes stored rows for the
                // calendar value CalendarUtil.getCalendar() returns, even when no rows were
                // collected for the key.
                downLoadModelImpl.deleteNormalDayStepInfo(CalendarUtil.getCalendar());
                UteLog.i(TAG, "保存计步数据 stepDaoList " + new Gson().toJson(stepDayDaos));
                // Called with whatever rows were gathered for this key, including an empty list.
                downLoadModelImpl.saveNormalDayStepInfo(stepDayDaos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Builds the list of stored step days by adding a row's calendar only when the next row's
     * differs, so duplicates collapse only when adjacent: rows A, A, B, A give A, B, A.
     */
    private List<String> getStepCalendar() {
        List<StepNormalDayDao> historyData = downLoadModelImpl.getNormalDayStepHistoryData();
        List<String> calendarList = new ArrayList<>();
        if (historyData != null && historyData.size() > 0) {
            int size = historyData.size();
            for (int index = 0; index < size; index++) {
                String calendar = historyData.get(index).getCalendar();
                String nextCalendar;
                if (index < (size - 1)) {
                    nextCalendar = historyData.get(index + 1).getCalendar();
                } else {
                    // The empty string stands in for a missing next row, so the final row's
                    // calendar is added unless it is itself empty.
                    nextCalendar = "";
                }
                if (!calendar.equals(nextCalendar)) {
                    calendarList.add(calendar);
                }
            }
        }
        return calendarList;
    }

    /*==========计步==========end*/

    /*==========睡眠==========*/
    private void downloadSleepData() {
        // Same reply handling as steps, but any positive flag only saves sleep rows; the
        // downloaded flag is not touched here.
        downLoadModelImpl.downloadSleepData(mCompositeDisposable,new BaseDisposableObserver<JsonObject>() {
            @Override
            public void onNext(JsonObject jsonObject) {
                UteLog.e(TAG, "下载数据 睡眠=" + new Gson().toJson(jsonObject));
                try {
                    JSONObject jsonObject1 = new JSONObject(new Gson().toJson(jsonObject));
                    int flag = jsonObject1.getInt("flag");
                    if (flag > 0) {
                        saveSleepData(jsonObject1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Same adjacent-duplicate collapse as getStepCalendar, over sleep history rows.
     */
    private List<String> getSleepCalendar() {
        List<SleepInfoDao> historyData = downLoadModelImpl.getSleepHistoryData();
        List<String> calendarList = new ArrayList<>();
        if (historyData != null && historyData.size() > 0) {
            int size = historyData.size();
            for (int index = 0; index < size; index++) {
                String calendar = historyData.get(index).getCalendar();
                String nextCalendar;
                if (index < (size - 1)) {
                    nextCalendar = historyData.get(index + 1).getCalendar();
                } else {
                    nextCalendar = "";
                }
                if (!calendar.equals(nextCalendar)) {
                    calendarList.add(calendar);
                }
            }
        }
        return calendarList;
    }

    /**
     * Gathers rows from every key and entry into one list and saves it once at the end, so a parse
     * error anywhere discards all sleep rows from this reply. Unlike steps, nothing is deleted
     * first and the full stored-date list is used for skipping.
     */
    private void saveSleepData(JSONObject jsonObject) {
        try {
            List<SleepInfoDao> sleepDaoList = new ArrayList<>();
            List<String> calendarList = getSleepCalendar();
            UteLog.i(TAG, "calendarList 睡眠 =" + new Gson().toJson(calendarList));
            String ret = jsonObject.getString("ret");
            JSONObject retObject = new JSONObject(ret);
            String datas = retObject.getString("datas");
            JSONObject dataObject = new JSONObject(datas);
            Iterator<String> it = dataObject.keys();//JSONObject 的 迭代器 date对应的key

            while (it.hasNext()) {//遍历写了多少天
                String value = String.valueOf(it.next());
                //遍历get的值
                JSONArray dataArray1 = dataObject.getJSONArray(value);
                int length = dataArray1.length();
                for (int i = 0; i < length; i++) { //有多少次睡眠
                    String dataObjectJSON = dataArray1.get(i).toString();
                    JSONObject dataObjectSleep = new JSONObject(dataObjectJSON);
                    // getString throws when any of these keys is missing, which ends the parse for
                    // the whole reply; the dashed date is converted so it can be matched against
                    // stored yyyyMMdd days.
                    String sleep = dataObjectSleep.getString("sleep");
                    String sSum = dataObjectSleep.getString("s_sum");
                    String dataDate = dataObjectSleep.getString("date");
                    String date = CalendarUtil.convertDateFormUniversal(dataDate, "yyyy-MM-dd", "yyyyMMdd");
                    String sAlgo = dataObjectSleep.getString("s_algo");
                    UteLog.i(TAG, "date= " + dataDate + ",calendar=" + date);
                    // watchData takes precedence: when the key exists its text alone decides, and
                    // an entry whose watchData does not start with '[' is skipped even if sleep
                    // holds records. The sleep key is consulted only when watchData is absent.
                    if (dataObjectSleep.has("watchData")) {
                        String watchData = dataObjectSleep.getString("watchData");
                        boolean isWatchDataTrue = false;
                        if (watchData.length() >= 1) {
                            if (watchData.charAt(0) == '[') {
                                isWatchDataTrue = true;
                            }
                        }
                        if (isWatchDataTrue) {
                            // Skipping is per entry date, not per segment, so a stored day
                            // suppresses all segments listed under it.
                            if (calendarList.contains(date)) {
                                UteLog.i(TAG, "数据已存在 不保存 睡眠 " + dataDate);
                                continue;
                            }
                            // watchData holds the segments as array text; each needs calendarTime,
                            // both stamps, sleepType and isSnooze, or the whole parse ends.
                            JSONArray dataArray = new JSONArray(watchData);
                            UteLog.i(TAG, "dataArray2 = length == " + dataArray.length());
                            for (int j = 0; j < dataArray.length(); j++) {
                                String dataObjectJSON2 = dataArray.get(j).toString();
                                JSONObject dataObjectSleep2 = new JSONObject(dataObjectJSON2);
                                String calendarTime = dataObjectSleep2.getString("calendarTime");
                                // Each segment's own day key comes from its calendarTime, so a
                                // segment can be filed under a day other than the entry date it
                                // was listed with.
                                String calendarTime2 = CalendarUtil.convertDateFormUniversal(calendarTime, "yyyy-MM-dd HH:ss", "yyyyMMdd");
                                int startTimestamp = dataObjectSleep2.getInt("startTimestamp");
                                int endTimestamp = dataObjectSleep2.getInt("endTimestamp");

                                int sleepType = dataObjectSleep2.getInt("sleepType");
                                // Length in whole minutes; a segment from stamp 1000 to 4600 gives
                                // 3600 / 60 = 60, and leftover seconds are dropped.
                                int sleepTime = (endTimestamp - startTimestamp) / 60;
                                boolean isSnooze = dataObjectSleep2.getBoolean("isSnooze");
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                                // The long literal makes the seconds-to-milliseconds product a
                                // long, so stamps beyond the int range do not wrap.
                                simpleDateFormat.format(new Date(startTimestamp * 1000L));//格式化后日历即为开始时间
                                // The formatter's calendar now holds the segment start in the
                                // default time zone; hour and minute read back give minutes from
                                // midnight, so 23:15 gives 23 * 60 + 15 = 1395.
                                int startTime = simpleDateFormat.getCalendar().get(Calendar.HOUR_OF_DAY) * 60 + simpleDateFormat.getCalendar().get(Calendar.MINUTE);
                                SleepInfoDao sleepDao = new SleepInfoDao();//保存睡眠数据

                                sleepDao.setCalendarTime(calendarTime);//日历时间
                                sleepDao.setCalendar(calendarTime2);//日历
                                sleepDao.setTime(startTime);//时间偏移
                                sleepDao.setStartTime(startTimestamp);//睡眠开始的时间
                                sleepDao.setEndTime(endTimestamp);//睡眠结束的时间
                                sleepDao.setSleepType(sleepType);//睡眠类型
                                sleepDao.setSleepTime(sleepTime);//睡眠分钟
                                sleepDao.setIsSnooze(isSnooze);
                                sleepDaoList.add(sleepDao);
                            }
                        }

                    } else {
                        String sleep2 = dataObjectSleep.getString("sleep");
                        boolean isSleepTrue = false;
                        if (sleep2.length() >= 1) {
                            if (sleep2.charAt(0) == '[') {
                                isSleepTrue = true;
                            }
                        }
                        if (isSleepTrue) {
                            if (calendarList.contains(date)) {
                                UteLog.i(TAG, "数据已存在 不保存 睡眠 " + dataDate);
                                continue;
                            }
                            // Segments come from the sleep text when watchData is absent; the
                            // fields read per segment match the watchData path.
                            JSONArray dataArray2 = new JSONArray(sleep2);
                            for (int j = 0; j < dataArray2.length(); j++) {
                                String dataObjectJSON2 = dataArray2.get(j).toString();
                                JSONObject dataObjectSleep2 = new JSONObject(dataObjectJSON2);
                                String calendarTime = dataObjectSleep2.getString("calendarTime");
                                String calendarTime2 = CalendarUtil.convertDateFormUniversal(calendarTime, "yyyy-MM-dd HH:ss", "yyyyMMdd");
                                int startTimestamp = dataObjectSleep2.getInt("startTimestamp");
                                int endTimestamp = dataObjectSleep2.getInt("endTimestamp");

                                int sleepType = dataObjectSleep2.getInt("sleepType");
                                int sleepTime = (endTimestamp - startTimestamp) / 60;
                                boolean isSnooze = dataObjectSleep2.getBoolean("isSnooze");
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                                simpleDateFormat.format(new Date(startTimestamp * 1000L));//格式化后日历即为开始时间
                                int startTime = simpleDateFormat.getCalendar().get(Calendar.HOUR_OF_DAY) * 60 + simpleDateFormat.getCalendar().get(Calendar.MINUTE);
                                SleepInfoDao sleepDao = new SleepInfoDao();//保存睡眠数据

                                sleepDao.setCalendarTime(calendarTime);
                                sleepDao.setCalendar(calendarTime2);
                                sleepDao.setTime(startTime);
                                sleepDao.setStartTime(startTimestamp);//睡眠开始的时间
                                sleepDao.setEndTime(endTimestamp);//睡眠结束的时间
                                sleepDao.setSleepType(sleepType);//睡眠类型
                                sleepDao.setSleepTime(sleepTime);//睡眠分钟
                                sleepDao.setIsSnooze(isSnooze);
                                sleepDaoList.add(sleepDao);
                            }
                        }

                    }

                }
            }
            UteLog.i(TAG, "保存睡眠数据 sleepAll " + new Gson().toJson(sleepDaoList));
            // Saves only when at least one segment was collected.
            if (sleepDaoList.size() > 0) {
                downLoadModelImpl.saveSleepInfo(sleepDaoList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*==========睡眠==========end*/

    /*==========心律==========begin*/
    private void downloadHeartRateData() {
        // Heart-rate rows are not built here: on flag 1 the day list is parked in hrDatasBeans and
        // a credential request follows, whose observer does the saving.
        downLoadModelImpl.downloadHeartRateData(mCompositeDisposable,new BaseDisposableObserver<DownloadHeartRateResult>() {
            @Override
            public void onNext(DownloadHeartRateResult downloadHeartRateResult) {
                UteLog.e(TAG, "下载数据 心率=" + new Gson().toJson(downloadHeartRateResult));
                // Exactly 1 is required here, whereas steps and sleep accept any positive flag.
                if (downloadHeartRateResult.getFlag() == 1) {
                    DownloadHeartRateResult.RetBean ret = downloadHeartRateResult.getRet();
                    hrDatasBeans = ret.getDatas();
                    getStsKey();
                }

            }
        });
    }

    /**
     * Requests temporary storage credentials using the app id, the stored open id and access
     * token, then walks hrDatasBeans. Entries carrying watchData are saved directly; entries
     * carrying only a bpmArray file path are fetched from OSS. Failures, and replies whose flag is
     * not 1, end in the empty onError.
     */
    private void getStsKey() {
        GetStsKeyRequest request = new GetStsKeyRequest();
        request.setAppid(LoginUtil.getAppID());
        request.setOpenid(SPDao.getInstance().getOpenID());
        request.setAccess_token(SPDao.getInstance().getAccessToken());
        request.setNature("2");
        downLoadModelImpl.getStsKey(request, mCompositeDisposable,new BaseDisposableObserver<GetStsKeyResult>() {
            @Override
            public void onNext(GetStsKeyResult getStsKeyResult) {
                UteLog.d(TAG, "getStskey 返回 flag = " + getStsKeyResult.getFlag());
                if (getStsKeyResult.getFlag() == 1) {
                    // Nothing happens when the parked list is null or empty.
                    if (hrDatasBeans != null && hrDatasBeans.size() > 0) {
                        // Stored heart-rate days with the first one dropped, so server data for
                        // that day is not skipped.
                        List<String> calendarList = getHeartRateCalendar();
                        if (calendarList.size() != 0) {
                            calendarList.remove(0);
                        }
                        // The loop walks entries in server order; continue skips a stored day
                        // without ending the walk.
                        int count = hrDatasBeans.size();
                        for (int i = 0; i < count; i++) {
                            DownloadHeartRateResult.RetBean.DatasBean datasBean = new DownloadHeartRateResult.RetBean.DatasBean();
                            datasBean = hrDatasBeans.get(i);
                            List<WatchDataHeartReate> watchDataList = datasBean.getWatchData();
                            String dataFile = datasBean.getBpmArray();
                            // An entry without watchData needs its file from OSS; an entry with
                            // watchData carries the samples inline.
                            if (watchDataList == null || watchDataList.size() == 0) {
                                String datetime = datasBean.getDatetime();
                                // Empty file path and no inline samples: the entry is passed over.
                                if (TextUtils.isEmpty(dataFile)) {

                                } else {
                                    UteLog.i(TAG, "心率 日期=" + datetime);
                                    // datetime is matched against stored calendars as it arrives,
                                    // without the convertDateForm2 step the other categories use,
                                    // so it only matches when the server already sends the stored
                                    // form.
                                    if (calendarList.contains(datetime)) {
                                        UteLog.i(TAG, "数据已存在 不保存 心率 " + datetime);
                                        continue;
                                    }
                                    //云端存储，app需要下载
                                    String ossRateData = downloadHeartRateDataFromOss(dataFile, parseStsKey(getStsKeyResult.getRet()));
                                }
                            } else {
                                // The inline list is turned back into JSON text so
                                // save4GHeartRateData can read it with org.json.
                                String watchData1Str = new Gson().toJson(datasBean.getWatchData());
                                String datetime = datasBean.getDatetime();
                                UteLog.i(TAG, "心率 日期=" + datetime);
                                if (calendarList.contains(datetime)) {
                                    UteLog.i(TAG, "数据已存在 不保存 心率 " + datetime);
                                    continue;
                                }
                                save4GHeartRateData(watchData1Str);
                            }
                        }
                    }

                } else {
                    // A non-1 flag is routed to onError, which drops it, so no heart-rate rows are
                    // saved and hrDatasBeans keeps the parked list.
                    onError(new ApiException(getStsKeyResult.getFlag(), getStsKeyResult.getMsg()));
                }
            }

            // Errors from the credential request are dropped without logging.
            @Override
            public void onError(Throwable e) {
                //忽略错误
            }
        });
    }

    /**
     * 从OSS下载存储数据
     */
    private String downloadHeartRateDataFromOss(String fileUrl, GetStsKeyResult.RetBean stsKey) {//同步调用
        // Builds a fresh OSS client from the temporary credentials for every file, with 15-second
        // connect and socket timeouts, at most 5 concurrent requests and 2 retries, then starts an
        // asynchronous get and waits for it.
        final String bucket = bucketName;
        String ossUrl = "https://oss-cn-shanghai.aliyuncs.com";
        String accessKeyIdTemporary;
        String accessKeySecretTemporary;
        String securityTokenTemporary;

        accessKeyIdTemporary = stsKey.getAccessKeyId();
        accessKeySecretTemporary = stsKey.getAccessKeySecret();
        securityTokenTemporary = stsKey.getSecurityToken();

        OSSStsTokenCredentialProvider credentialProviderTemporary = new OSSStsTokenCredentialProvider(accessKeyIdTemporary, accessKeySecretTemporary, securityTokenTemporary);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        OSSClient oss = new OSSClient(MyApplication.getMyApp(), ossUrl, credentialProviderTemporary, conf);
        GetObjectRequest get = new GetObjectRequest(bucket, fileUrl);
        // On success the object body is read line by line and the lines are joined with no
        // separator, so line breaks in the file vanish before parsing; the joined text goes to
        // saveHeartRateData.
        OSSAsyncTask<GetObjectResult> task = oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                UteLog.i(TAG, "OSS request=" + new Gson().toJson(request));
                UteLog.i(TAG, "OSS result=" + new Gson().toJson(result));
                InputStream objectContent = result.getObjectContent();
                StringBuffer responseResult = null;
                try {
                    responseResult = new StringBuffer();
                    InputStreamReader isr = new InputStreamReader(objectContent, "utf-8");
                    BufferedReader bufferedReader = new BufferedReader(isr);
                    String str = "";
                    while ((str = bufferedReader.readLine()) != null) {
                        responseResult.append(str);
                    }
                    bufferedReader.close();
                    String heartRateData = responseResult.toString();
                    UteLog.i(TAG, "ossRateData=" + heartRateData);
                    // saveHeartRateData rethrows JSON errors as RuntimeException, which the
                    // IOException handlers here do not catch.
                    saveHeartRateData(heartRateData);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // The body stream is closed in every case, also after a read error.
                    try {
                        objectContent.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Logs the service error and prints a local one; no rows are saved for this file and
            // the caller is not told.
            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Request exception
                UteLog.i(TAG, "OSS onFailure serviceException =" + serviceException);
                if (clientException != null) {
                    // Local exception, such as a network exception
                    clientException.printStackTrace();
                }
            }
        });
        // Blocks the calling thread until the task ends, so files are fetched one after another in
        // list order.
        task.waitUntilFinished(); // 阻塞到任务完成

        // Both paths return an empty string.
        if (task.isCompleted()) {
            return "";
        }
        return "";
    }

    /**
     * 保存数据
     */
    private void saveHeartRateData(String heartRateData) {///保存数据
        UteLog.i(TAG, "saveHeartRateData=" + heartRateData);
        // Expects an object whose value key holds an array; each element becomes one heart-rate
        // row. heartTime, heartDate and heartCount are required, while the five summary rates fall
        // back to 0 when absent. All rows are saved together, or none when parsing fails.
        List<HeartRateInfoDao> rateDaoList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(heartRateData);
            String value = jsonObject.getString("value");
            UteLog.i(TAG, "value=" + value);
            JSONArray array = new JSONArray(value);
            for (int i = 0; i < array.length(); i++) {
                String data = array.get(i).toString();
                JSONObject object = new JSONObject(data);
                String heartTime = object.getString("heartTime");
                String heartDate = object.getString("heartDate");
                int heartCount = object.getInt("heartCount");
                int restingHeartRate = 0;
                if (object.has("restingHeartRate")) {
                    restingHeartRate = object.getInt("restingHeartRate");
                }
                int dynamicHeartRate = 0;
                if (object.has("dynamicHeartRate")) {
                    dynamicHeartRate = object.getInt("dynamicHeartRate");
                }
                int heartRateMax = 0;
                if (object.has("heartRateMax")) {
                    heartRateMax = object.getInt("heartRateMax");
                }
                int heartRateMin = 0;
                if (object.has("heartRateMin")) {
                    heartRateMin = object.getInt("heartRateMin");
                }
                int heartRateAvg = 0;
                if (object.has("heartRateAvg")) {
                    heartRateAvg = object.getInt("heartRateAvg");
                }

                // calendarTime joins date and time with a space and must fit yyyy-MM-dd HH:mm to
                // be reformatted into the 14-digit form that dateToStamp reads; the millisecond
                // stamp is then cut to seconds.
                String calendarTime = heartDate + " " + heartTime;
                String calendar = CalendarUtil.convertDateForm2(heartDate);//日历

                long longStartTime = CalendarUtil.dateToStamp(CalendarUtil.convertDateFormUniversal(calendarTime, "yyyy-MM-dd HH:mm", "yyyyMMddHHmmss"));
                int startTime = (int) (longStartTime / 1000);//开始时间戳
                int time = CalendarUtil.timeToMin(heartTime);//时间偏移
                HeartRateInfoDao heartRateInfoDao = new HeartRateInfoDao();

                heartRateInfoDao.setCalendarTime(calendarTime);//普通日历对应的起始时间
                heartRateInfoDao.setCalendar(calendar);//日历
                heartRateInfoDao.setTime(time);//时间 偏移量 分钟
                heartRateInfoDao.setStartTime(startTime);//开始时间戳
                heartRateInfoDao.setRate(heartCount);//心率
                heartRateInfoDao.setHeartRateMax(heartRateMax);//最大心率
                heartRateInfoDao.setHeartRateMin(heartRateMin);//最小心率
                heartRateInfoDao.setRestingHeartRate(restingHeartRate);//静息心率
                heartRateInfoDao.setDynamicHeartRate(dynamicHeartRate);//动态心率
                heartRateInfoDao.setHeartRateAvg(heartRateAvg);//平均心率
                rateDaoList.add(heartRateInfoDao);
            }
            UteLog.i(TAG, "rateDaoList=" + new Gson().toJson(rateDaoList));
            if (rateDaoList.size() > 0) {
                downLoadModelImpl.saveHeartRateInfo(rateDaoList);
            }

        } catch (JSONException e) {
            // JSON errors are rethrown unchecked, unlike the step and sleep parsers that print and
            // continue.
            throw new RuntimeException(e);
        }
    }

    /**
     * 保存数据4G
     *
     * @param rateData
     */
    private void save4GHeartRateData(String rateData) {
        UteLog.i(TAG, "save4gHeartRateData=" + rateData);
        // Same row building as saveHeartRateData, but the input is the bare array taken from an
        // entry's inline watchData rather than an object with a value key.
        List<HeartRateInfoDao> rate4GDaoList = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(rateData);
            for (int i = 0; i < array.length(); i++) {
                String data = array.get(i).toString();
                JSONObject object = new JSONObject(data);
                String heartTime = object.getString("heartTime");
                String heartDate = object.getString("heartDate");
                int heartCount = object.getInt("heartCount");
                int restingHeartRate = 0;
                if (object.has("restingHeartRate")) {
                    restingHeartRate = object.getInt("restingHeartRate");
                }
                int dynamicHeartRate = 0;
                if (object.has("dynamicHeartRate")) {
                    dynamicHeartRate = object.getInt("dynamicHeartRate");
                }
                int heartRateMax = 0;
                if (object.has("heartRateMax")) {
                    heartRateMax = object.getInt("heartRateMax");
                }
                int heartRateMin = 0;
                if (object.has("heartRateMin")) {
                    heartRateMin = object.getInt("heartRateMin");
                }
                int heartRateAvg = 0;
                if (object.has("heartRateAvg")) {
                    heartRateAvg = object.getInt("heartRateAvg");
                }

                String calendarTime = heartDate + " " + heartTime;
                String calendar = CalendarUtil.convertDateForm2(heartDate);//日历

                long longStartTime = CalendarUtil.dateToStamp(CalendarUtil.convertDateFormUniversal(calendarTime, "yyyy-MM-dd HH:mm", "yyyyMMddHHmmss"));
                int startTime = (int) (longStartTime / 1000);//开始时间戳
                int time = CalendarUtil.timeToMin(heartTime);//时间偏移
                HeartRateInfoDao heartRateInfoDao = new HeartRateInfoDao();

                heartRateInfoDao.setCalendarTime(calendarTime);//普通日历对应的起始时间
                heartRateInfoDao.setCalendar(calendar);//日历
                heartRateInfoDao.setTime(time);//时间 偏移量 分钟
                heartRateInfoDao.setStartTime(startTime);//开始时间戳
                heartRateInfoDao.setRate(heartCount);//心率
                heartRateInfoDao.setHeartRateMax(heartRateMax);//最大心率
                heartRateInfoDao.setHeartRateMin(heartRateMin);//最小心率
                heartRateInfoDao.setRestingHeartRate(restingHeartRate);//静息心率
                heartRateInfoDao.setDynamicHeartRate(dynamicHeartRate);//动态心率
                heartRateInfoDao.setHeartRateAvg(heartRateAvg);//平均心率
                rate4GDaoList.add(heartRateInfoDao);
            }
            UteLog.i(TAG, "4GrateDaoList=" + new Gson().toJson(rate4GDaoList));
            if (rate4GDaoList.size() > 0) {
                downLoadModelImpl.saveHeartRateInfo(rate4GDaoList);
            }

        } catch (JSONException e) {
            // The rethrow happens inside the credential observer's loop, so one malformed inline
            // entry ends the walk over the remaining heart-rate days.
            throw new RuntimeException(e);
        }
    }

    /**
     * Adjacent-duplicate collapse over stored heart-rate rows, as for steps.
     */
    private List<String> getHeartRateCalendar() {
        List<HeartRateInfoDao> historyDataHeartRateList = downLoadModelImpl.getHeartRateHistoryData();
        List<String> calendarList = new ArrayList<>();
        if (historyDataHeartRateList != null && historyDataHeartRateList.size() > 0) {
            int size = historyDataHeartRateList.size();
            for (int index = 0; index < size; index++) {
                String calendar = historyDataHeartRateList.get(index).getCalendar();
                String nextCalendar;
                if (index < (size - 1)) {
                    nextCalendar = historyDataHeartRateList.get(index + 1).getCalendar();
                } else {
                    nextCalendar = "";
                }
                if (!calendar.equals(nextCalendar)) {
                    calendarList.add(calendar);
                }
            }
        }
        return calendarList;
    }

    /*==========心律==========end*/

    /*==========血氧==========begin*/
    private void downloadOxygenData() {
        // Blood oxygen is saved straight from the reply, one save per server day, with no
        // credential step.
        downLoadModelImpl.downloadOxygenData(mCompositeDisposable,new BaseDisposableObserver<DownloadOxygenResult>() {
            @Override
            public void onNext(DownloadOxygenResult result) {
                UteLog.e(TAG, "下载数据 血氧=" + new Gson().toJson(result));
                if (result.getFlag() != 1) {
                    return;
                }
                DownloadOxygenResult.RetBean ret = result.getRet();
                List<DownloadOxygenResult.RetBean.DatasBean> datas = ret.getDatas();
                // An empty or missing day list leaves nothing to save.
                if (datas != null && datas.size() > 0) {
                    // Dropping the first stored day keeps server data for that day from being
                    // skipped.
                    List<String> calendarList = getOxygenCalendar();
                    if (calendarList.size() != 0) {
                        calendarList.remove(0);
                    }
                    UteLog.i(TAG, "已存在的日期列表 血氧=" + new Gson().toJson(calendarList));
                    for (int i = 0; i < datas.size(); i++) {
                        DownloadOxygenResult.RetBean.DatasBean bean = datas.get(i);
                        String datetime = bean.getDatetime();
                        // The day key is normalised with convertDateForm2 before the stored-day
                        // check.
                        String calendar2 = CalendarUtil.convertDateForm2(datetime);
                        if (calendarList.contains(calendar2)) {
                            UteLog.i(TAG, "数据已存在 不保存 血氧 " + calendar2);
                            continue;
                        }
                        // A fresh list per day, so each day with samples is saved by its own call.
                        List<OxygenInfoDao> oxyDaoList = new ArrayList<>();
                        // watchData is used when it holds samples; dataArray is read only when
                        // watchData is null or empty.
                        List<DownloadOxygenResult.RetBean.DatasBean.DataArrayBean> dataArrayBeans = bean.getWatchData();
                        if (dataArrayBeans != null && dataArrayBeans.size() > 0) {
                            for (int j = 0; j < dataArrayBeans.size(); j++) {
                                DownloadOxygenResult.RetBean.DatasBean.DataArrayBean dataArrayBean = dataArrayBeans.get(j);
                                String time = dataArrayBean.getTime();//yyyy-MM-dd-HH-mm
                                int value = dataArrayBean.getValue();
                                String calendarTime = CalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "yyyy-MM-dd HH:mm");
                                String calendar = CalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "yyyyMMdd");
                                int timeOffset = CalendarUtil.timeToMin(CalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "HH:mm"));
                                // Samples whose own day differs from the entry's day are dropped,
                                // so a sample listed under another day is not saved at all.
                                if (!calendar2.equals(calendar)) {
                                    continue;
                                }
                                OxygenInfoDao oxyInfoDao = new OxygenInfoDao();
                                oxyInfoDao.setCalendarTime(calendarTime);//日历时间
                                oxyInfoDao.setCalendar(calendar);//日期
                                oxyInfoDao.setTime(timeOffset);//时间
                                oxyInfoDao.setOxygenValue(value);//血氧
                                oxyDaoList.add(oxyInfoDao);
                            }
                        } else {
                            List<DownloadOxygenResult.RetBean.DatasBean.DataArrayBean> dataArray = bean.getDataArray();
                            if (dataArray != null && dataArray.size() > 0) {
                                for (int j = 0; j < dataArray.size(); j++) {
                                    DownloadOxygenResult.RetBean.DatasBean.DataArrayBean dataArrayBean = dataArray.get(j);
                                    String time = dataArrayBean.getTime();//yyyy-MM-dd-HH-mm
                                    int value = dataArrayBean.getValue();
                                    String calendarTime = CalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "yyyy-MM-dd HH:mm");
                                    String calendar = CalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "yyyyMMdd");
                                    int timeOffset = CalendarUtil.timeToMin(CalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "HH:mm"));

                                    if (!calendar2.equals(calendar)) {
                                        continue;
                                    }
                                    OxygenInfoDao oxyInfoDao = new OxygenInfoDao();
                                    oxyInfoDao.setCalendarTime(calendarTime);//日历时间
                                    oxyInfoDao.setCalendar(calendar);//日期
                                    oxyInfoDao.setTime(timeOffset);//时间
                                    oxyInfoDao.setOxygenValue(value);//血氧
                                    oxyDaoList.add(oxyInfoDao);
                                }
                            }

                        }
                        UteLog.i(TAG, "save oxyDaoList=" + new Gson().toJson(oxyDaoList));
                        if (oxyDaoList.size() > 0) {
                            downLoadModelImpl.saveOxygenInfo(oxyDaoList);
                        }

                    }

                }
            }
        });
    }


    /**
     * Adjacent-duplicate collapse over stored oxygen rows.
     */
    private List<String> getOxygenCalendar() {
        List<OxygenInfoDao> historyData = downLoadModelImpl.getOxygenHistoryData();
        List<String> calendarList = new ArrayList<>();
        if (historyData != null && historyData.size() > 0) {
            int size = historyData.size();
            for (int index = 0; index < size; index++) {
                String calendar = historyData.get(index).getCalendar();
                String nextCalendar;
                if (index < (size - 1)) {
                    nextCalendar = historyData.get(index + 1).getCalendar();
                } else {
                    nextCalendar = "";
                }
                if (!calendar.equals(nextCalendar)) {
                    calendarList.add(calendar);
                }
            }
        }
        return calendarList;
    }

    /*==========血氧==========end*/

    /*===========情绪===========begin*/
    private void downloadMoodData() {
        // One reply feeds three tables: each sample can carry mood, pressure and fatigue values,
        // and rows for all three are saved per server day.
        downLoadModelImpl.downloadMoodData(mCompositeDisposable,new BaseDisposableObserver<DownloadMoodResult>() {
            @Override
            public void onNext(DownloadMoodResult result) {
                UteLog.e(TAG, "下载数据 情绪压力疲劳=" + new Gson().toJson(result));
                if (result.getFlag() != 1) {
                    return;
                }
                DownloadMoodResult.RetBean ret = result.getRet();
                List<DownloadMoodResult.RetBean.DatasBean> datas = ret.getDatas();
                // Only the mood list loses its first stored day; the pressure and fatigue lists
                // are used whole.
                List<String> moodCalendarList = getMoodCalendarList();
                if (moodCalendarList.size() != 0) {
                    moodCalendarList.remove(0);
                }
                List<String> pressureCalendarList = getPressureCalendarList();
                List<String> fatigueCalendarList = getFatigueCalendarList();

                if (datas != null && datas.size() > 0) {
                    UteLog.i(TAG, "已存在的日期列表 情绪压力疲劳=" + new Gson().toJson(pressureCalendarList));
                    for (int i = 0; i < datas.size(); i++) {
                        DownloadMoodResult.RetBean.DatasBean bean = datas.get(i);
                        String datetime = bean.getDatetime();
                        String calendar1 = CalendarUtil.convertDateForm2(datetime);
                        List<MoodInfoDao> moodInfoDaos = new ArrayList<>();
                        List<PressureInfoDao> pressureInfoDaos = new ArrayList<>();
                        List<FatigueInfoDao> fatigueInfoDaos = new ArrayList<>();
                        List<DownloadMoodResult.RetBean.DatasBean.DataArrayBean> dataArrayBeans = bean.getWatchData();
                        // On the watchData path every sample adds one mood, one pressure and one
                        // fatigue row, and nothing skips days already stored.
                        if (dataArrayBeans != null && dataArrayBeans.size() > 0) {
                            for (int j = 0; j < dataArrayBeans.size(); j++) {
                                DownloadMoodResult.RetBean.DatasBean.DataArrayBean dataArrayBean = dataArrayBeans.get(j);
                                String time = dataArrayBean.getTime();//yyyy-MM-dd-HH-mm
                                String calendarTime = CalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "yyyy-MM-dd HH:mm");
                                String calendar = CalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "yyyyMMdd");
                                int timeOffset = CalendarUtil.timeToMin(CalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "HH:mm"));
                                int pressure = dataArrayBean.getPressure();
                                int mood = dataArrayBean.getMood();
                                MoodInfoDao moodInfoDao = new MoodInfoDao();
                                moodInfoDao.setCalendarTime(calendarTime);//日历时间
                                moodInfoDao.setCalendar(calendar);//日期
                                moodInfoDao.setTime(timeOffset);//时间
                                moodInfoDao.setMoodValue(mood);//情绪
                                moodInfoDaos.add(moodInfoDao);

                                int watchPressure = dataArrayBean.getPressure();
                                PressureInfoDao pressureInfoDao = new PressureInfoDao();
                                pressureInfoDao.setCalendarTime(calendarTime);//日历时间
                                pressureInfoDao.setCalendar(calendar);//日期
                                pressureInfoDao.setTime(timeOffset);//时间
                                pressureInfoDao.setPressureValue(watchPressure);//压力
                                pressureInfoDaos.add(pressureInfoDao);

                                int fatigue = dataArrayBean.getFatigue();
                                FatigueInfoDao fatigueInfoDao = new FatigueInfoDao();
                                fatigueInfoDao.setCalendarTime(calendarTime);//日历时间
                                fatigueInfoDao.setCalendar(calendar);//日期
                                fatigueInfoDao.setTime(timeOffset);//时间
                                fatigueInfoDao.setFatigueValue(fatigue);//疲劳
                                fatigueInfoDaos.add(fatigueInfoDao);

                                switch (dataArrayBean.getType()) {
                                    case 1:
                                        if (moodCalendarList.equals(calendar)) {
                                            int moodValue = dataArrayBean.getMood();
                                        }
                                        break;
                                    case 2:
                                        if (pressureCalendarList.equals(calendar)) {
                                            int pressureValue = dataArrayBean.getPressure();
                                        }
                                        break;
                                    case 4:
                                        if (fatigueCalendarList.equals(calendar)) {
                                            int fatigueValue = dataArrayBean.getFatigue();
                                        }
                                        break;
                                    default:
                                        break;

                                }
                            }

                        } else {
                            // On the dataArray path a sample adds a row to one table chosen by its
                            // type: 1 mood, 2 pressure, 4 fatigue; any other type adds nothing.
                            List<DownloadMoodResult.RetBean.DatasBean.DataArrayBean> dataArray = bean.getDataArray();
                            if (dataArray != null && dataArray.size() > 0) {
                                for (int j = 0; j < dataArray.size(); j++) {
                                    DownloadMoodResult.RetBean.DatasBean.DataArrayBean dataArrayBean = dataArray.get(j);
                                    String time = dataArrayBean.getTime();//yyyy-MM-dd-HH-mm
                                    String calendarTime = CalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "yyyy-MM-dd HH:mm");
                                    String calendar = CalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "yyyyMMdd");
                                    int timeOffset = CalendarUtil.timeToMin(CalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "HH:mm"));
                                    // A day in the trimmed mood list skips the sample for all
                                    // three tables before its type is looked at.
                                    if (moodCalendarList.contains(calendar)) {
                                        UteLog.i(TAG, "数据已存在 不保存 情绪 压力 疲劳    " + calendar);
                                        continue;
                                    }


                                    switch (dataArrayBean.getType()) {
                                        case 1:
                                            if (!moodCalendarList.contains(calendar)) {
                                                int mood = dataArrayBean.getMood();
                                                MoodInfoDao moodInfoDao = new MoodInfoDao();
                                                moodInfoDao.setCalendarTime(calendarTime);//日历时间
                                                moodInfoDao.setCalendar(calendar);//日期
                                                moodInfoDao.setTime(timeOffset);//时间
                                                moodInfoDao.setMoodValue(mood);//情绪
                                                moodInfoDaos.add(moodInfoDao);
                                            }
                                            break;
                                        case 2:
                                            // Pressure and fatigue also check their own stored-day
                                            // lists, so a day can be saved for mood yet skipped
                                            // for pressure.
                                            if (!pressureCalendarList.contains(calendar)) {
                                                int pressure = dataArrayBean.getPressure();
                                                PressureInfoDao pressureInfoDao = new PressureInfoDao();
                                                pressureInfoDao.setCalendarTime(calendarTime);//日历时间
                                                pressureInfoDao.setCalendar(calendar);//日期
                                                pressureInfoDao.setTime(timeOffset);//时间
                                                pressureInfoDao.setPressureValue(pressure);//压力
                                                pressureInfoDaos.add(pressureInfoDao);
                                            }
                                            break;
                                        case 4:
                                            if (!fatigueCalendarList.contains(calendar)) {
                                                int fatigue = dataArrayBean.getFatigue();
                                                FatigueInfoDao fatigueInfoDao = new FatigueInfoDao();
                                                fatigueInfoDao.setCalendarTime(calendarTime);//日历时间
                                                fatigueInfoDao.setCalendar(calendar);//日期
                                                fatigueInfoDao.setTime(timeOffset);//时间
                                                fatigueInfoDao.setFatigueValue(fatigue);//疲劳
                                                fatigueInfoDaos.add(fatigueInfoDao);
                                            }
                                            break;
                                        default:
                                            break;

                                    }

                                }
                            }

                        }
                        UteLog.i(TAG, "save pressureInfoDaos=" + new Gson().toJson(pressureInfoDaos));
                        UteLog.i(TAG, "save moodInfoDaos=" + new Gson().toJson(moodInfoDaos));
                        UteLog.i(TAG, "save fatigueInfoDaos=" + new Gson().toJson(fatigueInfoDaos));
                        // Each table is saved separately and only when it received rows for this
                        // day.
                        if (moodInfoDaos.size() > 0) {
                            downLoadModelImpl.saveMoodInfo(moodInfoDaos);
                        }
                        if (pressureInfoDaos.size() > 0) {
                            downLoadModelImpl.savePressureInfo(pressureInfoDaos);
                        }
                        if (fatigueInfoDaos.size() > 0) {
                            downLoadModelImpl.saveFatigueInfo(fatigueInfoDaos);
                        }
                    }

                }
            }
        });
    }

    /**
     * Collects distinct stored mood days in first-seen order; unlike the adjacent check used for
     * steps, contains removes every repeat, at a cost that grows with the square of the row count.
     */
    private List<String> getMoodCalendarList() {
        List<PressureInfoDao> historyData = downLoadModelImpl.getMoodHistoryData();
        List<String> calendarList = new ArrayList<>();
        if (historyData != null && !historyData.isEmpty()) {
            for (PressureInfoDao pressureInfoDao : historyData) {
                String calendar = pressureInfoDao.getCalendar();
                if (!calendarList.contains(calendar)) {
                    calendarList.add(calendar);
                }
            }
        }
        return calendarList;
    }

    /**
     * Distinct stored pressure days in first-seen order, built the same way as the mood list.
     */
    private List<String> getPressureCalendarList() {
        List<PressureInfoDao> historyData = downLoadModelImpl.getPressureHistoryData();
        List<String> calendarList = new ArrayList<>();
        if (historyData != null && !historyData.isEmpty()) {
            for (PressureInfoDao pressureInfoDao : historyData) {
                String calendar = pressureInfoDao.getCalendar();
                if (!calendarList.contains(calendar)) {
                    calendarList.add(calendar);
                }
            }
        }
        return calendarList;
    }

    /**
     * Distinct stored fatigue days in first-seen order, built the same way as the mood list.
     */
    private List<String> getFatigueCalendarList() {
        List<PressureInfoDao> historyData = downLoadModelImpl.getFatigueHistoryData();
        List<String> calendarList = new ArrayList<>();
        if (historyData != null && !historyData.isEmpty()) {
            for (PressureInfoDao pressureInfoDao : historyData) {
                String calendar = pressureInfoDao.getCalendar();
                if (!calendarList.contains(calendar)) {
                    calendarList.add(calendar);
                }
            }
        }
        return calendarList;
    }

    /*===========情绪===========end*/


    /*===========体温===========begin*/
    private void downloadTemperasture() {
        // Body temperature follows the oxygen pattern: one save per server day, with the first
        // stored day dropped from the skip list.
        downLoadModelImpl.downloadTemperasture(mCompositeDisposable,new BaseDisposableObserver<DownloadTemperastureResult>() {
            @Override
            public void onNext(DownloadTemperastureResult result) {
                UteLog.e(TAG, "下载数据  体温=" + new Gson().toJson(result));
                if (result.getFlag() != 1) {
                    return;
                }
                DownloadTemperastureResult.RetBean ret = result.getRet();
                List<DownloadTemperastureResult.RetBean.DatasBean> datas = ret.getDatas();
                List<String> calendarList = getTemperastureCalendarList();
                if (calendarList.size() != 0) {
                    calendarList.remove(0);
                }

                if (datas != null && datas.size() > 0) {
                    UteLog.i(TAG, "已存在的日期列表 体温=" + new Gson().toJson(calendarList));
                    for (int i = 0; i < datas.size(); i++) {
                        DownloadTemperastureResult.RetBean.DatasBean bean = datas.get(i);
                        String datetime = bean.getDatetime();
                        String calendar2 = CalendarUtil.convertDateForm2(datetime);
                        List<TemperatureInfoDao> temperatureInfoDaos = new ArrayList<>();
                        List<DownloadTemperastureResult.RetBean.DatasBean.DataArrayBean> dataArrayBeans = bean.getWatchData();
                        if (dataArrayBeans != null && dataArrayBeans.size() > 0) {
                            for (int j = 0; j < dataArrayBeans.size(); j++) {
                                DownloadTemperastureResult.RetBean.DatasBean.DataArrayBean dataArrayBean = dataArrayBeans.get(j);
                                String time = dataArrayBean.getTime();//yyyy-MM-dd-HH-mm
                                String calendarTime = CalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "yyyy-MM-dd HH:mm");
                                String calendar = CalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "yyyyMMdd");
                                int timeOffset = CalendarUtil.timeToMin(CalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "HH:mm"));
                                // bodyTemperature arrives as text; Float.parseFloat throws on null
                                // or non-numeric text, and since onNext has no catch this stops
                                // the remaining days.
                                String bodyTemperature = dataArrayBean.getBodyTemperature();

                                TemperatureInfoDao temperatureInfoDao = new TemperatureInfoDao();
                                temperatureInfoDao.setCalendarTime(calendarTime);//日历时间
                                temperatureInfoDao.setCalendar(calendar);//日期
                                temperatureInfoDao.setTime(timeOffset);//时间
                                // The second-time field gets the same minute offset as time.
                                temperatureInfoDao.setSecondTime(timeOffset);
                                temperatureInfoDao.setBodyTemperature(Float.parseFloat(bodyTemperature));//体温

                                temperatureInfoDaos.add(temperatureInfoDao);
                            }

                        } else {
                            List<DownloadTemperastureResult.RetBean.DatasBean.DataArrayBean> dataArray = bean.getDataArray();
                            if (dataArray != null && dataArray.size() > 0) {
                                for (int j = 0; j < dataArray.size(); j++) {
                                    DownloadTemperastureResult.RetBean.DatasBean.DataArrayBean dataArrayBean = dataArray.get(j);
                                    String time = dataArrayBean.getTime();//yyyy-MM-dd-HH-mm
                                    String calendarTime = CalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "yyyy-MM-dd HH:mm");
                                    String calendar = CalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "yyyyMMdd");
                                    int timeOffset = CalendarUtil.timeToMin(CalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "HH:mm"));
                                    // Stored days are skipped only here, on the dataArray path.
                                    if (calendarList.contains(calendar)) {
                                        UteLog.i(TAG, "数据已存在 不保存 体温    " + calendar);
                                        continue;
                                    }
                                    float bodyTemperature = Float.parseFloat(dataArrayBean.getBodyTemperature());

                                    TemperatureInfoDao temperatureInfoDao = new TemperatureInfoDao();
                                    temperatureInfoDao.setCalendarTime(calendarTime);//日历时间
                                    temperatureInfoDao.setCalendar(calendar);//日期
                                    temperatureInfoDao.setTime(timeOffset);//时间
                                    temperatureInfoDao.setSecondTime(timeOffset);
                                    temperatureInfoDao.setBodyTemperature(bodyTemperature);//体温
                                    temperatureInfoDaos.add(temperatureInfoDao);
                                }
                            }

                        }
                        UteLog.i(TAG, "save temperatureInfoDaos=" + new Gson().toJson(temperatureInfoDaos));
                        if (temperatureInfoDaos.size() > 0) {
                            downLoadModelImpl.saveTemperastureInfo(temperatureInfoDaos);
                        }
                    }

                }
            }
        });

    }

    /**
     * Distinct stored temperature days in first-seen order.
     */
    private List<String> getTemperastureCalendarList() {
        List<TemperatureInfoDao> historyData = downLoadModelImpl.getTemperastureHistoryData();
        List<String> calendarList = new ArrayList<>();
        if (historyData != null && !historyData.isEmpty()) {
            for (TemperatureInfoDao pressureInfoDao : historyData) {
                String calendar = pressureInfoDao.getCalendar();
                if (!calendarList.contains(calendar)) {
                    calendarList.add(calendar);
                }
            }
        }
        return calendarList;
    }
    /*===========体温===========end*/

    /*===========血压===========begin*/
    private void downloadELBPData() {
        // Blood pressure follows the same shape: one save per server day, with high and low values
        // parsed from text.
        downLoadModelImpl.downloadELBPData(mCompositeDisposable,new BaseDisposableObserver<DownloadElbpResult>() {
            @Override
            public void onNext(DownloadElbpResult result) {
                UteLog.e(TAG, "下载数据  血压=" + new Gson().toJson(result));
                if (result.getFlag() != 1) {
                    return;
                }
                DownloadElbpResult.RetBean ret = result.getRet();
                List<DownloadElbpResult.RetBean.DatasBean> datas = ret.getDatas();
                List<String> calendarList = getElbpCalendarList();
                if (calendarList.size() != 0) {
                    calendarList.remove(0);
                }

                if (datas != null && datas.size() > 0) {
                    UteLog.i(TAG, "已存在的日期列表 血压=" + new Gson().toJson(calendarList));
                    for (int i = 0; i < datas.size(); i++) {
                        DownloadElbpResult.RetBean.DatasBean bean = datas.get(i);
                        String datetime = bean.getDatetime();
                        String calendar2 = CalendarUtil.convertDateForm2(datetime);
                        List<BloodPressureInfoDao> bloodPressureInfoDaos = new ArrayList<>();
                        List<DownloadElbpResult.RetBean.DatasBean.DataArrayBean> dataArrayBeans = bean.getWatchData();
                        if (dataArrayBeans != null && dataArrayBeans.size() > 0) {
                            for (int j = 0; j < dataArrayBeans.size(); j++) {
                                DownloadElbpResult.RetBean.DatasBean.DataArrayBean dataArrayBean = dataArrayBeans.get(j);
                                String bloodStart = dataArrayBean.getBloodStart();//yyyy-MM-dd-HH-mm
                                String calendarTime = CalendarUtil.convertDateFormUniversal(bloodStart, "yyyy-MM-dd-HH-mm", "yyyy-MM-dd HH:mm");
                                String calendar = CalendarUtil.convertDateFormUniversal(bloodStart, "yyyy-MM-dd-HH-mm", "yyyyMMdd");
                                int timeOffset = CalendarUtil.timeToMin(CalendarUtil.convertDateFormUniversal(bloodStart, "yyyy-MM-dd-HH-mm", "HH:mm"));
                                BloodPressureInfoDao bloodPressureInfoDao = new BloodPressureInfoDao();
                                bloodPressureInfoDao.setCalendar(calendar);
                                bloodPressureInfoDao.setTime(timeOffset);
                                // Integer.parseInt throws on null or non-numeric text, which stops
                                // the remaining days of this reply.
                                bloodPressureInfoDao.setBPV_H(Integer.parseInt(dataArrayBean.getBloodH()));
                                bloodPressureInfoDao.setBPV_L(Integer.parseInt(dataArrayBean.getBloodL()));
                                bloodPressureInfoDao.setCalendarTime(calendarTime);
                                bloodPressureInfoDaos.add(bloodPressureInfoDao);
                            }

                        } else {
                            List<DownloadElbpResult.RetBean.DatasBean.DataArrayBean> dataArray = bean.getDataArray();
                            if (dataArray != null && dataArray.size() > 0) {
                                for (int j = 0; j < dataArray.size(); j++) {
                                    DownloadElbpResult.RetBean.DatasBean.DataArrayBean dataArrayBean = dataArray.get(j);
                                    String bloodStart = dataArrayBean.getBloodStart();//yyyy-MM-dd-HH-mm
                                    String calendarTime = CalendarUtil.convertDateFormUniversal(bloodStart, "yyyy-MM-dd-HH-mm", "yyyy-MM-dd HH:mm");
                                    String calendar = CalendarUtil.convertDateFormUniversal(bloodStart, "yyyy-MM-dd-HH-mm", "yyyyMMdd");
                                    int timeOffset = CalendarUtil.timeToMin(CalendarUtil.convertDateFormUniversal(bloodStart, "yyyy-MM-dd-HH-mm", "HH:mm"));
                                    // Stored days are skipped only on the dataArray path.
                                    if (calendarList.contains(calendar)) {
                                        UteLog.i(TAG, "数据已存在 不保存 血压    " + calendar);
                                        continue;
                                    }
                                    BloodPressureInfoDao bloodPressureInfoDao = new BloodPressureInfoDao();
                                    bloodPressureInfoDao.setCalendar(calendar);
                                    bloodPressureInfoDao.setTime(timeOffset);
                                    bloodPressureInfoDao.setBPV_H(Integer.parseInt(dataArrayBean.getBloodH()));
                                    bloodPressureInfoDao.setBPV_L(Integer.parseInt(dataArrayBean.getBloodL()));
                                    bloodPressureInfoDao.setCalendarTime(calendarTime);
                                    bloodPressureInfoDaos.add(bloodPressureInfoDao);
                                    Collections.reverse(bloodPressureInfoDaos);
                                    UteLog.i(TAG, "数据已存在 不保存 血压    " + calendar);
                                }
                            }

                        }
                        UteLog.i(TAG, "save bloodPressureInfoDao=" + new Gson().toJson(bloodPressureInfoDaos));
                        if (bloodPressureInfoDaos.size() > 0) {
                            downLoadModelImpl.saveElBpInfo(bloodPressureInfoDaos);
                        }
                    }

                }
            }
        });
    }

    /**
     * Distinct stored blood-pressure days in first-seen order.
     */
    private List<String> getElbpCalendarList() {
        List<BloodPressureInfoDao> historyData = downLoadModelImpl.getElbpData();
        List<String> calendarList = new ArrayList<>();
        if (historyData != null && !historyData.isEmpty()) {
            for (BloodPressureInfoDao elbpInfoDao : historyData) {
                String calendar = elbpInfoDao.getCalendar();
                if (!calendarList.contains(calendar)) {
                    calendarList.add(calendar);
                }
            }
        }
        return calendarList;
    }

    /*===========血压===========end*/

    /*===========多运动===========begin*/
    private void downloadSportData() {
        // On flag 1 the session list is parked in sportDatasBeans and the credential request
        // follows; no rows are built here and other flags are ignored without logging.
        downLoadModelImpl.downloadSportData(mCompositeDisposable,new BaseDisposableObserver<DownloadSportResult>() {
            @Override
            public void onNext(DownloadSportResult result) {
                if (result.getFlag() == 1) {
                    DownloadSportResult.RetBean ret = result.getRet();
                    sportDatasBeans = ret.getDatas();
                    getSportStsKey();
                }

            }
        });
    }

    /**
     * Mirrors getStsKey for sport: with flag 1 every parked session's file is fetched from OSS in
     * turn, with credentials decrypted again per file. There is no date check here; duplicates are
     * filtered inside saveSportData by start time.
     */
    private void getSportStsKey() {
        GetStsKeyRequest request = new GetStsKeyRequest();
        request.setAppid(LoginUtil.getAppID());
        request.setOpenid(SPDao.getInstance().getOpenID());
        request.setAccess_token(SPDao.getInstance().getAccessToken());
        request.setNature("2");
        downLoadModelImpl.getStsKey(request, mCompositeDisposable,new BaseDisposableObserver<GetStsKeyResult>() {
            @Override
            public void onNext(GetStsKeyResult getStsKeyResult) {
                UteLog.d(TAG, "getStskey 返回 flag = " + getStsKeyResult.getFlag());
                if (getStsKeyResult.getFlag() == 1) {
                    if (sportDatasBeans != null && sportDatasBeans.size() > 0) {
                        int count = sportDatasBeans.size();
                        for (int i = 0; i < count; i++) {
                            DownloadSportResult.RetBean.DatasBean datasBean = new DownloadSportResult.RetBean.DatasBean();
                            datasBean = sportDatasBeans.get(i);
                            String dataFile = datasBean.getDataFile();
                            if (!TextUtils.isEmpty(dataFile)) {
                                // replace removes every occurrence of bucketName followed by a
                                // slash, so a stored path of bucketName + "/a/b.txt" becomes the
                                // key "a/b.txt".
                                dataFile = dataFile.replace(bucketName + "/", "");//去掉 bucketName/ 前缀，得到对象key
                            }

                            // Blocks until the fetch ends; saving happens in the callback and the
                            // returned text is always empty.
                            String ossSportData = downloadSportDataFromOss(dataFile, parseStsKey(getStsKeyResult.getRet()));
                        }


                    }
                } else {
                    onError(new ApiException(getStsKeyResult.getFlag(), getStsKeyResult.getMsg()));
                }
            }

            // Errors from the credential request are dropped, so no sport sessions are saved for
            // this pass.
            @Override
            public void onError(Throwable e) {
                //忽略错误
            }
        });
    }

    /**
     * 从OSS下载存储数据
     */
    private String downloadSportDataFromOss(String fileUrl, GetStsKeyResult.RetBean stsKey) {//同步调用
        // Same client setup and blocking wait as the heart-rate fetch; only the save target
        // differs.
        final String bucket = bucketName;
        String ossUrl = "https://oss-cn-shanghai.aliyuncs.com";
        String accessKeyIdTemporary;
        String accessKeySecretTemporary;
        String securityTokenTemporary;

        accessKeyIdTemporary = stsKey.getAccessKeyId();
        accessKeySecretTemporary = stsKey.getAccessKeySecret();
        securityTokenTemporary = stsKey.getSecurityToken();

        OSSStsTokenCredentialProvider credentialProviderTemporary = new OSSStsTokenCredentialProvider(accessKeyIdTemporary, accessKeySecretTemporary, securityTokenTemporary);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        OSSClient oss = new OSSClient(MyApplication.getMyApp(), ossUrl, credentialProviderTemporary, conf);
        // 构造下载文件请求
        GetObjectRequest get = new GetObjectRequest(bucket, fileUrl);
        OSSAsyncTask<GetObjectResult> task = oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                // Lines are joined with no separator before the text goes to saveSportData.
                InputStream objectContent = result.getObjectContent();
                StringBuffer responseResult = null;

                try {
                    responseResult = new StringBuffer();
                    InputStreamReader isr = new InputStreamReader(objectContent, "utf-8");
                    BufferedReader bufferedReader = new BufferedReader(isr);
                    String str = "";
                    while ((str = bufferedReader.readLine()) != null) {
                        responseResult.append(str);
                    }
                    bufferedReader.close();
                    String sportData = responseResult.toString();
                    UteLog.i(TAG, "ossSportData=" + sportData);
                    saveSportData(sportData);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        objectContent.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Only a local exception is printed; a service error leaves no trace and no rows are
            // saved for this file.
            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Request exception
                if (clientException != null) {
                    // Local exception, such as a network exception
                    clientException.printStackTrace();
                }
            }
        });
        task.waitUntilFinished(); // 阻塞到任务完成

        if (task.isCompleted()) {
            return "";
        }
        return "";
    }

    /**
     * 保存数据
     */
    private void saveSportData(String sportData) {///保存数据
        // Parses an object whose value key holds an array of sessions and saves every new one in a
        // single call at the end. A session is new when its converted start time is not among the
        // stored start dates.
        List<SportDataDao> sportDaoList = new ArrayList<>();
        List<String> calendarList = getSportCalendar();
        try {
            JSONObject jsonObject = new JSONObject(sportData);
            String value = jsonObject.getString("value");
            JSONArray array = new JSONArray(value);
            for (int i = 0; i < array.length(); i++) {
                String data = array.get(i).toString();
                JSONObject object = new JSONObject(data);
                // Start time is normalised with convertDateForm14 and matched against stored
                // startDate values, so the check works per session rather than per day.
                String startTime = CalendarUtil.convertDateForm14(object.getString("startTime"));
                if (calendarList.contains(startTime)) {
                    UteLog.i(TAG, "数据已存在 不保存 多运动 =" + startTime);
                    continue;
                }

                // Every one of these numeric fields is read with getInt, which throws when a key
                // is missing or not numeric; the rethrow below then drops all sessions of this
                // file.
                int altitude = object.getInt("altitude");//海拔高度
                int avgCadence = object.getInt("avgCadence");//平均步频
                int avgPace = object.getInt("avgPace");//平均配速
                int avgStride = object.getInt("avgStride");//平均步幅
                int calories = object.getInt("calories");//热量
                int count = object.getInt("count");//器械或跳绳个数
                int distance = object.getInt("distance");//总距离
                String endTime = object.getString("endTime");//结束时间
                int floorsDown = object.getInt("floorsDown");//下降楼层
                int floorsUp = object.getInt("floorsUp");//上升楼层
                int freeTime = object.getInt("freeTime");//休息间隔时长
                int highestAltitude = object.getInt("highestAltitude");//最高海拔
                int hrmAve = object.getInt("hrmAve");//平均心率
                int hrmMax = object.getInt("hrmMax");//最大心率
                int hrmMin = object.getInt("hrmMin");//最小心率
                int longestStreak = object.getInt("longestStreak");//最连续个数
                int lowestAltitude = object.getInt("lowestAltitude");//最低海拔
                int maxCadence = object.getInt("maxCadence");//最大步频
                int pullTime = object.getInt("pullTime");//拉力器运动时间
                int speed = object.getInt("speed");//速度
                int sportType = object.getInt("sportType");//运动类型
                int sportsTime = object.getInt("sportsTime");//运动时长
                int stepFrequency = object.getInt("stepFrequency");//步频
                int steps = object.getInt("steps");//步数
                int swimAverageSwolf = object.getInt("swimAverageSwolf");//游泳平均swolf
                int swimPoolLength = object.getInt("swimPoolLength");//游泳池长度
                int swimPullRate = object.getInt("swimPullRate");//单次划水频率
                int swimPullTimes = object.getInt("swimPullTimes");//游泳趟数/划水个数
                int swimType = object.getInt("swimType");//游泳类型
                int targetPercent = object.getInt("targetPercent");
                int targetPercentType = object.getInt("targetPercentType");
                int totalDropHeight = object.getInt("totalDropHeight");//总下降高度
                int totalRiseHeight = object.getInt("totalRiseHeight");//总上升高度
                int totalTime = object.getInt("totalTime");//总运动时长
                int tripTimes = object.getInt("tripTimes");//跳绳跳的个数
                int trippedInteger = object.getInt("trippedInteger");//跳绳绊绳次数

                // GPS and detail text are read as required strings; a missing key throws like the
                // numeric fields.
                String jsonGpsParamsStr = object.getString("jsonGpsParams");
                String jsonRecordDetailStr = object.getString("jsonRecordDetail");
                SportDataDao sportDataDao = new SportDataDao();
                // The day key is cut from the converted start time, read as yyyyMMddHHmmss.
                sportDataDao.setCalendar(CalendarUtil.convertDateFormUniversal(startTime, "yyyyMMddHHmmss", "yyyyMMdd"));//日期
                sportDataDao.setStartDate(startTime);
                sportDataDao.setEndDate(CalendarUtil.convertDateForm14(endTime));
                sportDataDao.setStep(steps);//步数
                sportDataDao.setDistance(distance);//距离
                sportDataDao.setCalories(calories);//热量
                sportDataDao.setHeart(hrmAve);//心率
                sportDataDao.setMaxHeart(hrmMax);//最大心率
                sportDataDao.setMinHeart(hrmMin);//最小心率
                // Count and frequency depend on the sport type: swimming uses lap count and stroke
                // rate, jump rope only count, rowing stores steps as its count, elliptical only
                // step frequency, and every other type stores both count and step frequency. A
                // field not set on a branch keeps the DAO's default.
                if (SportUtil.isSwimSport(sportType)) {
                    sportDataDao.setCount(swimPullTimes);//游泳趟数
                    sportDataDao.setFrequency(swimPullRate);//游泳划水频率
                } else if (SportUtil.isJumpRopeSport(sportType)) {
                    sportDataDao.setCount(count);//跳绳跳的个数
                } else if (SportUtil.isRowingMachineSport(sportType)) {
                    sportDataDao.setCount(steps);
                } else if (SportUtil.isEllipticalTrainerSport(sportType)) {
                    sportDataDao.setFrequency(stepFrequency);
                } else {
                    sportDataDao.setCount(count);//器械训练个数
                    sportDataDao.setFrequency(stepFrequency);//步频
                }
                sportDataDao.setDuration(totalTime);//运动时长
                sportDataDao.setSportsType(sportType);//运动类型
                sportDataDao.setPace(avgPace);//配速
                sportDataDao.setRealSpeed(speed);//实时速度
                // These rate and streak values are stored as 0 rather than taken from the file.
                sportDataDao.setVerSpeed(0);//爬升速率
                sportDataDao.setMaxSpeed(0);//最大爬升速率
                sportDataDao.setMinSpeed(0);//最小爬升速率
                sportDataDao.setStride(avgStride);//步幅
                sportDataDao.setLongestStreak(longestStreak);//最连续个数
                sportDataDao.setCurConsecutiveTimes(0);//当前连续个数
                sportDataDao.setTripped(trippedInteger);//绊绳次数
                sportDataDao.setJumpRopeFrequency(0);//跳绳每分钟频率
                sportDataDao.setSwimType(swimType);//游泳类型
                sportDataDao.setSwimPoolLength(swimPoolLength);//游泳池长度
                sportDataDao.setTripTimes(tripTimes);//跳绳跳的个数
                sportDataDao.setSwimAverageSwolf(swimAverageSwolf);//游泳平均swolf
                sportDataDao.setAltitude(altitude);//海拔
                sportDataDao.setHighestAltitude(highestAltitude);//最高海拔
                sportDataDao.setLowestAltitude(lowestAltitude);//最低海拔
                sportDataDao.setTotalRiseHeight(totalRiseHeight);//总上升高度
                sportDataDao.setTotalDropHeight(totalDropHeight);//总下降高度
                sportDataDao.setFloorsUp(floorsUp);//上升楼层
                sportDataDao.setFloorsDown(floorsDown);//下降楼层
                sportDataDao.setPullTime(pullTime);//拉力器运动时间
                sportDataDao.setFreeTime(freeTime);//休息间隔时长

                Type listType2 = new TypeToken<List<GPSData>>() {
                }.getType();
                List<GPSData> gpsDataList = new ArrayList<>();
                if (!TextUtils.isEmpty(jsonGpsParamsStr)) {
                    gpsDataList = new Gson().fromJson(jsonGpsParamsStr, listType2);
                }
                GPSData gpsData;
                List gpsDataLists = new ArrayList();
                List gpsDatas = new ArrayList();
                if (gpsDataList != null && gpsDataList.size() > 0) {
                    int gpsDataListSize = gpsDataList.size();
                    for (int j = 0; j < gpsDataListSize; j++) {
                        gpsData = gpsDataList.get(j);
                        gpsData.setStartTime(CalendarUtil.convertDateForm14(gpsData.getStartTime()));
                        gpsDatas.add(gpsData);
                    }
                    gpsDataLists.add(gpsDatas);
                }

                Type listType = new TypeToken<List<RecordDetailData>>() {
                }.getType();
                List<RecordDetailData> recordDetailDataList = new ArrayList<>();
                if (!TextUtils.isEmpty(jsonRecordDetailStr)) {
                    recordDetailDataList = new Gson().fromJson(jsonRecordDetailStr, listType);
                }
                RecordDetailData recordDetailData;
                List recordDetailDatas = new ArrayList();
                int recordDetailDataListSize = recordDetailDataList.size();
                for (int k = 0; k < recordDetailDataListSize; k++) {
                    recordDetailData = recordDetailDataList.get(k);
                    recordDetailData.setTime(CalendarUtil.convertDateForm14(recordDetailData.getTime()));
                    recordDetailDatas.add(recordDetailData);
                }
                // A Gson parse failure in the GPS or detail text is an unchecked exception and is
                // not caught by the JSON handler below.
                sportDaoList.add(sportDataDao);
            }
            // One save for all new sessions of this file, skipped when none are new.
            if (sportDaoList.size() > 0) {
                downLoadModelImpl.saveSportData(sportDaoList);
            }

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns every stored session start date, with repeats kept; it is compared against converted
     * start times, not days.
     */
    private List<String> getSportCalendar() {
        List<SportDataDao> historyData = downLoadModelImpl.getSportHistoryData();
        List<String> calendarList = new ArrayList<>();
        if (historyData != null && historyData.size() > 0) {
            int size = historyData.size();
            for (int index = 0; index < size; index++) {
                String calendar = historyData.get(index).getStartDate();
                calendarList.add(calendar);
            }
        }
        return calendarList;
    }

    /*===========多运动===========end*/


    /**
     * 查看当前是不是在主线程
     */
    private boolean isOnMainThread() {
        // Compares the current thread with the main looper's thread; used in the download log
        // line.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /*解析返回的sts信息*/
    private GetStsKeyResult.RetBean parseStsKey(String ret) {
        // Decrypts the credential text with RSAUtils and reads three fields from the resulting
        // JSON. Decrypted text that is empty or no longer than 5 characters yields a bean with no
        // fields set; because the setters run only after all three reads succeed, a missing key
        // leaves the bean empty rather than half filled.
        String decodeRet;
        GetStsKeyResult.RetBean retBean = new GetStsKeyResult.RetBean();
        try {
            decodeRet = RSAUtils.decryptByPublicKeyForSplit(ret);
            // Only the decrypted length is logged, never its content.
            UteLog.i("GetSTSKey--" + "decodeRet length=" + (decodeRet == null ? 0 : decodeRet.length()));
            if (!TextUtils.isEmpty(decodeRet) && decodeRet.length() > 5) {
                JSONObject object = new JSONObject(decodeRet);
                String securityToken;
                String accessKeyId;
                String accessKeySecret = object.getString("accessKeySecret");
                securityToken = object.getString("securityToken");
                accessKeyId = object.getString("accessKeyId");
                retBean.setAccessKeyId(accessKeyId);
                retBean.setAccessKeySecret(accessKeySecret);
                retBean.setSecurityToken(securityToken);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return retBean;
    }
}
