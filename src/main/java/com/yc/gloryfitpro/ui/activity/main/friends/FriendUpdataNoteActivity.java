/*
 * Edits the note for one friend, who is passed in as the "frienInfo" extra. The field is prefilled
 * with the current note. Saving sends the friend key and the new text to the presenter. On
 * setNoteSuccess, the text goes back to the caller as result code 1001 with an "etUserNote" extra,
 * which FriendsInfoActivity reads to refresh its label.
 */
package com.yc.gloryfitpro.ui.activity.main.friends;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityFriendUpdataNoteBinding;
import com.yc.gloryfitpro.model.main.friends.FriendsModelImpl;
import com.yc.gloryfitpro.net.entity.result.main.friend.FriendsListRetResult;
import com.yc.gloryfitpro.presenter.main.friends.FriendInfoPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.view.main.friends.FriendsListView;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.ToastUtils;

public class FriendUpdataNoteActivity extends BaseActivity<ActivityFriendUpdataNoteBinding, FriendInfoPresenter> implements FriendsListView {
    private final String TAG = FriendUpdataNoteActivity.class.getSimpleName();
    private FriendsListRetResult.FriendsList frienInfo;


    @Override
    public FriendInfoPresenter getPresenter() {
        return new FriendInfoPresenter(new FriendsModelImpl(), this);
    }

    @Override
    public void init() {
        addClickListener(R.id.iv_back, R.id.tv_SaveName);
        // getNote is called on this object right away, so the extra is required.
        frienInfo = (FriendsListRetResult.FriendsList) getIntent().getSerializableExtra("frienInfo");
        String note = frienInfo.getNote();
        if (!TextUtils.isEmpty(note)) {
            binding.etUserNote.setText(note);
            // Places the cursor after the existing note so that typing appends to it.
            binding.etUserNote.setSelection(note.length());
        }


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_SaveName) {
            setNote();
        }
    }

    private void setNote() {
        // An empty note is refused with a toast instead of being sent.
        if (!TextUtils.isEmpty(binding.etUserNote.getText().toString())) {
            mPresenter.setNote(frienInfo.getFuserkey(), binding.etUserNote.getText().toString());
        } else {
            showError(StringUtil.getInstance().getStringResources(R.string.reply_sms_content_null));
        }

    }

    @Override
    public void setNoteSuccess() {
        // This intent only carries the result data back; setResult does not start the named
        // activity.
        Intent intent = new Intent(this, FriendsInfoActivity.class);
        intent.putExtra("etUserNote", binding.etUserNote.getText().toString());
        //表示备注修改成功
        setResult(1001, intent);
        finish();
    }

    @Override
    public void showError(String error) {
        ToastUtils.showShort(this, error);
    }
}
