/*
 * Runs sign-up in two steps: an existence check on the e-mail that chains a captcha request only
 * on the expected answer, then register, which sends e-mail, captcha and password together.
 * accountMustExist sets the expected answer, so an override returning true reuses the same chain
 * for an account that must exist. Refused flags and thrown errors all end in showError.
 */
package com.yc.gloryfitpro.presenter.main.login;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.model.login.RegisterModel;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.login.RegisterResult;
import com.yc.gloryfitpro.net.exceptions.ApiException;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.login.RegisterFragmentView;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

/**
 * Registration: a captcha goes out only for an e-mail that has no account yet (user/issetuser
 * answers flag 1 for an existing account); the captcha check then creates the account with the
 * password.
 */
public class RegisterFragmentPresenter extends BasePresenter<RegisterModel, RegisterFragmentView> {

    public RegisterFragmentPresenter(RegisterModel model, RegisterFragmentView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /** Password recovery turns this round: the account must exist. */
    protected boolean accountMustExist() {
        return false;
    }

    public void checkEmailIsExistAndSendCaptcha(String email) {
        mView.showLoading();
        mModel.checkAccountIsExist(email, mCompositeDisposable, new BaseDisposableObserver<BaseResultBean>() {
            @Override
            public void onNext(BaseResultBean result) {
                // Only flag 1 means the account exists; any other flag, an error flag included,
                // counts as absent.
                boolean exists = result.getFlag() == 1;
                // A mismatch either way stops before the captcha: an existing account when none
                // may exist gives "already exists", a missing one when it must exist gives "not
                // exists".
                if (exists != accountMustExist()) {
                    onError(new ApiException(result.getFlag(), StringUtil.getInstance().getStringResources(
                            exists ? R.string.account_already_exists : R.string.account_not_exists)));
                    return;
                }
                // Nested so the captcha goes out only after the check passed; the loading state
                // stays shown across both requests.
                mModel.getEmailCaptcha(email, mCompositeDisposable, new BaseDisposableObserver<BaseResultBean>() {
                    @Override
                    public void onNext(BaseResultBean captchaResult) {
                        if (captchaResult.getFlag() == 1) {
                            mView.dismissLoading();
                            mView.getEmailCaptchaSuccess();
                        } else {
                            onError(LoginFragmentPresenter.apiError(captchaResult));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                showError(e);
            }
        });
    }

    public void register(String email, String captcha, String password) {
        mView.showLoading();
        mModel.register(email, captcha, password, mCompositeDisposable, new BaseDisposableObserver<RegisterResult>() {
            @Override
            public void onNext(RegisterResult result) {
                if (result.getFlag() == 1) {
                    mView.dismissLoading();
                    // Success reports checkEmailCaptchaSuccess only; this presenter stores no
                    // account, so registering does not log the user in.
                    mView.checkEmailCaptchaSuccess();
                } else {
                    onError(LoginFragmentPresenter.apiError(result));
                }
            }

            @Override
            public void onError(Throwable e) {
                showError(e);
            }
        });
    }

    /**
     * Every failure path comes here, so loading is dismissed before the error text.
     */
    private void showError(Throwable e) {
        mView.dismissLoading();
        mView.showError(e.getMessage());
    }
}
