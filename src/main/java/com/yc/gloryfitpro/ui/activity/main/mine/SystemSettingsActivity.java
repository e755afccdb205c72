package com.yc.gloryfitpro.ui.activity.main.mine;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.activity.base.TitleActivity;

public class SystemSettingsActivity extends TitleActivity {
    public SystemSettingsActivity() {
        super(R.string.mine_settings);
    }
}
