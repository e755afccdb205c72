package com.yc.gloryfitpro.ui.activity.main.device;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.activity.base.TitleActivity;

public class CallRemindActivity extends TitleActivity {
    public CallRemindActivity() {
        super(R.string.call_reminder);
    }
}
