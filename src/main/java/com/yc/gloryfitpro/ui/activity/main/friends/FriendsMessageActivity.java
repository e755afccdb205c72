/*
 * Lists friend-request messages passed in as a JSON "messageList" extra and lets the user accept,
 * refuse or delete them. Item buttons call the presenter with the message's position. The matching
 * success callback then updates or removes the entry at that same position and refreshes the
 * adapter. A long press puts one entry into delete mode, and its delete icon opens a confirmation
 * dialog before the delete request is sent. Each request is sent only when SPDao reports that the
 * user is logged in.
 */
package com.yc.gloryfitpro.ui.activity.main.friends;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityFriendsMessageBinding;
import com.yc.gloryfitpro.model.main.friends.FriendsModelImpl;
import com.yc.gloryfitpro.net.entity.result.main.friend.FriendMessageListResult;
import com.yc.gloryfitpro.presenter.main.friends.FriendsMessagePresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.friends.FriendsMessageAdapter;
import com.yc.gloryfitpro.ui.dialog.NormalTitleDialog;
import com.yc.gloryfitpro.ui.view.main.friends.FriendsListView;
import com.yc.gloryfitpro.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class FriendsMessageActivity extends BaseActivity<ActivityFriendsMessageBinding, FriendsMessagePresenter> implements FriendsListView {
    private final String TAG = FriendsMessageActivity.class.getSimpleName();
    /**
     * Shared with the adapter. initData replaces this field with the parsed list and hands that
     * list to the adapter, so both work on one instance afterwards.
     */
    private List<FriendMessageListResult.MessageList> mesInfoList = new ArrayList<>();
    private FriendsMessageAdapter friendsMessageAdapter;


    @Override
    public FriendsMessagePresenter getPresenter() {
        return new FriendsMessagePresenter(new FriendsModelImpl(), this);
    }

    @Override
    public void init() {
        addClickListener(R.id.back);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvMesRceyc.setLayoutManager(linearLayoutManager);
        friendsMessageAdapter = new FriendsMessageAdapter(FriendsMessageActivity.this, mesInfoList);
        binding.rvMesRceyc.setAdapter(friendsMessageAdapter);
        initData();
        friendsMessageAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the pressed message and clears the flag on every message with a different
                // id, so at most one row shows its delete icon.
                FriendMessageListResult.MessageList messageList = mesInfoList.get(position);
                messageList.setShowDel(true);
                for (FriendMessageListResult.MessageList forMessage : mesInfoList
                ) {
                    if (!messageList.getMessageId().equals(forMessage.getMessageId())) {
                        forMessage.setShowDel(false);
                    }

                }
                friendsMessageAdapter.notifyDataSetChanged();
                return false;
            }
        });
        friendsMessageAdapter.setOnClickListener(new FriendsMessageAdapter.OnClickListener() {
            @Override
            public void onClickItemlistener(View view, int position) {
                if (view.getId() == R.id.bt_confirm) {
                    //确定成为好友
                    becomeFriends(position);
                } else if (view.getId() == R.id.bt_refuse) {
                    //拒绝好友
                    cancelFriends(position);

                } else if (view.getId() == R.id.item_iv_message_delte) {
                    // The dialog title is built from three resource strings followed by a question
                    // mark.
                    String info = StringUtil.getInstance().getStringResources(R.string.txt_confirm) + StringUtil.getInstance().getStringResources(R.string.dele_friends_str) + StringUtil.getInstance().getStringResources(R.string.home_message) + "?";
                    // 76 is the tag that makes the dialog's positive button delete the message at
                    // this position.
                    showNormalTitleDialog(info, "", 76, position);


                }

            }
        });

    }

    private void initData() {
        mesInfoList.clear();
        String messageList = getIntent().getStringExtra("messageList");
        // Gson parses the JSON extra into the message list; the TypeToken keeps the generic
        // element type.
        mesInfoList = new Gson().fromJson(messageList, new TypeToken<List<FriendMessageListResult.MessageList>>() {
        }.getType());
        friendsMessageAdapter.setNewData(mesInfoList);
        // An empty list shows the no-data image in place of the list.
        if (mesInfoList.size() != 0) {
            binding.rvMesRceyc.setVisibility(View.VISIBLE);
            binding.ivNodata.setVisibility(View.GONE);
        } else {
            binding.rvMesRceyc.setVisibility(View.GONE);
            binding.ivNodata.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    /*成为好友*/
    private void becomeFriends(int position) {
        // When the user is not logged in, the tap is silently ignored.
        if (SPDao.getInstance().isLogin()) {
            FriendMessageListResult.MessageList messageList = mesInfoList.get(position);
            mPresenter.becomefriends(messageList.getAccountNumber(), position);
        }
    }

    /*拒绝好友*/
    private void cancelFriends(int position) {
        if (SPDao.getInstance().isLogin()) {
            FriendMessageListResult.MessageList messageList = mesInfoList.get(position);
            // A refusal sends the literal "1" together with the message id. The position travels
            // with the request so the success callback can find the entry.
            mPresenter.cancelfriends("1", messageList.getMessageId(), position);
        }
    }

    /*删除消息*/
    private void delteMessage(int position) {
        if (SPDao.getInstance().isLogin()) {
            FriendMessageListResult.MessageList messageList = mesInfoList.get(position);
            // Deletion is sent as a status change to "2" on the message.
            mPresenter.changeMessageStatus(messageList.getMessageId(), "2", position);
        }
    }

    private void showNormalTitleDialog(String title, String comment, int type, int position) {
        NormalTitleDialog dialog = new NormalTitleDialog(this);
        dialog.show();
        dialog.setPositiveButton(title, (dialog1, which) -> {
            if (type == 76) {
                delteMessage(position);
            }

            dialog1.dismiss();
        });
        dialog.setNegativeButton(StringUtil.getInstance().getStringResources(R.string.cancel), (dialog1, which) -> dialog1.dismiss());
        dialog.setTitle(title);
        dialog.setComment1(comment);
        dialog.setConfirmButton(0, StringUtil.getInstance().getStringResources(R.string.txt_confirm));

    }

    @Override
    public void messageBecomeSuccess(int position) {
        // Accepted: status 3 and read flag 1 mark the message as handled in the list.
        mesInfoList.get(position).setMessageStatus(3);
        mesInfoList.get(position).setReadStatus(1);
        friendsMessageAdapter.notifyDataSetChanged();
    }

    @Override
    public void messageCancelSuccess(int position) {
        // Refused: status 4, also marked as read.
        mesInfoList.get(position).setMessageStatus(4);
        mesInfoList.get(position).setReadStatus(1);
        friendsMessageAdapter.notifyDataSetChanged();
    }

    @Override
    public void deletMessageSuccess(int position) {
        // After the entry is removed, delete mode is cleared on every remaining row.
        mesInfoList.remove(position);
        for (FriendMessageListResult.MessageList forMessage : mesInfoList
        ) {
            forMessage.setShowDel(false);
        }
        // Only the empty case changes visibility here. The list view is not made visible again in
        // this callback.
        if(mesInfoList.size()==0){
            binding.rvMesRceyc.setVisibility(View.GONE);
            binding.ivNodata.setVisibility(View.VISIBLE);

        }
        friendsMessageAdapter.notifyDataSetChanged();
    }

}
