/*
 * Fetches a user's health records from the server and reads and writes the matching local records.
 * Each download method builds a fresh request from stored login and device values and passes its
 * string form to MD5Sig. It wraps that result with the inherited formData and hands it to the
 * matching endpoint of the inherited network API. The call runs on an RxJava IO thread, reports to
 * the caller's observer on the Android main thread, and is registered with the caller's
 * CompositeDisposable. The local methods pass straight through to the inherited DAO helper, so
 * storage rules live there.
 */
package com.yc.gloryfitpro.model.upload;

import com.google.gson.JsonObject;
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
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.net.entity.request.upload.DownLoadRequest;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadElbpResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadHeartRateResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadMoodResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadOxygenResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadSportResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadTemperastureResult;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.LoginUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Holds no fields of its own; every request reads login and device values from SPDao and LoginUtil
 * at call time, so values stored after a new login or device connection are picked up by the next
 * download.
 */
public class DownLoadModelImpl extends GetStsKeyModelImpl implements DownloadModel {


    /**
     * Builds a new request on every call; every download method in this class sends this same
     * request shape and differs only in the endpoint and the observer's result type.
     */
    private DownLoadRequest getBaseDownloadRequest() {

        // The date window comes from CalendarUtil.getCalendar2 with offsets -365 and -1; changing
        // these offsets changes the range of every download type at once.
        String startDate = CalendarUtil.getCalendar2(-365);
        String endDate = CalendarUtil.getCalendar2(-1);

        DownLoadRequest request = new DownLoadRequest();

        request.setAppid(LoginUtil.getAppID() );
        request.setOpenid(SPDao.getInstance().getOpenID());
        request.setAccess_token(SPDao.getInstance().getAccessToken());
        // Colons are stripped from the stored MAC, so a value such as AA:BB:CC:DD:EE:FF is sent as
        // AABBCCDDEEFF.
        request.setMac(SPDao.getInstance().getLastConnectBleMac().replaceAll(":", ""));
        request.setBle_product_name(SPDao.getInstance().getLastConnectBleProductName());
        // The os field is fixed to android for every request.
        request.setOs("android");
        request.setStartdate(startDate);
        request.setEnddate(endDate);
        return request;
    }

    /**
     * Step and sleep downloads hand the observer a raw Gson JsonObject to parse, while the other
     * download types get typed result classes.
     */
    @Override
    public void downloadStepData(CompositeDisposable compositeDisposable, DisposableObserver<JsonObject> disposableObserver) {
        // The same request text is both logged and signed, but only the signed form reaches the
        // server, through formData.
        UteLog.i("下载计步请求数据 STEP="+getBaseDownloadRequest().toString());
        // sortedSig is whatever MD5Sig.encryptionContent returns for the request's toString text,
        // so the fields and their order in toString decide what the server receives.
        String sortedSig = MD5Sig.encryptionContent(getBaseDownloadRequest().toString());

        // subscribeOn runs the network call on the IO scheduler, and observeOn delivers onNext,
        // onError and onComplete on the main thread, so the observer may update views. Adding the
        // subscribed observer to compositeDisposable lets the caller cancel the request by
        // disposing or clearing that container.
        compositeDisposable.add(
                getNetServiceApi().downloadStep(formData(sortedSig))
                        .subscribeOn(Schedulers.io()) //事件产生的线程
                        .observeOn(AndroidSchedulers.mainThread()) //事件消费的线程
                        .subscribeWith(disposableObserver));

    }

    @Override
    public void downloadSleepData(CompositeDisposable compositeDisposable, DisposableObserver<JsonObject> disposableObserver) {
        UteLog.i("下载请求数据 SLEEP="+getBaseDownloadRequest().toString());
        String sortedSig = MD5Sig.encryptionContent(getBaseDownloadRequest().toString());

        compositeDisposable.add(
                getNetServiceApi().downloadSleep(formData(sortedSig))
                        .subscribeOn(Schedulers.io()) //事件产生的线程
                        .observeOn(AndroidSchedulers.mainThread()) //事件消费的线程
                        .subscribeWith(disposableObserver));

    }

