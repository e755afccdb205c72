package com.yc.gloryfitpro.ui.activity.main.device;

import android.Manifest;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;

/**
 * The SMS reminder switch: while it is on, RemindReceiver shows each SMS the phone receives on the
 * watch (with the sender's name from the contacts).
 */
public class SmsRemindActivity extends RemindBaseActivity {
    @Override
    protected int titleRes() {
        return R.string.sms_reminder;
    }

    @Override
    protected String[] permissions() {
        return new String[]{Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CONTACTS};
    }

    @Override
    protected void initRemind() {
        binding.swRemind.setVisibility(View.VISIBLE);
        binding.swRemind.setText(R.string.sms_reminder);
        binding.swRemind.setChecked(SPDao.getInstance().getSmsRemindSwitch());
        binding.swRemind.setOnCheckedChangeListener((button, isChecked) -> SPDao.getInstance().setSmsRemindSwitch(isChecked));
    }
}
