package com.yc.gloryfitpro.ui.activity.main.home;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.activity.base.TitleActivity;

public class ConnectHelpActivity extends TitleActivity {
    public ConnectHelpActivity() {
        super(R.string.connect_help_title);
    }
}
