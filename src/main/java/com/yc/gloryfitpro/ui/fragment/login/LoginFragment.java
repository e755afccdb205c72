/*
 * Runs the login screen: sign-in with a verification code sent to a phone or an email address, or
 * with email and password, all through one shared account field. The code and login buttons first
 * check stored privacy consent and network availability. They then choose phone or email by
 * whether the account matches the phone pattern, validate locally and hand off to the presenter.
 * The view callbacks showError, showLoading, dismissLoading, getEmailCaptchaSuccess and
 * loginSuccess let the presenter report back. A main-thread handler runs a 60-second resend
 * countdown, and one text watcher keeps the login button's dimming in step with the fields.
 */
package com.yc.gloryfitpro.ui.fragment.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.FragmentLoginBinding;
import com.yc.gloryfitpro.model.login.LoginModelImpl;
import com.yc.gloryfitpro.presenter.main.login.LoginFragmentPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseFragment;
import com.yc.gloryfitpro.ui.activity.login.FindPasswordActivity;
import com.yc.gloryfitpro.ui.activity.main.MainActivity;
import com.yc.gloryfitpro.ui.dialog.CustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.view.login.LoginFragmentView;
import com.yc.gloryfitpro.utils.NetworkUtils;
import com.yc.gloryfitpro.utils.ToastUtils;

import java.util.regex.Pattern;

/**
 * 功能，登录模块
 */
public class LoginFragment extends BaseFragment<FragmentLoginBinding, LoginFragmentPresenter> implements LoginFragmentView, View.OnClickListener {

    private static final String TAG = "LoginFragment--";
    /**
     * Starts as true, so the form opens in code mode. It is switched by the two mode links and by
     * fillAccount.
     */
    private boolean isLoginTypeCaptcha = true;//当前登录类型,true,验证码登录,false,邮箱加密码模式
    private TextWatcher textWatcher;//输入邮箱、验证码、密码的监听;
    /**
     * isAgreePrivacyPermissions reloads this from SPDao on every button check. A value set through
     * setIvCheckPrivacyPolicy therefore lasts only until the next such click.
     */
    private boolean isCheckPrivacyPolicy = false;
    /**
     * Loading indicator supplied by the host through setLoginView. showLoading and dismissLoading
     * use it directly, so it must be set before the presenter reports progress.
     */
    View myView;

    public static LoginFragment newInstance() {
        LoginFragment loginFragment = new LoginFragment();
        return loginFragment;
    }

    @Override
    public LoginFragmentPresenter getPresenter() {
        LoginModelImpl loginModel = new LoginModelImpl();
        return new LoginFragmentPresenter(loginModel, this);
    }

    @Override
    public void init() {
        addClickListener(R.id.tv_get_captcha, R.id.tv_get_captcha_countdown, R.id.tv_to_login_with_password
                , R.id.tv_to_login_with_captcha, R.id.tv_to_find_password, R.id.but_login);
        // Attaches the watcher to the three inputs so the button dimming is recomputed on each
        // edit.
        addTextChangedListener();
    }

