package com.yc.gloryfitpro.ui.activity.main.mine;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.activity.base.TitleActivity;

public class StravaActivity extends TitleActivity {
    public StravaActivity() {
        super(R.string.third_party_strava);
    }
}
