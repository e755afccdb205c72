package com.yc.gloryfitpro.ui.activity.main.mine;

import android.view.View;
import android.webkit.WebViewClient;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityPrivacyPolicyBinding;
import com.yc.gloryfitpro.ui.activity.base.BaseBindingActivity;

import java.util.Locale;

/**
 * The privacy policy, from the same site as the user agreement: the Chinese page for Chinese
 * locales, the English one otherwise.
 */
public class PrivacyPolicyActivity extends BaseBindingActivity<ActivityPrivacyPolicyBinding> {
    @Override
    public void init() {
        binding.tvTitle.setText(getString(R.string.privacy_policy_login));
        binding.back.setOnClickListener(v -> finish());
        binding.webviewProgressBar.setVisibility(View.GONE);
        binding.webview.setWebViewClient(new WebViewClient());
        boolean chinese = Locale.getDefault().getLanguage().equals("zh");
        binding.webview.loadUrl("https://app.vendor.example/user-agreement/privacy_" + (chinese ? "cn" : "en") + ".html");
    }

    @Override
    public void onClick(View v) {

    }
}
