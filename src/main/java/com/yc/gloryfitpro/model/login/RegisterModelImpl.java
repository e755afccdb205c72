/*
 * Sends registration requests the same way as the login models. A request object's toString() text
 * goes through MD5Sig.encryptionContent and is posted as the form field "content" on the I/O
 * scheduler. The result reaches the observer on the main thread. FindPasswordModelImpl inherits
 * these methods unchanged.
 */
package com.yc.gloryfitpro.model.login;

import com.yc.gloryfitpro.net.entity.request.AccountIsExistRequest;
import com.yc.gloryfitpro.net.entity.request.RegisterPhoneRequest;
import com.yc.gloryfitpro.net.entity.request.RegisterRequest;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.login.RegisterResult;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;
import com.yc.gloryfitpro.utils.LoginUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class RegisterModelImpl extends BaseUserModelImpl implements RegisterModel {

    @Override
    public void checkAccountIsExist(
            String account,
            CompositeDisposable compositeDisposable,
            DisposableObserver<BaseResultBean> disposableObserver) {
        // Builds the open id the same way as LoginModelImpl.loginWithPassword, with second
        // argument 6, and the request carries nothing but that open id.
        String openId = LoginUtil.getOpenId(account, 6);

        AccountIsExistRequest accountIsExistRequest = new AccountIsExistRequest();
        accountIsExistRequest.setOpenid(openId);

        String request = MD5Sig.encryptionContent(accountIsExistRequest.toString());
        compositeDisposable.add(getNetServiceApi().checkAccountIsExist(formData(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /**
     * 注册
     */
    @Override
    public void register(String email, String captcha, String password,
                         CompositeDisposable compositeDisposable,
                         DisposableObserver<RegisterResult> disposableObserver) {
        RegisterRequest registerRequest = new RegisterRequest();
        registerRequest.setAppkey("YOUR_APP_KEY");
        registerRequest.setEmail(email);
        registerRequest.setCaptcha(captcha);
        registerRequest.setPassword(password);

        String request = MD5Sig.encryptionContent(registerRequest.toString());
        // Registration goes through the checkEmailCaptcha service call; the password field is what
        // sets it apart from the plain captcha check in LoginModelImpl.
        compositeDisposable.add(getNetServiceApi().checkEmailCaptcha(formData(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void registerPhone(String account, String countryCode, String captcha, String password,
                              CompositeDisposable compositeDisposable,
                              DisposableObserver<RegisterResult> disposableObserver) {
        RegisterPhoneRequest registerRequest = new RegisterPhoneRequest();
        registerRequest.setAppkey("YOUR_APP_KEY");
        registerRequest.setPhonenumber(account);
        registerRequest.setNationcode(countryCode);
        registerRequest.setCaptcha(captcha);
        registerRequest.setPassword(password);

        String request = MD5Sig.encryptionContent(registerRequest.toString());
        // The nation code is used as given rather than parsed from the number, and no phone id is
        // set, unlike in LoginModelImpl.checkPhoneCaptcha.
        compositeDisposable.add(getNetServiceApi().checkPhoneCaptcha(formData(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }
}
