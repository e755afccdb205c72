/*
 * Declares what a download model must offer: server downloads for step, sleep, heart rate, oxygen,
 * mood, sport, temperature and blood pressure data, plus local save and history methods. Each
 * download takes the caller's CompositeDisposable and an observer for its result. Download methods
 * return nothing, so results and errors reach the caller only through that observer.
 */
package com.yc.gloryfitpro.model.upload;

import com.google.gson.JsonObject;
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
import com.yc.gloryfitpro.net.entity.result.upload.DownloadElbpResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadHeartRateResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadMoodResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadOxygenResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadSportResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadTemperastureResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * Implemented in DownLoadModelImpl, which builds one shared signed request shape for every
 * download and forwards every save and history read to a DAO helper.
 */
public interface  DownloadModel {

    /**
     * Step and sleep downloads deliver a raw Gson JsonObject that the caller must parse; the other
     * downloads deliver typed result classes.
     */
    public void downloadStepData(
            CompositeDisposable compositeDisposable, DisposableObserver<JsonObject> disposableObserver);

    public void downloadSleepData(
            CompositeDisposable compositeDisposable, DisposableObserver<JsonObject> disposableObserver);

    public void downloadHeartRateData(
            CompositeDisposable compositeDisposable, DisposableObserver<DownloadHeartRateResult> disposableObserver);

    public void downloadOxygenData(
            CompositeDisposable compositeDisposable, DisposableObserver<DownloadOxygenResult> disposableObserver);

    public void downloadMoodData(
            CompositeDisposable compositeDisposable, DisposableObserver<DownloadMoodResult> disposableObserver);

    public void downloadSportData(
            CompositeDisposable compositeDisposable, DisposableObserver<DownloadSportResult> disposableObserver);

    /**
     * History getters return records from local storage, not from the server.
     */
    public  List<StepNormalDayDao> getNormalDayStepHistoryData();

    public  void saveNormalDayStepInfo(List<StepNormalDayDao> normalDayStepInfoDao);

    public List<SleepInfoDao> getSleepHistoryData();

    public void saveSleepInfo(List<SleepInfoDao> sleepInfo);

    public List<HeartRateInfoDao> getHeartRateHistoryData();
    public void saveHeartRateInfo(List<HeartRateInfoDao> heartRateInfoList);

    public List<OxygenInfoDao> getOxygenHistoryData();
    public void saveOxygenInfo(List<OxygenInfoDao> oxygenInfoList);

    /**
     * Pressure has local save and history methods here but no download method.
     */
    public void savePressureInfo(List<PressureInfoDao> pressureInfoList);
    public List<PressureInfoDao> getPressureHistoryData();

    public List<PressureInfoDao> getMoodHistoryData();
    public List<PressureInfoDao> getFatigueHistoryData();
    public List<SportDataDao> getSportHistoryData();

    public void saveSportData(List<SportDataDao> mSportDataList);

    /**
     * Deletes stored normal-day step records matching the given date string, which the
     * implementation passes unchanged to the storage layer.
     */
    public void deleteNormalDayStepInfo(String dateStr);

    public void saveMoodInfo(List<MoodInfoDao> mMoodInfoDaoList);

    public void saveFatigueInfo(List<FatigueInfoDao> mFatigueInfoDaoList);

    public void saveTemperastureInfo(List<TemperatureInfoDao> temperatureInfoDaoList);

    /**
     * Temperature and blood pressure follow the same pattern: a download that takes a disposable
     * and a typed observer, a save for local records, and a getter for the stored history.
     */
    public void downloadTemperasture(
            CompositeDisposable compositeDisposable, DisposableObserver<DownloadTemperastureResult> disposableObserver);
    public List<TemperatureInfoDao> getTemperastureHistoryData();


    public void saveElBpInfo(List<BloodPressureInfoDao> bloodPressureInfoDaoList);

    public void downloadELBPData(
            CompositeDisposable compositeDisposable, DisposableObserver<DownloadElbpResult> disposableObserver);

    public List<BloodPressureInfoDao> getElbpData();

}
