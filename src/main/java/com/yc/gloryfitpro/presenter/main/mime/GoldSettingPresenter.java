/*
 * setTodayTarget is the only action: the view gets the model's Boolean when the send answers and
 * false on any error, with loading dismissed in both cases.
 */
package com.yc.gloryfitpro.presenter.main.mime;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.main.mime.GoldSettingModel;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.mime.GoldSettingView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

/**
 * Keeps the goals in SPDao, then sends them to the watch.
 */
public class GoldSettingPresenter extends BasePresenter<GoldSettingModel, GoldSettingView> {
    public GoldSettingPresenter(GoldSettingModel model, GoldSettingView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void setTodayTarget(int steps, int calories, int distance) {
        // Goals are written before the request, so they stay saved even when the send fails and
        // the view is told false.
        SPDao.getInstance().setStepGoal(steps);
        SPDao.getInstance().setCalorieGoal(calories);
        SPDao.getInstance().setDistanceGoal(distance);
        mView.showLoading();
        mModel.setTodayTarget(steps, calories, distance, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean t) {
                mView.dismissLoading();
                mView.setTodayTargetResult(t);
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoading();
                // A thrown error is reported as false, so the view treats it like a false answer.
                mView.setTodayTargetResult(false);
            }
        });
    }
}
