package com.yc.gloryfitpro.ui.activity.main.mine;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.activity.base.TitleActivity;

public class GoldSettingActivity extends TitleActivity {
    public GoldSettingActivity() {
        super(R.string.mine_sport_goal);
    }
}
