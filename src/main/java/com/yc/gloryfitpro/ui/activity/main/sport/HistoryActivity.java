package com.yc.gloryfitpro.ui.activity.main.sport;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.activity.base.TitleActivity;

/**
 * Workout and step history, opened from the steps of a day (extras key_sport_type and
 * key_sport_other_step_source).
 */
public class HistoryActivity extends TitleActivity {
    public HistoryActivity() {
        super(R.string.title_step_history);
    }
}
