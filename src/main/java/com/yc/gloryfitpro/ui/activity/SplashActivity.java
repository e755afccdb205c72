package com.yc.gloryfitpro.ui.activity;

import android.content.Intent;
import android.view.View;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivitySplashBinding;
import com.yc.gloryfitpro.model.NetWorkModel;
import com.yc.gloryfitpro.ui.activity.base.BaseBindingActivity;
import com.yc.gloryfitpro.ui.activity.login.LoginActivity;
import com.yc.gloryfitpro.ui.activity.main.MainActivity;

/**
 * The launcher. Until the privacy policy is accepted, and on the first open, the login screen
 * comes next (it asks for consent and lets the user skip login); afterwards the main screen.
 */
public class SplashActivity extends BaseBindingActivity<ActivitySplashBinding> {

    @Override
    protected void init() {
        boolean agree = SPDao.getInstance().getAgreePrivacyPolicy();
        if (agree) {
            // The country lookup goes to the vendor's server, so only with consent.
            new NetWorkModel().requestCountryIsoCode();
        }
        if (!agree || SPDao.getInstance().getFirstOpenApp()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    public void onClick(View v) {
    }
}
