/*
 * A switch name picks the measurement. Inside defer, on the io thread, the platform chooses
 * between the RK bridge and setHealthMonitorJx, and the observer gets the success flag on the main
 * thread. Both paths treat any name other than the three automatic ones as the sedentary or
 * activity reminder, and the timed settings use INTERVAL.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.rksdk.UteBleConnectionRk;
import com.yc.nadalsdk.bean.ActivityRemind;
import com.yc.nadalsdk.bean.AutoMoodIntervalInfo;
import com.yc.nadalsdk.bean.AutoStressConfig;
import com.yc.nadalsdk.bean.BloodOxygenRemind;
import com.yc.nadalsdk.bean.HeartRateIntervalConfig;
import com.yc.nadalsdk.bean.Response;
import com.yc.utesdk.bean.SedentaryRemindInfo;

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
public class HealthMonitorSettingModelImpl extends BaseModel implements HealthMonitorSettingModel {

    @Override
    public void setHealthMonitor(String name, boolean open, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        compositeDisposable.add(Observable.defer(() -> {
            if (!DevicePlatform.getInstance().isRKPlatform()) {
                return Observable.just(setHealthMonitorJx(name, open).isSuccess());
            }
            // Only this RK path logs the name, switch and result.
            UteBleConnectionRk connection = getUteBleConnectionRk();
            Response<?> response;
            if (HEART_RATE_AUTO.equals(name)) {
                // The RK heart-rate switch takes no interval, unlike the oxygen and mood ones.
                response = connection.autoTestHeartRate(open);
            } else if (OXYGEN_AUTO.equals(name)) {
                response = connection.oxygenAutomaticTest(open, INTERVAL);
            } else if (MOOD_AUTO.equals(name)) {
                response = connection.moodPressureFatigueAutoTest(open, INTERVAL);
            } else {
                // Any unmatched name, not only SEDENTARY_REMIND, lands here as a sedentary
                // reminder with INTERVAL minutes.
                SedentaryRemindInfo info = new SedentaryRemindInfo();
                info.setOpen(open);
                info.setInterval(INTERVAL);
                response = connection.sedentaryRemind(info);
            }
            UteLog.d("健康监测 " + name + " = " + open + ", " + response.isSuccess());
            return Observable.just(response.isSuccess());
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }

    private Response<?> setHealthMonitorJx(String name, boolean open) {
        DeviceQueryApi api = DeviceQueryApi.getInstance();
        if (HEART_RATE_AUTO.equals(name)) {
            return api.setHeartRateInterval(new HeartRateIntervalConfig(open, INTERVAL));
        } else if (OXYGEN_AUTO.equals(name)) {
            return api.setBloodOxygenRemind(new BloodOxygenRemind(open, INTERVAL));
        } else if (MOOD_AUTO.equals(name)) {
            // Mood takes two commands: the stress switch first, then the mood interval only if
            // that succeeded; otherwise the first failure is returned. A failed second step leaves
            // the stress switch already changed.
            Response<?> response = api.setAutoStressConfig(new AutoStressConfig(open));
            return response.isSuccess() ? api.setAutoMoodInterval(new AutoMoodIntervalInfo(open, INTERVAL)) : response;
        }
        // Any other name falls through to the activity reminder.
        return api.setActivityRemind(new ActivityRemind(open, INTERVAL));
    }
}
