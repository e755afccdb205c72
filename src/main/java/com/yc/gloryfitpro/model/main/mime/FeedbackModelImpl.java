/*
 * Builds a feedback request from the signed-in account and posts it to the server off the main
 * thread, with the result delivered on the main thread.
 */
package com.yc.gloryfitpro.model.main.mime;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.request.FeedbackRequest;
import com.yc.gloryfitpro.net.entity.result.main.mine.FeedbackResult;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;
import com.yc.gloryfitpro.utils.LoginUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class FeedbackModelImpl extends BaseModel implements FeedbackModel {
    @Override
    public void postNewFeedback(String content, String contact, CompositeDisposable compositeDisposable, DisposableObserver<FeedbackResult> resultCallback) {
        FeedbackRequest request = new FeedbackRequest();
        // The app id is derived from the saved login status, and the openid and access token
        // identify the account.
        request.setAppid(LoginUtil.getAppID(SPDao.getInstance().getLoginStatus()));
        request.setOpenid(SPDao.getInstance().getOpenID());
        request.setAccess_token(SPDao.getInstance().getAccessToken());
        request.setContent(content);
        request.setContact(contact);
        UteLog.d("提交反馈");
        // The request's string form is signed by MD5Sig and sent as form data. The subscription is
        // added to the CompositeDisposable, so clearing it drops the result.
        compositeDisposable.add(getNetServiceApi().postNewFeedback(formData(MD5Sig.encryptionContent(request.toString())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(resultCallback));
    }
}
