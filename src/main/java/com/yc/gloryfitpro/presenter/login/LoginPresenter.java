/*
 * Adds WeChat sign-in to the inherited login-form logic. wechatLogin chains two requests, both
 * tracked in mCompositeDisposable. The first trades WeChat's code for a token. The second, started
 * from the first one's onNext, asks for the user's key and reports through the inherited
 * loginObserver, keyed by the openid and the WeChat login type.
 */
package com.yc.gloryfitpro.presenter.login;

import android.text.TextUtils;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.model.login.LoginModel;
import com.yc.gloryfitpro.net.entity.result.login.WechatLoginAccessTokenResult;
import com.yc.gloryfitpro.presenter.main.login.LoginFragmentPresenter;
import com.yc.gloryfitpro.ui.view.login.LoginFragmentView;
import com.yc.gloryfitpro.utils.LoginUtil;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

/**
 * The login screen's own form (as the embedded LoginFragment) plus the WeChat sign-in: WeChat's
 * code is exchanged for its token, which the server turns into the user's key.
 */
public class LoginPresenter extends LoginFragmentPresenter {

    public LoginPresenter(LoginModel model, LoginFragmentView view) {
        super(model, view);
    }

    public void wechatLogin(String code) {
        mView.showLoading();
        mModel.getWechatAccessToken(code, mCompositeDisposable, new BaseDisposableObserver<WechatLoginAccessTokenResult>() {
            @Override
            public void onNext(WechatLoginAccessTokenResult result) {
                // A nonzero errcode and an empty token both count as a failed exchange; calling
                // onError directly sends them down the same dismiss-and-show path as a network
                // failure.
                if (result.getErrcode() != 0 || TextUtils.isEmpty(result.getAccess_token())) {
                    onError(new Exception(StringUtil.getInstance().getStringResources(R.string.wechat_login_fail)));
                    return;
                }
                mModel.getUserKey(LoginUtil.APP_ID_WECHAT, result.getOpenid(), result.getAccess_token(), mCompositeDisposable,
                        loginObserver(result.getOpenid(), LoginUtil.LOGIN_TYPE_WECHAT));
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoading();
                mView.showError(e.getMessage());
            }
        });
    }
}
