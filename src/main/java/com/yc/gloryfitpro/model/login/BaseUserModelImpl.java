/*
 * Implements the shared account requests with one pattern. Each method fills a request object,
 * passes its toString() text through MD5Sig.encryptionContent and wraps the output in a form body.
 * It then calls the matching NetServiceApi method on the RxJava I/O scheduler and observes the
 * result on the Android main thread. The subscription goes into the caller's CompositeDisposable,
 * so disposing it cancels the request. The user-info calls read the open id and access token from
 * SPDao, so whatever was last stored there is sent.
 */
package com.yc.gloryfitpro.model.login;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.request.GetCaptchaPhoneRequest;
import com.yc.gloryfitpro.net.entity.request.GetCaptchaRequest;
import com.yc.gloryfitpro.net.entity.request.GetUserInfoRequest;
import com.yc.gloryfitpro.net.entity.request.LoginPswRequest;
import com.yc.gloryfitpro.net.entity.request.UpdateUserInfoRequest;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.login.GetUserKeyResult;
import com.yc.gloryfitpro.net.entity.result.login.UserInfoResult;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;
import com.yc.gloryfitpro.net.entity.utils.UpdateFileUtils;
import com.yc.gloryfitpro.utils.LanguageUtils;
import com.yc.gloryfitpro.utils.LoginUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public abstract class BaseUserModelImpl extends BaseModel implements BaseUserModel {

    @Override
    public void getEmailCaptcha(String email,
                                CompositeDisposable compositeDisposable,
                                DisposableObserver<BaseResultBean> disposableObserver) {
        GetCaptchaRequest getCaptchaRequest = new GetCaptchaRequest();
        getCaptchaRequest.setAppkey("YOUR_APP_KEY");
        getCaptchaRequest.setEmail(email);
        // Type "1" is used for both the email and the phone captcha requests.
        getCaptchaRequest.setType("1");
        getCaptchaRequest.setLanguage(LanguageUtils.getInstance().getPhoneLanguage());

        String request = MD5Sig.encryptionContent(getCaptchaRequest.toString());
        compositeDisposable.add(getNetServiceApi().getEmailCaptcha(formData(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void getPhoneCaptcha(String phoneNumber,
                                CompositeDisposable compositeDisposable,
                                DisposableObserver<BaseResultBean> disposableObserver) {
        GetCaptchaPhoneRequest getCaptchaPhoneRequest = new GetCaptchaPhoneRequest();
        getCaptchaPhoneRequest.setAppkey("YOUR_APP_KEY");
        // The phone id is the fixed text "test" rather than a device identifier.
        getCaptchaPhoneRequest.setPhoneid("test");
        getCaptchaPhoneRequest.setPhonenumber(phoneNumber);
        getCaptchaPhoneRequest.setType("1");
        getCaptchaPhoneRequest.setLanguage(LanguageUtils.getInstance().getPhoneLanguage());

        String request = MD5Sig.encryptionContent(getCaptchaPhoneRequest.toString());
        compositeDisposable.add(getNetServiceApi().getPhoneCaptcha(formData(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /**
     * 获取用户信息
     */
    @Override
    public void getUserInfo(int appType,
                            CompositeDisposable compositeDisposable,
                            DisposableObserver<UserInfoResult> disposableObserver) {
        GetUserInfoRequest getUserInfoRequest = new GetUserInfoRequest();
        // The app id here depends on appType, while both setUserInfo overloads use the no-argument
        // LoginUtil.getAppID().
        getUserInfoRequest.setAppid(LoginUtil.getAppID(appType));
        getUserInfoRequest.setOpenid(SPDao.getInstance().getOpenID());
        getUserInfoRequest.setAccess_token(SPDao.getInstance().getAccessToken());

        String request = MD5Sig.encryptionContent(getUserInfoRequest.toString());
        compositeDisposable.add(getNetServiceApi().getUserInfo(formData(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void setUserInfo(
            UpdateUserInfoRequest updateUserInfoRequest,
            CompositeDisposable compositeDisposable,
            DisposableObserver<BaseResultBean> disposableObserver) {
        // These setters write into the caller's own request object, so that object carries the app
        // id and credentials after the call.
        updateUserInfoRequest.setAppid(LoginUtil.getAppID());
        updateUserInfoRequest.setOpenid(SPDao.getInstance().getOpenID());
        updateUserInfoRequest.setAccess_token(SPDao.getInstance().getAccessToken());

        String request = MD5Sig.encryptionContent(updateUserInfoRequest.toString());
        compositeDisposable.add(getNetServiceApi().setUserInfo(formData(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void setUserInfo(
            UpdateUserInfoRequest updateUserInfoRequest,
            File file,
            CompositeDisposable compositeDisposable,
            DisposableObserver<BaseResultBean> disposableObserver) {
        updateUserInfoRequest.setAppid(LoginUtil.getAppID());
        updateUserInfoRequest.setOpenid(SPDao.getInstance().getOpenID());
        updateUserInfoRequest.setAccess_token(SPDao.getInstance().getAccessToken());

        String request = MD5Sig.encryptionContent(updateUserInfoRequest.toString());
        // UpdateFileUtils.fileRequestBody builds the body from the encoded text and the file in
        // place of formData, and the result goes to a NetServiceApi setUserInfo method as in the
        // overload above.
        compositeDisposable.add(getNetServiceApi().setUserInfo(UpdateFileUtils.fileRequestBody(request, file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));

    }

    /**
     * 获取用户密码
     */
    @Override
    public void getUserKey(
            String appID, String openId, String accessToken,
            CompositeDisposable compositeDisposable,
            DisposableObserver<GetUserKeyResult> disposableObserver) {
        LoginPswRequest getUserKeyRequest = new LoginPswRequest();
        getUserKeyRequest.setAppid(appID);
        getUserKeyRequest.setOpenid(openId);
        getUserKeyRequest.setAccess_token(accessToken);

        // Encoded like the other requests, but the credentials come only from the parameters and
        // nothing is read from SPDao.
        String request = MD5Sig.encryptionContent(getUserKeyRequest.toString());
        compositeDisposable.add(getNetServiceApi().getUserKey(formData(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }
}
