/*
 * Asks ThirdPartyPresenter for WeChat authorisation as soon as the screen initialises and shows
 * the outcome in a single status text. The presenter answers through weChatAuthorizeSuccess with a
 * ticket or through showError with a message, and either one replaces the waiting text.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityWechatBinding;
import com.yc.gloryfitpro.model.main.mime.ThirdPartyModelImpl;
import com.yc.gloryfitpro.presenter.main.ThirdPartyPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.view.main.ThirdPartyView;

/**
 * WeChat Sport: asks WeChat to authorise the bound watch and shows what to scan in WeChat, or the
 * refusal.
 */
public class WechatActivity extends BaseActivity<ActivityWechatBinding, ThirdPartyPresenter> implements ThirdPartyView {

    @Override
    protected ThirdPartyPresenter getPresenter() {
        return new ThirdPartyPresenter(new ThirdPartyModelImpl(), this);
    }

    @Override
    protected void init() {
        addClickListener(R.id.back);
        // Set before the request goes out, so the status is never blank while waiting for the
        // presenter.
        binding.tvWechatStatus.setText(R.string.wechat_authorizing);
        mPresenter.requestWeChatAuthorize();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void weChatAuthorizeSuccess(String qrticket) {
        // The ticket is put into the wechat_authorize_scan format string exactly as it arrives.
        binding.tvWechatStatus.setText(getString(R.string.wechat_authorize_scan, qrticket));
    }

    @Override
    public void showError(String msg) {
        // The refusal reason from the presenter is shown inside the third_party_refused text.
        binding.tvWechatStatus.setText(getString(R.string.third_party_refused, msg));
    }
}
