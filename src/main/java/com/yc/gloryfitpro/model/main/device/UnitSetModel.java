package com.yc.gloryfitpro.model.main.device;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public interface UnitSetModel {
    /** Sends the units (true km, weight 0 kg else lb, temperature 0 °C else °F) to the watch. */
    void setDeviceUnit(boolean km, int weightUnit, int temperatureUnit, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);
}
