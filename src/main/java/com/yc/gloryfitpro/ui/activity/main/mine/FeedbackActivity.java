package com.yc.gloryfitpro.ui.activity.main.mine;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.activity.base.TitleActivity;

public class FeedbackActivity extends TitleActivity {
    public FeedbackActivity() {
        super(R.string.mine_feedback);
    }
}
