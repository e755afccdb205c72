/*
 * One setting call, picked by platform, runs inside defer on the io thread; its success flag is
 * logged and handed to the observer on the main thread.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.utesdk.bean.UnitHourFormatInfo;

import brinotec.DeviceQueryApi;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * The units on RK go in one unit-and-hour-format command; otherwise in the unit setting, one bit
 * each: 1 miles, 2 pounds, 4 Fahrenheit.
 */
public class UnitSetModelImpl extends BaseModel implements UnitSetModel {

    @Override
    public void setDeviceUnit(boolean km, int weightUnit, int temperatureUnit, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        compositeDisposable.add(Observable.defer(() -> {
            boolean success;
            if (DevicePlatform.getInstance().isRKPlatform()) {
                UnitHourFormatInfo info = new UnitHourFormatInfo();
                // RK gets distance as 0 for km and 1 otherwise, with weightUnit and
                // temperatureUnit passed through unchanged.
                info.setDistanceUnit(km ? 0 : 1);
                info.setWeightUnit(weightUnit);
                info.setTemperatureUnit(temperatureUnit);
                success = getUteBleConnectionRk().setDeviceUnitHourFormat(info).isSuccess();
            } else {
                // Any non-zero unit sets its bit. Example: km false, weightUnit 1 and
                // temperatureUnit 0 give 1 | 2 | 0 = 3, while all metric units give 0.
                int value = (km ? 0 : 1) | (weightUnit == 0 ? 0 : 2) | (temperatureUnit == 0 ? 0 : 4);
                success = DeviceQueryApi.getInstance().setUnitValue(value).isSuccess();
            }
            UteLog.d("设置单位 km=" + km + ",weight=" + weightUnit + ",temperature=" + temperatureUnit + " = " + success);
            return Observable.just(success);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }
}
