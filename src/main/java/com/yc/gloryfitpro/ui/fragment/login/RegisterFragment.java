/*
 * Registration screen that collects an email, a captcha and a password typed twice, checks them
 * locally, and passes requests to a presenter built on RegisterModelImpl. Both buttons first
 * require the privacy flag set by the host and an available network. The presenter's callbacks
 * drive the UI: a sent captcha starts a 60-second countdown on the main thread, and a passed
 * captcha check returns the email and password to the calling activity and finishes it. One
 * TextWatcher dims the register button until all four fields have text, and loading is shown by
 * toggling a view the host supplies.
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
import com.yc.gloryfitpro.databinding.FragmentRegisterBinding;
import com.yc.gloryfitpro.model.login.RegisterModelImpl;
import com.yc.gloryfitpro.presenter.main.login.RegisterFragmentPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseFragment;
import com.yc.gloryfitpro.ui.activity.login.LoginActivity;
import com.yc.gloryfitpro.ui.dialog.CustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.view.login.RegisterFragmentView;
import com.yc.gloryfitpro.utils.NetworkUtils;
import com.yc.gloryfitpro.utils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterFragment extends BaseFragment<FragmentRegisterBinding, RegisterFragmentPresenter>
        implements RegisterFragmentView, View.OnClickListener
{
    private static final String TAG = "RegisterFragment--";
    public static final String REGISTER_ACCOUNT = "register_account";
    public static final String REGISTER_PASSWORD = "register_password";
    /**
     * Passed to setResult together with the REGISTER_ACCOUNT and REGISTER_PASSWORD extras, so the
     * caller can tell this result apart and prefill its login fields.
     */
    public static final int REGISTER_RESULT_CODE = 10012;

    //控制倒计时器Handler
    private final int HANDLER_COUNTDOWN = 101;

    private TextWatcher textWatcher;
    /**
     * Starts false, so both buttons only show the privacy tip until the host calls
     * setIvCheckPrivacyPolicy(true).
     */
    private boolean isCheckPrivacyPolicy;
    public void setIvCheckPrivacyPolicy(boolean isCheckPrivacyPolicy)
    {
        this.isCheckPrivacyPolicy = isCheckPrivacyPolicy;
    }

    public static RegisterFragment newInstance()
    {
        return new RegisterFragment();
    }

    /**
     * Null until setLoginView is called; the host must set it before the presenter calls
     * showLoading or dismissLoading, or those calls throw a NullPointerException.
     */
    View myView;
    public void setLoginView(View myView)
    {
        this.myView = myView;
    }
    @Override
    public RegisterFragmentPresenter getPresenter()
    {
        // Each call builds a new presenter with a fresh model, wired back to this fragment as its
        // view.
        return new RegisterFragmentPresenter(new RegisterModelImpl(), this);
    }

    @Override
    public void init()
    {
        // Both ids are routed to onClick below, and each path is gated by
        // isAgreePrivacyPermissions.
        addClickListener(R.id.tv_get_captcha, R.id.but_register);
        addTextChangedListener();
    }


    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.tv_get_captcha)
        {
            if (isAgreePrivacyPermissions())
            {
                checkEmailIsExistAndSendCaptcha();
            }
        }
        else if (v.getId() == R.id.but_register)
        {
            if (isAgreePrivacyPermissions())
            {
                checkEmailCaptcha();
            }
        }
    }


    //-------------------------------------------------//
    //==========================发送注册申请===========================//


    /**
     * 检测邮箱并请求发送验证码
     */
    private void checkEmailIsExistAndSendCaptcha()
    {
        String editEmail = binding.etEmailAccount.getText().toString();
        if (!emailIsAvailable(editEmail))
        {
            return;
        }

        mPresenter.checkEmailIsExistAndSendCaptcha(editEmail);
    }

    private void checkEmailCaptcha()
    {
        String editEmail = binding.etEmailAccount.getText().toString();
        String captcha = binding.etCaptcha.getText().toString();
        String password = binding.etPassword.getText().toString();
        String password2 = binding.etPassword2.getText().toString();

        if (!emailIsAvailable(editEmail))
        {
            return;
        }
        if (!passwordIsAvailable(password, password2))
        {
            return;
        }
        if (TextUtils.isEmpty(captcha))
        {
            showError(getString(R.string.captcha_is_empty));
            return;
        }

        mPresenter.register(editEmail, captcha, password);
    }


    /***
     * 添加发送邮件成功
     */
    @Override
    public void getEmailCaptchaSuccess()
    {
        //1.将获取验证码按钮改为重新获取。
        binding.tvGetCaptcha.setText(getText(R.string.resend_captcha));
        // The button is hidden rather than disabled, and the countdown text view takes its place
        // until the count reaches zero.
        binding.tvGetCaptcha.setVisibility(View.INVISIBLE);

        //2.同时开启计时器
        //this is the creation handler in main thread
        Message message = handler.obtainMessage(HANDLER_COUNTDOWN, 60, 0);
        // Clearing pending messages first means a second success restarts the count at 60 instead
        // of running two countdowns at once.
        handler.removeCallbacksAndMessages(null);
        handler.sendMessage(message);
    }


    /**
     * 在主线程中处理验证码倒计时，每秒发送一次消息
     */
    private Handler handler = new Handler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            if (msg.what == HANDLER_COUNTDOWN)
            {
                int data = msg.arg1;
                // At zero the button comes back and the countdown label is reset to the 60-second
                // text, ready for the next send.
                if (data == 0)
                {
                    binding.tvGetCaptcha.setVisibility(View.VISIBLE);
                    binding.tvGetCaptchaCountdown.setVisibility(View.INVISIBLE);
                    String text = getString(R.string.resend_captcha) + "(" + 60 + "s" + ")";

                    binding.tvGetCaptchaCountdown.setText(text);
                }
                else
                {
                    binding.tvGetCaptchaCountdown.setVisibility(View.VISIBLE);
                    String text = getString(R.string.resend_captcha) + "(" + data + "s" + ")";

                    binding.tvGetCaptchaCountdown.setText(text);

                    //设置新的消息
                    Message message = handler.obtainMessage(HANDLER_COUNTDOWN, --data, 0);
                    // Only one tick is ever pending, so the countdown cannot speed up.
                    handler.removeCallbacksAndMessages(null);
                    handler.sendMessageDelayed(message, 1000);

                }
            }
        }
    };


    /**
     * 验证码检测成功
     */
    @Override
    public void checkEmailCaptchaSuccess()
    {
        showError(getString(R.string.register_successful));

        String email = binding.etEmailAccount.getText().toString();
        String password = binding.etPassword.getText().toString();
        // The intent is used only as result data for the activity that started this screen; it is
        // not started here.
        Intent intent = new Intent(getContext(),LoginActivity.class);
        intent.putExtra(REGISTER_ACCOUNT, email);
        intent.putExtra(REGISTER_PASSWORD, password);
        // Needs the fragment to still be attached, because getActivity() is used directly.
        getActivity().setResult(REGISTER_RESULT_CODE, intent);
        getActivity().finish();
    }


    //-------------------------------------------------//
    //====================监听输入框是否可以点击注册===============//

    private void addTextChangedListener()
    {
        textWatcher = new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                setButtonUi();
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        };


        // One watcher is shared by all four fields, so an edit to any of them recomputes the
        // button state from all four.
        binding.etEmailAccount.addTextChangedListener(textWatcher);
        binding.etCaptcha.addTextChangedListener(textWatcher);
        binding.etPassword.addTextChangedListener(textWatcher);
        binding.etPassword2.addTextChangedListener(textWatcher);
    }

    /**
     * 设置注册按钮UI
     */
    private void setButtonUi()
    {
        String editEmail = binding.etEmailAccount.getText().toString();
        String captcha = binding.etCaptcha.getText().toString();
        String password = binding.etPassword.getText().toString();
        String password2 = binding.etPassword2.getText().toString();
        if (TextUtils.isEmpty(editEmail)
                || TextUtils.isEmpty(captcha)
                || TextUtils.isEmpty(password)
                || TextUtils.isEmpty(password2))
        {
            // Only the look changes: the button stays clickable, and a click with an empty field
            // is still caught by checkEmailCaptcha's checks.
            binding.butRegister.setAlpha((float) 0.4);
        }
        else
        {
            binding.butRegister.setAlpha(1);
        }

    }


    //-------------------------------------------------//
    //================================工具类==============================//
    private boolean isAgreePrivacyPermissions()
    {

        // The privacy check runs before the network check, so without consent the user sees the
        // privacy tip even when offline.
        if (!isCheckPrivacyPolicy){
            showError(getString(R.string.tip_select_privacy_policy));
            return false;
        }


        if (!NetworkUtils.getInstance().isNetworkAvailable())
        {
            // Type 2 selects the no-network message in showAlphaDismissDialog.
            showAlphaDismissDialog(2);
            return false;
        }
        return true;
    }


    /**
     * 邮箱是否可用
     */
    private boolean emailIsAvailable(String mobile)
    {
        if (TextUtils.isEmpty(mobile) || !checkEmail(mobile))
        {
            showError(getString(R.string.fb_content_4));
            return false;
        }
        return true;
    }


    /**
     * 两次输入密码是否一致
     */
    private boolean passwordIsAvailable(String password1, String password2)
    {
        // An empty field and a mismatch both give the same inconsistency message.
        if (TextUtils.isEmpty(password1) || TextUtils.isEmpty(password2) || !password1.equals(password2))
        {
            showError(getString(R.string.password_inconsistency));
            return false;
        }
        return true;
    }


    /**
     * 是否是邮箱
     */
    public static boolean checkEmail(String email)
    {
        boolean flag = false;
        try
        {
            String check = "^[\\w-|_|\\\\.]+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
            Pattern regex = Pattern.compile(check);
            Matcher matcher = regex.matcher(email);
            flag = matcher.matches();
        } catch (Exception e)
        {
            // For example, a null email makes matcher() throw a NullPointerException, and the
            // method reports it as not an email.
            flag = false;
        }
        return flag;
    }


    /**
     * 显示自动消失的提示框，type 为 2 时提示无网络
     */
    private void showAlphaDismissDialog(int type)
    {

        CustomAutoQuitDialog.Builder builder = new CustomAutoQuitDialog.Builder(getContext());
        builder.create().show();
        // Any type other than 2 leaves the builder's message unset.
        if (type == 2)
        {
            builder.setMessage(getString(R.string.no_network));
        }

    }

    @Override
    public void showError(String msg)
    {
        // An empty or null message shows nothing, so callers can pass one without checking it.
        if (!TextUtils.isEmpty(msg))
        {
            ToastUtils.showShort(getContext(), msg);
        }
    }

    @Override
    public void dismissLoading()
    {
        // Loading state is shown only by the visibility of the view supplied through setLoginView.
        myView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading()
    {
        myView.setVisibility(View.VISIBLE);
    }


}
