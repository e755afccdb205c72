/*
 * Filters the stored workouts for the sport history screen on an io thread and passes the matching
 * list to the view on the main thread. subscribe starts nothing, so the list loads only when the
 * view calls queryHistory.
 */
package com.yc.gloryfitpro.presenter.main.sport;

import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.upload.DownloadModel;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.sport.HistoryView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HistoryPresenter extends BasePresenter<DownloadModel, HistoryView> {
    public HistoryPresenter(DownloadModel model, HistoryView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * The stored workouts, newest first: of sportType unless it is 0, and only those that counted
     * steps when stepsOnly (the workouts as another source of the day's steps).
     */
    public void queryHistory(int sportType, boolean stepsOnly) {
        mCompositeDisposable.add(Observable.fromCallable(() -> {
            // Records keep the order of the model's list; nothing is sorted here.
            List<SportDataDao> list = new ArrayList<>();
            for (SportDataDao sport : mModel.getSportHistoryData()) {
                // E.g. type 0 with stepsOnly false keeps every record; type 5 with stepsOnly true
                // keeps only type-5 records with more than 0 steps.
                if ((sportType == 0 || sport.getSportsType() == sportType) && (!stepsOnly || sport.getStep() > 0)) {
                    list.add(sport);
                }
            }
            // The filter and result size are logged, so an empty screen can be told apart from an
            // empty store.
            UteLog.i("运动历史 type=" + sportType + ",stepsOnly=" + stepsOnly + ",size=" + list.size());
            return list;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mView::showHistory));
    }
}
