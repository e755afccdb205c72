/*
 * Fills each ECG history row from an EcgHisInfo: the ECG label, the HRV value followed by the
 * localized beats-per-minute unit, and the recorded time. The item's isShowDel flag switches the
 * row between showing its time and showing a delete icon. Taps on that icon reach the adapter's
 * child-click listener because its id is registered while the row is bound.
 */
package com.yc.gloryfitpro.ui.adapter.main.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EcgHisInfo;
import com.yc.gloryfitpro.utils.StringUtil;

import java.util.List;

public class HistoryEcgAdapter extends BaseQuickAdapter<EcgHisInfo, BaseViewHolder>{

    /**
     * These fields are reassigned on every bind, so they point only at the views of the row
     * converted last.
     */
    private TextView item_tv_ecgName, item_tv_ecgHrv, item_tv_time;

    private ImageView item_iv_delte;

    private LinearLayout linearLayout;

    private Context context;

    public HistoryEcgAdapter(int itemId, Context mContext, List<EcgHisInfo> data) {
        super(itemId, data);
    }

    /**
     * Only this constructor stores the context; the three-argument constructor leaves it null.
     */
    public HistoryEcgAdapter(Context mContext, List<EcgHisInfo> data) {
        this(R.layout.item_ecg_history, mContext, data);
        this.context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, EcgHisInfo ecgHisInfo) {
        item_tv_ecgName = holder.getView(R.id.item_tv_ecgName);
        item_tv_ecgHrv = holder.getView(R.id.item_tv_ecgHrv);
        item_tv_time = holder.getView(R.id.item_tv_time);
        item_iv_delte = holder.getView(R.id.item_iv_delte);
        // Registers the delete icon's id so that taps on it are reported through the adapter's
        // item-child-click callback rather than the row click.
        addChildClickViewIds(R.id.item_iv_delte);
        linearLayout = holder.getView(R.id.item_layout);
        item_tv_ecgName.setText(ecgHisInfo.getEcgInfo().getEcgLabel());
        item_tv_ecgHrv.setText(ecgHisInfo.getEcgInfo().getEcgHRV() + StringUtil.getInstance().getStringResources(R.string.ECG_HR_Unit_BeatsPerMinute));
        item_tv_time.setText(ecgHisInfo.getEcgInfo().getCalendarTime());
        // The time text and the delete icon share one slot and are switched as a pair. Both
        // branches set both views because a recycled holder keeps the visibility from the row it
        // showed before.
        if(ecgHisInfo.isShowDel()){
            item_tv_time.setVisibility(View.GONE);
            item_iv_delte.setVisibility(View.VISIBLE);
        }else{
            item_tv_time.setVisibility(View.VISIBLE);
            item_iv_delte.setVisibility(View.GONE);
        }
    }

}