    /**
     * Follows the same log, sign and subscribe sequence as the step download; the observer
     * receives a DownloadHeartRateResult.
     */
    @Override
    public void downloadHeartRateData(CompositeDisposable compositeDisposable, DisposableObserver<DownloadHeartRateResult> disposableObserver) {
        UteLog.i("下载请求数据 HeartRate="+getBaseDownloadRequest().toString());
        String sortedSig = MD5Sig.encryptionContent(getBaseDownloadRequest().toString());

        compositeDisposable.add(
                getNetServiceApi().downloadHeartRate(formData(sortedSig))
                        .subscribeOn(Schedulers.io()) //事件产生的线程
                        .observeOn(AndroidSchedulers.mainThread()) //事件消费的线程
                        .subscribeWith(disposableObserver));

    }

    @Override
    public void downloadOxygenData(CompositeDisposable compositeDisposable, DisposableObserver<DownloadOxygenResult> disposableObserver) {
        UteLog.i("下载请求数据 Oxygen="+getBaseDownloadRequest().toString());
        String sortedSig = MD5Sig.encryptionContent(getBaseDownloadRequest().toString());

        compositeDisposable.add(
                getNetServiceApi().downloadOxygen(formData(sortedSig))
                        .subscribeOn(Schedulers.io()) //事件产生的线程
                        .observeOn(AndroidSchedulers.mainThread()) //事件消费的线程
                        .subscribeWith(disposableObserver));
    }

    @Override
    public void downloadMoodData(CompositeDisposable compositeDisposable, DisposableObserver<DownloadMoodResult> disposableObserver) {
        UteLog.i("下载请求数据 mood="+getBaseDownloadRequest().toString());
        String sortedSig = MD5Sig.encryptionContent(getBaseDownloadRequest().toString());

        compositeDisposable.add(
                getNetServiceApi().downloadMood(formData(sortedSig))
                        .subscribeOn(Schedulers.io()) //事件产生的线程
                        .observeOn(AndroidSchedulers.mainThread()) //事件消费的线程
                        .subscribeWith(disposableObserver));
    }

    @Override
    public void downloadSportData(CompositeDisposable compositeDisposable, DisposableObserver<DownloadSportResult> disposableObserver) {
        UteLog.i("下载请求数据 sport="+getBaseDownloadRequest().toString());
        String sortedSig = MD5Sig.encryptionContent(getBaseDownloadRequest().toString());

        compositeDisposable.add(
                getNetServiceApi().downloadSport(formData(sortedSig))
                        .subscribeOn(Schedulers.io()) //事件产生的线程
                        .observeOn(AndroidSchedulers.mainThread()) //事件消费的线程
                        .subscribeWith(disposableObserver));
    }

    ///////////////////////////////////////////////// 本地数据查询 ///////////////////////////////////////////////////////////////


    @Override
    public List<StepNormalDayDao> getNormalDayStepHistoryData(){
        // Reads the stored step history through the helper; the argument 2 is passed as is, and
        // most history queries in this class pass the same value.
        return getDaoHelper().queryAllNormalDayStepInfo(2);
    }
    @Override
    public void saveNormalDayStepInfo(List<StepNormalDayDao> normalDayStepInfoDao){
        getDaoHelper().saveNormalDayStepInfo(normalDayStepInfoDao);
    }

    @Override
    public List<SleepInfoDao> getSleepHistoryData(){
        // Sleep passes 1 where the other history queries in this class pass 2, so keep each value
        // as it stands when editing a query.
        return getDaoHelper().queryAllSleepInfoDao(1);
    }
    @Override
    public void saveSleepInfo(List<SleepInfoDao> sleepInfo){
        getDaoHelper().saveSleepInfo(sleepInfo);
    }
    @Override
    public List<HeartRateInfoDao> getHeartRateHistoryData(){
        return getDaoHelper().queryAllRateInfoDao(2);
    }
    @Override
    public void saveHeartRateInfo(List<HeartRateInfoDao> heartRateInfoList){
        // The list goes to the helper's saveRateInfo unchanged, so the helper alone decides how
        // records already stored are treated.
        getDaoHelper().saveRateInfo(heartRateInfoList);
    }

