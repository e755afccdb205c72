package com.yc.gloryfitpro.ui.activity.main.home;

import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityConnectHelpBinding;
import com.yc.gloryfitpro.ui.activity.base.BaseBindingActivity;

/**
 * What to try when the watch cannot be found or connected.
 */
public class ConnectHelpActivity extends BaseBindingActivity<ActivityConnectHelpBinding> {
    @Override
    protected void init() {
        addClickListener(R.id.back);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
