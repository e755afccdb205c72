/*
 * Sends do-not-disturb, the alarm clock and a vibration request to the watch through the model.
 * The first two share ResultObserver, which writes their values to SPDao under the key constants
 * only when the watch answers true, and tells the view either way. An error counts as false. The
 * vibration answer goes straight to the view and is not stored.
 */
package com.yc.gloryfitpro.presenter.main.device;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.main.device.GeneralSettingModel;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.GeneralSettingView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

/**
 * Sends the watch's general settings and keeps in SPDao what the watch took.
 */
public class GeneralSettingPresenter extends BasePresenter<GeneralSettingModel, GeneralSettingView> {
    /**
     * These are the SPDao keys under which switches and times are stored; any code that reads
     * these settings back must use the same strings.
     */
    public static final String DO_NOT_DISTURB = "do_not_disturb_switch";
    public static final String DO_NOT_DISTURB_START = "do_not_disturb_start";
    public static final String DO_NOT_DISTURB_END = "do_not_disturb_end";
    public static final String ALARM = "alarm_switch";
    public static final String ALARM_TIME = "alarm_time";

    public GeneralSettingPresenter(GeneralSettingModel model, GeneralSettingView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void doNotDisturb(boolean open, int startTime, int endTime) {
        mModel.doNotDisturb(open, startTime, endTime, mCompositeDisposable, new ResultObserver() {
            @Override
            void keep(SPDao sp) {
                sp.setWatchSwitch(DO_NOT_DISTURB, open);
                sp.setWatchTime(DO_NOT_DISTURB_START, startTime);
                sp.setWatchTime(DO_NOT_DISTURB_END, endTime);
            }
        });
    }

    public void setDeviceAlarmClock(boolean open, int time) {
        mModel.setDeviceAlarmClock(open, time, mCompositeDisposable, new ResultObserver() {
            @Override
            void keep(SPDao sp) {
                sp.setWatchSwitch(ALARM, open);
                sp.setWatchTime(ALARM_TIME, time);
            }
        });
    }

    public void makeDeviceVibration() {
        // The vibration answer is not stored; the view gets the watch's true or false as it is.
        mModel.makeDeviceVibration(5, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean t) {
                mView.makeDeviceVibrationResult(t);
            }
        });
    }

    /** Keeps the setting when the watch took it, then tells the view. */
    private abstract class ResultObserver extends BaseDisposableObserver<Boolean> {
        /**
         * Each subclass writes its own values here. Because it runs only on a true answer, a
         * refused setting leaves the old stored values in place.
         */
        abstract void keep(SPDao sp);

        @Override
        public void onNext(Boolean t) {
            if (t) {
                // The values are stored before the view is told, so a view that reads SPDao on the
                // result already sees them.
                keep(SPDao.getInstance());
            }
            mView.setDeviceSettingResult(t);
        }

        @Override
        public void onError(Throwable e) {
            // On an error nothing is stored and the view gets false.
            mView.setDeviceSettingResult(false);
        }
    }
}
