package com.yc.gloryfitpro.model.main.device;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * The watch's general settings. Times are minutes since midnight.
 */
public interface GeneralSettingModel {
    void doNotDisturb(boolean open, int startTime, int endTime, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);

    /** The watch's first alarm, every day. */
    void setDeviceAlarmClock(boolean open, int time, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);

    /** Makes the watch vibrate count times, so it can be found. */
    void makeDeviceVibration(int count, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);
}
