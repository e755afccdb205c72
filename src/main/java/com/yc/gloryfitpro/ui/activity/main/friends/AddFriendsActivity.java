/*
 * Lets the user find another user by the text typed in the search box and send them a friend
 * request. init wires the search box so the add button is enabled only while the box holds text.
 * Both the add button and an incoming "fuserKey" extra go through addFriend to the presenter, and
 * the search result comes back through getSearchFriendsList into the list the adapter shows.
 * Tapping a row's add control sends a friend request for that row's account number through the
 * presenter's becomefriends.
 */
package com.yc.gloryfitpro.ui.activity.main.friends;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityAddFriendsBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.friends.FriendsModelImpl;
import com.yc.gloryfitpro.net.entity.result.main.friend.FriendsSearchResult;
import com.yc.gloryfitpro.presenter.main.friends.FriendsPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.friends.FriendSearchAdapter;
import com.yc.gloryfitpro.ui.dialog.ShowAlphaDialog;
import com.yc.gloryfitpro.ui.view.main.friends.FriendsListView;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AddFriendsActivity extends BaseActivity<ActivityAddFriendsBinding, FriendsPresenter> implements FriendsListView {
    private final String TAG = AddFriendsActivity.class.getSimpleName();
    /**
     * Key supplied by the caller when type is not 1; it is sent to addFriend with an empty account
     * number.
     */
    private String  fUserkey;
    /**
     * 1 means manual search, which is also the default when the extra is absent. Any other value
     * makes init start a lookup at once with the supplied key. onClick sets it back to 1.
     */
    private int type;
    private FriendSearchAdapter friendSearchAdapter;
    /**
     * This is the same list instance handed to the adapter, so getSearchFriendsList edits it in
     * place and then only needs notifyDataSetChanged.
     */
    private List<FriendsSearchResult.Ret> searcheList = new ArrayList<>();

    @Override
    public FriendsPresenter getPresenter() {
        // Each call builds a new presenter with a fresh model and this activity as its view.
        return new FriendsPresenter(new FriendsModelImpl(), this);
    }

    @Override
    public void init() {
        addClickListener(R.id.back, R.id.bt_add_friend);
        type = getIntent().getIntExtra("type", 1);
        if (type != 1) {
            // A type other than 1 means a key was supplied, so the lookup starts without any user
            // input.
            fUserkey = getIntent().getStringExtra("fuserKey");
            addFriend(fUserkey, "");

        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.addFamilyRecyclerview.setLayoutManager(linearLayoutManager);
        friendSearchAdapter = new FriendSearchAdapter(this, searcheList);
        binding.addFamilyRecyclerview.setAdapter(friendSearchAdapter);
        friendSearchAdapter.setOnClickListener(new FriendSearchAdapter.OnClickListener() {
            @Override
            public void onClickItemlistener(View view, int position) {
                // Only the row's add control reacts; taps elsewhere in the row are ignored.
                if (view.getId() == R.id.tv_add) {
                    String accountNumber = searcheList.get(position).getAccountNumber();
                    friendAdd(accountNumber);
                }
            }
        });
        //搜索好友事件
        binding.etSearhFriend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When the box is empty the add button is disabled and dimmed to 0.3 alpha. When
                // it holds any text the button is enabled at 0.7 alpha.
                boolean visible = editable.length() > 0;
                if (visible) {
                    binding.btAddFriend.setAlpha(0.7f);
                    binding.btAddFriend.setEnabled(true);
                } else {
                    UteLog.i("添加亲友—— 没数据");
                    binding.btAddFriend.setAlpha(0.3f);
                    binding.btAddFriend.setEnabled(false);
                }


            }
        });


    }

    private void friendAdd(String accountNumber) {
        mPresenter.becomefriends(accountNumber);
    }

    @Override
    public void showLoading() {
        ShowAlphaDialog.startProgressDialog("", AddFriendsActivity.this);
    }

    @Override
    public void dismissLoading() {
        ShowAlphaDialog.dismissProgressDialog();
    }

    /**
     * The key takes priority. With a non-empty key, the account number is passed along as given.
     * With an empty key, the account number must be non-empty. If both are empty, only a toast is
     * shown; for example, key "" and account "" reach the toast.
     */
    private void addFriend(String fuserKey, String accountNumber) {
        if (!TextUtils.isEmpty(fuserKey)) {
            mPresenter.addFriend(fuserKey, accountNumber);
        } else if (!TextUtils.isEmpty(accountNumber)) {
            mPresenter.addFriend(fuserKey, accountNumber);
        } else {
            ToastUtils.showShort(this, StringUtil.getInstance().getStringResources(R.string.serch_str_phone));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.bt_add_friend) {
            // Manual search from the box: the key is left empty, so addFriend relies on the typed
            // account number.
            type = 1;
            addFriend("", binding.etSearhFriend.getText().toString());
        }
    }

    @Override
    public void getSearchFriendsList(FriendsSearchResult.Ret ret) {
        // A search yields a single result, so the list is reset to hold only that entry.
        searcheList.clear();
        searcheList.add(ret);
        friendSearchAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String error) {
        ToastUtils.showShort(this, error);
    }


}
