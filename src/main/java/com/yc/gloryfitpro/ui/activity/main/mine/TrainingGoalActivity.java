package com.yc.gloryfitpro.ui.activity.main.mine;

import android.content.Intent;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityTrainingGoalBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.ui.activity.base.BaseBindingActivity;

/**
 * The training goal, workouts a week. Saving it marks the training as set, so the Mine tab's
 * training row opens the plan from then on, and opens the plan.
 */
public class TrainingGoalActivity extends BaseBindingActivity<ActivityTrainingGoalBinding> {
    @Override
    protected void init() {
        addClickListener(R.id.back, R.id.but_save);
        binding.etTrainingGoal.setText(String.valueOf(SPDao.getInstance().getTrainingGoal()));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.but_save) {
            int goal;
            try {
                goal = Integer.parseInt(binding.etTrainingGoal.getText().toString().trim());
            } catch (NumberFormatException e) {
                goal = 0;
            }
            if (goal < 1 || goal > 14) {
                showError(getString(R.string.training_goal_invalid));
                return;
            }
            UteLog.d("训练目标 = " + goal);
            SPDao.getInstance().setTrainingGoal(goal);
            SPDao.getInstance().setHasSetTrainingSetting(true);
            startActivity(new Intent(this, TrainingPlanActivity.class));
            finish();
        }
    }
}
