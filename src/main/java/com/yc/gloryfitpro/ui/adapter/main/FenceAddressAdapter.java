/*
 * Fills each row of a list of fence location candidates from a FencePoiBean, showing its name, its
 * distance with an "m" suffix and its district text, plus a marker image that appears only for the
 * selected entry. BaseQuickAdapter inflates the layout passed to the constructor and calls convert
 * once for each bound row.
 */
package com.yc.gloryfitpro.ui.adapter.main;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.FencePoiBean;
import com.yc.gloryfitpro.utils.Utils;

import java.util.List;

public class FenceAddressAdapter extends BaseQuickAdapter<FencePoiBean, BaseViewHolder> {
    private Context context;

    private TextView item_tv_name,item_tv_distance,item_tv_district;
    private ImageView item_iv_selce;

    /**
     * Passes the layout and data to the base adapter; this constructor does not store the context,
     * and only the two-argument constructor keeps it.
     */
    public FenceAddressAdapter(int layoutResId, Context context, List<FencePoiBean> data) {
        super(layoutResId, data);
    }

    public FenceAddressAdapter(Context context, List<FencePoiBean> data) {
        this(R.layout.item_fence_address, context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FencePoiBean data) {
        item_tv_name=baseViewHolder.findView(R.id.item_tv_name);
        item_tv_distance=baseViewHolder.findView(R.id.item_tv_distance);
        item_tv_district=baseViewHolder.findView(R.id.item_tv_district);
        item_iv_selce=baseViewHolder.findView(R.id.item_iv_selce);

        item_tv_name.setText(data.getName());
        // The raw distance goes through Utils.roundingToFloat with 1 as its first argument, and
        // the float result is joined with "m", so Java's float-to-string form decides the digits
        // shown.
        float floatValue= Utils.roundingToFloat(1,data.getDistance());
        item_tv_distance.setText(floatValue+"m");
        item_tv_district.setText(data.getAdderss());

        // GONE frees the marker's space on unselected rows. The else branch is needed because a
        // recycled holder may still carry the VISIBLE state of an earlier selected item.
        if(data.isSelec()){
            item_iv_selce.setVisibility(View.VISIBLE);
        }else{
            item_iv_selce.setVisibility(View.GONE);
        }
    }
}
