/*
 * Declares the operations a main home screen relies on: saving watch measurements and step data,
 * running refresh and notify tasks, sending server requests for activation, weather and phone or
 * device reports, pushing camera permission and future weather to the watch, and reading today's
 * steps. Asynchronous methods report through the DisposableObserver passed in, and the others that
 * take one also receive a CompositeDisposable to hold the subscription.
 */
package com.yc.gloryfitpro.model.main;

import com.yc.gloryfitpro.bean.CityInfo;
import com.yc.gloryfitpro.bean.FutureWeatherInfo;
import com.yc.gloryfitpro.bean.WeatherResultInfo;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.net.entity.request.AddActivationInfo;
import com.yc.gloryfitpro.net.entity.request.PhoneDeviceParentInfo;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.nadalsdk.bean.MotionSummary;
import com.yc.nadalsdk.bean.Response;
import com.yc.utesdk.bean.BloodPressureInfo;
import com.yc.utesdk.bean.EcgInfo;
import com.yc.utesdk.bean.MoodPressureFatigueInfo;
import com.yc.utesdk.bean.OxygenInfo;
import com.yc.utesdk.bean.StepOneDayAllInfo;
import com.yc.utesdk.bean.TemperatureInfo;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public interface MainHomeModel {
    /**
     * saveTestData is overloaded by measurement type, with further overloads for mood, pressure
     * and fatigue data and for oxygen data further down.
     */
    void saveTestData(BloodPressureInfo bloodPressureInfo);
    void saveTemperatureTestData(TemperatureInfo temperatureInfo);
    List<EcgInfo> getEcgDataList();

    /**
     * Like doAsyncTask and doFitnessUpdateNotifyAsyncTask, this takes only an observer and no
     * CompositeDisposable, so the caller keeps the observer in order to dispose it.
     */
    void doRefreshAsyncTask(final DisposableObserver<Integer> observer);

    void uploadAddActivation(AddActivationInfo addActivationInfo, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> resultCallback);

    /**
     * 从服务器请求天气
     */
    void requestWeatherFromServer(CityInfo cityInfo, CompositeDisposable compositeDisposable, DisposableObserver<WeatherResultInfo> resultCallback);

    void doAsyncTask(final DisposableObserver<Integer> observer);

    /**
     * 通知健身信息
     */
    void doFitnessUpdateNotifyAsyncTask(DisposableObserver<Integer> observer, int type);

    void saveTestData(MoodPressureFatigueInfo moodPressureFatigueInfo);
    void saveTestData(OxygenInfo oxygenInfo);
    void updateStepOneDayAllInfo(StepOneDayAllInfo stepOneDayAllInfo);


    /**
     * 拍照权限
     */
    void sendCameraPermission(CompositeDisposable compositeDisposable, DisposableObserver<Boolean> resultCallback);

    /**
     * 未来天气的数据上报
     */
    void setFutureWeatherToBle(FutureWeatherInfo futureWeatherInfo, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> resultCallback);

    /**
     * 手机，设备信息上报
     */
    void uploadPhoneDeviceInfo(PhoneDeviceParentInfo phoneDeviceInfo, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> resultCallback);

    /**
     * The two Rk methods answer with lists of stored step and sport rows, while getTodayStep
     * answers with a single MotionSummary; all three wrap the result in a Response.
     */
    void getTodayStepRk(final CompositeDisposable compositeDisposable, final DisposableObserver<Response<List<StepNormalDayDao>>> resultCallback);
    void getTodaySportStepRk(final CompositeDisposable compositeDisposable, final DisposableObserver<Response<List<SportDataDao>>> resultCallback);
    void getTodayStep(final CompositeDisposable compositeDisposable, final DisposableObserver<Response<MotionSummary>> resultCallback);
}
