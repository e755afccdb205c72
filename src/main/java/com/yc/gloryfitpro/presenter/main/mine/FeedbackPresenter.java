/*
 * Sends one feedback message, content plus contact, through FeedbackModel and tells the view
 * whether the server took it. Loading is shown from the call until the answer or error arrives.
 */
package com.yc.gloryfitpro.presenter.main.mine;

import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.mime.FeedbackModel;
import com.yc.gloryfitpro.net.entity.result.main.mine.FeedbackResult;
import com.yc.gloryfitpro.net.exceptions.NetErrorMessageUtils;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.mine.FeedbackView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

public class FeedbackPresenter extends BasePresenter<FeedbackModel, FeedbackView> {
    public FeedbackPresenter(FeedbackModel model, FeedbackView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /** Flag 1 is success; any other flag, or no answer, is shown as an error. */
    public void postNewFeedback(String content, String contact) {
        mView.showLoading();
        mModel.postNewFeedback(content, contact, mCompositeDisposable, new BaseDisposableObserver<FeedbackResult>() {
            @Override
            public void onNext(FeedbackResult result) {
                // The flag is logged before branching, so refused submissions show up in the log
                // too.
                UteLog.d("提交反馈 flag = " + result.getFlag());
                mView.dismissLoading();
                if (result.getFlag() == 1) {
                    mView.postNewFeedbackSuccess();
                } else {
                    // A refusal shows the app's text for the flag; no server message is read here.
                    mView.showError(NetErrorMessageUtils.getNetErrorMessage(result.getFlag()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoading();
                // Appending "" turns a null message into the text "null" instead of passing null
                // to the view.
                mView.showError(e.getMessage() + "");
            }
        });
    }
}