    //判读是否同意隐私条约
    private boolean isAgreePrivacyPermissions() {
        // Consent is read from storage and cached for the code methods below. It is checked before
        // the network, so a user missing both sees only the consent message.
        isCheckPrivacyPolicy = SPDao.getInstance().getAgreePrivacyPolicy();
        if (!isCheckPrivacyPolicy) {
            showError(getContext().getString(R.string.tip_select_privacy_policy));
            return false;
        }
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            // Code 2 selects the no-network message in showAlphaDismissDialog.
            showAlphaDismissDialog(2);
            return false;
        }
        return true;
    }

    //验证手机号码是否有效
    private boolean phoneIsAvailable(String phone) {
        // Empty input is rejected before the regex runs.
        return !TextUtils.isEmpty(phone) && checkPhone(phone);
    }

    public static boolean checkPhone(String phone) {
        boolean isPass = false;
        try {
            // Needs eleven digits: a three-digit prefix from the listed ranges, then exactly eight
            // digits. Example: 13812345678 matches, with prefix 138 followed by 12345678; the
            // ten-digit 1381234567 does not.
            String phoneRegex = "^((13[0-9])|(15[^4])|(18[0-9])|(17[0-8])|(147,145))\\d{8}$";
            // Any exception, such as a null input reaching matcher, is swallowed and the number is
            // reported as not valid.
            isPass = Pattern.compile(phoneRegex).matcher(phone).matches();
        } catch (Exception ignored) {

        }
        return isPass;
    }

    //验证邮箱是否有效
    private boolean emailIsAvailable(String email) {
        return !TextUtils.isEmpty(email) && checkEmail(email);
    }

    public static boolean checkEmail(String email) {
        boolean isPass = false;
        try {
            // Needs a local part of word characters and the listed symbols, then an @, then one or
            // more domain labels each ending in a dot, then a final label of two or more letters.
            // Each label allows at most one hyphen-joined part, so a-b. passes as a label but
            // a-b-c. does not.
            String emailRegex = "^[\\w-|_|\\\\.]+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
            isPass = Pattern.compile(emailRegex).matcher(email).matches();
        } catch (Exception ignored) {

        }
        return isPass;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_get_captcha) {
            if (isAgreePrivacyPermissions()) {
                // Anything that passes the phone check requests a phone code. Everything else
                // takes the email path, which shows the email error when the account is not a
                // valid address either.
                if (phoneIsAvailable(binding.etEmailAccount.getText().toString()))
                    getPhoneCaptcha();
                else
                    getEmailCaptcha();
            }
        } else if (v.getId() == R.id.tv_to_login_with_captcha) {
            // Changing mode only swaps which field group is visible and re-evaluates the dimming.
            // Text already typed stays in all fields.
            isLoginTypeCaptcha = true;
            switchLoginTypeView();
            setButtonUi();
        } else if (v.getId() == R.id.tv_to_login_with_password) {
            isLoginTypeCaptcha = false;
            switchLoginTypeView();
            setButtonUi();
        } else if (v.getId() == R.id.but_login) {
            if (isAgreePrivacyPermissions()) {
                if (isLoginTypeCaptcha) {
                    // Code login follows the same phone-first rule as requesting a code, while
                    // password login accepts only email accounts.
                    if (phoneIsAvailable(binding.etEmailAccount.getText().toString())) {
                        loginPhoneWithCaptcha();
                    } else {
                        loginWithCaptcha();
                    }
                } else
                    loginWithPassword();
            }
        } else if (v.getId() == R.id.tv_to_find_password) {
            Intent intent = new Intent(getContext(), FindPasswordActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Only the alpha changes: 0.4 when a required field for the current mode is empty, 1
     * otherwise. The button still receives clicks, and each login method does its own validation.
     */
    private void setButtonUi() {
        String account = binding.etEmailAccount.getText().toString();
        String captcha = binding.etCaptcha.getText().toString();
        String pwd = binding.etPassword.getText().toString();
        if (isLoginTypeCaptcha) {
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(captcha)) {
                binding.butLogin.setAlpha(0.4f);
            } else {
                binding.butLogin.setAlpha(1f);
            }
        } else {
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(pwd)) {
                binding.butLogin.setAlpha(0.4f);
            } else {
                binding.butLogin.setAlpha(1f);
            }
        }
    }

    private void switchLoginTypeView() {
        if (isLoginTypeCaptcha) {
            binding.clLoginCaptcha.setVisibility(View.VISIBLE);
            binding.clLoginPassword.setVisibility(View.GONE);
        } else {
            binding.clLoginCaptcha.setVisibility(View.GONE);
            binding.clLoginPassword.setVisibility(View.VISIBLE);
        }
    }

    //获取邮箱验证码
    private void getEmailCaptcha() {
        // Normally already true here, because onClick reaches this only after
        // isAgreePrivacyPermissions has reloaded the flag from storage.
        if (!isCheckPrivacyPolicy) {
            showError(getString(R.string.tip_select_privacy_policy));
            return;
        }

        String account = binding.etEmailAccount.getText().toString();
        if (!emailIsAvailable(account)) {
            showError(getContext().getString(R.string.fb_content_4));
        } else {
            mPresenter.getEmailCaptcha(account);
        }
    }

    //获取手机验证码
    private void getPhoneCaptcha() {
        if (!isCheckPrivacyPolicy) {
            showError(getContext().getString(R.string.tip_select_privacy_policy));
            return;
        }

        String account = binding.etEmailAccount.getText().toString();
        if (!phoneIsAvailable(account)) {
            showError(getContext().getString(R.string.correct_phone_str));
        } else {
            mPresenter.getPhoneCaptcha(account);
        }
    }

    private void loginPhoneWithCaptcha() {
        String account = binding.etEmailAccount.getText().toString();
        String captcha = binding.etCaptcha.getText().toString();
        if (!phoneIsAvailable(account)) {
            showError(getContext().getString(R.string.correct_phone_str));
            return;
        }
        if (TextUtils.isEmpty(captcha)) {
            showError(getContext().getString(R.string.enter_captcha));
            return;
        }
        mPresenter.loginPhoneCaptcha(account, captcha);
    }

    //验证码登录
    private void loginWithCaptcha() {
        String account = binding.etEmailAccount.getText().toString();
        String captcha = binding.etCaptcha.getText().toString();
        if (!emailIsAvailable(account)) {
            showError(getString(R.string.fb_content_4));
            return;
        }
        if (TextUtils.isEmpty(captcha)) {
            showError(getString(R.string.enter_captcha));
            return;
        }
        mPresenter.loginWithCaptcha(account, captcha);
    }

    //密码登录
    private void loginWithPassword() {
        String account = binding.etEmailAccount.getText().toString();
        String pwd = binding.etPassword.getText().toString();
        if (!emailIsAvailable(account)) {
            showError(getContext().getString(R.string.fb_content_4));
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showError(getContext().getString(R.string.enter_captcha));
            return;
        }
        mPresenter.loginWithPassword(account, pwd);
    }

    @Override
    public void showError(String error) {
        // Empty or null messages are dropped rather than shown as a blank toast.
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.showShort(getContext(), error);
        }
    }

    private void showAlphaDismissDialog(int errorCode) {
        // The dialog is created and shown before its message is set on the builder. Only code 2
        // sets a message; any other code shows the dialog with no message set here.
        final CustomAutoQuitDialog.Builder dialog = new CustomAutoQuitDialog.Builder(getContext());
        dialog.create().show();

        switch (errorCode) {
            case 2:
                dialog.setMessage(getContext().getString(R.string.no_network));
                break;
        }
    }

    /** The account just registered or reset, ready for a password login in the visible form. */
    public void fillAccount(String account, String password) {
        // Switches to password mode. Setting the texts below fires the text watcher, which updates
        // the button dimming through setButtonUi.
        isLoginTypeCaptcha = false;
        switchLoginTypeView();
        binding.etEmailAccount.setText(account);
        binding.etPassword.setText(password);
    }

    public void setIvCheckPrivacyPolicy(boolean checked) {
        this.isCheckPrivacyPolicy = checked;
    }


    @Override
    public void getEmailCaptchaSuccess() {
        //同时设置按钮的文本为：重新发送，60S后可重发
        binding.tvGetCaptcha.setText(getText(R.string.resend_captcha));
        // The get-code link is hidden and the countdown text takes its place until the handler
        // reaches zero.
        binding.tvGetCaptcha.setVisibility(View.GONE);

        // arg1 carries the seconds left, starting at 60. Clearing the handler first stops any
        // countdown already running, so a second send restarts from 60 instead of running two
        // chains.
        Message msg = handler.obtainMessage(HANDLER_COUNTDOWN, 60, 0);
        handler.removeCallbacksAndMessages(null);
        handler.sendMessage(msg);
    }

    @Override
    public void loginSuccess() {
        // Clears the first-open flag, opens the main screen and finishes the host activity so that
        // Back does not return to login.
        SPDao.getInstance().setFirstOpenApp(false);
        //跳转主页
        Intent intent = new Intent(getContext(), MainActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    public void setLoginView(View loadingView) {
        myView = loadingView;
    }

    @Override
    public void dismissLoading() {
        myView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        myView.setVisibility(View.VISIBLE);
    }

    /**
     * Message code for countdown ticks; the handler compares what against it.
     */
    private final int HANDLER_COUNTDOWN = 101;
    //重写 handler 方法，处理 message
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLER_COUNTDOWN) {
                int countdownTime = msg.arg1;
                // Once the fragment is detached, returning here posts no further tick and the
                // chain stops.
                if (getContext() == null) {
                    return;
                }
                // Trace from 60: that tick shows 60s and posts 59 one second later, and so on down
                // to 1s, which posts 0. The 0 tick brings back the get-code link and hides the
                // countdown, about 60 seconds after the send, and resets the hidden text to the
                // 60s label.
                if (countdownTime == 0) {
                    //倒计时器结束，设置按钮为“重新发送”，并且可点击触发
                    binding.tvGetCaptcha.setVisibility(View.VISIBLE);
                    binding.tvGetCaptchaCountdown.setVisibility(View.GONE);
                    String text = getContext().getString(R.string.resend_captcha) + "(60s)";
                    binding.tvGetCaptchaCountdown.setText(text);
                } else {
                    //更新倒计时
                    binding.tvGetCaptchaCountdown.setVisibility(View.VISIBLE);
                    if (getContext() != null) {
                        String text = getContext().getString(R.string.resend_captcha) + "(" + countdownTime + "s)";
                        binding.tvGetCaptchaCountdown.setText(text);
                        countdownTime = countdownTime - 1;
                    }
                    Message message = obtainMessage(HANDLER_COUNTDOWN, countdownTime, 0);
                    // Each tick clears pending messages before scheduling the next, so at most one
                    // countdown tick is waiting at a time.
                    handler.removeCallbacksAndMessages(null);
                    handler.sendMessageDelayed(message, 1000);
                }
            }
        }
    };

    private void addTextChangedListener() {
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setButtonUi();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // One watcher serves all three fields, since setButtonUi reads every field no matter which
        // one changed.
        binding.etEmailAccount.addTextChangedListener(textWatcher);
        binding.etCaptcha.addTextChangedListener(textWatcher);
        binding.etPassword.addTextChangedListener(textWatcher);
    }
}
