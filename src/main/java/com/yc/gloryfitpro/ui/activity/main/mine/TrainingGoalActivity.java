package com.yc.gloryfitpro.ui.activity.main.mine;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.activity.base.TitleActivity;

public class TrainingGoalActivity extends TitleActivity {
    public TrainingGoalActivity() {
        super(R.string.mine_training_goal);
    }
}
