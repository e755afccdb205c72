package com.yc.gloryfitpro.ui.activity.main.device;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.activity.base.TitleActivity;

public class SmsRemindActivity extends TitleActivity {
    public SmsRemindActivity() {
        super(R.string.sms_reminder);
    }
}
