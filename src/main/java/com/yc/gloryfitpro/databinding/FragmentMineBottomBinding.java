/*
 * Binds the rows of fragment_mine_bottom, whose root must be a LinearLayout. It is built only
 * through bind, which FragmentMineBinding calls with its bottom_ui view.
 */
package com.yc.gloryfitpro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.R;

/**
 * Binding for fragment_mine_bottom, the Mine tab's rows below its header (included as bottom_ui).
 */
public final class FragmentMineBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivHasNewVersionApk;
    /**
     * Typed only as View, so a caller gets no subtype methods without a cast.
     */
    @NonNull
    public final View lyUnbind;
    @NonNull
    public final View rlBand;
    @NonNull
    public final View rlWeekly;
    @NonNull
    public final TextView tvMineSportCalValue;
    @NonNull
    public final TextView tvMineSportDurationValue;
    @NonNull
    public final TextView tvMineSportTimesValue;

    /**
     * All seven views are looked up here, and each throws a NullPointerException naming its id if
     * absent, so a partly filled binding never exists.
     */
    private FragmentMineBottomBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        ivHasNewVersionApk = FragmentMineBinding.find(rootView, R.id.iv_has_new_version_apk);
        lyUnbind = FragmentMineBinding.find(rootView, R.id.ly_unbind);
        rlBand = FragmentMineBinding.find(rootView, R.id.rl_band);
        rlWeekly = FragmentMineBinding.find(rootView, R.id.rl_weekly);
        tvMineSportCalValue = FragmentMineBinding.find(rootView, R.id.tv_mine_sport_cal_value);
        tvMineSportDurationValue = FragmentMineBinding.find(rootView, R.id.tv_mine_sport_duration_value);
        tvMineSportTimesValue = FragmentMineBinding.find(rootView, R.id.tv_mine_sport_times_value);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineBottomBinding bind(@NonNull View rootView) {
        // A root that is not a LinearLayout throws ClassCastException here.
        return new FragmentMineBottomBinding((LinearLayout) rootView);
    }
}
