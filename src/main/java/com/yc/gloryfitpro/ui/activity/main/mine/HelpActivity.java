package com.yc.gloryfitpro.ui.activity.main.mine;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.activity.base.TitleActivity;

public class HelpActivity extends TitleActivity {
    public HelpActivity() {
        super(R.string.mine_help_center);
    }
}
