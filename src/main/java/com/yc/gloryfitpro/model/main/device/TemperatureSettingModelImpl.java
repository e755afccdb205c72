/*
 * Sends temperature settings to the watch over the RK BLE connection and reports whether the
 * device accepted each one. Each method wraps one blocking device call in Observable.defer, so the
 * call runs only at subscription and on the io scheduler. The Boolean from isSuccess() then
 * reaches the observer on the Android main thread. The subscription is added to the caller's
 * CompositeDisposable, so clearing that container stops delivery of any pending result.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.model.base.BaseModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class TemperatureSettingModelImpl extends BaseModel implements TemperatureSettingModel {

    @Override
    public void setTemperatureAutoTest(boolean periodicMeasurement, int cycleTime, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        // defer keeps the BLE call out of this method. The call runs later on an io thread, and
        // any exception it throws is delivered to observer.onError instead of escaping to the
        // caller.
        compositeDisposable.add(Observable.defer(() -> {
            // Only the RK platform is handled; other platforms end in an error on the observer
            boolean temperatureAutoTest = (DevicePlatform.getInstance().isRKPlatform()
                    ? getUteBleConnectionRk().temperatureAutomaticTest(periodicMeasurement, cycleTime) : null).isSuccess();
            return Observable.just(temperatureAutoTest);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }

    @Override
    public void setMaxMinAlarmTemperature(boolean maxOpen, float maxValue, float minValue, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        compositeDisposable.add(Observable.defer(() -> {
            // The alarm values go to the device exactly as given, with no range or ordering check
            // here, so a maxValue below minValue is passed on unchanged.
            boolean setMaxMinAlarmTemperature = (DevicePlatform.getInstance().isRKPlatform()
                    ? getUteBleConnectionRk().setMaxMinAlarmTemperature(maxOpen, maxValue, minValue) : null).isSuccess();
            return Observable.just(setMaxMinAlarmTemperature);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }

    @Override
    public void temperatureTimePeriod(boolean timePeriod, int startTime, int endTIme, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        compositeDisposable.add(Observable.defer(() -> {
            boolean temperatureTimePeriod = (DevicePlatform.getInstance().isRKPlatform()
                    ? getUteBleConnectionRk().temperatureTimePeriod(timePeriod, startTime, endTIme) : null).isSuccess();
            return Observable.just(temperatureTimePeriod);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }
}
