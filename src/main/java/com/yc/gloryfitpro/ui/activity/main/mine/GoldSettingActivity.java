/*
 * Edits three daily goals: init fills the fields from SPDao, Save parses and checks them, and
 * GoldSettingPresenter (with GoldSettingModelImpl) applies them. The request is made only when all
 * three numbers are positive and the watch is reported connected; otherwise an error text or
 * ShowAlphaDialog is shown and nothing is sent. Only a successful setTodayTargetResult closes the
 * screen, so after a failure the entries stay for another try.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityGoldSettingBinding;
import com.yc.gloryfitpro.model.main.mime.GoldSettingModelImpl;
import com.yc.gloryfitpro.presenter.main.mime.GoldSettingPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.dialog.ShowAlphaDialog;
import com.yc.gloryfitpro.ui.view.main.mime.GoldSettingView;

/**
 * The daily step, calorie and distance goals: shown from SPDao, saved there and sent to the watch.
 */
public class GoldSettingActivity extends BaseActivity<ActivityGoldSettingBinding, GoldSettingPresenter> implements GoldSettingView {

    @Override
    protected GoldSettingPresenter getPresenter() {
        return new GoldSettingPresenter(new GoldSettingModelImpl(), this);
    }

    @Override
    protected void init() {
        addClickListener(R.id.back, R.id.bt_save);
        binding.etStepGoal.setText(String.valueOf(SPDao.getInstance().getStepGoal()));
        binding.etCalorieGoal.setText(String.valueOf(SPDao.getInstance().getCalorieGoal()));
        binding.etDistanceGoal.setText(String.valueOf(SPDao.getInstance().getDistanceGoal()));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.bt_save) {
            int steps = number(binding.etStepGoal.getText().toString());
            int calories = number(binding.etCalorieGoal.getText().toString());
            int distance = number(binding.etDistanceGoal.getText().toString());
            // A field that failed to parse is 0 and blocks the save. For example, steps "8000",
            // calories "" and distance "5" give 8000, 0 and 5, so goal_invalid is shown.
            if (steps <= 0 || calories <= 0 || distance <= 0) {
                showError(getString(R.string.goal_invalid));
            } else if (isConnected()) {
                mPresenter.setTodayTarget(steps, calories, distance);
            } else {
                ShowAlphaDialog.show(1, this);
            }
        }
    }

    /**
     * Turns a field into an int, or 0 for empty, non-numeric or out-of-range text. For example, "
     * 250 " gives 250, while "2.5" and "3000000000" give 0.
     */
    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void setTodayTargetResult(boolean isSuccess) {
        showError(getString(isSuccess ? R.string.setting_success : R.string.setting_fail));
        if (isSuccess) {
            finish();
        }
    }
}
