/*
 * Manages geofences for the family and friend entries passed in with the launching intent, shown
 * one per row. Tapping a row's address opens a map picker, and tapping its range opens a radius
 * wheel. Either path asks the presenter to add a fence when the row has no rid, or to update it
 * when it does. A progress dialog stays up until addFenceSuccess or addFenceFail closes it. The
 * clicked row's index and its add or update mode are kept in fields, so a row click must come
 * before the map result and the presenter callbacks that read them.
 */
package com.yc.gloryfitpro.ui.activity.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.FamilyFriendBean;
import com.yc.gloryfitpro.bean.FencePoiBean;
import com.yc.gloryfitpro.bean.remind.CountSetInfo;
import com.yc.gloryfitpro.databinding.ActivityFenceSettingBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.location.LocationModelImpl;
import com.yc.gloryfitpro.presenter.main.location.LocationPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.FenceSettingAdapter;
import com.yc.gloryfitpro.ui.dialog.RangeSetDialog;
import com.yc.gloryfitpro.ui.dialog.ShowAlphaDialog;
import com.yc.gloryfitpro.ui.view.main.location.LocationView;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 电子围栏
 */
public class FenceSettingActivity extends BaseActivity<ActivityFenceSettingBinding, LocationPresenter> implements LocationView {
    private final String TAG = "FenceSettingActivity";
    private FenceSettingAdapter fenceSettingAdapter;
    /**
     * The adapter is given this same list object, so changes made to its entries here appear after
     * notifyDataSetChanged.
     */
    private List<FamilyFriendBean> list = new ArrayList<>();
    /**
     * Index of the last clicked row. The map result and addFenceSuccess read it because neither
     * receives a position.
     */
    private int myposition; //选择相对应的位置信息
    /**
     * 0 means the row has no rid yet, so a fence is added; 1 means the existing fence is updated.
     */
    private int fenceType = 0; //添加围栏还是修改围栏
    @Override
    public LocationPresenter getPresenter() {
        return new LocationPresenter(new LocationModelImpl(), this);
    }

    @Override
    public void init() {
        addClickListener(new int[]{R.id.back});
        // Replaces the initial empty list with the entries under the "FamilyFriendBean" extra
        // before the adapter is built on it.
        list = (List<FamilyFriendBean>) getIntent().getSerializableExtra("FamilyFriendBean");
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.geoSettingRecyclerview.setLayoutManager(manager);
        fenceSettingAdapter = new FenceSettingAdapter(this, list);
        binding.geoSettingRecyclerview.setAdapter(fenceSettingAdapter);
        // With no entries, the no-data image is shown instead of the list.
        if (list.size() != 0) {
            binding.geoSettingRecyclerview.setVisibility(View.VISIBLE);
            binding.ivNodata.setVisibility(View.GONE);
        } else {
            binding.geoSettingRecyclerview.setVisibility(View.GONE);
            binding.ivNodata.setVisibility(View.VISIBLE);
        }
        fenceSettingAdapter.setOnClickListener(new FenceSettingAdapter.OnClickListener() {
            @Override
            public void onClickItemlistener(View view, int position) {
                // Row and mode are stored before branching, because the map picker's result
                // arrives later in onActivityResult.
                myposition = position;
                // TextUtils.isEmpty is true for both null and "", so either value counts as no
                // fence yet.
                if (TextUtils.isEmpty(list.get(position).getRid())) {
                    fenceType = 0;
                } else {
                    fenceType = 1;
                }
                switch (view.getId()) {
                    case R.id.item_adderss: //进入地图
                        Intent intent = new Intent(FenceSettingActivity.this, SettingFenceActivity.class);
                        startActivityForResult(intent, 1001);
                        break;
                    case R.id.item_lagin: //范围设置
                        showRangeDialog(position);
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    /**
     * 范围设置弹框
     */
    private void showRangeDialog(int position) {
        // The wheel runs from 1 to 10 in steps of 1 and starts at 1.
        CountSetInfo info = new CountSetInfo();
        info.setCount(1);
        info.setMin(1);
        info.setMax(10);
        info.setScale(1);
        RangeSetDialog.Builder builder = new RangeSetDialog.Builder(this);
        builder.setConfirmButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Each wheel step is half a kilometre: count 1 gives 500, count 3 gives 1500, and
                // count 10 gives 5000. Because count * 1000 is always even, the division loses
                // nothing.
                int radius = builder.getCurrentInfo().getCount() * 1000 / 2;
                ShowAlphaDialog.startProgressDialog("", FenceSettingActivity.this);
                if (fenceType == 0) {//添加电子围栏
                    // Uses the position captured when the dialog opened, not myposition.
                    mPresenter.addFence(list.get(position), position, radius);
                } else {//修改电子围栏
                    mPresenter.updataFence(list.get(position), position, radius);
                }
                dialog.dismiss();
            }
        });
        builder.setCancelButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        builder.create().show();
        // The wheel is filled with the title string and the range info after the dialog has been
        // created and shown.
        builder.initWheelWiew(StringUtil.getInstance().getStringResources(R.string.set_range_str), info);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a non-null data intent selects this branch; the request and result codes are not
        // consulted.
        if (data != null) { //地图选点返回
            FencePoiBean fencePoiBean = data.getParcelableExtra("FenceBean");
            UteLog.e("fencePoiBean === ", new Gson().toJson(fencePoiBean));
            // Street and address are joined with no separator.
            list.get(myposition).setAddress(fencePoiBean.getStreet() + fencePoiBean.getAdderss());
            list.get(myposition).setName(fencePoiBean.getName());
            list.get(myposition).setLat(fencePoiBean.getLatiLongBean().getLatitude());
            list.get(myposition).setLon(fencePoiBean.getLatiLongBean().getLongitude());
            fenceSettingAdapter.notifyDataSetChanged();
            ShowAlphaDialog.startProgressDialog("", FenceSettingActivity.this);
            if (fenceType == 0) {//添加电子围栏
                // An unset radius of 0 falls back to 500, which is the same value as the smallest
                // wheel step (1 * 1000 / 2).
                int radius = list.get(myposition).getRadius() == 0 ? 500 : list.get(myposition).getRadius();
                mPresenter.addFence(list.get(myposition), myposition, radius);
            } else {//修改电子围栏
                // An update keeps whatever radius the row already holds.
                mPresenter.updataFence(list.get(myposition), myposition, list.get(myposition).getRadius());
            }
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(this, msg);
    }

    /**
     * 添加围栏成功
     */
    @Override
    public void addFenceSuccess(int resultCode, int ntfUid) {
        // The row keeps the fence's id, so its next change updates this fence; the presenter has
        // set the radius on it and takes it back on failure.
        list.get(myposition).setRid(String.valueOf(ntfUid));
        // Redraws the row with its new state and closes the progress dialog opened by the confirm
        // button or the map result.
        fenceSettingAdapter.notifyDataSetChanged();
        ShowAlphaDialog.dismissProgressDialog();
    }

    /**
     * 添加围栏失败
     */
    @Override
    public void addFenceFail(String msg) {
        // The row keeps any address fields already written in onActivityResult; only the toast and
        // dialog change here.
        showError(msg);
        ShowAlphaDialog.dismissProgressDialog();
    }
}
