package com.yc.gloryfitpro.ui.adapter.main.home;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;

import java.util.List;

/**
 * One row per chat entry: the question, then the answer. An entry without answer text shows
 * "thinking" while it is still answered (state 0 or 1, not ended), otherwise "no answer".
 */
public class ChatGptAdapter extends BaseQuickAdapter<ChatGptDao, BaseViewHolder> {

    public ChatGptAdapter(List<ChatGptDao> data) {
        super(R.layout.item_chat_gpt, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatGptDao item) {
        helper.setGone(R.id.tv_question, TextUtils.isEmpty(item.getQuestion()));
        helper.setText(R.id.tv_question, item.getQuestion());
        if (!TextUtils.isEmpty(item.getPrompt())) {
            helper.setText(R.id.tv_answer, item.getPrompt());
        } else if (!item.getIsEnded() && item.getReplyState() < 2) {
            helper.setText(R.id.tv_answer, R.string.chat_gpt_thinking);
        } else {
            helper.setText(R.id.tv_answer, R.string.chat_gpt_no_answer);
        }
    }

    /** Puts the entry with the same qid in place of the shown one. */
    public void updateItem(ChatGptDao dao) {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getQid() == dao.getQid()) {
                setData(i, dao);
                return;
            }
        }
    }
}
