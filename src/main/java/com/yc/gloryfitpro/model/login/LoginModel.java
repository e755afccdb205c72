/*
 * Adds the sign-in steps to the shared account contract. These cover checking an email or phone
 * captcha and logging in with a password by account or by phone number. They also cover exchanging
 * a code for an access token and uploading information about the phone. Each result arrives
 * through the given observer.
 */
package com.yc.gloryfitpro.model.login;

import com.yc.gloryfitpro.net.entity.request.PhoneDeviceParentInfo;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.login.LoginPswResult;
import com.yc.gloryfitpro.net.entity.result.login.RegisterResult;
import com.yc.gloryfitpro.net.entity.result.login.WechatLoginAccessTokenResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public interface LoginModel extends BaseUserModel {

    /**
     * The email and captcha are checked together; the reply is a RegisterResult.
     */
    void checkEmailCaptcha(String email, String captcha,
                           CompositeDisposable compositeDisposable,
                           DisposableObserver<RegisterResult> disposableObserver);

    /**
     * The country calling code is not a parameter; the implementation works it out from the
     * number.
     */
    void checkPhoneCaptcha(String phoneNumber, String captcha,
                           CompositeDisposable compositeDisposable,
                           DisposableObserver<RegisterResult> disposableObserver);

    /**
     * The account is turned into an open id before sending, and the reply is a LoginPswResult.
     */
    void loginWithPassword(String account, String password,
                           CompositeDisposable compositeDisposable,
                           DisposableObserver<LoginPswResult> disposableObserver);

    /**
     * Shares the LoginPswResult reply type with loginWithPassword.
     */
    void loginPhoneWithPassword(String phoneNumber, String password,
                           CompositeDisposable compositeDisposable,
                           DisposableObserver<LoginPswResult> disposableObserver);

    /**
     * The code is exchanged for a WechatLoginAccessTokenResult.
     */
    void getWechatAccessToken(String code,
                              CompositeDisposable compositeDisposable,
                              DisposableObserver<WechatLoginAccessTokenResult> disposableObserver);

    /**
     * The given parent object is converted before upload, and the stored access token is added to
     * it.
     */
    void uploadPhoneDeviceInfo(PhoneDeviceParentInfo phoneDeviceInfo,
                               CompositeDisposable compositeDisposable,
                               DisposableObserver<BaseResultBean> disposableObserver);
}
