/*
 * Callback contract: login succeeded, and an email captcha request succeeded.
 */
package com.yc.gloryfitpro.ui.view.login;

import com.yc.gloryfitpro.ui.base.BaseView;

public interface LoginFragmentView extends BaseView {
    void loginSuccess();

    void getEmailCaptchaSuccess();

}
