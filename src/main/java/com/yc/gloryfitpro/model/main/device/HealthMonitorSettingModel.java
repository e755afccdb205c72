package com.yc.gloryfitpro.model.main.device;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * The watch's automatic measurements and sedentary reminder, each a switch kept under its name in
 * SPDao. The timed ones run every INTERVAL minutes.
 */
public interface HealthMonitorSettingModel {
    String HEART_RATE_AUTO = "heart_rate_auto_switch";
    String OXYGEN_AUTO = "oxygen_auto_switch";
    String MOOD_AUTO = "mood_auto_switch";
    String SEDENTARY_REMIND = "sedentary_remind_switch";
    int INTERVAL = 60;

    void setHealthMonitor(String name, boolean open, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);
}
