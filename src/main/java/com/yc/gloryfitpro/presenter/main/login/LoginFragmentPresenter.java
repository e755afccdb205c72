/*
 * Drives the login screen by pairing each public call with an observer built here: the call shows
 * the loading state, then hands the request to LoginModel with the shared composite disposable.
 * Both captcha requests share one observer, and the three login paths share loginObserver, which
 * checks the answer before writing anything to SPDao. A refused answer becomes an ApiException
 * through apiError and is passed to the observer's own onError, so refusals and thrown errors end
 * the same way: loading dismissed, then the message shown. unSubscribe clears the composite,
 * dropping whatever the model added to it.
 */
package com.yc.gloryfitpro.presenter.main.login;

import android.text.TextUtils;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.login.LoginModel;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.login.LoginPswResult;
import com.yc.gloryfitpro.net.entity.result.login.UserInfoResult;
import com.yc.gloryfitpro.net.exceptions.ApiException;
import com.yc.gloryfitpro.net.exceptions.NetErrorMessageUtils;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.login.LoginFragmentView;
import com.yc.gloryfitpro.utils.LoginUtil;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

/**
 * Captcha and password logins. A login that the server accepts stores the account (openid, token,
 * login type) and the user's profile before it tells the view.
 */
public class LoginFragmentPresenter extends BasePresenter<LoginModel, LoginFragmentView> {

    public LoginFragmentPresenter(LoginModel model, LoginFragmentView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void getEmailCaptcha(String email) {
        mView.showLoading();
        // Email and phone captchas share this observer, so both report success through
        // getEmailCaptchaSuccess.
        mModel.getEmailCaptcha(email, mCompositeDisposable, captchaObserver());
    }

    public void getPhoneCaptcha(String phone) {
        mView.showLoading();
        mModel.getPhoneCaptcha(phone, mCompositeDisposable, captchaObserver());
    }

    public void loginWithCaptcha(String email, String captcha) {
        mView.showLoading();
        // The openid is derived locally from the email and the account login type; loginObserver
        // keeps it only when the server sends none.
        mModel.checkEmailCaptcha(email, captcha, mCompositeDisposable,
                loginObserver(LoginUtil.getOpenId(email, LoginUtil.LOGIN_TYPE_ACCOUNT), LoginUtil.LOGIN_TYPE_ACCOUNT));
    }

    public void loginPhoneCaptcha(String phone, String captcha) {
        mView.showLoading();
        // Phone captcha login is the only path here that stores LOGIN_TYPE_PHONE as the login
        // status.
        mModel.checkPhoneCaptcha(phone, captcha, mCompositeDisposable,
                loginObserver(LoginUtil.getOpenId(phone, LoginUtil.LOGIN_TYPE_PHONE), LoginUtil.LOGIN_TYPE_PHONE));
    }

    public void loginWithPassword(String account, String password) {
        mView.showLoading();
        // Password login uses the account login type, so it stores the same login status as email
        // captcha login.
        mModel.loginWithPassword(account, password, mCompositeDisposable,
                loginObserver(LoginUtil.getOpenId(account, LoginUtil.LOGIN_TYPE_ACCOUNT), LoginUtil.LOGIN_TYPE_ACCOUNT));
    }

    private BaseDisposableObserver<BaseResultBean> captchaObserver() {
        return new BaseDisposableObserver<BaseResultBean>() {
            @Override
            public void onNext(BaseResultBean result) {
                // Flag 1 is the only success; any other flag is reported through onError with the
                // server's message or the flag's text.
                if (result.getFlag() == 1) {
                    mView.dismissLoading();
                    mView.getEmailCaptchaSuccess();
                } else {
                    onError(apiError(result));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoading();
                mView.showError(e.getMessage());
            }
        };
    }

    /**
     * The server's openid wins over the one derived from the account, if it sends one. The answer
     * carries the profile too, which is stored with the login.
     */
    protected <T extends LoginPswResult> BaseDisposableObserver<T> loginObserver(String openId, int loginType) {
        return new BaseDisposableObserver<T>() {
            @Override
            public void onNext(T result) {
                UserInfoResult.UserInfo info = result.getRet();
                // Flag 1 alone is not enough: without a profile or an access token nothing is
                // stored and the user sees the refusal.
                if (result.getFlag() != 1 || info == null || TextUtils.isEmpty(info.getAccess_token())) {
                    onError(apiError(result));
                    return;
                }
                // Openid, token and login status are written, then the profile, all before
                // loginSuccess, so the next screen reads a complete account.
                SPDao.getInstance().setOpenID(TextUtils.isEmpty(info.getOpenid()) ? openId : info.getOpenid());
                SPDao.getInstance().setAccessToken(info.getAccess_token());
                SPDao.getInstance().setLoginStatus(loginType);
                saveUserInfo(info);
                mView.dismissLoading();
                mView.loginSuccess();
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoading();
                mView.showError(e.getMessage());
            }
        };
    }

    private static void saveUserInfo(UserInfoResult.UserInfo info) {
        SPDao sp = SPDao.getInstance();
        // Nick and account number skip only null, so an empty string overwrites the stored value;
        // headurl and sex skip empty as well.
        if (info.getNick() != null) sp.setPersonageNicks(info.getNick());
        if (info.getAccountNumber() != null) sp.setUserId(info.getAccountNumber());
        if (!TextUtils.isEmpty(info.getHeadurl())) sp.setPersonageHeadPortrait(info.getHeadurl());
        // Sex "2" stores false and any other non-empty value stores true, e.g. "1" gives true.
        if (!TextUtils.isEmpty(info.getSex())) sp.setPersonageGender(!"2".equals(info.getSex()));
        // Unreadable or null numbers keep the stored value; age and stature are cut to int, e.g.
        // "170.6" gives 170.
        sp.setPersonageAge((int) number(info.getAge(), sp.getPersonageAge()));
        sp.setPersonageHeight((int) number(info.getStature(), sp.getPersonageHeight()));
        sp.setPersonageWeight(number(info.getWeight(), sp.getPersonageWeight()));
    }

    private static float number(String value, float def) {
        try {
            // Float.parseFloat throws NullPointerException on null and NumberFormatException on
            // bad text, both RuntimeExceptions, so either returns def.
            return Float.parseFloat(value);
        } catch (RuntimeException e) {
            return def;
        }
    }

    /**
     * A refused request: the server's own message, or the app's text for its flag.
     */
    public static ApiException apiError(BaseResultBean result) {
        String msg = result.getMsg();
        // A null or empty msg falls back to the app's text for the flag, e.g. flag 3 with msg ""
        // shows the text for 3.
        return new ApiException(result.getFlag(), TextUtils.isEmpty(msg) ? NetErrorMessageUtils.getNetErrorMessage(result.getFlag()) : msg);
    }
}
