/*
 * Declares the three temperature settings a device accepts: automatic periodic measurement,
 * high/low alarm thresholds and a measuring time window. Each one reports a Boolean result
 * asynchronously through an observer that the caller's CompositeDisposable tracks.
 */
package com.yc.gloryfitpro.model.main.device;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public interface TemperatureSettingModel {
    void setTemperatureAutoTest(boolean periodicMeasurement, int cycleTime, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);
    void setMaxMinAlarmTemperature(boolean maxOpen, float maxValue, float minValue, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);

    void temperatureTimePeriod(boolean timePeriod, int startTime, int endTIme, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);


}
