/*
 * Binds family or friend entries for the fence settings list: an avatar loaded by Glide, the user
 * name, the address text and a range derived from the radius. Two row areas, the address block and
 * a second layout, both forward clicks to one OnClickListener callback along with the adapter
 * position, so the receiver tells them apart by the view it gets.
 */
package com.yc.gloryfitpro.ui.adapter.main;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.FamilyFriendBean;
import com.yc.gloryfitpro.ui.customview.mime.CircleImageView;

import java.util.List;

public class FenceSettingAdapter extends BaseQuickAdapter<FamilyFriendBean, BaseViewHolder> {
    private Context context;
    public CircleImageView item_heaer;
    public TextView item_name,item_iv_adderss,item_iv_fence;
    public LinearLayout item_adderss,item_lagin;
    /**
     * Receives taps from both clickable row areas; it is called without a null check, so it has to
     * be set before a row can be tapped.
     */
    private OnClickListener onClickListener;
    public interface OnClickListener {
        void onClickItemlistener(View view, int position);
    }
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public FenceSettingAdapter(int layoutResId, Context context, List<FamilyFriendBean> data) {
        super(layoutResId, data);
    }

    public FenceSettingAdapter(Context context, List<FamilyFriendBean> data) {
        this(R.layout.item_fence_setting, context, data);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The base call runs convert for this row first, and the click listeners are attached
        // afterwards. They capture position as it was at bind time, so an item that moves without
        // a rebind still reports its old index.
        super.onBindViewHolder(holder, position);
        item_adderss = holder.getView(R.id.item_adderss);
        item_lagin = holder.getView(R.id.item_lagin);
        item_adderss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClickItemlistener(v,position);
            }
        });
        item_lagin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClickItemlistener(v,position);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FamilyFriendBean data) {
        item_iv_adderss=baseViewHolder.getView(R.id.item_iv_adderss);
        item_iv_adderss.setText(data.getAddress());

        item_heaer=baseViewHolder.getView(R.id.item_heaer);
        item_name=baseViewHolder.getView(R.id.item_name);
        item_name.setText(data.getUserName());


        // Glide is given the context saved by the two-argument constructor.
        Glide.with(context).load(data.getHeadurl()).into(item_heaer);
        item_iv_fence=baseViewHolder.getView(R.id.item_iv_fence);
        // Doubles the radius and divides by 1000 before appending the kilometre-range suffix; for
        // example, a radius of 1000 gives 2000 / 1000 = 2.
        String damo=data.getRadius()*2/1000+"公里之内";
        item_iv_fence.setText(damo);
    }
}
