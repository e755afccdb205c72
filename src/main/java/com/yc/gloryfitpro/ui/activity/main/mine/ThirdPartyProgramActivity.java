/*
 * Shows a list of third-party service entries and opens the matching screen when a row is tapped.
 * init registers click handling for the back button and the five rows, forces the health-connect
 * row visible, and then isSupportFunction decides which of the other rows appear, based on the
 * device connection, the device platform and the default locale. The WeChat row has two checks: it
 * appears only when connected to an RK-platform device, and a tap still re-checks the connection
 * and whether WeChat is installed. If either check fails, a short auto-dismissing dialog is shown
 * instead.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.databinding.ActivityThirdPartyProgramBinding;
import com.yc.gloryfitpro.ui.activity.base.BaseBindingActivity;
import com.yc.gloryfitpro.ui.dialog.CustomAutoQuitDialog;
import com.yc.gloryfitpro.utils.StringUtil;

import java.util.Locale;

/**
 * comment 第三方程式
 */
public class ThirdPartyProgramActivity extends BaseBindingActivity<ActivityThirdPartyProgramBinding> {
    @Override
    public void init() {
        addClickListener(R.id.back, R.id.wechat_interface, R.id.rl_alipay, R.id.rl_tmall_genie, R.id.rl_health_connect, R.id.rl_strava);

        // The health-connect row is made visible with no condition, while the Strava row keeps
        // whatever visibility the layout gives it.
        binding.rlHealthConnect.setVisibility(View.VISIBLE);
        // Row visibility is decided only here, so a later connect or disconnect does not change
        // which rows show until init runs again.
        isSupportFunction();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.wechat_interface:
                // The connection is checked again on tap because it may have changed since init;
                // dialog type 1 reports no connected device and type 18 reports that the app is
                // not installed.
                if (isConnected()) {
                    boolean isInstall = isInstall(this, "com.tencent.mm");
                    if (isInstall) {
                        startActivity(new Intent(this, WechatActivity.class));
                    } else
                        showAlphaDismissDialog(18);
                } else {
                    showAlphaDismissDialog(1);
                }
                break;
            // The Alipay, Tmall Genie, health-connect and Strava rows open their screens without
            // any connection or install check.
            case R.id.rl_alipay:
                startActivity(new Intent(this, AliPayActivity.class));
                break;
            case R.id.rl_tmall_genie:
                startActivity(new Intent(this, TmallGenieActivity.class));
                break;
            case R.id.rl_health_connect:
                startActivity(new Intent(this, HealthConnectActivity.class));
                break;
            case R.id.rl_strava:
                startActivity(new Intent(this, StravaActivity.class));
                break;
        }
    }

    public void isSupportFunction() {
        // Locale.toString gives language and region joined by an underscore, for example "zh_CN"
        // or "en_US", which the contains checks below match against.
        String string = Locale.getDefault().toString();
        if (isConnected()) {
            // The Alipay row is hidden in both branches, so this method never shows it.
            binding.rlAlipay.setVisibility(View.GONE);

            // The WeChat row appears only when a device is connected and DevicePlatform reports
            // the RK platform; otherwise it is hidden.
            boolean supportWechat = DevicePlatform.getInstance().isRKPlatform();
            if (supportWechat)
                binding.wechatInterface.setVisibility(View.VISIBLE);
            else
                binding.wechatInterface.setVisibility(View.GONE);
        } else {
            binding.rlAlipay.setVisibility(View.GONE);
            binding.wechatInterface.setVisibility(View.GONE);
        }

        // Tmall Genie is shown only for Chinese with a CN, TW, MO or HK region: "zh_TW" shows the
        // row, while "en_US" and "zh_SG" hide it.
        if (string.contains("zh_CN") || string.contains("zh_TW") || string.contains("zh_MO") || string.contains("zh_HK"))
            binding.rlTmallGenie.setVisibility(View.VISIBLE);
        else
            binding.rlTmallGenie.setVisibility(View.GONE);
    }

    /**
     * 判断应用是否安装
     */
    private boolean isInstall(Context context, String packageName) {
        // Returns true when getPackageInfo finds the package and false when it throws
        // NameNotFoundException, so the caught exception is the normal "not installed" path.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        boolean isInstall = false;
        try {
            packageManager.getPackageInfo(packageName, 0);
            isInstall = true;
        } catch (PackageManager.NameNotFoundException e) {
            isInstall = false;
        }
        return isInstall;
    }

    /**
     * Builds and shows an auto-quitting dialog whose text and icon depend on a type code; this
     * class passes only 1 and 18. Codes with no matching case keep the builder's defaults.
     */
    private void showAlphaDismissDialog(int type) {
        CustomAutoQuitDialog.Builder builder = new CustomAutoQuitDialog.Builder(this);

        // Only type 28 changes the animation duration; type 28 also hides the message and shows
        // the tick icon.
        if (type == 28)
            builder.setAnimDuration(500);

        CustomAutoQuitDialog autoQuitDialog = builder.create();

        autoQuitDialog.show();

        switch (type) {
            case 18:
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.no_apps_installed));
                builder.setImageRes(R.drawable.icon_cha);
                break;
            case 1:
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.ble_unconnected_device));
                break;
            case 31:
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.device_unbundled_success));
                builder.setImageRes(R.drawable.icon_gou);
                break;
            case 2:
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.no_network));
                break;
            case 32:
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.rate_detecting));
                builder.setImageRes(R.drawable.icon_cha);
                break;
            case 4:
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.syncing_in_background_wait));
                break;
            case 5:
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.discovered_device));
                builder.setImageRes(R.drawable.icon_gou);
                break;
            case 28:
                builder.setMessageVisible(false);
                builder.setImageRes(R.drawable.icon_gou);
                break;
        }

    }
}
