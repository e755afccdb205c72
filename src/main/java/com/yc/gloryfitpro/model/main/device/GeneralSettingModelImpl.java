/*
 * Each setting builds one call that picks its platform when it runs. send runs that call on the io
 * thread, logs it under a label and hands the observer its success flag on the main thread.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.bean.Alarm;
import com.yc.nadalsdk.bean.Response;
import com.yc.utesdk.bean.AlarmClockInfo;
import com.yc.utesdk.bean.DoNotDisturbInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import brinotec.DeviceQueryApi;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * RK watches through the Rk bridge, the others through DeviceQueryApi, as MainMineModelImpl splits
 * them.
 */
public class GeneralSettingModelImpl extends BaseModel implements GeneralSettingModel {

    @Override
    public void doNotDisturb(boolean open, int startTime, int endTime, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        send("勿扰模式", () -> {
            if (!isRk()) {
                // Non-RK watches take the nadalsdk DoNotDisturbInfo, built in one step; the RK
                // path fills the utesdk bean of the same name.
                return DeviceQueryApi.getInstance().setDoNotDisturb(new com.yc.nadalsdk.bean.DoNotDisturbInfo(open, startTime, endTime));
            }
            DoNotDisturbInfo info = new DoNotDisturbInfo();
            info.setOpen(open);
            info.setStartTime(startTime);
            info.setEndTime(endTime);
            return getUteBleConnectionRk().doNotDisturb(info);
        }, compositeDisposable, observer);
    }

    @Override
    public void setDeviceAlarmClock(boolean open, int time, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        send("闹钟", () -> {
            if (!isRk()) {
                List<Alarm> alarms = new ArrayList<>();
                // Both paths send alarm id 1 and split the minutes into hour and minute: 450 gives
                // 7 and 30, that is 07:30.
                alarms.add(new Alarm(1, open, time / 60, time % 60));
                return DeviceQueryApi.getInstance().setAlarms(alarms);
            }
            AlarmClockInfo info = new AlarmClockInfo();
            info.setAlarmId(1);
            info.setOpen(open);
            info.setHour(time / 60);
            info.setMinute(time % 60);
            return getUteBleConnectionRk().setDeviceAlarmClock(info);
        }, compositeDisposable, observer);
    }

    @Override
    public void makeDeviceVibration(int count, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        // Only the RK path passes count; other watches get setDeviceRingOrVibrate(1) whatever
        // count is.
        send("查找手表", () -> isRk() ? getUteBleConnectionRk().makeDeviceVibration(count)
                : DeviceQueryApi.getInstance().setDeviceRingOrVibrate(1), compositeDisposable, observer);
    }

    /**
     * Read on each call inside the io work, so the platform at that moment decides every time.
     */
    private boolean isRk() {
        return DevicePlatform.getInstance().isRKPlatform();
    }

    private void send(String what, Callable<Response<?>> call, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        // defer makes the call run at subscription on the io thread. An exception from it, or a
        // null Response, ends in observer.onError instead of a value.
        compositeDisposable.add(Observable.defer(() -> {
            boolean success = call.call().isSuccess();
            UteLog.d(what + " = " + success);
            return Observable.just(success);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }
}
