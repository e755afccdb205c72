/*
 * Sends quick replies, contacts and SOS contacts to the watch through the model. Each send takes a
 * fresh observer from result(), which shows loading when it is built and dismisses it when the
 * answer arrives. Contact sync also passes progress to the view. Nothing is stored locally here.
 */
package com.yc.gloryfitpro.presenter.main.device;

import com.yc.gloryfitpro.bean.remind.RemindContact;
import com.yc.gloryfitpro.model.main.device.RemindModel;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.RemindView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.utesdk.listener.ContactsSyncListener;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Sends a reminder screen's settings (quick replies, contacts, SOS numbers) to the watch.
 */
public class RemindPresenter extends BasePresenter<RemindModel, RemindView> {
    public RemindPresenter(RemindModel model, RemindView view) {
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
     * Building the observer shows loading as a side effect, so result() should only be called as
     * part of starting a send. Both onNext and onError dismiss loading, with an error counted as
     * false.
     */
    private BaseDisposableObserver<Boolean> result() {
        mView.showLoading();
        return new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                mView.dismissLoading();
                mView.syncResult(isSuccess);
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoading();
                mView.syncResult(false);
            }
        };
    }

    public void setQuickReplySms(boolean open, List<String> replies) {
        mModel.setQuickReplySms(open, replies, mCompositeDisposable, result());
    }

    /** The watch reports its progress from its own thread; the screen hears it on the main thread. */
    public void syncContacts(List<RemindContact> contacts) {
        mModel.syncContacts(contacts, new ContactsSyncListener() {
            @Override
            public void onContactsSyncProgress(int progress) {
                // Each progress value is posted to the main thread before the view sees it,
                // because the listener is called from the watch's own thread.
                AndroidSchedulers.mainThread().scheduleDirect(() -> mView.syncProgress(progress));
            }
        }, mCompositeDisposable, result());
    }

    public void syncSosContacts(List<RemindContact> contacts) {
        mModel.syncSosContacts(contacts, mCompositeDisposable, result());
    }
}
