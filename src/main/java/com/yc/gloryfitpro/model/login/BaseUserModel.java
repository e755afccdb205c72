/*
 * Declares the account requests shared by the login and registration models: reading and updating
 * profile data, asking for an email or phone captcha, and fetching the user key. Every method is
 * asynchronous. It adds its subscription to the given CompositeDisposable and passes the server's
 * result to the given DisposableObserver.
 */
package com.yc.gloryfitpro.model.login;

import com.yc.gloryfitpro.net.entity.request.UpdateUserInfoRequest;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.login.GetUserKeyResult;
import com.yc.gloryfitpro.net.entity.result.login.UserInfoResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;

public interface BaseUserModel {

    /**
     * 获取用户信息
     */
    void getUserInfo(int appType, CompositeDisposable compositeDisposable,
                     DisposableObserver<UserInfoResult> observer);

    /**
     * Updates the profile fields held in the request object; the result arrives as a
     * BaseResultBean.
     */
    void setUserInfo(UpdateUserInfoRequest request, CompositeDisposable compositeDisposable,
                     DisposableObserver<BaseResultBean> observer);

    /**
     * Same update as the overload above, with a file sent in the same request.
     */
    void setUserInfo(UpdateUserInfoRequest request, File file, CompositeDisposable compositeDisposable,
                     DisposableObserver<BaseResultBean> observer);

    /**
     * 获取验证码
     */
    void getEmailCaptcha(String email, CompositeDisposable compositeDisposable,
                         DisposableObserver<BaseResultBean> observer);

    /**
     * 获取验证码
     */
    void getPhoneCaptcha(String phoneNumber, CompositeDisposable compositeDisposable,
                         DisposableObserver<BaseResultBean> observer);

    /**
     * Takes the app id, open id and access token as arguments rather than reading them from stored
     * login state.
     */
    void getUserKey(String appId, String openId, String accessToken, CompositeDisposable compositeDisposable,
                    DisposableObserver<GetUserKeyResult> observer);
}
