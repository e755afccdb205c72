package com.yc.gloryfitpro.ui.activity.main.mine;

import android.content.Intent;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityBackgroundPermissionsBinding;
import com.yc.gloryfitpro.ui.activity.base.BaseBindingActivity;
import com.yc.gloryfitpro.ui.activity.main.MainActivity;

/**
 * Asks the user to let the app keep running in the background. Opened on the first start
 * (extra start_activity_from_splash_key), "next" ends the first start and opens the main screen;
 * otherwise it only closes.
 */
public class BackgroundPermissionsActivity extends BaseBindingActivity<ActivityBackgroundPermissionsBinding> {
    public static final String START_FROM_SPLASH = "start_activity_from_splash_key";

    @Override
    public void init() {
        addClickListener(R.id.back, R.id.but_next);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.but_next && getIntent().getBooleanExtra(START_FROM_SPLASH, false)) {
            SPDao.getInstance().setFirstOpenApp(false);
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
