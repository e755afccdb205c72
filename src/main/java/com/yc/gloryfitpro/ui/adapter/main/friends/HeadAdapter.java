/*
 * Shows friends as compact head items made of an avatar plus a name, using the same
 * FriendsListRetResult.FriendsList data as the friend info list. Unlike the sibling adapters, both
 * constructors store the context passed in, so Glide gets whichever context the caller supplied.
 */
package com.yc.gloryfitpro.ui.adapter.main.friends;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.net.entity.result.main.friend.FriendsListRetResult;
import com.yc.gloryfitpro.ui.customview.mime.CircleImageView;

import java.util.List;

public class HeadAdapter extends BaseQuickAdapter<FriendsListRetResult.FriendsList, BaseViewHolder> {
    private Context mContext;

    private CircleImageView item_iv_head;
    private TextView item_tv_hname;


    public HeadAdapter(int layoutResId, Context context, List<FriendsListRetResult.FriendsList> data) {
        super(layoutResId, data);
        // The two-argument constructor delegates here and then assigns mContext again with the
        // same value.
        this.mContext = context;
    }

    public HeadAdapter(Context context, List<FriendsListRetResult.FriendsList> data) {
        this(R.layout.item_head_friends, context, data);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, FriendsListRetResult.FriendsList data) {
        item_iv_head = baseViewHolder.getView(R.id.item_iv_head);
        item_tv_hname = baseViewHolder.getView(R.id.item_tv_hname);

        // Uses mContext, which both constructors set.
        Glide.with(mContext).load(data.getHeadurl()).into(item_iv_head);//头像
        // A non-empty note wins over the nickname; a null or empty note falls back to the
        // nickname, the same rule FriendsInfoListAdapter applies.
        if (!TextUtils.isEmpty(data.getNote())) {
            item_tv_hname.setText(data.getNote());//备注
        } else {
            item_tv_hname.setText(data.getNick());//昵称
        }
    }
}
