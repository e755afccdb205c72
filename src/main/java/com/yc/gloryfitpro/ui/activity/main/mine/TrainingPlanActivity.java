package com.yc.gloryfitpro.ui.activity.main.mine;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.activity.base.TitleActivity;

public class TrainingPlanActivity extends TitleActivity {
    public TrainingPlanActivity() {
        super(R.string.mine_training_plan);
    }
}
