package com.yc.gloryfitpro.ui.view.main.mine;

import com.yc.gloryfitpro.ui.base.BaseView;

public interface TrainingPlanView extends BaseView {
    /** This week's workouts (from Monday) and their duration, HH:mm:ss. */
    void showWeekWorkouts(int count, String duration);
}
