/*
 * Renders friend search results, one FriendsSearchResult.Ret per row, with avatar, nickname and
 * account number, plus an add button whose label depends on whether the user is already followed.
 * onBindViewHolder lets the base adapter run convert first and then wires the add button, so taps
 * reach an optional OnClickListener together with the row position.
 */
package com.yc.gloryfitpro.ui.adapter.main.friends;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.net.entity.result.main.friend.FriendsSearchResult;
import com.yc.gloryfitpro.ui.customview.mime.CircleImageView;
import com.yc.gloryfitpro.utils.StringUtil;

import java.util.List;

public class FriendSearchAdapter extends BaseQuickAdapter<FriendsSearchResult.Ret, BaseViewHolder> {
    private Context context;

    private CircleImageView item_iv_head;
    private TextView item_tv_nick, item_tv_account, tv_add;

    /**
     * Optional callback for the add button; taps are ignored while it is null.
     */
    private OnClickListener onClickListener;

    public interface OnClickListener {
        void onClickItemlistener(View view, int position);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    public FriendSearchAdapter(int layoutResId, Context context, List<FriendsSearchResult.Ret> data) {
        super(layoutResId, data);
    }

    public FriendSearchAdapter(Context context, List<FriendsSearchResult.Ret> data) {
        this(R.layout.item_search_friend, context, data);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        tv_add = holder.getView(R.id.tv_add);
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClickItemlistener(view, position);
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FriendsSearchResult.Ret data) {
        item_iv_head = baseViewHolder.getView(R.id.item_iv_head);
        item_tv_nick = baseViewHolder.getView(R.id.item_tv_nick);
        item_tv_account = baseViewHolder.getView(R.id.item_tv_account);
        // Looked up here because convert runs inside super.onBindViewHolder, before the override
        // assigns tv_add again to the same view.
        tv_add = baseViewHolder.getView(R.id.tv_add);

        Glide.with(context).load(data.getHeadurl()).into(item_iv_head);//头像
        item_tv_nick.setText(data.getNick());
        item_tv_account.setText(data.getAccountNumber());
        //是否是好友(0否，其他是)
        if (data.getFollow() == 0) {//未添加
            tv_add.setText(StringUtil.getInstance().getStringResources(R.string.friend_add_str));
        } else {//已添加
            tv_add.setText(StringUtil.getInstance().getStringResources(R.string.mes_add_str));
        }
    }

}
