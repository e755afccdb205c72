/*
 * Adds the registration steps to the shared account contract. It checks whether an account exists
 * and registers a user by email or by phone number with a captcha and a password. Each step
 * reports through the given observer.
 */
package com.yc.gloryfitpro.model.login;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.login.RegisterResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public interface RegisterModel extends BaseUserModel {

    /**
     * 检查账号是否注册
     */
    void checkAccountIsExist(String account,
                             CompositeDisposable compositeDisposable,
                             DisposableObserver<BaseResultBean> disposableObserver);

    /**
     * 注册
     */
    void register(String account, String captcha, String password,
                  CompositeDisposable compositeDisposable,
                  DisposableObserver<RegisterResult> disposableObserver);

    /**
     * Unlike the email variant, the caller supplies the country code as text.
     */
    void registerPhone(String account,
                       String countryCode,
                       String captcha, String password,
                       CompositeDisposable compositeDisposable,
                       DisposableObserver<RegisterResult> disposableObserver);
}
