/*
 * Runs the login screen, where the user signs in by email with a captcha or a password, or through
 * one of several third-party buttons. init registers click handlers and the register/find-password
 * result callback, builds a one-page pager that holds a LoginFragment, and either shows the
 * agreement dialog or sets up third-party login, depending on a stored consent flag. Every login
 * action first checks that the consent checkbox is ticked and the network is available, then hands
 * the work to the presenter. The presenter reports back through showLoading, dismissLoading,
 * showError, getEmailCaptchaSuccess and loginSuccess, and the captcha resend countdown runs on a
 * main-thread Handler.
 */
package com.yc.gloryfitpro.ui.activity.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.MapsInitializer;
import com.google.android.material.tabs.TabLayout;
import com.tenmeter.smlibrary.utils.SMGameClient;
import com.umeng.commonsdk.UMConfigure;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityLoginBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.login.LoginModelImpl;
import com.yc.gloryfitpro.presenter.login.LoginPresenter;
import com.yc.gloryfitpro.services.MainService;
import com.yc.gloryfitpro.ui.activity.main.MainActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.BackgroundPermissionsActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.PrivacyPolicyActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.UserAgreementActivity;
import com.yc.gloryfitpro.ui.adapter.main.LoginCommunityPageAdapter;
import com.yc.gloryfitpro.ui.dialog.CustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.dialog.UserAgreementDialog;
import com.yc.gloryfitpro.ui.fragment.login.LoginFragment;
import com.yc.gloryfitpro.ui.fragment.login.RegisterFragment;
import com.yc.gloryfitpro.utils.NetworkUtils;
import com.yc.gloryfitpro.utils.ToastUtils;
import com.yc.gloryfitpro.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends LoginOtherActivity<ActivityLoginBinding> {

    private final String TAG = "LoginActivity";

    private TextWatcher textWatcher;
    /**
     * Selects which input group switchLoginTypeView shows and which fields setButtonUi and the
     * login button check. It starts in captcha mode.
     */
    private boolean isLoginTypeCaptcha = true;//true代表验证码登录, false代表密码登录

    /**
     * Opens RegisterActivity and FindPasswordActivity, so both screens report back through the
     * same callback set up in init.
     */
    private ActivityResultLauncher<Intent> resultLauncher = null;

    /**
     * Pages for the pager. loadData replaces this list, so adapter code must read it only after
     * loadData has run.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    LoginFragment loginFragment;
    RegisterFragment registerFragment;


    @Override
    public void init() {
        // Every id listed here is routed to onClick. A new clickable view needs its id added here
        // as well as a branch in onClick.
        addClickListener(new int[]{R.id.jump, R.id.fl_progress_p, R.id.tv_get_captcha, R.id.tv_to_login_with_captcha
                , R.id.tv_to_login_with_password, R.id.but_login, R.id.tv_account_to_register, R.id.iv_wechat_login
                , R.id.iv_qq_login, R.id.iv_twitter_login, R.id.iv_facebook_login, R.id.iv_google_login
                , R.id.tv_privacy_policy_txt, R.id.tv_user_agreement_txt, R.id.tv_to_find_password, R.id.iv_check_privacy_policy});
        switchLoginTypeView();
        // The activity-result library requires registration before the activity reaches STARTED,
        // so the launcher is created during init rather than when a button is tapped.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result == null) {
                return;
            }
            if (result.getData() != null){
                // Result code 10012 carries a newly registered account. The form switches to
                // password mode and is filled on both the activity's fields and the fragment's
                // fields, so the user can log in at once.
                if (result.getResultCode() == 10012) {
                    String account = result.getData().getStringExtra("register_account");
                    String password = result.getData().getStringExtra("register_password");
                    isLoginTypeCaptcha = false;
                    switchLoginTypeView();
                    binding.etEmailAccount.setText(String.valueOf(account));
                    binding.etPassword.setText(String.valueOf(password));
                    loginFragment.fillAccount(account, password);
                }
            }

        });

        // With consent already stored, only third-party login is set up here. The push,
        // game-client and service setup in initThirdPartyConfig is called only from the dialog's
        // confirm button.
        boolean agree = SPDao.getInstance().getAgreePrivacyPolicy();
        if (agree) {
            initOtherLoginConfig();//初始化第三方登录
            binding.ivCheckPrivacyPolicy.setSelected(SPDao.getInstance().getAgreePrivacyPolicy());
        } else {
            // The dialog's confirm callback uses loginFragment, which loadData assigns a few lines
            // below. The user cannot tap the dialog before init returns, so the field is set by
            // then.
            showUserAgreementDialog();
        }
        loadData();
        initUserAgreementView();
        addTextChangedListener();
    }


    /**
     * @description 初始化ViewPage和可用的Fragment
     */
    private void loadData() {
        // One empty tab title and one page, so the TabLayout and the pager always hold a single
        // entry at index 0.
        List<String> mList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        mList.add("");

        int size = mList.size();

        binding.tabLoginCode.addTab(mList.get(0), 0);

        loginFragment = LoginFragment.newInstance();
        fragmentList.add(loginFragment);

        LoginCommunityPageAdapter adapter = new LoginCommunityPageAdapter(getSupportFragmentManager(), fragmentList, mList);
        binding.loginViewPage.setAdapter(adapter);

        // The TabLayout listener is added, while setOnPageChangeListener below sets a separate
        // listener slot, so both receive page events.
        binding.loginViewPage.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLoginCode.getTabLayout()));
        binding.tabLoginCode.setupWithViewPager(binding.loginViewPage);//将TabLayout关联到viewpage
        binding.loginViewPage.setCurrentItem(0);

        binding.loginViewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 is the login page, and only there is the third-party login row shown.
                // With a single page, the row stays visible.
                if (i == 0) {
                    binding.clLoginList.setVisibility(View.VISIBLE);
                } else {
                    binding.clLoginList.setVisibility(View.GONE);
                }
            }
        });

        // Gives the fragment the same progress overlay that showLoading and dismissLoading toggle,
        // so both share one loading indicator.
        loginFragment.setLoginView(binding.flProgressP);
    }

    private void addTextChangedListener() {
        // One watcher is shared by all three fields, so editing any of them re-runs setButtonUi
        // for the current mode.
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
        binding.etEmailAccount.addTextChangedListener(textWatcher);
        binding.etCaptcha.addTextChangedListener(textWatcher);
        binding.etPassword.addTextChangedListener(textWatcher);
    }

    //设置登录按钮的Ui
    private void setButtonUi() {
        String email = binding.etEmailAccount.getText().toString();
        String captcha = binding.etCaptcha.getText().toString();
        String password = binding.etPassword.getText().toString();
        if (isLoginTypeCaptcha) {
            if (TextUtils.isEmpty(email) || TextUtils.isEmpty(captcha)) {
                binding.butLogin.setAlpha(0.4f);
            } else {
                binding.butLogin.setAlpha(1f);
            }
        } else {
            if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
                binding.butLogin.setAlpha(0.4f);
            } else {
                binding.butLogin.setAlpha(1f);
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the hidden group's space, so the layout does not jump when
     * the mode changes.
     */
    private void switchLoginTypeView() {
        if (isLoginTypeCaptcha) {
            binding.clLoginCaptcha.setVisibility(View.VISIBLE);
            binding.clLoginPassword.setVisibility(View.INVISIBLE);
        } else {
            binding.clLoginCaptcha.setVisibility(View.INVISIBLE);
            binding.clLoginPassword.setVisibility(View.VISIBLE);
        }
    }

    private void initUserAgreementView() {
        String defaultText = getString(R.string.read_and_agree);//我已阅读并同意以下政策
        String UserAgreementText = getString(R.string.user_agreement_login);
        String PrivacyPolicyText = getString(R.string.privacy_policy_login);

        String currentLanguage = getResources().getConfiguration().locale.getLanguage();
        //判断当前语言环境是否为中文, 多语言可在Locale中查看,getLanguage()是语言xx,getCountry()是区域xx
        if (!TextUtils.isEmpty(currentLanguage) && !currentLanguage.contains("zh")) {
            defaultText = String.format("%s %s %s", getString(R.string.user_agreement_agree), UserAgreementText, PrivacyPolicyText);//同意用户协议、隐私政策
        }
        setTextClick(defaultText, UserAgreementText, PrivacyPolicyText);
    }

    private void setTextClick(String desc, String userProtocol, String privacy) {
        SpannableStringBuilder style = new SpannableStringBuilder();
        int mUserAgreementStart = desc.toLowerCase().indexOf(userProtocol.toLowerCase());
        int mUserAgreementEnd = mUserAgreementStart + userProtocol.length();

        int mPrivacy = desc.toLowerCase().indexOf(privacy.toLowerCase());
        int mPrivacyEnd = mPrivacy + privacy.length();
        style.append(desc);

        // updateDrawState does not call super, so the default link color and underline are
        // skipped. The color comes from the ForegroundColorSpan added later.
        ClickableSpan agreement = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View view) {
                if (NetworkUtils.getInstance().isNetworkAvailable()) {
                    Intent intent = new Intent(mContext, UserAgreementActivity.class);
                    startActivity(intent);
                } else {
                    showAlphaDismissDialog(2);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan privacyPolicy = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View view) {
                if (NetworkUtils.getInstance().isNetworkAvailable()) {
                    Intent intent = new Intent(mContext, PrivacyPolicyActivity.class);
                    startActivity(intent);
                } else {
                    showAlphaDismissDialog(2);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        // Spans are added only when both indexOf results are positive. Otherwise the plain text is
        // still shown, with no links.
        if (mUserAgreementStart > 0 && mUserAgreementEnd > 0 && mPrivacy > 0 && mPrivacyEnd > 0) {
            //添加用户协议和隐私政策的点击事件及颜色
            style.setSpan(agreement, mUserAgreementStart, mUserAgreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvCheckPrivacyPolicy.setText(style);
            style.setSpan(privacyPolicy, mPrivacy, mPrivacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvCheckPrivacyPolicy.setText(style);
            style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_40)), mUserAgreementStart, mUserAgreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvCheckPrivacyPolicy.setText(style);
            style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_40)), mPrivacy, mPrivacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvCheckPrivacyPolicy.setText(style);
        }
        // ClickableSpan onClick fires only through a movement method such as LinkMovementMethod.
        // The transparent highlight hides the selection tint on tap.
        binding.tvCheckPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvCheckPrivacyPolicy.setText(style);
        binding.tvCheckPrivacyPolicy.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public LoginPresenter getPresenter() {
        // Builds a new presenter and model on every call.
        return new LoginPresenter(new LoginModelImpl(), this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.jump) {
            toJumpActivity();
        } else if (v.getId() == R.id.tv_get_captcha) {
            // The checkbox and network gate runs before the captcha request. getEmailCaptcha then
            // checks the checkbox again and validates the email.
            if (isAgreePrivacyPermissions()) {
                getEmailCaptcha();
            }
        } else if (v.getId() == R.id.tv_to_login_with_captcha) {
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
                    loginWithCaptcha();
                } else {
                    loginWithPassword();
                }
            }
        } else if (v.getId() == R.id.tv_account_to_register) {
            // Launched through resultLauncher so that a successful registration can return code
            // 10012 and prefill the form.
            resultLauncher.launch(new Intent(LoginActivity.this, RegisterActivity.class));
        } else if (v.getId() == R.id.iv_wechat_login) {
            if (isAgreePrivacyPermissions()) {
                wechatLogin();
            }
        } else if (v.getId() == R.id.iv_qq_login) {
            if (isAgreePrivacyPermissions()) {
                qqLogin();
            }
        } else if (v.getId() == R.id.iv_twitter_login) {
            if (isAgreePrivacyPermissions()) {
                twitterLogin();
            }
        } else if (v.getId() == R.id.iv_facebook_login) {
            if (isAgreePrivacyPermissions()) {
                facebookLogin();
            }
        } else if (v.getId() == R.id.iv_google_login) {
            if (isAgreePrivacyPermissions()) {
                googleLogin();
            }
        } else if (v.getId() == R.id.tv_privacy_policy_txt) {
            if (NetworkUtils.getInstance().isNetworkAvailable()) {
                Intent intent = new Intent(this, PrivacyPolicyActivity.class);
                startActivity(intent);
            } else {
                showAlphaDismissDialog(2);
            }
        } else if (v.getId() == R.id.tv_user_agreement_txt) {
            if (NetworkUtils.getInstance().isNetworkAvailable()) {
                Intent intent = new Intent(this, UserAgreementActivity.class);
                startActivity(intent);
            } else {
                showAlphaDismissDialog(2);
            }
        } else if (v.getId() == R.id.tv_to_find_password) {
            resultLauncher.launch(new Intent(this, FindPasswordActivity.class));
        } else if (v.getId() == R.id.iv_check_privacy_policy) {
            // Flips the checkbox, stores the new state as the consent flag, and mirrors it into
            // the fragment. Unticking therefore also clears stored consent for the next launch.
            boolean selected = binding.ivCheckPrivacyPolicy.isSelected();
            binding.ivCheckPrivacyPolicy.setSelected(!selected);
            SPDao.getInstance().setAgreePrivacyPolicy(!selected);
            loginFragment.setIvCheckPrivacyPolicy(!selected);
            loginFragment.setLoginView(binding.flProgressP);
        }
    }


    /**
     * Validates the email format before asking the presenter to send a code. On success the
     * presenter calls getEmailCaptchaSuccess, which starts the countdown.
     */
    private void getEmailCaptcha() {
        if (!binding.ivCheckPrivacyPolicy.isSelected()) {
            showError(getString(R.string.tip_select_privacy_policy));
            return;
        }
        String email = binding.etEmailAccount.getText().toString();
        if (!emailIsAvailable(email)) return;
        mPresenter.getEmailCaptcha(email);
    }

    private void loginWithCaptcha() {
        String email = binding.etEmailAccount.getText().toString();
        String captcha = binding.etCaptcha.getText().toString();
        if (!emailIsAvailable(email)) return;
        if (TextUtils.isEmpty(captcha)) {
            showError(getString(R.string.enter_captcha));
            return;
        }
        mPresenter.loginWithCaptcha(email, captcha);
    }

    private void loginWithPassword() {
        String email = binding.etEmailAccount.getText().toString();
        String password = binding.etPassword.getText().toString();
        if (!emailIsAvailable(email)) return;
        if (TextUtils.isEmpty(password)) {
            showError(getString(R.string.enter_captcha));
            return;
        }
        mPresenter.loginWithPassword(email, password);
    }

    /**
     * Empty or badly formed addresses both show the same error toast and stop the caller.
     */
    private boolean emailIsAvailable(String email) {
        if (TextUtils.isEmpty(email) || !Utils.checkEmail(email)) {
            showError(getString(R.string.fb_content_4));
            return false;
        }
        return true;
    }

    /**
     * Consent is checked before network, so with both missing the user sees only the consent
     * toast.
     */
    private boolean isAgreePrivacyPermissions() {
        if (!binding.ivCheckPrivacyPolicy.isSelected()) {
            showError(getString(R.string.tip_select_privacy_policy));
            return false;
        }
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            showAlphaDismissDialog(2);
            return false;
        }
        return true;
    }

    @Override
    public void dismissLoading() {
        binding.flProgressP.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error) {
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.showShort(this, error);
        }
    }

    @Override
    public void showLoading() {
        binding.flProgressP.setVisibility(View.VISIBLE);
    }

    @Override
    public void getEmailCaptchaSuccess() {
        // The send button is hidden while the countdown label replaces it. The handler makes it
        // visible again when the count reaches 0.
        binding.tvGetCaptcha.setText(getText(R.string.resend_captcha));
        binding.tvGetCaptcha.setVisibility(View.INVISIBLE);
        // The message is obtained before the queue is cleared. Removing callbacks affects only
        // messages already queued, so any countdown in progress stops and this new one starting at
        // 60 is still sent.
        Message msg = handler.obtainMessage(HANDLER_COUNTDOWN, 60, 0);
        handler.removeCallbacksAndMessages(null);
        handler.sendMessage(msg);
    }

    @Override
    public void loginSuccess() {
        toJumpActivity();
    }

    /**
     * A first-open flag routes to the background permissions screen, marked as if started from
     * splash. Otherwise it goes to the main screen. finish removes login from the back stack
     * either way.
     */
    private void toJumpActivity() {
        boolean isFirst = SPDao.getInstance().getFirstOpenApp();
        if (isFirst) {
            Intent intent = new Intent(this, BackgroundPermissionsActivity.class);
            intent.putExtra("start_activity_from_splash_key", true);
            startActivity(intent);
        } else {
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
        }
        finish();
    }

    private final int HANDLER_COUNTDOWN = 101;
    /**
     * Each message shows the seconds left, then queues the next count one second later. With arg1
     * 60, the label shows 60s, then 59s, and so on until 0, about a minute in total.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLER_COUNTDOWN) {
                int countdown = msg.arg1;
                // At 0 the send button returns and the label is reset to its 60s text, and no
                // further message is queued, so the loop ends.
                if (countdown == 0) {
                    binding.tvGetCaptcha.setVisibility(View.VISIBLE);
                    binding.tvGetCaptchaCountdown.setVisibility(View.INVISIBLE);
                    String defaultCountdown = getString(R.string.resend_captcha) + "(" + 60 + "s)";
                    binding.tvGetCaptchaCountdown.setText(defaultCountdown);
                    return;
                } else {
                    binding.tvGetCaptchaCountdown.setVisibility(View.VISIBLE);
                    String str = getString(R.string.resend_captcha) + "(" + countdown + "s)";
                    binding.tvGetCaptchaCountdown.setText(str);
                }
                msg = this.obtainMessage(HANDLER_COUNTDOWN, --countdown, 0);
                handler.removeCallbacksAndMessages(null);
                handler.sendMessageDelayed(msg, 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Clears queued countdown messages so the handler does not touch the views after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * @description 显示用户协议弹窗
     */
    private void showUserAgreementDialog() {
        // The map SDK is told the privacy text is shown before the dialog appears. Each dialog
        // button then reports agree or disagree.
        MapsInitializer.updatePrivacyShow(this, true, true);
        UserAgreementDialog.Builder builder = new UserAgreementDialog.Builder(this);
        builder.setConfirmButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming stores consent and ticks the checkbox in the activity and the
                // fragment, then starts the third-party SDKs and the background service.
                dialog.dismiss();
                SPDao.getInstance().setAgreePrivacyPolicy(true);
                binding.ivCheckPrivacyPolicy.setSelected(true);
                loginFragment.setIvCheckPrivacyPolicy(true);
                loginFragment.setLoginView(binding.flProgressP);
                //初始化三方平台的登录
                initOtherLoginConfig();
                initThirdPartyConfig();
                MapsInitializer.updatePrivacyAgree(LoginActivity.this, true);//同意
            }
        });
        builder.setCancelButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Declining closes the login screen, so the app cannot be used without consent.
                dialog.dismiss();
                finish();
                MapsInitializer.updatePrivacyAgree(LoginActivity.this, false);//不同意
            }
        });
        //用户协议和隐私政策的点击事件
        builder.setClickListener1(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (NetworkUtils.getInstance().isNetworkAvailable()) {
                    startActivity(new Intent(LoginActivity.this, UserAgreementActivity.class));
                } else {
                    showAlphaDismissDialog(2);
                }
            }
        });
        builder.setClickListener2(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (NetworkUtils.getInstance().isNetworkAvailable()) {
                    startActivity(new Intent(LoginActivity.this, PrivacyPolicyActivity.class));
                } else {
                    showAlphaDismissDialog(2);
                }
            }
        });
        builder.create().show();
        // The button and message text are set after the dialog is created and shown.
        builder.updateMessage(getString(R.string.user_agreement_agree), getString(R.string.user_agreement_disagree)
                , getString(R.string.user_agreement_and_privacy_policy));
    }

    /**
     * Only the value 2, meaning no network, sets a message. Any other value shows the dialog
     * without setting one.
     */
    private void showAlphaDismissDialog(int what) { //what = 2 没有网络
        CustomAutoQuitDialog.Builder builder = new CustomAutoQuitDialog.Builder(this);
        builder.create().show();
        if (what == 2) {
            builder.setMessage(getString(R.string.no_network));
        }
    }

    /**
     * 初始化推送和UTE的库
     */
    private void initThirdPartyConfig() {
        //推送
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        // Turns off the push library's logging after its init call.
        UMConfigure.setLogEnabled(false);

        SMGameClient.init(mContext,"YOUR_SM_GAME_KEY","UTE");
        //开启后台服务
        startMainService();
    }

    private void startMainService() {
        Intent serviceIntent = new Intent(this, MainService.class);
        try {
            // From Android 8.0 on, startForegroundService is required to start a service from the
            // app. The service must then call startForeground soon after it starts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.startForegroundService(serviceIntent);
            } else {
                this.startService(serviceIntent);
            }
        } catch (Exception e) {
            // A failed start is only logged. Login and navigation continue even if the background
            // service is not running.
            UteLog.e(TAG, "serviceIntent启动出现异常 e = " + e);
        }
    }
}
