package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.bean.Response;
import com.yc.utesdk.bean.AlarmClockInfo;
import com.yc.utesdk.bean.DoNotDisturbInfo;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Only the RK platform is handled, as for the watch's language: other platforms answer false.
 */
public class GeneralSettingModelImpl extends BaseModel implements GeneralSettingModel {

    @Override
    public void doNotDisturb(boolean open, int startTime, int endTime, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        send("勿扰模式", () -> {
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
        send("查找手表", () -> getUteBleConnectionRk().makeDeviceVibration(count), compositeDisposable, observer);
    }

    private void send(String what, Callable<Response<?>> call, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        compositeDisposable.add(Observable.defer(() -> {
            boolean success = DevicePlatform.getInstance().isRKPlatform() && call.call().isSuccess();
            UteLog.d(what + " = " + success);
            return Observable.just(success);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }
}
