package com.yc.gloryfitpro.model.main.mime;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public interface GoldSettingModel {
    /** Sends the step, calorie (kcal) and distance (km) goals to the watch; true when it took them all. */
    void setTodayTarget(int steps, int calories, int distance, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);
}
