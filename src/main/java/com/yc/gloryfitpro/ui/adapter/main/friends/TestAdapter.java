/*
 * Binds BaseTestBean items to the item_test layout through BaseQuickAdapter, but convert writes
 * nothing, so each row shows the layout exactly as it was inflated.
 */
package com.yc.gloryfitpro.ui.adapter.main.friends;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.BaseTestBean;

import java.util.List;

public class TestAdapter extends BaseQuickAdapter<BaseTestBean, BaseViewHolder> {
    private Context context;


    public TestAdapter(int layoutResId, Context context, List<BaseTestBean> data) {
        super(layoutResId, data);
    }

    public TestAdapter(Context context, List<BaseTestBean> data) {
        this(R.layout.item_test, context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BaseTestBean data) {

    }
}
