/*
 * Base for login screens that adds sign-in through other platforms to the LoginPresenter flow.
 * WeChat is set up only when initOtherLoginConfig is called, and that call also registers the
 * activity with EventBus and with a non-exported receiver. wechatLogin then sends the auth
 * request. A granted code reaches the presenter through onWechatLoginEvent, and a failure ends the
 * loading state through the receiver.
 */
package com.yc.gloryfitpro.ui.activity.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.viewbinding.ViewBinding;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.entity.eventbus.WechatLoginEvent;
import com.yc.gloryfitpro.presenter.login.LoginPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.view.login.LoginFragmentView;
import com.yc.gloryfitpro.utils.LoginUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Third-party sign-in under the login screen. After consent, initOtherLoginConfig sets up WeChat
 * and listens for what its callback screen (WXEntryActivity) reports: a granted code by EventBus,
 * a failure by the broadcast "wechat_login_is_fail". QQ, Twitter, Facebook and Google have no
 * sign-in SDK in this build, so they say so.
 */
public abstract class LoginOtherActivity<VB extends ViewBinding> extends BaseActivity<VB, LoginPresenter> implements LoginFragmentView {

    /**
     * Null until initOtherLoginConfig runs; it also marks whether the receiver and EventBus
     * registration were made.
     */
    private IWXAPI wxApi;

    private final BroadcastReceiver wechatFailReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            dismissLoading();
            showError(getString(R.string.wechat_login_fail));
        }
    };

    protected void initOtherLoginConfig() {
        // Makes setup run once, so a second call cannot register the receiver or EventBus twice;
        // EventBus throws on a repeat registration.
        if (wxApi != null) {
            return;
        }
        wxApi = WXAPIFactory.createWXAPI(this, LoginUtil.APP_ID_WECHAT, true);
        EventBus.getDefault().register(this);
        IntentFilter filter = new IntentFilter("wechat_login_is_fail");
        // From API 33 the receiver's export flag can be given; RECEIVER_NOT_EXPORTED keeps it to
        // broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wechatFailReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wechatFailReceiver, filter);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatLoginEvent(WechatLoginEvent event) {
        // Runs on the main thread; the presenter gets the code WeChat's callback produced.
        mPresenter.wechatLogin(event.getCode());
    }

    /** Asks the WeChat app for a sign-in; WXEntryActivity receives its answer. */
    protected void wechatLogin() {
        // A null wxApi, meaning setup has not run, is reported the same way as WeChat not being
        // installed.
        if (wxApi == null || !wxApi.isWXAppInstalled()) {
            showError(getString(R.string.wechat_not_installed));
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        wxApi.sendReq(req);
    }

    protected void qqLogin() {
        otherLoginUnavailable(R.string.login_qq);
    }

    protected void twitterLogin() {
        otherLoginUnavailable(R.string.login_twitter);
    }

    protected void facebookLogin() {
        otherLoginUnavailable(R.string.login_facebook);
    }

    protected void googleLogin() {
        otherLoginUnavailable(R.string.login_google);
    }

    private void otherLoginUnavailable(int platform) {
        // The platform's name fills the placeholder in the other_login_unavailable format string.
        showError(getString(R.string.other_login_unavailable, getString(platform)));
    }

    @Override
    protected void onDestroy() {
        // Unregistering a receiver that was never registered throws, so this runs only when setup
        // ran.
        if (wxApi != null) {
            unregisterReceiver(wechatFailReceiver);
        }
        super.onDestroy();
    }
}
