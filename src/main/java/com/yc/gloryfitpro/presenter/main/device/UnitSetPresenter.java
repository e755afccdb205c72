/*
 * Stores the distance, weight and temperature units in SPDao first. Then, only when a watch is
 * connected, it sends the same three values to it. The view hears the watch's answer, with an
 * error counted as false; with no connection the view is not called at all.
 */
package com.yc.gloryfitpro.presenter.main.device;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.UnitSetModel;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.UnitSetView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

/**
 * Keeps the units in SPDao, which the app's screens read, and sends them to a connected watch.
 */
public class UnitSetPresenter extends BasePresenter<UnitSetModel, UnitSetView> {
    public UnitSetPresenter(UnitSetModel model, UnitSetView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void setUnits(boolean km, int weightUnit, int temperatureUnit, boolean connected) {
        SPDao.getInstance().setKmType(km);
        SPDao.getInstance().setWeightUnitType(weightUnit);
        SPDao.getInstance().setTemperatureUnitStatus(temperatureUnit);
        // The stored values stay even if the watch later refuses them, so SPDao and the watch can
        // then disagree.
        if (!connected) {
            return;
        }
        mModel.setDeviceUnit(km, weightUnit, temperatureUnit, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean t) {
                // The answer is logged before it is handed to the view.
                UteLog.i("设置单位 result = " + t);
                mView.setDeviceUnitResult(t);
            }

            @Override
            public void onError(Throwable e) {
                mView.setDeviceUnitResult(false);
            }
        });
    }
}
