/*
 * Static explanation screen bound through ActivityEcgDescribeBinding. Its only action is the back
 * control, which init registers and onClick matches by id to close the activity.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityEcgDescribeBinding;
import com.yc.gloryfitpro.ui.activity.base.BaseBindingActivity;

/**
 * What the ECG measurement and its labels mean.
 */
public class EcgDescribeActivity extends BaseBindingActivity<ActivityEcgDescribeBinding> {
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
