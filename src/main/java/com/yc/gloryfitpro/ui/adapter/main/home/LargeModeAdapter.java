/*
 * Lists the LargeModeBean choices. Each row shows the entry's icon, a name looked up from its type
 * through LargeModeUtils, and a check mark that appears only when the entry is marked as used.
 */
package com.yc.gloryfitpro.ui.adapter.main.home;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.utils.gptapi.chat.LargeModeBean;
import com.yc.gloryfitpro.utils.gptapi.chat.LargeModeUtils;

import java.util.List;

public class LargeModeAdapter extends BaseQuickAdapter<LargeModeBean, BaseViewHolder> {

    private Context context;

    public LargeModeAdapter(List<LargeModeBean> data, Context mContext) {
        super(R.layout.item_large_mode, data);
        this.context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, LargeModeBean item) {

        // Both branches set the visibility explicitly, so a recycled row never keeps the check
        // mark of the entry it showed before.
        if (item.isUsed()){
            helper.setVisible(R.id.ivSelect, true);
        }else {
            helper.setVisible(R.id.ivSelect, false);
        }

        helper.setText(R.id.tvLargeModeName,  String.valueOf(LargeModeUtils.lmNameByType(item.getType())));
        helper.setImageResource(R.id.ivModeLogo, item.getIcon());

    }
}