    @Override
    public List<OxygenInfoDao> getOxygenHistoryData(){
        return getDaoHelper().queryAllOxygenInfoDao(2);
    }
    @Override
    public void saveOxygenInfo(List<OxygenInfoDao>  oxygenInfoList){
        getDaoHelper().saveOxygenInfo(oxygenInfoList);
    }

    @Override
    public void savePressureInfo(List<PressureInfoDao> mPressureInfoDaoList) {
        getDaoHelper().savePressureInfo(mPressureInfoDaoList);
    }

    @Override
    public List<PressureInfoDao> getPressureHistoryData() {
        return getDaoHelper().queryAllPressureInfoDao(2);
    }

    @Override
    public List<PressureInfoDao> getMoodHistoryData() {
        return null;
    }

    @Override
    public List<PressureInfoDao> getFatigueHistoryData() {
        return null;
    }

    @Override
    public List<SportDataDao> getSportHistoryData(){
        return  getDaoHelper().queryAllSportInfoDao(2);
    }

    @Override
    public void saveSportData(List<SportDataDao> mSportDataList) {
        getDaoHelper().saveSportData( mSportDataList );
    }

    /**
     * The date string is passed unchanged to the helper, so it must use the same format the helper
     * uses for stored step days.
     */
    @Override
    public void deleteNormalDayStepInfo(String dateStr) {
        getDaoHelper().deleteNormalDayStepInfo(dateStr );
    }

    @Override
    public void saveMoodInfo(List<MoodInfoDao> mMoodInfoDaoList) {
        getDaoHelper().saveMoodInfo( mMoodInfoDaoList );
    }

    @Override
    public void saveFatigueInfo(List<FatigueInfoDao> mFatigueInfoDaoList) {
        getDaoHelper().saveFatigueInfo( mFatigueInfoDaoList );
    }

    @Override
    public void saveTemperastureInfo(List<TemperatureInfoDao> temperatureInfoDaoList) {
        getDaoHelper().saveTemperatureInfo(temperatureInfoDaoList);
    }

    @Override
    public void downloadTemperasture(CompositeDisposable compositeDisposable, DisposableObserver<DownloadTemperastureResult> disposableObserver) {
        UteLog.i("下载请求数据 Temperasture="+getBaseDownloadRequest().toString());
        String sortedSig = MD5Sig.encryptionContent(getBaseDownloadRequest().toString());

        compositeDisposable.add(
                getNetServiceApi().downloadTemperasture(formData(sortedSig))
                        .subscribeOn(Schedulers.io()) //事件产生的线程
                        .observeOn(AndroidSchedulers.mainThread()) //事件消费的线程
                        .subscribeWith(disposableObserver));
    }

    @Override
    public List<TemperatureInfoDao> getTemperastureHistoryData() {
        return getDaoHelper().queryAllTemperatureInfoDao(2);
    }

    @Override
    public void saveElBpInfo(List<BloodPressureInfoDao> bloodPressureInfoDaoList) {
        // Blood pressure records saved here are read back by getElbpData through
        // queryAllBloodPressureInfoDao.
        getDaoHelper().saveBloodPressureInfo(bloodPressureInfoDaoList);
    }

    @Override
    public void downloadELBPData(CompositeDisposable compositeDisposable, DisposableObserver<DownloadElbpResult> disposableObserver) {
        // Uses the same request building and signing as the other downloads; the observer gets a
        // DownloadElbpResult from the downloadElBp endpoint.
        UteLog.i("下载请求数据 ElBp="+getBaseDownloadRequest().toString());
        String sortedSig = MD5Sig.encryptionContent(getBaseDownloadRequest().toString());

        compositeDisposable.add(
                getNetServiceApi().downloadElBp(formData(sortedSig))
                        .subscribeOn(Schedulers.io()) //事件产生的线程
                        .observeOn(AndroidSchedulers.mainThread()) //事件消费的线程
                        .subscribeWith(disposableObserver));
    }

    @Override
    public List<BloodPressureInfoDao> getElbpData() {
        return getDaoHelper().queryAllBloodPressureInfoDao(2);
    }

}
