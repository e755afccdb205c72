package com.yc.gloryfitpro.ui.activity.main.mine;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.activity.base.TitleActivity;

public class WeekReportActivity extends TitleActivity {
    public WeekReportActivity() {
        super(R.string.mine_weekly_report);
    }
}
