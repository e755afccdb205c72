/*
 * Lists past workouts. init reads the sport type and the step-source flag from the launching
 * intent and passes them to HistoryPresenter.queryHistory, which answers through showHistory.
 * showHistory turns each record into one text row for a plain ArrayAdapter list, and shows an
 * empty-state text when there are no rows.
 */
package com.yc.gloryfitpro.ui.activity.main.sport;

import android.view.View;
import android.widget.ArrayAdapter;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.databinding.ActivityHistoryBinding;
import com.yc.gloryfitpro.model.upload.DownLoadModelImpl;
import com.yc.gloryfitpro.presenter.main.sport.HistoryPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.view.main.sport.HistoryView;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.UnitUtils;
import com.yc.gloryfitpro.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Workout and step history, opened from the steps of a day (extras key_sport_type, 0 for every
 * type, and key_sport_other_step_source, only the workouts that counted steps).
 */
public class HistoryActivity extends BaseActivity<ActivityHistoryBinding, HistoryPresenter> implements HistoryView {
    @Override
    protected HistoryPresenter getPresenter() {
        return new HistoryPresenter(new DownLoadModelImpl(), this);
    }

    @Override
    protected void init() {
        addClickListener(R.id.back);
        // Without extras, type 0 and false are sent.
        mPresenter.queryHistory(getIntent().getIntExtra("key_sport_type", 0), getIntent().getBooleanExtra("key_sport_other_step_source", false));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    /** Each row: start, type, duration, steps, distance in the chosen unit and kcal. */
    @Override
    public void showHistory(List<SportDataDao> list) {
        String[] types = getResources().getStringArray(R.array.sport_type_names);
        // The distance unit is read once per call, so every row of one list uses the same unit.
        boolean km = SPDao.getInstance().isKmType();
        List<String> rows = new ArrayList<>();
        for (SportDataDao sport : list) {
            // The stored distance is divided by 1000, e.g. 2500 gives 2.50 km, then converted to
            // miles when the kilometre setting is off.
            float distance = km ? sport.getDistance() / 1000f : UnitUtils.kmToMile2(sport.getDistance() / 1000f);
            // Type values of 0 or below, or not below the length of the names array, fall back to
            // entry 0, so an unknown type never indexes past the array.
            int type = sport.getSportsType() > 0 && sport.getSportsType() < types.length ? sport.getSportsType() : 0;
            // The start is reformatted from yyyyMMddHHmmss to yyyy-MM-dd HH:mm, and the distance
            // uses Locale.US with two decimals, so the decimal mark is always a dot.
            rows.add(CalendarUtil.convertDateFormUniversal(sport.getStartDate(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm") + "  " + types[type] + "\n"
                    + getString(R.string.history_row, Utils.secToDetailHMS(sport.getDuration()), sport.getStep(),
                    String.format(Locale.US, "%.2f", distance), getString(km ? R.string.length_unit_kilometer : R.string.length_unit_mile), sport.getCalories()));
        }
        // An empty list still gets an empty adapter set, replacing any earlier rows.
        binding.tvNoHistory.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        binding.lvHistory.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
