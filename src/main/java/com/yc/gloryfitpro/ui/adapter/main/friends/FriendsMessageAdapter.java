package com.yc.gloryfitpro.ui.adapter.main.friends;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.net.entity.result.main.friend.FriendMessageListResult;
import com.yc.gloryfitpro.ui.customview.mime.CircleImageView;
import com.yc.gloryfitpro.utils.StringUtil;

import java.util.List;

/**
 * 1：已发送
 * 2：请求添加
 * 3：已同意
 * 4：已拒绝
 */
public class FriendsMessageAdapter extends BaseQuickAdapter<FriendMessageListResult.MessageList, BaseViewHolder> {
    /**
     * Row views are cached in fields and replaced on every bind, so they refer only to the most
     * recently bound row.
     */
    private Context context;
    private LinearLayout button_layout;
    private CircleImageView item_iv_head;
    private TextView item_tv_nick, item_tv_account, item_tv_message_status, item_tv_message_hint, tv_sent, bt_refuse, bt_confirm;
    private View heng_view;
    private ImageView item_iv_message_delte;

    private OnClickListener onClickListener;

    public interface OnClickListener {
        void onClickItemlistener(View view, int position);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    public FriendsMessageAdapter(int layoutResId, Context context, List<FriendMessageListResult.MessageList> data) {
        super(layoutResId, data);
    }

    public FriendsMessageAdapter(Context context, List<FriendMessageListResult.MessageList> data) {
        this(R.layout.item_friends_message, context, data);
        this.context = context;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        bt_refuse = holder.getView(R.id.bt_refuse);//拒绝
        bt_confirm = holder.getView(R.id.bt_confirm);//接收

        // The delete icon gets its handler here, and convert looks it up again to set its
        // visibility per status.
        item_iv_message_delte = holder.getView(R.id.item_iv_message_delte);//删除

        bt_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClickItemlistener(view, position);
                }
            }
        });
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClickItemlistener(view, position);
                }
            }
        });
        item_iv_message_delte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClickItemlistener(view, position);
                }
            }
        });
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, FriendMessageListResult.MessageList data) {
        item_iv_head = baseViewHolder.getView(R.id.item_iv_head);
        item_tv_nick = baseViewHolder.getView(R.id.item_tv_nick);
        item_tv_account = baseViewHolder.getView(R.id.item_tv_account);
        item_tv_message_status = baseViewHolder.getView(R.id.item_tv_message_status);
        item_tv_message_hint = baseViewHolder.getView(R.id.item_tv_message_hint);
        heng_view = baseViewHolder.getView(R.id.heng_view);
        button_layout = baseViewHolder.getView(R.id.button_layout);
        tv_sent = baseViewHolder.getView(R.id.tv_sent);
        item_iv_message_delte = baseViewHolder.getView(R.id.item_iv_message_delte);

        Glide.with(context).load(data.getHeadurl()).into(item_iv_head);//头像
        item_tv_nick.setText(data.getNick());//昵称
        item_tv_account.setText(data.getAccountNumber());//账号

        // Each case sets the visibility of the views it controls explicitly, since recycled rows
        // would otherwise keep the previous item's state. Statuses 1 and 2 write the status line
        // (item_tv_message_status), while 3 and 4 write the hint (item_tv_message_hint).
        int type = data.getMessageStatus();
        switch (type) {
            case 1://已发送申请
                // With an outgoing request, the account and buttons are hidden and the "sent"
                // label stands in their place.
                button_layout.setVisibility(View.GONE);
                tv_sent.setVisibility(View.VISIBLE);
                item_tv_account.setVisibility(View.GONE);
                heng_view.setVisibility(View.VISIBLE);
                item_tv_message_status.setText(StringUtil.getInstance().getStringResources(R.string.mes_send_shenqing));
                break;
            case 2://有人请求添加你
                // Only status 2 shows the refuse/confirm buttons and the requester's account,
                // because only an incoming request can be answered.
                button_layout.setVisibility(View.VISIBLE);
                tv_sent.setVisibility(View.GONE);
                item_tv_account.setVisibility(View.VISIBLE);
                heng_view.setVisibility(View.VISIBLE);
                item_tv_message_status.setText(StringUtil.getInstance().getStringResources(R.string.mes_add_you));
                break;
            case 3://已同意后不显示账号
                button_layout.setVisibility(View.GONE);
                tv_sent.setVisibility(View.GONE);
                item_tv_account.setVisibility(View.GONE);
                heng_view.setVisibility(View.GONE);
                item_tv_message_hint.setText(StringUtil.getInstance().getStringResources(R.string.mes_add_str));
                // isShowDel swaps the hint for the delete icon, so exactly one of the two is
                // visible.
                if (data.isShowDel()) {
                    item_iv_message_delte.setVisibility(View.VISIBLE);
                    item_tv_message_hint.setVisibility(View.GONE);
                } else {
                    item_iv_message_delte.setVisibility(View.GONE);
                    item_tv_message_hint.setVisibility(View.VISIBLE);
                }
                break;
            case 4://已拒绝
                // Same layout as status 3; only the hint text and the delete toggle driven by
                // isShowDel apply.
                button_layout.setVisibility(View.GONE);
                tv_sent.setVisibility(View.GONE);
                item_tv_account.setVisibility(View.GONE);
                heng_view.setVisibility(View.GONE);
                item_tv_message_hint.setText(StringUtil.getInstance().getStringResources(R.string.mes_refuse));
                if (data.isShowDel()) {
                    item_iv_message_delte.setVisibility(View.VISIBLE);
                    item_tv_message_hint.setVisibility(View.GONE);
                } else {
                    item_iv_message_delte.setVisibility(View.GONE);
                    item_tv_message_hint.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
