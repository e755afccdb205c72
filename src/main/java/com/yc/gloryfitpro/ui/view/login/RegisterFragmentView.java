/*
 * Captcha callbacks; onlyCheckEmailCaptchaSuccess is a default no-op, so implementers may skip it.
 */
package com.yc.gloryfitpro.ui.view.login;

import com.yc.gloryfitpro.ui.base.BaseView;

public interface RegisterFragmentView extends BaseView {

    default void onlyCheckEmailCaptchaSuccess(){

    }

    void checkEmailCaptchaSuccess();

    void getEmailCaptchaSuccess();

}
