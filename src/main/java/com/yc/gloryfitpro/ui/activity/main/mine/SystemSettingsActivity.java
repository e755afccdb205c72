/*
 * Settings screen whose rows each trigger one action through SystemSettingsPresenter, built with
 * SystemSettingsModelImpl; the answers arrive in showGetAppVersionResult and loggedOut. The
 * version query is made only while a network is available. The user agreement opens locally,
 * logging out goes straight to the presenter, and deleting the account waits for confirmation in a
 * two-button dialog.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.content.Intent;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivitySystemSettingsBinding;
import com.yc.gloryfitpro.model.main.mime.SystemSettingsModelImpl;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;
import com.yc.gloryfitpro.presenter.main.mine.SystemSettingsPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.activity.login.LoginActivity;
import com.yc.gloryfitpro.ui.dialog.NoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.dialog.ShowAlphaDialog;
import com.yc.gloryfitpro.ui.dialog.UpdateTipDialog;
import com.yc.gloryfitpro.ui.view.main.mine.SystemSettingsView;
import com.yc.gloryfitpro.utils.NetworkUtils;

/**
 * The app's settings: about (with the update check), the user agreement, log out and delete the
 * account.
 */
public class SystemSettingsActivity extends BaseActivity<ActivitySystemSettingsBinding, SystemSettingsPresenter> implements SystemSettingsView {
    @Override
    protected SystemSettingsPresenter getPresenter() {
        return new SystemSettingsPresenter(new SystemSettingsModelImpl(), this);
    }

    @Override
    protected void init() {
        addClickListener(R.id.back, R.id.tv_about, R.id.tv_user_agreement, R.id.tv_logout, R.id.tv_delete_account);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.tv_about) {
            // Checked first so that no query is made offline; ShowAlphaDialog is shown instead.
            if (NetworkUtils.getInstance().isNetworkAvailable()) {
                mPresenter.getAppNewVersion();
            } else {
                ShowAlphaDialog.show(2, this);
            }
        } else if (id == R.id.tv_user_agreement) {
            startActivity(new Intent(this, UserAgreementActivity.class));
        } else if (id == R.id.tv_logout) {
            // Logging out asks for no confirmation, unlike the account deletion below.
            mPresenter.logout();
        } else if (id == R.id.tv_delete_account) {
            NoTitleDoubleDialog dialog = new NoTitleDoubleDialog(this);
            dialog.show();
            dialog.setComment1(getString(R.string.settings_delete_account_tip));
            // Confirm closes the dialog and then asks the presenter to delete the account; Cancel
            // only closes the dialog.
            dialog.setPositiveButton(getString(R.string.txt_confirm), (d, which) -> {
                d.dismiss();
                mPresenter.deleteAccount();
            });
            dialog.setNegativeButton(getString(R.string.cancel), (d, which) -> d.dismiss());
        }
    }

    /** A flag above 0 names the newer version, offered as on the main screen; otherwise this one is the newest. */
    @Override
    public void showGetAppVersionResult(GetAppVersionResult result) {
        if (result.getFlag() > 0) {
            UpdateTipDialog.showAppVersion(this, result);
        } else {
            showError(getString(R.string.settings_app_newest));
        }
    }

    /** As when the login has lapsed: the login screen opens over the main screen. */
    @Override
    public void loggedOut() {
        startActivity(new Intent(this, LoginActivity.class));
        // finish() removes this screen from the back stack, so leaving the login screen does not
        // return to settings.
        finish();
    }
}
