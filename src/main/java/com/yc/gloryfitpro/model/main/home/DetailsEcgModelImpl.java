/*
 * Bridges the ECG screen to local storage and to the UTE SDK device connection. Saving copies an
 * EcgInfo from the SDK into an EcgInfoDao and hands it to the DAO helper. Reading converts stored
 * EcgInfoDao and HeartRateInfoDao rows back into EcgInfo and RateDataInfo objects. The device
 * methods forward straight to getUteBleConnectionUteSdk() and return nothing to the caller, and
 * the two network lookups have no working body here.
 */
package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.dao.bean.EcgInfoDao;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.entity.home.RateDataInfo;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.utesdk.bean.EcgHeartRateInfo;
import com.yc.utesdk.bean.EcgInfo;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class DetailsEcgModelImpl extends BaseModel implements DetailsEcgModel {
    @Override
    public void saveEcgInfoData(EcgInfo ecgInfo) {
        // The list is created even when ecgInfo is null, so saveEcgInfo is still called, with an
        // empty list in that case.
        List<EcgInfoDao> ecgInfoDaos = new ArrayList<>();
        if(ecgInfo != null){
            EcgInfoDao ecgInfoDao = new EcgInfoDao();
            ecgInfoDao.setCalendar(ecgInfo.getCalendar());
            ecgInfoDao.setStartTime(ecgInfo.getStartTime());
            // calendarTime is converted through CalendarUtil.setCalendarTime before storage, and
            // geEcgDataAll later reads the stored value back without converting it again.
            ecgInfoDao.setCalendarTime(CalendarUtil.setCalendarTime(ecgInfo.getCalendarTime()));

            ecgInfoDao.setEcgStrength(ecgInfo.getEcgStrength());
            ecgInfoDao.setEcgRiskLevel(ecgInfo.getEcgRiskLevel());
            ecgInfoDao.setEcgFatigueIndex(ecgInfo.getEcgFatigueIndex());
            ecgInfoDao.setEcgSamplingData(ecgInfo.getEcgSamplingData());
            ecgInfoDao.setEcgHRV(ecgInfo.getEcgHRV());
            ecgInfoDao.setRealEcgValueArray(ecgInfo.getRealEcgValueArray());
            ecgInfoDao.setTotalCount(ecgInfo.getTotalCount());
            ecgInfoDao.setEcgLabel(ecgInfo.getEcgLabel());
            ecgInfoDao.setEcgAverageRate(ecgInfo.getEcgAverageRate());
            ecgInfoDao.setEcgRhythm(ecgInfo.getEcgRhythm());
            ecgInfoDaos.add(ecgInfoDao);
        }
        getDaoHelper().saveEcgInfo(ecgInfoDaos);
    }

    @Override
    public List<EcgInfo> geEcgDataAll() {
        List<EcgInfo> ecgInfos = new ArrayList<>();
        // A new list is always returned; it is empty when the DAO yields null or no rows, so
        // callers never receive null.
        List<EcgInfoDao> ecgInfoDaos = getDaoHelper().queryAllEcgInfoDao(2);
        if(ecgInfoDaos != null && ecgInfoDaos.size() > 0){
            for(EcgInfoDao ecgInfoDao : ecgInfoDaos){
                EcgInfo ecgInfo = new EcgInfo();
                ecgInfo.setCalendar(ecgInfoDao.getCalendar());
                ecgInfo.setEcgAverageRate(ecgInfoDao.getEcgAverageRate());
                ecgInfo.setEcgHRV(ecgInfoDao.getEcgHRV());
                ecgInfo.setEcgLabel(ecgInfoDao.getEcgLabel());
                ecgInfo.setEcgRhythm(ecgInfoDao.getEcgRhythm());
                ecgInfo.setEcgStrength(ecgInfoDao.getEcgStrength());
                ecgInfo.setEcgSamplingData(ecgInfoDao.getEcgSamplingData());
                ecgInfo.setEcgRiskLevel(ecgInfoDao.getEcgRiskLevel());
                ecgInfo.setEcgFatigueIndex(ecgInfoDao.getEcgFatigueIndex());

                ecgInfo.setCalendarTime(ecgInfoDao.getCalendarTime());
                ecgInfo.setStartTime(ecgInfoDao.getStartTime());

                ecgInfo.setRealEcgValueArray(ecgInfoDao.getRealEcgValueArray());
                ecgInfos.add(ecgInfo);
            }
        }
        return ecgInfos;
    }

    @Override
    public void ecgParsingFail() {
        // ecgParsingFail and ecgParsingSuccess pass the app's parsing outcome to the SDK
        // connection unchanged.
        getUteBleConnectionUteSdk().ecgParsingFail();
    }

    @Override
    public void ecgParsingSuccess(EcgHeartRateInfo ecgHeartRateInfo) {
        getUteBleConnectionUteSdk().ecgParsingSuccess(ecgHeartRateInfo);
    }

    /**
     * startTestEcg, queryEcgSamplingFrequency and syncEcgData only issue a command to the device;
     * none of them waits for or returns a result.
     */
    @Override
    public void startTestEcg() {
        getUteBleConnectionUteSdk().startTestEcg();
    }

    @Override
    public void queryEcgSamplingFrequency() {
        getUteBleConnectionUteSdk().queryEcgSamplingFrequency();
    }

    @Override
    public void syncEcgData() {
        getUteBleConnectionUteSdk().syncEcgData();
    }

    @Override
    public void getAverageHeart(EcgInfo ecgInfo, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> observer) {
        // This calls the interface default, whose body is empty, so the observer is never notified
        // and nothing is added to the CompositeDisposable.
        DetailsEcgModel.super.getAverageHeart(ecgInfo, compositeDisposable, observer);
    }

    @Override
    public List<RateDataInfo> getRateDataInfoByCal(String calendar) {
        List<RateDataInfo> rateDataInfos = new ArrayList<>();
        // Rows come from queryRateInfoByCal for the given calendar day, and a null result leaves
        // the returned list empty.
        List<HeartRateInfoDao> ecgInfoDaos1 = getDaoHelper().queryRateInfoByCal(calendar, 1);
        if(ecgInfoDaos1 != null){
            for(HeartRateInfoDao heartRateInfoDao : ecgInfoDaos1){
                // One RateDataInfo is made per DAO row, in the DAO's order. Each keeps its own
                // calendarTime, time and rate together with the stored max, min, average and
                // resting values.
                RateDataInfo rateDataInfo = new RateDataInfo();
                rateDataInfo.setCalendarTime(heartRateInfoDao.getCalendarTime());
                rateDataInfo.setCalendar(heartRateInfoDao.getCalendar());
                rateDataInfo.setTime(heartRateInfoDao.getTime());
                rateDataInfo.setRate(heartRateInfoDao.getRate());
                rateDataInfo.setRateMax(heartRateInfoDao.getHeartRateMax());
                rateDataInfo.setRateMin(heartRateInfoDao.getHeartRateMin());
                rateDataInfo.setRateAvg(heartRateInfoDao.getHeartRateAvg());
                rateDataInfo.setRestingHeartRateV3(heartRateInfoDao.getRestingHeartRateV3());
                rateDataInfos.add(rateDataInfo);
            }
        }
        return rateDataInfos;
    }
    /**
     * The body is empty, so the observer is never subscribed and callers of getEcgHeart receive no
     * result.
     */
    @Override
    public void getEcgHeart(EcgInfo ecgInfo, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> observer) {

    }
}
