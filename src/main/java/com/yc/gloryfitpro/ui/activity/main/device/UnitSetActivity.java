package com.yc.gloryfitpro.ui.activity.main.device;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.activity.base.TitleActivity;

public class UnitSetActivity extends TitleActivity {
    public UnitSetActivity() {
        super(R.string.mine_unit_settings);
    }
}
