/*
 * Sends the daily step, calorie and distance goals to the watch inside a deferred observable. The
 * commands therefore run on an io thread, and the combined success flag reaches the observer on
 * the main thread. The platform check that picks the command set also happens at subscription
 * time.
 */
package com.yc.gloryfitpro.model.main.mime;

import com.yc.gloryfitpro.bean.TodayTargetInfo;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.rksdk.UteBleConnectionRk;
import com.yc.nadalsdk.bean.MotionGoalConfig;

import brinotec.DeviceQueryApi;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * The daily goals: on RK one today-target command per goal kind, otherwise one motion-goal
 * setting.
 */
public class GoldSettingModelImpl extends BaseModel implements GoldSettingModel {

    @Override
    public void setTodayTarget(int steps, int calories, int distance, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        compositeDisposable.add(Observable.defer(() -> {
            boolean success;
            if (DevicePlatform.getInstance().isRKPlatform()) {
                UteBleConnectionRk connection = getUteBleConnectionRk();
                // The non-short-circuit & sends all three commands even after one fails. The
                // result is true only when each command succeeded; for example, true, false, true
                // gives false.
                success = connection.setTodayTarget(new TodayTargetInfo(TodayTargetInfo.TYPE_STEP, true, steps)).isSuccess()
                        & connection.setTodayTarget(new TodayTargetInfo(TodayTargetInfo.TYPE_CALORIE, true, calories)).isSuccess()
                        & connection.setTodayTarget(new TodayTargetInfo(TodayTargetInfo.TYPE_DISTANCE, true, distance)).isSuccess();
            } else {
                MotionGoalConfig config = new MotionGoalConfig();
                config.setStep(steps);
                config.setCalorie(calories);
                config.setDistance(distance);
                // One command carries all three goals, so success is that single response.
                success = DeviceQueryApi.getInstance().setMotionGoal(config).isSuccess();
            }
            // Logs the three goals and the outcome before emitting it.
            UteLog.d("设置今日目标 " + steps + "," + calories + "," + distance + " = " + success);
            return Observable.just(success);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }
}
