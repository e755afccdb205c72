package com.yc.gloryfitpro.ui.activity.main.device;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.activity.base.TitleActivity;

public class SmsReplyActivity extends TitleActivity {
    public SmsReplyActivity() {
        super(R.string.sms_quick_reply);
    }
}
