package com.yc.gloryfitpro.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.FragmentHomeBinding;
import com.yc.gloryfitpro.entity.home.HomeItemInfo;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseFragment;
import com.yc.gloryfitpro.model.main.home.HomeSyncModelImpl;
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
import com.yc.gloryfitpro.utils.ToastUtils;
import com.yc.utesdk.bean.HeartRateInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: today's totals and the health cards, which FragmentHomeItemAdapter reads from the
 * database; pulling down syncs the watch's records first. The weather, the AI button, the
 * connection help, the totals and the ECG and temperature cards open their screens.
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding, BasePresenter> {
    /** Card kinds shown (HomeItemInfo ids): all the adapter fills from records; body fat (0) has none. */
    private static final int[] CARD_IDS = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};

    private FragmentHomeItemAdapter mAdapter;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /** A heart rate the watch measures now goes to the heart-rate card. */
    private final DeviceRkListener liveHeartRate = new DeviceRkListener() {
        @Override
        public void onHeartRateRealTime(HeartRateInfo info) {
            mAdapter.notifyHeartRateRealTimeItem(info);
        }
    };

    /** The home tab has no presenter of its own yet. */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void init() {
        addClickListener(R.id.ll_weather, R.id.ivChatGpt, R.id.icon_connect_help, R.id.circle_main_sports,
                R.id.circle_main_cal, R.id.circle_main_distance);

        List<HomeItemInfo> items = new ArrayList<>();
        for (int id : CARD_IDS) {
            items.add(new HomeItemInfo(id, 1));
        }
        mAdapter = new FragmentHomeItemAdapter(mContext, items);
        mAdapter.setOnItemClickListener(this::openCard);
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.mRecyclerView.setNestedScrollingEnabled(false);
        binding.mRecyclerView.setAdapter(mAdapter);

        binding.srlMainLayout.setOnRefreshListener(this::syncWatchRecords);
        DeviceRkListenerManager.getInstance().registerListener(liveHeartRate);

        showConnectState(getConnectState());
        appCommonViewModel.bleConnectState.observe(getViewLifecycleOwner(), this::showConnectState);
    }

    /** Pulling down syncs the watch's records into the database, then reloads the cards. */
    private void syncWatchRecords() {
        new HomeSyncModelImpl().doRefreshAsyncTask(disposables, new DisposableObserver<Integer>() {
            @Override
            public void onNext(Integer count) {
                if (count == HomeSyncModelImpl.SYNC_NOT_CONNECTED) {
                    ToastUtils.showShort(mContext, getString(R.string.please_connect_device));
                }
                mAdapter.notifyDataSetChanged();
                binding.srlMainLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                binding.srlMainLayout.setRefreshing(false);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        DeviceRkListenerManager.getInstance().unregisterListener(liveHeartRate);
        super.onDestroyView();
    }

    private void showConnectState(Integer state) {
        int text = state == null || state == 0 ? R.string.ble_unconnected_device
                : state == 2 ? R.string.ble_connected : R.string.ble_connecting;
        binding.tvRefreshConnectStatus.setText(text);
    }

    /** A tapped card opens its details; cards without a screen of their own do nothing. */
    private void openCard(int itemId) {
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
