/*
 * Forwards the watch's body temperature settings to the model: automatic measuring with an
 * interval, alarm limits and the automatic measuring time period. Only the automatic measuring
 * result reaches the view. An error there is reported as false, so the view hears back either way,
 * while the other two settings only log what the watch returned.
 */
package com.yc.gloryfitpro.presenter.main.device;

import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.TemperatureSettingModel;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.TemperatureSettingView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

public class TemperatureSettingPresenter extends BasePresenter<TemperatureSettingModel, TemperatureSettingView> {
    public TemperatureSettingPresenter(TemperatureSettingModel model, TemperatureSettingView view) {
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
     * 体温设置自动测量
     */
    public void setTemperatureAutoTest(boolean enable,int test_con_time){
        // test_con_time is passed on unchanged; no range is checked here.
        mModel.setTemperatureAutoTest(enable,test_con_time, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean t) {
                UteLog.i("体温设置自动测量 result = "+t);
                mView.setContinuousBloodTemperatureResult(t);
            }

            @Override
            public void onError(Throwable t) {
                UteLog.i("体温设置自动测量 onError = false");
                mView.setContinuousBloodTemperatureResult(false);
            }
        });
    }

    /**
     * 体温设置最大最小值
     */
    public void setMaxMinAlarmTemperature(boolean enable,float mTemperatureMax,float mTemperatureMin){
        // The result is only logged; the view is not told whether the limits were accepted.
        mModel.setMaxMinAlarmTemperature(enable,mTemperatureMax,mTemperatureMin, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean t) {
                UteLog.i("体温设置最大最小值 result = "+t);
            }
        });
    }

    /**
     * 体温设置自动测试时间段
     */
    public void temperatureTimePeriod(boolean enable,int starTime,int endTime){
        // starTime and endTime are sent as given; no order between them is checked here.
        mModel.temperatureTimePeriod(enable,starTime,endTime, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean t) {
                UteLog.i("体温自动测试时间段 result = "+t);
            }
        });
    }


}
