/*
 * Drives the reset form by reusing the register form's layout (binding.form) with its button
 * relabelled. One click handler checks the network, then the e-mail, then dispatches to the
 * presenter: the captcha link goes to checkEmailIsExistAndSendCaptcha, and the main button goes to
 * register with the e-mail, captcha and password. The presenter answers through
 * getEmailCaptchaSuccess, which starts a resend countdown, and checkEmailCaptchaSuccess, which
 * returns the account and closes. The countdown timer is the only state kept between clicks.
 */
package com.yc.gloryfitpro.ui.activity.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityFindPasswordBinding;
import com.yc.gloryfitpro.databinding.FragmentRegisterBinding;
import com.yc.gloryfitpro.model.login.FindPasswordModelImpl;
import com.yc.gloryfitpro.presenter.login.FindPasswordPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.dialog.CustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.fragment.login.RegisterFragment;
import com.yc.gloryfitpro.ui.view.login.RegisterFragmentView;
import com.yc.gloryfitpro.utils.NetworkUtils;
import com.yc.gloryfitpro.utils.Utils;

/**
 * Resets the password of a registered e-mail: a captcha is sent to it, and the captcha with the
 * new password (twice) sets it. Like registration, it hands the account and the new password back
 * to LoginActivity (result code 10012).
 */
public class FindPasswordActivity extends BaseActivity<ActivityFindPasswordBinding, FindPasswordPresenter> implements RegisterFragmentView {
    private FragmentRegisterBinding form;
    private CountDownTimer countDownTimer;

    @Override
    protected FindPasswordPresenter getPresenter() {
        return new FindPasswordPresenter(new FindPasswordModelImpl(), this);
    }

    @Override
    protected void init() {
        form = binding.form;
        form.butRegister.setText(R.string.reset_password_text);
        // Alpha 1 shows the button as active here, whatever alpha the register form layout gives
        // it.
        form.butRegister.setAlpha(1f);
        addClickListener(R.id.back, R.id.tv_get_captcha, R.id.but_register);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
            return;
        }
        // Back works offline; every other click stops here with a dialog when there is no network.
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            CustomAutoQuitDialog.Builder builder = new CustomAutoQuitDialog.Builder(this);
            builder.create().show();
            // The message is set after show(), on the builder that made the shown dialog.
            builder.setMessage(getString(R.string.no_network));
            return;
        }
        String email = form.etEmailAccount.getText().toString();
        // The e-mail is checked for both buttons, so a bad address blocks sending the captcha as
        // well as the reset.
        if (!Utils.checkEmail(email)) {
            showError(getString(R.string.fb_content_4));
        } else if (v.getId() == R.id.tv_get_captcha) {
            mPresenter.checkEmailIsExistAndSendCaptcha(email);
        } else {
            String password = form.etPassword.getText().toString();
            String captcha = form.etCaptcha.getText().toString();
            // Empty and mismatched passwords share one message; for example "abc" against "abd"
            // fails the equals test, and two empty fields fail isEmpty.
            if (TextUtils.isEmpty(password) || !password.equals(form.etPassword2.getText().toString())) {
                showError(getString(R.string.password_inconsistency));
            } else if (TextUtils.isEmpty(captcha)) {
                showError(getString(R.string.captcha_is_empty));
            } else {
                // The reset goes through the presenter's register call; its success comes back as
                // checkEmailCaptchaSuccess.
                mPresenter.register(email, captcha, password);
            }
        }
    }

    @Override
    public void getEmailCaptchaSuccess() {
        form.tvGetCaptcha.setVisibility(View.GONE);
        form.tvGetCaptchaCountdown.setVisibility(View.VISIBLE);
        // 60000 ms, counted down in ticks of 1000 ms.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 59001 ms left gives (59001 + 999) / 1000 = 60, and
                // 1000 ms gives 1, so the label never reads 0s while ticking.
                form.tvGetCaptchaCountdown.setText(getString(R.string.resend_captcha) + "(" + (millisUntilFinished + 999) / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                // The link comes back reading "resend", and a tap on it can start a new countdown.
                form.tvGetCaptcha.setText(R.string.resend_captcha);
                form.tvGetCaptcha.setVisibility(View.VISIBLE);
                form.tvGetCaptchaCountdown.setVisibility(View.GONE);
            }
        }.start();
    }

    @Override
    public void checkEmailCaptchaSuccess() {
        showError(getString(R.string.reset_password_successful));
        Intent intent = new Intent();
        // RegisterFragment's keys are used so that LoginActivity reads a reset the same way as a
        // registration.
        intent.putExtra(RegisterFragment.REGISTER_ACCOUNT, form.etEmailAccount.getText().toString());
        intent.putExtra(RegisterFragment.REGISTER_PASSWORD, form.etPassword.getText().toString());
        setResult(RegisterFragment.REGISTER_RESULT_CODE, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // A running timer would go on calling onTick on the form after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
