/*
 * Sends one named monitoring switch to the watch through the model. Only when the watch answers
 * true is the switch written to SPDao under that same name. The view always gets the name, the
 * requested state and the outcome, with an error counted as false.
 */
package com.yc.gloryfitpro.presenter.main.device;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.main.device.HealthMonitorSettingModel;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.HealthMonitorSettingView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

/**
 * Sends one monitoring switch to the watch and keeps it in SPDao once the watch took it.
 */
public class HealthMonitorSettingPresenter extends BasePresenter<HealthMonitorSettingModel, HealthMonitorSettingView> {
    public HealthMonitorSettingPresenter(HealthMonitorSettingModel model, HealthMonitorSettingView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void setHealthMonitor(String name, boolean open) {
        mModel.setHealthMonitor(name, open, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean t) {
                if (t) {
                    // The name doubles as the SPDao key, so a screen must pass the same key it
                    // later reads back.
                    SPDao.getInstance().setWatchSwitch(name, open);
                }
                mView.setHealthMonitorResult(name, open, t);
            }

            @Override
            public void onError(Throwable e) {
                mView.setHealthMonitorResult(name, open, false);
            }
        });
    }
}
