/*
 * On subscribe, builds a 7-day summary on an io thread and hands it to the view on the main
 * thread. sum returns six ints in a fixed order: total steps, sleep per night that has records,
 * average positive heart rate, workout count, calories and duration. subscribe unpacks them by
 * index, adding a daily step average and formatting the last ones.
 */
package com.yc.gloryfitpro.presenter.main.mine;

import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.dao.bean.SleepInfoDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.upload.DownloadModel;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.mine.WeekReportView;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.Utils;

import java.util.HashSet;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sums the last 7 days (today and the 6 before) from the stored records.
 */
public class WeekReportPresenter extends BasePresenter<DownloadModel, WeekReportView> {
    public WeekReportPresenter(DownloadModel model, WeekReportView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
        // Six days back from today gives a window of 7 days that includes today.
        String from = CalendarUtil.getCalendar(-6);
        mCompositeDisposable.add(Observable.fromCallable(() -> sum(from))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> mView.showWeekReport(s[0], s[0] / 7, s[1], s[2], String.valueOf(s[3]), String.valueOf((float) s[4]),
                        Utils.secToDetailHMS(s[5]))));
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /** Records of days before from (yyyyMMdd) are left out. */
    private int[] sum(String from) {
        int steps = 0;
        for (StepNormalDayDao step : mModel.getNormalDayStepHistoryData()) {
            if (step.getCalendar().compareTo(from) >= 0) {
                steps += step.getStep();
            }
        }
        // Night sleep only; off the RK platform, type 3 segments are not sleep (as on the home tab).
        int sleep = 0;
        // Distinct dates of kept segments; sleep is divided by their count, so 1,200 over 3 nights
        // gives 400.
        Set<String> nights = new HashSet<>();
        for (SleepInfoDao segment : mModel.getSleepHistoryData()) {
            if (segment.getCalendar().compareTo(from) >= 0 && !segment.getIsSnooze()
                    && (DevicePlatform.getInstance().isRKPlatform() || segment.getSleepType() != 3)) {
                sleep += segment.getSleepTime();
                nights.add(segment.getCalendar());
            }
        }
        int rates = 0;
        int rateCount = 0;
        for (HeartRateInfoDao rate : mModel.getHeartRateHistoryData()) {
            // Rates of 0 or less are skipped in both sum and count, so 60, 0 and 80 average to 70.
            if (rate.getCalendar().compareTo(from) >= 0 && rate.getRate() > 0) {
                rates += rate.getRate();
                rateCount++;
            }
        }
        // As MainMinePresenter.getAllSportHistoryData: only workouts with calories count.
        int count = 0;
        int calories = 0;
        int duration = 0;
        for (SportDataDao sport : mModel.getSportHistoryData()) {
            if (sport.getCalendar().compareTo(from) >= 0 && sport.getCalories() > 0) {
                count++;
                calories += sport.getCalories();
                duration += sport.getDuration();
            }
        }
        UteLog.i("周报 steps=" + steps + ",sleep=" + sleep + ",rate=" + rates + "/" + rateCount + ",sport=" + count);
        // An empty set or zero count gives 0 instead of dividing by zero; each average is
        // truncated by integer division.
        return new int[]{steps, nights.isEmpty() ? 0 : sleep / nights.size(), rateCount == 0 ? 0 : rates / rateCount, count, calories, duration};
    }
}
