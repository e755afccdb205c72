/*
 * Binds each EcgCountBean to one row of item_ecg_info_details by writing its title and its count
 * into two text views; BaseQuickAdapter calls convert once for each row it shows.
 */
package com.yc.gloryfitpro.ui.adapter.main.home;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EcgCountBean;

import java.util.List;

public class EcginfoDetailsAdapter extends BaseQuickAdapter<EcgCountBean, BaseViewHolder>{

    private TextView tv_hrvstr, tv_count;

    private Context context;

    public EcginfoDetailsAdapter(int layoutId, Context mContext, List<EcgCountBean> data) {
        super(layoutId, data);
    }

    /**
     * Only this constructor stores the context; calling the three-argument constructor directly
     * leaves context null.
     */
    public EcginfoDetailsAdapter(Context mContext, List<EcgCountBean> data) {
        this(R.layout.item_ecg_info_details, mContext, data);
        this.context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, EcgCountBean item) {
        tv_hrvstr = helper.getView(R.id.tv_hrvstr);
        tv_count = helper.getView(R.id.tv_count);
        tv_hrvstr.setText(item.getTitle());
        // Appending an empty string turns the count into a String, so the CharSequence form of
        // setText is used.
        tv_count.setText(item.getCount()+"");
    }
}
