/*
 * init wires the screen: click ids, one adapter card per CARD_IDS entry, the pull-to-refresh hook
 * to the presenter, watchListener on DeviceRkListenerManager, and an observer on the shared
 * connection state. Live readings from the watch are saved through the presenter and then the
 * matching card is refreshed. Pulls end in refreshFinished, and today's totals arrive through
 * updateTodayStep. onDestroyView undoes the presenter subscription and the listener registration
 * made in init.
 */
package com.yc.gloryfitpro.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.FragmentHomeBinding;
import com.yc.gloryfitpro.entity.home.HomeItemInfo;
import com.yc.gloryfitpro.model.main.MainHomeModelImpl;
import com.yc.gloryfitpro.presenter.main.MainHomePresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseFragment;
import com.yc.gloryfitpro.rksdk.listener.DeviceRkListener;
import com.yc.gloryfitpro.rksdk.listener.DeviceRkListenerManager;
import com.yc.gloryfitpro.ui.activity.main.home.ChatGPTActivity;
import com.yc.gloryfitpro.ui.activity.main.home.ConnectHelpActivity;
import com.yc.gloryfitpro.ui.activity.main.home.DetailsTemperatureActivity;
import com.yc.gloryfitpro.ui.activity.main.home.EcgMeasureActivity;
import com.yc.gloryfitpro.ui.activity.main.home.StepDetailsActivity;
import com.yc.gloryfitpro.ui.activity.main.home.WeatherActivity;
import com.yc.gloryfitpro.ui.activity.main.sport.SportActivity;
import com.yc.gloryfitpro.ui.adapter.main.FragmentHomeItemAdapter;
import com.yc.gloryfitpro.ui.view.main.MainHomeView;
import com.yc.gloryfitpro.utils.ToastUtils;
import com.yc.utesdk.bean.BloodPressureInfo;
import com.yc.utesdk.bean.HeartRateInfo;
import com.yc.utesdk.bean.MoodPressureFatigueInfo;
import com.yc.utesdk.bean.OxygenInfo;
import com.yc.utesdk.bean.StepOneDayAllInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Home tab: today's totals and the health cards, which FragmentHomeItemAdapter reads from the
 * database; pulling down syncs the watch's records first. A measurement the watch finishes is
 * stored and its card refreshed; when the watch connects, MainHomePresenter reports it. The
 * weather, the AI button, the connection help, the totals and the ECG and temperature cards open
 * their screens.
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding, MainHomePresenter> implements MainHomeView {
    /** Card kinds shown (HomeItemInfo ids): all the adapter fills from records; body fat (0) has none. */
    private static final int[] CARD_IDS = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};

    /**
     * Created in init before watchListener is registered, because every callback except
     * onStepChange uses it.
     */
    private FragmentHomeItemAdapter mAdapter;
    /**
     * The state last passed to showConnectState (null stored as 0), kept to spot a change into
     * connected (2).
     */
    private int lastConnectState;
    /** What the watch measures now goes to its card. */
    private final DeviceRkListener watchListener = new DeviceRkListener() {
        @Override
        public void onHeartRateRealTime(HeartRateInfo info) {
            // Heart rate goes straight to its card, with no saveTestData call.
            mAdapter.notifyHeartRateRealTimeItem(info);
        }

        @Override
        public void onStepChange(StepOneDayAllInfo info) {
            // Steps go to the presenter rather than to a card.
            mPresenter.updateStepOneDayAllInfo(info);
        }

        @Override
        public void onBloodPressureRealTime(BloodPressureInfo info) {
            // Saved before the notify so that card 3 shows the new reading when it reads the
            // records again.
            mPresenter.saveTestData(info);
            mAdapter.notifyItemView(3);
        }

        @Override
        public void onOxygenRealTime(OxygenInfo info) {
            mPresenter.saveTestData(info);
            mAdapter.notifyItemView(4);
        }

        @Override
        public void onMoodPressureRealTime(MoodPressureFatigueInfo info) {
            mPresenter.saveTestData(info);
            mAdapter.notifyItemView(9);
        }

        @Override
        public void onEcgRefreshHome() {
            // Only a redraw of card 5 happens here; nothing is saved.
            mAdapter.notifyItemView(5);
        }
    };

    @Override
    protected MainHomePresenter getPresenter() {
        return new MainHomePresenter(new MainHomeModelImpl(), this);
    }

    @Override
    protected void init() {
        // These ids are exactly the ones onClick handles.
        addClickListener(R.id.ll_weather, R.id.ivChatGpt, R.id.icon_connect_help, R.id.circle_main_sports,
                R.id.circle_main_cal, R.id.circle_main_distance);

        List<HomeItemInfo> items = new ArrayList<>();
        // Cards appear in CARD_IDS order.
        for (int id : CARD_IDS) {
            items.add(new HomeItemInfo(id, 1));
        }
        mAdapter = new FragmentHomeItemAdapter(mContext, items);
        mAdapter.setOnItemClickListener(this::openCard);
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.mRecyclerView.setNestedScrollingEnabled(false);
        binding.mRecyclerView.setAdapter(mAdapter);

        // The presenter does the sync, and refreshFinished then stops the spinner.
        binding.srlMainLayout.setOnRefreshListener(mPresenter::doRefresh);
        // Registered after mAdapter exists and removed in onDestroyView.
        DeviceRkListenerManager.getInstance().registerListener(watchListener);
        mPresenter.getTodayStep();

        // Seeded before the first showConnectState so that an already connected watch does not
        // count as a new connection. For example, if the state is 2 here, neither this call nor
        // the observer's first delivery of 2 calls onWatchConnected.
        lastConnectState = getConnectState();
        showConnectState(lastConnectState);
        appCommonViewModel.bleConnectState.observe(getViewLifecycleOwner(), this::showConnectState);
    }

    /** After a pull: the cards read the synced records again. */
    @Override
    public void refreshFinished(int count) {
        // When the watch is not connected a toast appears, but the list and the spinner are still
        // reset below.
        if (count == MainHomeModelImpl.SYNC_NOT_CONNECTED) {
            ToastUtils.showShort(mContext, getString(R.string.please_connect_device));
        }
        // Every card is redrawn because any of them may have new records.
        mAdapter.notifyDataSetChanged();
        binding.srlMainLayout.setRefreshing(false);
    }

    @Override
    public void updateTodayStep(int steps, int calories, int distance) {
        binding.topUi.tvSteps.setText(String.valueOf(steps));
        binding.topUi.tvCalories.setText(String.valueOf(calories));
        // Metres shown as km with two decimals and a dot separator: 1234 gives "1.23".
        binding.topUi.tvDistance.setText(String.format(Locale.US, "%.2f", distance / 1000f));
        // The goals set on the sport-goal screen (distance in km, the total in metres).
        SPDao sp = SPDao.getInstance();
        binding.topUi.circleMainSports.setProgress(steps, sp.getStepGoal());
        binding.topUi.circleMainCal.setProgress(calories, sp.getCalorieGoal());
        // The goal is in km, so it is scaled to metres: a goal of 5 becomes 5000 against a
        // distance of 1234.
        binding.topUi.circleMainDistance.setProgress(distance, sp.getDistanceGoal() * 1000);
    }

    @Override
    public void onDestroyView() {
        // Undoes init's presenter subscription and listener registration before the view goes.
        mPresenter.unSubscribe();
        DeviceRkListenerManager.getInstance().unregisterListener(watchListener);
        super.onDestroyView();
    }

    private void showConnectState(Integer state) {
        // Only a change into 2 from another state calls onWatchConnected; a repeated 2 does not.
        if (state != null && state == 2 && lastConnectState != 2) {
            mPresenter.onWatchConnected();
        }
        lastConnectState = state == null ? 0 : state;
        // null or 0 shows unconnected, 2 shows connected, and any other value shows connecting.
        int text = state == null || state == 0 ? R.string.ble_unconnected_device
                : state == 2 ? R.string.ble_connected : R.string.ble_connecting;
        binding.tvRefreshConnectStatus.setText(text);
    }

    /** A tapped card opens its details; cards without a screen of their own do nothing. */
    private void openCard(int itemId) {
        // Only cards 5 and 6 open a screen.
        if (itemId == 5) {
            startActivity(new Intent(mContext, EcgMeasureActivity.class));
        } else if (itemId == 6) {
            startActivity(new Intent(mContext, DetailsTemperatureActivity.class));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_weather) {
            startActivity(new Intent(mContext, WeatherActivity.class));
        } else if (id == R.id.ivChatGpt) {
            startActivity(new Intent(mContext, ChatGPTActivity.class));
        } else if (id == R.id.icon_connect_help) {
            startActivity(new Intent(mContext, ConnectHelpActivity.class));
        } else if (id == R.id.circle_main_sports) {
            startActivity(new Intent(mContext, StepDetailsActivity.class));
        } else if (id == R.id.circle_main_cal || id == R.id.circle_main_distance) {
            startActivity(new Intent(mContext, SportActivity.class));
        }
    }
}
