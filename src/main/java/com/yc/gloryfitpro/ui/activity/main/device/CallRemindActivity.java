package com.yc.gloryfitpro.ui.activity.main.device;

import android.Manifest;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;

/**
 * The call reminder switch: while it is on, RemindReceiver shows each incoming call on the watch.
 * Rejecting it there ends the call (ANSWER_PHONE_CALLS).
 */
public class CallRemindActivity extends RemindBaseActivity {
    @Override
    protected int titleRes() {
        return R.string.call_reminder;
    }

    @Override
    protected String[] permissions() {
        return new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_CONTACTS, Manifest.permission.ANSWER_PHONE_CALLS};
    }

    @Override
    protected void initRemind() {
        binding.swRemind.setVisibility(View.VISIBLE);
        binding.swRemind.setText(R.string.call_reminder);
        binding.swRemind.setChecked(SPDao.getInstance().getCallRemindSwitch());
        binding.swRemind.setOnCheckedChangeListener((button, isChecked) -> SPDao.getInstance().setCallRemindSwitch(isChecked));
    }
}
