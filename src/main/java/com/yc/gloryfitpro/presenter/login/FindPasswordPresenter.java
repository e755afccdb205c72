package com.yc.gloryfitpro.presenter.login;

import com.yc.gloryfitpro.model.login.FindPasswordModel;
import com.yc.gloryfitpro.presenter.main.login.RegisterFragmentPresenter;
import com.yc.gloryfitpro.ui.view.login.RegisterFragmentView;

/**
 * Password recovery: the registration steps for an account that exists; the captcha check sets
 * the new password.
 */
public class FindPasswordPresenter extends RegisterFragmentPresenter {

    public FindPasswordPresenter(FindPasswordModel model, RegisterFragmentView view) {
        super(model, view);
    }

    @Override
    protected boolean accountMustExist() {
        return true;
    }
}
