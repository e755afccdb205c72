/*
 * Declares the ECG screen's data layer: local storage of ECG records, heart-rate rows for a
 * calendar day, and commands relayed to the watch. The commands start a test, query the sampling
 * frequency, sync data and report parsing results.
 */
package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.entity.home.RateDataInfo;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.utesdk.bean.EcgHeartRateInfo;
import com.yc.utesdk.bean.EcgInfo;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public interface DetailsEcgModel {

    List<EcgInfo> geEcgDataAll();
    List<RateDataInfo> getRateDataInfoByCal(String calendar);
    /**
     * Both network lookups default to empty bodies that never notify the observer.
     */
    default void getEcgHeart(EcgInfo ecgInfo, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> observer){}
    default void getAverageHeart(EcgInfo ecgInfo, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> observer){}

    void saveEcgInfoData(EcgInfo ecgInfo);

    void ecgParsingFail();

    void ecgParsingSuccess(EcgHeartRateInfo info);
    void startTestEcg();
    void queryEcgSamplingFrequency();

    void syncEcgData();

}
