package com.yc.gloryfitpro.watchface.ui;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.activity.base.TitleActivity;

public class OnlineDialActivity extends TitleActivity {
    public OnlineDialActivity() {
        super(R.string.mine_watch_face);
    }
}
