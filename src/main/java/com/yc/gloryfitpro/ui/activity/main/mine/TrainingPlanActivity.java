/*
 * Shows progress toward the weekly training goal. init asks TrainingPlanPresenter (built with
 * DownLoadModelImpl) for data through subscribe, and showWeekWorkouts fills a text and a progress
 * bar from the count it receives and the goal in SPDao. Change goal swaps this screen for
 * TrainingGoalActivity, whose save opens a new plan screen.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.content.Intent;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityTrainingPlanBinding;
import com.yc.gloryfitpro.model.upload.DownLoadModelImpl;
import com.yc.gloryfitpro.presenter.main.mine.TrainingPlanPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.view.main.mine.TrainingPlanView;

/**
 * The training goal against this week's workouts; Change goal goes back to the goal.
 */
public class TrainingPlanActivity extends BaseActivity<ActivityTrainingPlanBinding, TrainingPlanPresenter> implements TrainingPlanView {
    @Override
    protected TrainingPlanPresenter getPresenter() {
        return new TrainingPlanPresenter(new DownLoadModelImpl(), this);
    }

    @Override
    protected void init() {
        addClickListener(R.id.back, R.id.tv_change_goal);
        mPresenter.subscribe();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.tv_change_goal) {
            // finish() keeps only one of the goal and plan screens on the back stack.
            startActivity(new Intent(this, TrainingGoalActivity.class));
            finish();
        }
    }

    @Override
    public void showWeekWorkouts(int count, String duration) {
        // Read on each call, so a goal changed in the meantime is used.
        int goal = SPDao.getInstance().getTrainingGoal();
        binding.tvTrainingProgress.setText(getString(R.string.training_progress, count, goal, duration));
        binding.pbTrainingProgress.setMax(goal);
        // Capped at the goal: 5 workouts against a goal of 3 fill the bar at 3 of 3, while the
        // text is still given 5.
        binding.pbTrainingProgress.setProgress(Math.min(count, goal));
    }
}
