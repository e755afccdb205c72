package com.yc.gloryfitpro.ui.activity.login;

import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityRegisterBinding;
import com.yc.gloryfitpro.ui.activity.base.BaseBindingActivity;
import com.yc.gloryfitpro.ui.fragment.login.RegisterFragment;

/**
 * Holds the register form. The form needs the stored consent and this page's loading cover; on
 * success it returns the new account to LoginActivity (result code 10012).
 */
public class RegisterActivity extends BaseBindingActivity<ActivityRegisterBinding> {

    @Override
    public void init() {
        addClickListener(R.id.back);
        RegisterFragment registerFragment = RegisterFragment.newInstance();
        registerFragment.setIvCheckPrivacyPolicy(SPDao.getInstance().getAgreePrivacyPolicy());
        registerFragment.setLoginView(binding.flProgress);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, registerFragment).commit();
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
