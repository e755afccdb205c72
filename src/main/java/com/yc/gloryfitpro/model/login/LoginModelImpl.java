/*
 * Sends the login-side requests, built the same way as in BaseUserModelImpl. The request object's
 * toString() text goes through MD5Sig.encryptionContent and is wrapped as the form field
 * "content". It is sent on the I/O scheduler, and the result is observed on the main thread.
 * checkPhoneCaptcha first parses the number on the device and may fail before any request is sent.
 * getWechatAccessToken passes its values straight to the service method. Account and phone
 * password logins share one endpoint and differ only in how the open id is built.
 */
package com.yc.gloryfitpro.model.login;

import android.text.TextUtils;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.net.entity.request.LoginPswRequest;
import com.yc.gloryfitpro.net.entity.request.PhoneDeviceInfo;
import com.yc.gloryfitpro.net.entity.request.PhoneDeviceParentInfo;
import com.yc.gloryfitpro.net.entity.request.RegisterPhoneRequest;
import com.yc.gloryfitpro.net.entity.request.RegisterRequest;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.login.LoginPswResult;
import com.yc.gloryfitpro.net.entity.result.login.RegisterResult;
import com.yc.gloryfitpro.net.entity.result.login.WechatLoginAccessTokenResult;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;
import com.yc.gloryfitpro.net.exceptions.ApiException;
import com.yc.gloryfitpro.utils.GsonUtil;
import com.yc.gloryfitpro.utils.LoginUtil;
import com.yc.gloryfitpro.utils.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

public class LoginModelImpl extends BaseUserModelImpl implements LoginModel {

    @Override
    public void checkEmailCaptcha(
            String email, String captcha,
            CompositeDisposable compositeDisposable,
            DisposableObserver<RegisterResult> disposableObserver) {
        RegisterRequest registerRequest = new RegisterRequest();
        registerRequest.setAppkey("YOUR_APP_KEY");
        registerRequest.setEmail(email);
        registerRequest.setCaptcha(captcha);

        // With no password field, this hits the same checkEmailCaptcha call that
        // RegisterModelImpl.register uses with one.
        String request = MD5Sig.encryptionContent(registerRequest.toString());
        compositeDisposable.add(getNetServiceApi().checkEmailCaptcha(formData(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void checkPhoneCaptcha(String phoneNumber, String captcha,
                                  CompositeDisposable compositeDisposable,
                                  DisposableObserver<RegisterResult> disposableObserver) {
        // The default locale's country is the region used to read a number written without a
        // leading plus sign.
        String country = Locale.getDefault().getCountry();
        UteLog.e("获取系统语音 = " + country);
        int countryCode = 0;
        try {
            PhoneNumberUtil instance = PhoneNumberUtil.getInstance();
            CharSequence cs = TextUtils.concat(phoneNumber);
            // With a "US" locale, a national number gives country code 1, while a number starting
            // with "+49" gives 49 whatever the locale.
            Phonenumber.PhoneNumber phoneNumberZ = instance.parse(cs, country);
            countryCode = phoneNumberZ.getCountryCode();
            UteLog.e("countryCode = " + countryCode);
        } catch (NullPointerException | NumberParseException e) {
            // an unparsable number leaves countryCode at 0 and is reported below
            e.printStackTrace();
        }
        RegisterPhoneRequest registerPhoneRequest = new RegisterPhoneRequest();
        // Only a successfully parsed number sends the request; the code is sent as decimal text,
        // so 86 becomes "86".
        if (countryCode !=0) {
            registerPhoneRequest.setNationcode(countryCode + "");
            registerPhoneRequest.setAppkey("YOUR_APP_KEY");
            registerPhoneRequest.setPhoneid("test");
            registerPhoneRequest.setPhonenumber(phoneNumber);
            registerPhoneRequest.setCaptcha(captcha);

            String request = MD5Sig.encryptionContent(registerPhoneRequest.toString());
            compositeDisposable.add(getNetServiceApi().checkPhoneCaptcha(formData(request))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(disposableObserver));
        } else {
            // The error reaches the observer straight away on the calling thread, and nothing is
            // added to the CompositeDisposable; the 500 code is set here, not by a server.
            disposableObserver.onError(new ApiException(500,
                    StringUtil.getInstance().getStringResources(R.string.correct_phone_str)));
        }

    }
    /**
     * 登录获取用户密码
     */
    @Override
    public void loginWithPassword(
            String account, String password,
            CompositeDisposable compositeDisposable,
            DisposableObserver<LoginPswResult> disposableObserver) {
        // The second argument to LoginUtil.getOpenId is 6 for accounts, here and in
        // RegisterModelImpl.checkAccountIsExist, and 4 for phone numbers below.
        String openId = LoginUtil.getOpenId(account, 6);
        LoginPswRequest getUserKeyRequest = new LoginPswRequest();
        getUserKeyRequest.setOpenid(openId);
        // The app id is the fixed text "localhost", and the password goes in the access_token
        // field.
        getUserKeyRequest.setAppid("localhost");
        getUserKeyRequest.setAccess_token(password);

        String request = MD5Sig.encryptionContent(getUserKeyRequest.toString());
        compositeDisposable.add(getNetServiceApi().loginWithPassword(formData(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void loginPhoneWithPassword(
            String phoneNumber, String password,
            CompositeDisposable compositeDisposable,
            DisposableObserver<LoginPswResult> disposableObserver) {
        String openId = LoginUtil.getOpenId(phoneNumber, 4);
        LoginPswRequest getUserKeyRequest = new LoginPswRequest();
        getUserKeyRequest.setOpenid(openId);
        getUserKeyRequest.setAppid("localhost");
        getUserKeyRequest.setAccess_token(password);
        String request = MD5Sig.encryptionContent(getUserKeyRequest.toString());
        // Posts to the same loginWithPassword endpoint as the account login; only the open id
        // differs.
        compositeDisposable.add(getNetServiceApi().loginWithPassword(formData(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void getWechatAccessToken(
            String code,
            CompositeDisposable compositeDisposable,
            DisposableObserver<WechatLoginAccessTokenResult> disposableObserver) {
        // Unlike the other requests, nothing goes through MD5Sig or a form body: the app id,
        // secret, code and the OAuth grant type "authorization_code" go straight to the service
        // method.
        compositeDisposable.add(getNetServiceApi().getWechatAccessToken("YOUR_WECHAT_APP_ID",
                        "YOUR_WECHAT_APP_SECRET", code, "authorization_code")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void uploadPhoneDeviceInfo(PhoneDeviceParentInfo phoneDeviceInfo,
                                      CompositeDisposable compositeDisposable,
                                      DisposableObserver<BaseResultBean> disposableObserver) {
        // GsonUtil builds a PhoneDeviceInfo from the parent object; only the access token is then
        // taken from SPDao.
        PhoneDeviceInfo phoneDeviceInfoChild = GsonUtil.getInstance().fromJson(phoneDeviceInfo, PhoneDeviceInfo.class);
        phoneDeviceInfoChild.setAccess_token(SPDao.getInstance().getAccessToken());

        String request = MD5Sig.encryptionContent(phoneDeviceInfoChild.toString());
        compositeDisposable.add(getNetServiceApi().uploadPhoneDeviceInfo(formData(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }
}
