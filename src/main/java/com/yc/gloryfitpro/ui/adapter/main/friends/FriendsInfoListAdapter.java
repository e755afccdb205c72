/*
 * Fills each friend row with avatar, display name, last update time, step count and a sleep value
 * split into hours and minutes, all read from a FriendsListRetResult.FriendsList. Missing values
 * get fallbacks: the nickname replaces an empty note, and "0" replaces empty steps.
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

public class FriendsInfoListAdapter extends BaseQuickAdapter<FriendsListRetResult.FriendsList, BaseViewHolder> {
    private Context context;

    private CircleImageView item_iv_head;
    private TextView item_tv_name, item_tv_updateTime, item_tv_steps, item_tv_hour, item_tv_minute;


    public FriendsInfoListAdapter(int layoutResId, Context context, List<FriendsListRetResult.FriendsList> data) {
        super(layoutResId, data);
    }

    public FriendsInfoListAdapter(Context context, List<FriendsListRetResult.FriendsList> data) {
        this(R.layout.item_friends_info, context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FriendsListRetResult.FriendsList data) {
        item_iv_head = baseViewHolder.getView(R.id.item_iv_head);
        item_tv_name = baseViewHolder.getView(R.id.item_tv_name);
        item_tv_updateTime = baseViewHolder.getView(R.id.item_tv_updateTime);
        item_tv_steps = baseViewHolder.getView(R.id.item_tv_steps);
        item_tv_hour = baseViewHolder.getView(R.id.item_tv_hour);
        item_tv_minute = baseViewHolder.getView(R.id.item_tv_minute);

        Glide.with(context).load(data.getHeadurl()).into(item_iv_head);//头像
        // TextUtils.isEmpty treats both null and "" as empty, so a friend without a note shows the
        // nickname.
        if (!TextUtils.isEmpty(data.getNote())) {
            item_tv_name.setText(data.getNote());//备注
        } else {
            item_tv_name.setText(data.getNick());//昵称
        }
        item_tv_updateTime.setText(data.getCreatetime());//更新时间
        // Steps arrive as a string and are shown unchanged. A null or empty value becomes "0", so
        // a recycled row never keeps an earlier friend's count.
        if (!TextUtils.isEmpty(data.getSteps())) {//步数
            item_tv_steps.setText(data.getSteps());
        } else {
            item_tv_steps.setText("0");
        }
        // The sleep value is split by integer division and remainder by 60: 135 gives 135 / 60 = 2
        // hours and 135 % 60 = 15 minutes. The zero branch writes the same "0" values the
        // arithmetic would give.
        if (data.getSleep() != 0) {//睡眠
            item_tv_hour.setText(String.valueOf(data.getSleep() / 60));
            item_tv_minute.setText(String.valueOf(data.getSleep() % 60));
        } else {
            item_tv_hour.setText("0");
            item_tv_minute.setText("0");
        }
    }
}
