/*
 * Lists world clocks (city name plus time-zone offset) held in mAlarmList, which is the list the
 * recycler adapter displays. When connected at start, it asks the device how many clocks it
 * supports, then reads the device's list, and each reply replaces the local list and updates the
 * empty-state and add-button views. Adding goes through a region-picker activity whose result is
 * inserted at the top, deleting is done by swiping; both then send the whole list to the device. A
 * main-thread Handler redraws the list every two seconds until onDestroy.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.WorldClockInfoBean;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.databinding.ActivityWorldClockAlarmBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.WorldClockModelImpl;
import com.yc.gloryfitpro.presenter.main.device.WorldClockPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.device.WorldClockRecyclerAdapter;
import com.yc.gloryfitpro.ui.dialog.CustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.view.main.device.WorldClockView;
import com.yc.gloryfitpro.utils.AlarmUtil;
import com.yc.gloryfitpro.utils.DensityUtil;
import com.yc.gloryfitpro.utils.LanguageUtils;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.TimeFormatUtils;
import com.yc.gloryfitpro.utils.remind.SpaceItemDecoration;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WorldClockInfo;

import java.util.ArrayList;
import java.util.List;

public class WorldClockActivity extends BaseActivity<ActivityWorldClockAlarmBinding, WorldClockPresenter> implements WorldClockView {
    private final String TAG = "WorldClockActivity";
    /**
     * This same instance is handed to the adapter, so it is only mutated in place (add, remove,
     * clear, addAll) and never reassigned, each time followed by notifyDataSetChanged.
     */
    private List<WorldClockInfo> mAlarmList = new ArrayList<>();
    private WorldClockRecyclerAdapter mAlarmRecyclerAdapter;

    /**
     * Starts at 3 and is replaced by the device's supported count when that query succeeds; it
     * limits both the add icon and the picker result.
     */
    private int maxCount = 3;

    private ActivityResultLauncher<Intent> resultLauncher = null;
    private float currentTimeZone;//当前时区

    @Override
    public void init() {
        addClickListener(R.id.back, R.id.iv_clock_add, R.id.bt_clock_add);
        currentTimeZone = TimeFormatUtils.getTimeZone();
        UteLog.i(TAG, "当前时区 = response.isSuccess() getTimeZone = " + currentTimeZone);

        initView();
        initRecycleView();
        initActivityResult();

        // Call chain: count query, then querySupportWorldClockCountResult, then queryWorldClock,
        // then queryWorldClockResult, which hides the loading view. When disconnected, the list
        // stays empty and initView has already shown the empty state.
        if (isConnected()) {
            showLoading();
            mPresenter.querySupportWorldClockCount();
        }

        //定时刷新列表
        handler.sendEmptyMessageDelayed(REFRESH_LIST, REFRESH_LIST_TIME);

    }

    private void initView() {
        //没有闹钟
        if (mAlarmList.size() == 0) {
            binding.rlNoClock.setVisibility(View.VISIBLE);
        } else {
            binding.rlNoClock.setVisibility(View.GONE);
        }
        //数量达到上限时隐藏添加按钮
        if (mAlarmList.size() >= maxCount) {
            binding.ivClockAdd.setVisibility(View.GONE);
        } else {
            binding.ivClockAdd.setVisibility(View.VISIBLE);
        }
    }

    private void initRecycleView() {

        // Each item gets 15 dp of spacing on the left, right and bottom.
        Rect rect = new Rect();
        rect.left = DensityUtil.dip2px(15);
        rect.right = DensityUtil.dip2px(15);
        rect.bottom = DensityUtil.dip2px(15);
        binding.mRecyclerView.addItemDecoration(new SpaceItemDecoration(rect));
        // The adapter receives the list instance itself, not a copy, which is why later edits only
        // need a notify.
        mAlarmRecyclerAdapter = new WorldClockRecyclerAdapter(WorldClockActivity.this, mAlarmList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(WorldClockActivity.this);
        binding.mRecyclerView.setLayoutManager(layoutManager);
        // Drag is turned off, and removal happens through the swipe menu set up below.
        binding.mRecyclerView.setLongPressDragEnabled(false);

        binding.mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        binding.mRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        binding.mRecyclerView.setOnItemClickListener(mOnItemClickListener);
        binding.mRecyclerView.setAdapter(mAlarmRecyclerAdapter);
    }

    private void initActivityResult() {
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Once the list is at maxCount, a picker result is ignored and only the views are
            // refreshed, so the list never grows past the device limit.
            if (mAlarmList.size() >= maxCount) {
                initView();
                return;
            }
            if (result != null && result.getData() != null) {
                Intent intent = result.getData();
                // The picker returns a WorldClockInfoBean under "select_result_region"; a cancel
                // or missing data leaves the list untouched.
                WorldClockInfoBean infoBean = (WorldClockInfoBean)intent.getSerializableExtra("select_result_region");
                if (infoBean != null) {
                    WorldClockInfo worldClockInfo = new WorldClockInfo();
                    worldClockInfo.setCityName(infoBean.getRegionName());
                    // The region's time text is turned into a float offset by AlarmUtil.
                    worldClockInfo.setTimeZone(AlarmUtil.transformToTimeFloat(infoBean.getRegionTime()));
                    UteLog.e(TAG, "选择的时区 = " + new Gson().toJson(worldClockInfo));
                    // Inserted at index 0 so the newest clock is shown first.
                    mAlarmList.add(0, worldClockInfo);
                    mAlarmRecyclerAdapter.notifyDataSetChanged();
                    initView();
                    // If the connection dropped meanwhile, the entry stays in the local list but
                    // is not sent, and a dialog is shown.
                    if (isConnected()) {
                        setAlarmListToBle();
                    } else {
                        showAlphaDismissDialog(1);
                    }
                }
            }
        });
    }

    @Override
    public void showLoading() {
        binding.flLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissLoading() {
        binding.flLoading.setVisibility(View.GONE);
    }

    @Override
    public WorldClockPresenter getPresenter() {
        return new WorldClockPresenter(new WorldClockModelImpl(), this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_clock_add:
            case R.id.bt_clock_add:
                if (isConnected()) {
                    // The picker's result is handled by the callback registered in
                    // initActivityResult.
                    resultLauncher.launch(new Intent(mContext, WorldClockSelectActivity.class));
                } else {
                    showAlphaDismissDialog(1);
                }
                break;

        }
    }


    /**
     * Key 1 shows a connection message, 4 and 21 show text only, 5 shows a success message with a
     * check icon, and 28 shows only the check icon with a 500 ms animation; any other key shows
     * the dialog with nothing set.
     */
    private void showAlphaDismissDialog(int key) {
        CustomAutoQuitDialog.Builder builder = new CustomAutoQuitDialog.Builder(WorldClockActivity.this);
        if (key == 28) {
            builder.setAnimDuration(500);
        }
        builder.create().show();
        switch (key) {
            case 21:
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.rate_detecting));
                break;
            case 4:
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.syncing_in_background_wait));
                break;
            case 1:
                // CONNECTION_STATUS equal to 1 selects the connecting text; any other value
                // selects the unconnected text.
                builder.setMessage(GlobalVariable.CONNECTION_STATUS == 1 ? StringUtil.getInstance().getStringResources(R.string.ble_connecting) :
                        StringUtil.getInstance().getStringResources(R.string.ble_unconnected_device));
                break;
            case 5:
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.setting_success));
                builder.setImageRes(R.drawable.icon_gou);
                break;
            case 28://不需要显示字样

                builder.setMessageVisible(false);
                builder.setImageRes(R.drawable.icon_gou);
                break;

        }

    }

    //同步世界时钟列表到设备
    private void setAlarmListToBle() {
        if (isConnected()) {
            // The whole list is sent, so the device receives every remaining clock after each add
            // or delete.
            mPresenter.setWorldClock(mAlarmList);
        }
    }

    @Override
    public void setWorldClockResult(boolean isSuccess, List<WorldClockInfo> list) {
        // Both isSuccess and the returned list are ignored; the local list is kept as it is, and
        // only the loading view and buttons are updated.
        dismissLoading();
        initView();
    }

    @Override
    public void queryWorldClockResult(List<WorldClockInfo> list) {
        UteLog.e(TAG, "queryWorldClockResult = " + new Gson().toJson(list));
        dismissLoading();
        // Cleared and refilled rather than replaced, so the adapter keeps seeing the same list; a
        // null reply leaves it empty.
        mAlarmList.clear();

        if (list != null)
            mAlarmList.addAll(list);

        initView();
        mAlarmRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void querySupportWorldClockCountResult(Response<Integer> response) {
        // On failure, maxCount keeps its previous value, and the list query runs either way.
        if (response.isSuccess()) {
            maxCount = response.getData();
        }
        mPresenter.queryWorldClock();
    }

//============================= 刷新list数据 ======================

    private final int REFRESH_LIST = 1001;
    /**
     * Redraw interval in milliseconds.
     */
    private final int REFRESH_LIST_TIME = 2000;

    /**
     * Bound to the main looper so the adapter is notified on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Redraws only when there are entries, but always schedules the next message, so the
            // loop runs until onDestroy removes it.
            if (mAlarmList != null && mAlarmList.size() > 0) {
                mAlarmRecyclerAdapter.notifyDataSetChanged();
            }
            sendEmptyMessageDelayed(REFRESH_LIST, REFRESH_LIST_TIME);
        }
    };


    //================= 滑动删除 ====================================

    //删除
    private SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        // The delete button is as wide as the titleHeight dimension and fills the item's height.
        int width = getResources().getDimensionPixelSize(R.dimen.titleHeight);
        SwipeMenuItem deleteItem = new SwipeMenuItem(WorldClockActivity.this)
                .setBackgroundColorResource(R.color.transparent) // 点击的背景。
                .setImage(R.drawable.icon_sos_call_delete) // 图标。
                .setWidth(width) // 宽度。
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 高度。

        // In right-to-left layouts the delete button goes in the left menu, otherwise in the right
        // one.
        if (LanguageUtils.getInstance().isRtl(getApplicationContext())) {
            leftMenu.addMenuItem(deleteItem);
        } else {
            rightMenu.addMenuItem(deleteItem);
        }


    };

    //滑动删除事件
    private final OnItemMenuClickListener mMenuItemClickListener = (menuBridge, adapterPosition) -> {
        menuBridge.closeMenu();
        int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
        // Both directions are accepted, so deletion works from whichever side the menu was placed
        // on.
        if (direction == -1 || direction == 1) {
            if (isConnected()) {
                // When disconnected nothing is removed and only the dialog is shown.
                mAlarmList.remove(adapterPosition);
                mAlarmRecyclerAdapter.notifyDataSetChanged();
                setAlarmListToBle();
            } else {
                showAlphaDismissDialog(1);
            }
        }
    };

    private OnItemClickListener mOnItemClickListener = (view, adapterPosition1) -> {

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending refresh message so the self-rescheduling loop stops once the activity
        // is destroyed.
        handler.removeMessages(REFRESH_LIST);
    }
}
