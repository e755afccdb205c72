/*
 * Shows contacts for the geofencing screen as rows of avatar and user name, each taken from a
 * FamilyFriendBean when the base adapter calls convert for a row. Glide fetches the avatar
 * asynchronously into a circular image view.
 */
package com.yc.gloryfitpro.ui.adapter.main;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.FamilyFriendBean;
import com.yc.gloryfitpro.ui.customview.mime.CircleImageView;

import java.util.List;

public class GeofencingListAdapter extends BaseQuickAdapter<FamilyFriendBean, BaseViewHolder> {
    private Context context;
    private CircleImageView item_heaer;
    private TextView item_name;

    public GeofencingListAdapter(int layoutResId, Context context, List<FamilyFriendBean> data) {
        super(layoutResId, data);
    }

    public GeofencingListAdapter(Context context, List<FamilyFriendBean> data) {
        this(R.layout.item_geofencing_contacts, context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FamilyFriendBean data) {
        // Views are looked up again on every bind because these fields only hold the most recently
        // bound row's views.
        item_heaer=baseViewHolder.getView(R.id.item_heaer);
        item_name=baseViewHolder.getView(R.id.item_name);
        item_name.setText(data.getUserName());
        Glide.with(context).load(data.getHeadurl()).into(item_heaer);

    }
}
