/*
 * Edits the quick-reply texts in memory. Add appends the trimmed text from the input field, a tap
 * on a row removes it, and nothing is stored until Save. Save writes the switch state and the list
 * to SPDao first, then sends both through the presenter only when connected. An offline save is
 * therefore kept but not sent.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.ui.dialog.ShowAlphaDialog;

import java.util.List;

/**
 * Quick replies: the switch and the reply texts the watch offers when the wearer rejects a call.
 * A tap on a text removes it; Save keeps them and sends them to the watch, which then sends the
 * chosen one to the caller as an SMS (SEND_SMS).
 */
public class SmsReplyActivity extends RemindBaseActivity {
    /**
     * Backing list of mAdapter; the same object is stored and sent on Save.
     */
    private List<String> mReplies;
    private ArrayAdapter<String> mAdapter;

    @Override
    protected int titleRes() {
        return R.string.sms_quick_reply;
    }

    @Override
    protected String[] permissions() {
        return new String[]{Manifest.permission.SEND_SMS};
    }

    @Override
    protected void initRemind() {
        mReplies = SPDao.getInstance().getQuickReplyList();
        binding.swRemind.setVisibility(View.VISIBLE);
        binding.swRemind.setText(R.string.sms_quick_reply);
        // The switch has no listener, so its state is stored only when Save is pressed.
        binding.swRemind.setChecked(SPDao.getInstance().getQuickReplySwitch());
        binding.llAdd.setVisibility(View.VISIBLE);
        binding.lvItems.setVisibility(View.VISIBLE);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mReplies);
        binding.lvItems.setAdapter(mAdapter);
        binding.lvItems.setOnItemClickListener((parent, view, position, id) -> {
            mReplies.remove(position);
            mAdapter.notifyDataSetChanged();
        });
        binding.btSave.setVisibility(View.VISIBLE);
        addClickListener(R.id.bt_add, R.id.bt_save);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_add) {
            String reply = binding.etContent.getText().toString().trim();
            // trim turns all-space input into an empty string, so blank text is refused with an
            // error.
            if (TextUtils.isEmpty(reply)) {
                showError(getString(R.string.reply_sms_content_null));
                return;
            }
            mReplies.add(reply);
            mAdapter.notifyDataSetChanged();
            // The field is cleared only after a text was added, ready for the next one.
            binding.etContent.setText("");
        } else if (v.getId() == R.id.bt_save) {
            SPDao.getInstance().setQuickReplySwitch(binding.swRemind.isChecked());
            // Both values are stored before the connection check, so they are kept even when the
            // watch is away.
            SPDao.getInstance().setQuickReplyList(mReplies);
            if (isConnected()) {
                mPresenter.setQuickReplySms(binding.swRemind.isChecked(), mReplies);
            } else {
                ShowAlphaDialog.show(1, this);
            }
        } else {
            super.onClick(v);
        }
    }
}
