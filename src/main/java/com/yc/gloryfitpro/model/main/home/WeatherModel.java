package com.yc.gloryfitpro.model.main.home;

import com.amap.api.location.AMapLocationListener;
import com.yc.gloryfitpro.bean.CityInfo;
import com.yc.gloryfitpro.bean.FutureWeatherInfo;
import com.yc.gloryfitpro.bean.WeatherResultInfo;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * Locating the phone, the weather server and the watch. The two watch calls wait for the watch's
 * answer, so they run off the main thread.
 */
public interface WeatherModel {
    void startLocation(AMapLocationListener listener);

    void stopLocation();

    void requestWeatherFromServer(CityInfo cityInfo, CompositeDisposable compositeDisposable, DisposableObserver<WeatherResultInfo> observer);

    void setFutureWeatherToBle(FutureWeatherInfo futureWeatherInfo);

    void setTemperatureUnit(int unit);
}
