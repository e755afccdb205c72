/*
 * Asks the watch how many world clocks it supports and which clocks it has, and sends a new list,
 * each through the model with the answer passed to the view. Only queryWorldClock unwraps its
 * response. The count query hands on the whole Response, while setWorldClock hands on the success
 * flag with the list that was sent.
 */
package com.yc.gloryfitpro.presenter.main.device;

import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.WorldClockModel;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.WorldClockView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WorldClockInfo;

import java.util.List;

public class WorldClockPresenter extends BasePresenter<WorldClockModel, WorldClockView> {
    public WorldClockPresenter(WorldClockModel model, WorldClockView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void querySupportWorldClockCount() {
        mModel.querySupportWorldClockCount(mCompositeDisposable, new BaseDisposableObserver<Response<Integer>>() {
            @Override
            public void onNext(Response<Integer> response) {
                // The whole response is passed on, so the view checks success and reads the count
                // itself.
                mView.querySupportWorldClockCountResult(response);
            }
        });
    }

    /**
     * A failed query reports null, which leaves the screen's list empty.
     */
    public void queryWorldClock() {
        mModel.queryWorldClock(mCompositeDisposable, new BaseDisposableObserver<Response<List<WorldClockInfo>>>() {
            @Override
            public void onNext(Response<List<WorldClockInfo>> response) {
                mView.queryWorldClockResult(response.isSuccess() ? response.getData() : null);
            }
        });
    }

    public void setWorldClock(List<WorldClockInfo> list) {
        // Loading starts here; in this class the only answer that follows is setWorldClockResult.
        mView.showLoading();
        mModel.setWorldClock(list, mCompositeDisposable, new BaseDisposableObserver<Response<?>>() {
            @Override
            public void onNext(Response<?> response) {
                UteLog.i("setWorldClock errorCode = " + response.getErrorCode());
                // The list handed back is the one that was sent, not one read back from the watch,
                // so on success the view can keep it as is.
                mView.setWorldClockResult(response.isSuccess(), list);
            }
        });
    }
}
