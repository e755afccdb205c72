/*
 * Builds its view in code as a single padded TextView rather than a layout. The query runs once,
 * when the view is created, so workouts stored later only show when the view is created again.
 */
package com.yc.gloryfitpro.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.utils.Utils;

import java.util.List;

/**
 * The sport screen's page: the workouts stored from the watch, newest first, one line each
 * (start, duration, kcal).
 */
public class SportFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView list = new TextView(inflater.getContext());
        // 16 dp in pixels: at a density of 2.0 this is 32 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        list.setPadding(padding, padding, padding, padding);
        List<SportDataDao> sports = GreenDaoHelper.getInstance().queryAllSportInfoDao(2);
        // A null or empty result shows the no-workouts text instead.
        if (sports == null || sports.isEmpty()) {
            list.setText(R.string.no_workouts);
            return list;
        }
        StringBuilder text = new StringBuilder();
        for (SportDataDao sport : sports) {
            // Each line holds the start date, the duration formatted by secToDetailHMS and the
            // calories with the kcal word, separated by two spaces, in the order the query returns
            // them.
            text.append(sport.getStartDate()).append("  ").append(Utils.secToDetailHMS(sport.getDuration()))
                    .append("  ").append(sport.getCalories()).append(' ').append(getString(R.string.kcal_word)).append('\n');
        }
        list.setText(text);
        return list;
    }
}
