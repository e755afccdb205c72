/*
 * On subscribe, reads the stored workouts on an io thread, keeps those dated on or after this
 * week's Monday, and gives the view their count and summed duration on the main thread.
 */
package com.yc.gloryfitpro.presenter.main.mine;

import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.model.upload.DownloadModel;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.mine.TrainingPlanView;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.Utils;

import java.util.Calendar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Counts the stored workouts of this week, Monday to today.
 */
public class TrainingPlanPresenter extends BasePresenter<DownloadModel, TrainingPlanView> {
    public TrainingPlanPresenter(DownloadModel model, TrainingPlanView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
        // Days since Monday: DAY_OF_WEEK is 1 on Sunday, 2 on Monday.
        String monday = CalendarUtil.getCalendar(-((Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7));
        // The Monday offset counts back from today: Wednesday (4) gives (4+5)%7 = 2 days, Sunday
        // (1) gives 6, Monday (2) gives 0.
        mCompositeDisposable.add(Observable.fromCallable(() -> {
            // week[0] counts workouts and week[1] sums their durations, which the view receives
            // through secToDetailHMS.
            int[] week = new int[2];
            for (SportDataDao sport : mModel.getSportHistoryData()) {
                // Dates are compared as strings against monday, so the match depends on
                // CalendarUtil's date text.
                if (sport.getCalendar().compareTo(monday) >= 0) {
                    week[0]++;
                    week[1] += sport.getDuration();
                }
            }
            return week;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(week -> mView.showWeekWorkouts(week[0], Utils.secToDetailHMS(week[1]))));
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }
}
