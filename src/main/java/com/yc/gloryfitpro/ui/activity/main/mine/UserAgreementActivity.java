/*
 * Shows the user agreement as a web page inside this screen's WebView, with a title and a progress
 * bar. init sets the title from titleRes, wires the back button, installs the WebView and Chrome
 * clients, then picks a page by locale and loads what pageUrl returns for it. titleRes and pageUrl
 * are protected hooks, so a subclass can reuse the screen with another title or page. Links tapped
 * in the page open in the same WebView, and onDestroy removes three named JavaScript interfaces
 * from it.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityPrivacyPolicyBinding;
import com.yc.gloryfitpro.ui.activity.base.BaseBindingActivity;

import java.util.Locale;

/**
 * comment 用户协议
 */
public class UserAgreementActivity extends BaseBindingActivity<ActivityPrivacyPolicyBinding> {
    @Override
    public void init() {
        // titleRes is read here in init, so a subclass override applies before the page loads.
        binding.tvTitle.setText(getString(titleRes()));
        binding.back.setOnClickListener(v -> UserAgreementActivity.this.finish());
        // The clients are installed before loadUrl so that progress from the first load reaches
        // the progress bar.
        setWebViewClient();

        // The English page is the default; only Chinese with a CN, TW, MO or HK region switches to
        // the Chinese page, and every other language keeps the default.
        String url = "https://app.vendor.example/user-agreement/app_en.html";
        String string = Locale.getDefault().toString();
        if (string.contains("zh_CN") || string.contains("zh_TW") || string.contains("zh_MO") || string.contains("zh_HK")) {
            url = "https://app.vendor.example/user-agreement/app_cn.html";
        } else if (string.contains("ja")) {
        } else if (string.contains("es")) {
        }

        // Here pageUrl returns its argument unchanged; a subclass may map the chosen agreement
        // page to a different address.
        binding.webview.loadUrl(pageUrl(url));
    }

    protected int titleRes() {
        return R.string.user_agreement;
    }

    /** The page shown, given the user agreement's page for the phone's language. */
    protected String pageUrl(String agreementUrl) {
        return agreementUrl;
    }

    private void setWebViewClient() {
        WebView webView = binding.webview;
        webView.setWebViewClient(new UserAgreementActivity.MessageWebViewClient());
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value shows it again if hidden and sets its
                // progress, so each new navigation brings the bar back.
                if (newProgress == 100) {
                    binding.webviewProgressBar.setVisibility(View.GONE);
                } else {
                    if (binding.webviewProgressBar.getVisibility() == View.GONE)
                        binding.webviewProgressBar.setVisibility(View.VISIBLE);
                    binding.webviewProgressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public boolean onJsTimeout() {
                return super.onJsTimeout();
            }
        };
        webView.setWebChromeClient(webChromeClient);
    }

    @Override
    public void onClick(View v) {

    }

    private class MessageWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL in the same view and returning true keeps navigation inside this
            // WebView rather than passing the link to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, and the null check guards against the binding having no
        // WebView at that point.
        removeJavascriptInterfaceMethd();
    }

    private void removeJavascriptInterfaceMethd() {
        if (binding.webview != null) {
            binding.webview.removeJavascriptInterface("searchBoxJavaBridge_");
            binding.webview.removeJavascriptInterface("accessibility");
            binding.webview.removeJavascriptInterface("accessibilityTraversal");
        }
    }


}
