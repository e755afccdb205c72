/*
 * Drives the home screen's data: syncing the watch, totalling today's steps, keeping single
 * measurements and handling the work done when a watch connects. doRefresh syncs and, on success,
 * chains into getTodayStep. getTodayStep also runs after each step update, so the view's totals
 * are always recomputed from stored hourly rows rather than kept in memory. Work goes into
 * mCompositeDisposable, which unSubscribe clears; the two upload observers only log.
 */
package com.yc.gloryfitpro.presenter.main;

import com.yc.gloryfitpro.bean.FutureWeatherInfo;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.MainHomeModel;
import com.yc.gloryfitpro.net.entity.request.AddActivationInfo;
import com.yc.gloryfitpro.net.entity.request.PhoneDeviceParentInfo;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.MainHomeView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.bean.Response;
import com.yc.utesdk.bean.BloodPressureInfo;
import com.yc.utesdk.bean.MoodPressureFatigueInfo;
import com.yc.utesdk.bean.OxygenInfo;
import com.yc.utesdk.bean.StepOneDayAllInfo;

import java.util.List;

public class MainHomePresenter extends BasePresenter<MainHomeModel, MainHomeView> {
    public MainHomePresenter(MainHomeModel mainHomeModel, MainHomeView mainHomeView) {
        super(mainHomeModel, mainHomeView);
    }

    @Override
    public void subscribe() {

    }

    /** Syncs the watch's records (and uploads them when logged in), then today's totals again. */
    public void doRefresh() {
        BaseDisposableObserver<Integer> observer = new BaseDisposableObserver<Integer>() {
            @Override
            public void onNext(Integer count) {
                mView.refreshFinished(count);
                getTodayStep();
            }

            @Override
            public void onError(Throwable e) {
                // Runs the base handling first, then reports a count of 0 so the view can still
                // end its refresh state.
                super.onError(e);
                mView.refreshFinished(0);
            }
        };
        // Added here by hand, since doRefreshAsyncTask is not given the composite, so that
        // unSubscribe can still dispose it.
        mCompositeDisposable.add(observer);
        mModel.doRefreshAsyncTask(observer);
    }

    /** Today's steps, kcal and distance from the hourly rows the syncs stored (RK watches). */
    public void getTodayStep() {
        // On any other platform the view's totals are not updated here at all.
        if (!DevicePlatform.getInstance().isRKPlatform()) {
            return;
        }
        mModel.getTodayStepRk(mCompositeDisposable, new BaseDisposableObserver<Response<List<StepNormalDayDao>>>() {
            @Override
            public void onNext(Response<List<StepNormalDayDao>> response) {
                // Totals start at 0, so a failed response shows zeros instead of keeping old
                // values; for example, hours of 120, 300 and 80 steps give 500.
                int steps = 0, calories = 0, distance = 0;
                if (response.isSuccess()) {
                    for (StepNormalDayDao hour : response.getData()) {
                        steps += hour.getStep();
                        calories += hour.getCalories();
                        distance += hour.getDistance();
                    }
                }
                mView.updateTodayStep(steps, calories, distance);
            }
        });
    }

    /** The watch counted steps: its day is stored again and the totals follow. */
    public void updateStepOneDayAllInfo(StepOneDayAllInfo info) {
        mModel.updateStepOneDayAllInfo(info);
        getTodayStep();
    }

    /** A measurement the watch finished is kept with the synced ones. */
    public void saveTestData(BloodPressureInfo info) {
        mModel.saveTestData(info);
    }

    public void saveTestData(OxygenInfo info) {
        mModel.saveTestData(info);
    }

    public void saveTestData(MoodPressureFatigueInfo info) {
        mModel.saveTestData(info);
    }

    /**
     * A watch has just connected: the last forecast goes to it, the phone and watch are reported
     * (when logged in) and the activation is recorded.
     */
    public void onWatchConnected() {
        FutureWeatherInfo weather = SPDao.getInstance().getFutureWeatherInfo();
        // The stored forecast is sent only when it holds at least one day; a null or empty day
        // list skips the write to the watch.
        if (weather.getDayWeatherList() != null && !weather.getDayWeatherList().isEmpty()) {
            mModel.setFutureWeatherToBle(weather, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
                @Override
                public void onNext(Boolean sent) {
                    UteLog.i("future weather to the watch " + sent);
                }
            });
        }
        if (SPDao.getInstance().isLogin()) {
            mModel.uploadPhoneDeviceInfo(new PhoneDeviceParentInfo(), mCompositeDisposable, logged("device info"));
        }
        // The activation is uploaded whether or not the user is logged in, unlike the device info
        // above.
        mModel.uploadAddActivation(new AddActivationInfo(), mCompositeDisposable, logged("activation"));
    }

    /**
     * Static, so the observer holds no reference to the presenter or view; it only logs the
     * answer's flag and leaves failures to the base class's handling.
     */
    private static BaseDisposableObserver<BaseResultBean> logged(String upload) {
        return new BaseDisposableObserver<BaseResultBean>() {
            @Override
            public void onNext(BaseResultBean result) {
                UteLog.i("upload " + upload + " flag = " + result.getFlag());
            }
        };
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }
}
