/*
 * Shows the newest stored ECG result and a two-column grid of per-category counts. init reads all
 * records from the presenter and fills the header fields and a saved waveform from the first one.
 * It then builds thirteen zero-count entries in reverse label order and lets queryEcg30Data fill
 * them before the adapter shows them. Clicks go back, open a dropdown leading to the history or
 * description screens, or start a new measurement that replaces this screen.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EcgCountBean;
import com.yc.gloryfitpro.databinding.ActivityEcgTestDetailsBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.DetailsEcgModelImpl;
import com.yc.gloryfitpro.presenter.main.home.DetailsEcgPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.home.EcginfoDetailsAdapter;
import com.yc.gloryfitpro.ui.dialog.EcgDetailsMenuPop;
import com.yc.gloryfitpro.ui.view.main.home.DetailsEcgView;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.utesdk.bean.EcgInfo;
import com.yc.utesdk.utils.close.EcgUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 心电测试详情
 */
public class EcgTestDetailsActivity extends BaseActivity<ActivityEcgTestDetailsBinding, DetailsEcgPresenter> implements DetailsEcgView {

    private EcginfoDetailsAdapter ecginfoDetailsAdapter;
    /**
     * Serves as the adapter's initial list and as the template passed to queryEcg30Data. After
     * init the adapter holds whatever list that call returns.
     */
    private List<EcgCountBean> ecgCoutList = new ArrayList<>();

    @Override
    public DetailsEcgPresenter getPresenter() {
        return new DetailsEcgPresenter(new DetailsEcgModelImpl(), this);
    }

    @Override
    public void init() {
        addClickListener(new int[]{R.id.back, R.id.iv_more, R.id.start_test});// 添加点击监听器

        // Element 0 is the record shown; which record comes first depends on the order the
        // presenter returns.
        List<EcgInfo> ecgInfos = mPresenter.geEcgDataAll();// 从Presenter中获取所有的ECG信息
        UteLog.i("ecgInfos = " + new Gson().toJson(ecgInfos));
        // If there are no records, the header and waveform keep their layout defaults, but the
        // count grid is still built.
        if (ecgInfos != null && ecgInfos.size() != 0) {
            EcgInfo ecgInfo = ecgInfos.get(0);
            binding.tvHrvstr.setText(ecgInfo.getEcgLabel()); // 设置ECG标签
            binding.tvCalendarTime.setText(ecgInfo.getCalendarTime()); // 设置日历时间
            binding.tvEcgHRV.setText(ecgInfo.getEcgHRV() + StringUtil.getInstance().getStringResources(R.string.heart_rate_unit)); // 设置ECG心率变异性和单位
            // The count is the total number of stored records. For example, 5 records give "5"
            // followed by the number_unit_count text.
            binding.tvTestCount.setText(ecgInfos.size() + StringUtil.getInstance().getStringResources(R.string.number_unit_count)); // 设置测试次数和单位
            //将这个 String 类型的数组转换为 ArrayList<Double> 类型的数组
            ArrayList<Double> ecgData = EcgUtil.getInstance().stringToArrayList(ecgInfo.getRealEcgValueArray());
            binding.ecgView.setData(ecgData, false); // 设置ECG视图的数据
        }
        binding.recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        ecginfoDetailsAdapter = new EcginfoDetailsAdapter(EcgTestDetailsActivity.this, ecgCoutList);
        binding.recyclerview.setAdapter(ecginfoDetailsAdapter);
        // Nested scrolling is turned off for the grid.
        binding.recyclerview.setNestedScrollingEnabled(false);

        // Each category starts with a count of 0 under its label hrcode_str1 to hrcode_str13.
        EcgCountBean countBean1 = new EcgCountBean(StringUtil.getInstance().getStringResources(R.string.hrcode_str1), 0);
        EcgCountBean countBean2 = new EcgCountBean(StringUtil.getInstance().getStringResources(R.string.hrcode_str2), 0);
        EcgCountBean countBean3 = new EcgCountBean(StringUtil.getInstance().getStringResources(R.string.hrcode_str3), 0);
        EcgCountBean countBean4 = new EcgCountBean(StringUtil.getInstance().getStringResources(R.string.hrcode_str4), 0);
        EcgCountBean countBean5 = new EcgCountBean(StringUtil.getInstance().getStringResources(R.string.hrcode_str5), 0);
        EcgCountBean countBean6 = new EcgCountBean(StringUtil.getInstance().getStringResources(R.string.hrcode_str6), 0);
        EcgCountBean countBean7 = new EcgCountBean(StringUtil.getInstance().getStringResources(R.string.hrcode_str7), 0);
        EcgCountBean countBean8 = new EcgCountBean(StringUtil.getInstance().getStringResources(R.string.hrcode_str8), 0);
        EcgCountBean countBean9 = new EcgCountBean(StringUtil.getInstance().getStringResources(R.string.hrcode_str9), 0);
        EcgCountBean countBean10 = new EcgCountBean(StringUtil.getInstance().getStringResources(R.string.hrcode_str10), 0);
        EcgCountBean countBean11 = new EcgCountBean(StringUtil.getInstance().getStringResources(R.string.hrcode_str11), 0);
        EcgCountBean countBean12 = new EcgCountBean(StringUtil.getInstance().getStringResources(R.string.hrcode_str12), 0);
        EcgCountBean countBean13 = new EcgCountBean(StringUtil.getInstance().getStringResources(R.string.hrcode_str13), 0);

        // Added from 13 down to 1, so the grid shows the hrcode_str13 entry first and hrcode_str1
        // last.
        ecgCoutList.add(countBean13);
        ecgCoutList.add(countBean12);
        ecgCoutList.add(countBean11);
        ecgCoutList.add(countBean10);
        ecgCoutList.add(countBean9);
        ecgCoutList.add(countBean8);
        ecgCoutList.add(countBean7);
        ecgCoutList.add(countBean6);
        ecgCoutList.add(countBean5);
        ecgCoutList.add(countBean4);
        ecgCoutList.add(countBean3);
        ecgCoutList.add(countBean2);
        ecgCoutList.add(countBean1);
        // The list returned here, not ecgCoutList itself, is what the adapter ends up displaying.
        List<EcgCountBean> countBeans = mPresenter.queryEcg30Data(ecgCoutList);
        UteLog.e("countBeans = " + new Gson().toJson(countBeans));
        ecginfoDetailsAdapter.setNewData(countBeans);
    }

    /**
     * 点击事件监听器
     *
     * @param view 被点击的视图
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.iv_more) {
            // A new popup is created on each tap and anchored below the more icon with offsets 15
            // and 40 and START gravity.
            PopupWindowCompat.showAsDropDown(new EcgDetailsMenuPop(new EcgDetailsMenuPop.PopEventListener() {
                @Override
                public void onClickEvent(View view) {
                    if (view.getId() == R.id.tv_history) {
                        startActivity(new Intent(EcgTestDetailsActivity.this, EcgHistoryListActivity.class));
                    } else if (view.getId() == R.id.tv_describe) {
                        startActivity(new Intent(EcgTestDetailsActivity.this, EcgDescribeActivity.class));
                    }
                }
            }), view, 15, 40, Gravity.START);
        } else if (view.getId() == R.id.start_test) {
            // Opens a fresh measurement and closes this screen, so repeated measure-and-view
            // rounds never stack several details screens.
            startActivity(new Intent(this, EcgMeasureActivity.class));
            finish();
        }
    }
}
