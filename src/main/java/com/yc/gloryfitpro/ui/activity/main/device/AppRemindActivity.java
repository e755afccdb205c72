package com.yc.gloryfitpro.ui.activity.main.device;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.activity.base.TitleActivity;

public class AppRemindActivity extends TitleActivity {
    public AppRemindActivity() {
        super(R.string.app_reminder);
    }
}
