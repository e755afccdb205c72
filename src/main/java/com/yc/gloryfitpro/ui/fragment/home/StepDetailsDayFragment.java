/*
 * Shows one day's step data: a bar chart, daily totals, a list of step segments and a date picker,
 * filled in by a presenter through the view callbacks here. init sets up clicks, the distance
 * unit, the list and the chart touch readout, then subscribes the presenter last. The calendar
 * arrows and the date dialog change the day through the presenter. The list shows at most four
 * rows until the more row is tapped, and allList keeps the full filtered set for that moment.
 */
package com.yc.gloryfitpro.ui.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.RkSupportUtils;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.FragmentDetailsStepDayBinding;
import com.yc.gloryfitpro.entity.home.StepDayListViewInfo;
import com.yc.gloryfitpro.listener.ViewTouchListener;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.StepDayModelImpl;
import com.yc.gloryfitpro.presenter.main.home.StepDayPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseFragment;
import com.yc.gloryfitpro.ui.activity.main.sport.HistoryActivity;
import com.yc.gloryfitpro.ui.adapter.main.home.MyStepDayAdapter;
import com.yc.gloryfitpro.ui.customview.calendar.CalendarDialogCommon;
import com.yc.gloryfitpro.ui.view.main.home.StepDayView;
import com.yc.gloryfitpro.utils.DensityUtil;
import com.yc.gloryfitpro.utils.recycleview.MarginDecoration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StepDetailsDayFragment extends BaseFragment<FragmentDetailsStepDayBinding, StepDayPresenter> implements StepDayView {
    private final String TAG = "StepDetailsDayFragment";
    /**
     * Captured in init from the host; the calendar dialog needs both the context and the activity.
     */
    private Context context;
    private Activity activity;
    private CalendarDialogCommon dialog;
    public MyStepDayAdapter mMyStepDayAdapter;
    /**
     * Rows the adapter actually displays. While paged this is the first four rows of allList;
     * after more is tapped it is all of allList.
     */
    private List<StepDayListViewInfo> mList;
    private final List<StepDayListViewInfo> allList = new ArrayList<>();//分页显示listView, 记录所有的数据

    @Override
    public StepDayPresenter getPresenter() {
        StepDayModelImpl mHeartRateModelImpl = new StepDayModelImpl();
        return new StepDayPresenter(mHeartRateModelImpl, this);
    }

    @Override
    public void init() {
        context = getContext();
        activity = getActivity();
        // onClick below dispatches on these four ids.
        addClickListener(R.id.calendar_back, R.id.calendar_ahead, R.id.rl_more, R.id.other_data_sources);
        showUnit();

        mList = new ArrayList<>();
        mMyStepDayAdapter = new MyStepDayAdapter(mList);
        // A grid with a span of one lays the rows out as a single vertical column.
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 1);
        // A margin of 0 dp, so rows sit with no spacing between them.
        binding.MyListView.addItemDecoration(new MarginDecoration(DensityUtil.dp2px(activity, 0)));
        binding.MyListView.setLayoutManager(mLayoutManager);
        binding.MyListView.setAdapter(mMyStepDayAdapter);
        initChartViewClick();

        // The other-data-sources entry is made visible only when step-count support is reported;
        // otherwise it keeps the visibility the layout gives it.
        if (RkSupportUtils.isSupStepCount()) {
            binding.otherDataSources.setVisibility(View.VISIBLE);
        }
        // Subscribing comes after the adapter, the lists and the chart listener are in place, so
        // data passed to the view callbacks has somewhere to go.
        mPresenter.subscribe();
    }

    private void showUnit() {
        // Sets only the unit label; the distance number itself is shown as showSumData receives
        // it.
        if (SPDao.getInstance().isKmType()) {
            String distanceUnit = getString(R.string.length_unit_kilometer);
            binding.totalDistanceUnit.setText(distanceUnit);
        } else {
            String distanceUnit = getString(R.string.length_unit_mile);
            binding.totalDistanceUnit.setText(distanceUnit);
        }
    }


    private void initChartViewClick() {
        // Touching a bar shows a readout of that bar's time and value. dismiss hides it with
        // INVISIBLE, which keeps its layout space so the rest of the screen does not shift.
        binding.mStepPanelBarView.setTouchListener(new ViewTouchListener() {
            @Override
            public void onResult(String time, String value) {
                binding.llTouchView.setVisibility(View.VISIBLE);
                binding.tvTouchTime.setText(String.valueOf(time));
                binding.tvTouchValue.setText(String.valueOf(value));
            }

            @Override
            public void dismiss() {
                binding.llTouchView.setVisibility(View.INVISIBLE);
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (R.id.calendar_ahead == v.getId()) {
            mPresenter.showAhead();
        } else if (R.id.calendar_back == v.getId()) {
            mPresenter.showBack();
        } else if (R.id.rl_more == v.getId()) {
            // Expands the paged list to every stored row and hides the more row. Paging starts
            // again only when showListView runs next.
            mList.clear();
            mList.addAll(allList);
            mMyStepDayAdapter.notifyDataSetChanged();
            binding.rlMore.setVisibility(View.GONE);
        } else if (R.id.other_data_sources == v.getId()) {
            // Opens the sport history screen with sport type 0 and the other-step-source flag set
            // to true.
            Intent intent = new Intent(getContext(), HistoryActivity.class);
            intent.putExtra("key_sport_type", 0);
            intent.putExtra("key_sport_other_step_source", true);
            startActivity(intent);
        }

    }


    /**
     * Lets the host ask the presenter to open the date picker.
     */
    public void showCalendarDialog() {
        mPresenter.showCalendarDialog();
    }


    @Override
    public void showStepChart(int[] steps) {
        binding.mStepPanelBarView.update(steps);
    }

    @Override
    public void showListView(List<StepDayListViewInfo> entityList) {
        if (mList != null && entityList != null) {
            Iterator<StepDayListViewInfo> iterator = entityList.iterator();
            while (iterator.hasNext()) {
                StepDayListViewInfo info = iterator.next();
                // Drops segments whose start equals their end and which report more than 200
                // steps. It removes them through the iterator from the list passed in, so the
                // caller's list loses them too. Example: start and end equal with 350 steps is
                // removed; 350 steps with a later end stays, and 150 steps with equal start and
                // end stays.
                if (info.getStartTime() == info.getEndTime() && info.getStep()>200){
                    iterator.remove();
                }
            }
            mList.clear();
            allList.clear();
            allList.addAll(entityList);
            //分页显示
            if (allList.size() > 4) {
                binding.rlMore.setVisibility(View.VISIBLE);
                for (int i = 0; i < 4; i++) {
                    mList.add(allList.get(i));
                }
            }else {
                binding.rlMore.setVisibility(View.GONE);
                mList.addAll(allList);
            }
            UteLog.e("步数 Adapter notifyDataSetChanged = -------------------- ");
            // A full refresh, because both the count and the contents of mList may have changed.
            mMyStepDayAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showSumData(int todayDynamic, int totalStep, float totalDistance, float totalCalories) {
        // today_dynamic is a format string whose placeholder is filled with todayDynamic.
        binding.todayDynamic.setText(String.format(getString(R.string.today_dynamic), todayDynamic));
        binding.totalStep.setText(String.valueOf(totalStep));//这个是每天的总步数
        // Distance and calories go through String.valueOf with no rounding: 3.5 shows as 3.5 and 3
        // shows as 3.0.
        binding.totalDistance.setText(String.valueOf(totalDistance));
        binding.totalCalories.setText(String.valueOf(totalCalories));

    }

    @Override
    public void showCalendar(String currentCalendarString) {
        // Null or empty text leaves the previous date label in place.
        if (!TextUtils.isEmpty(currentCalendarString)) {
            binding.tvCalendar.setText(currentCalendarString);
        }
    }

    @Override
    public void showCalendarDialog(List<String> list) {
        // The dialog is built once, on the first call that has a live activity. Later calls reuse
        // it and do not hand it the newly passed list.
        if (dialog == null  && activity!=null) {
            dialog = new CalendarDialogCommon(activity, list, ContextCompat.getColor(activity, R.color.oxygen_bg_color));
            dialog.setContext(context);
            dialog.setDialogType(5);
            dialog.setDialogDismiss(new CalendarDialogCommon.DialogDismiss() {
                // After a new date is picked, the presenter is asked to show the step data again.
                @Override
                public void newSelectDate() {
                    //新选择的日期
                    mPresenter.showStepData();
                }
            });
        }
        // isAdded keeps the same dialog fragment from being shown again while it is still
        // attached.
        if(!dialog.isAdded())
            dialog.show(activity.getFragmentManager(), "");
    }

}
