/*
 * A chat screen. Each send adds a question row to the adapter and asks the presenter to answer it,
 * passing the agent and the earlier rows as context. The answer arrives through chatAgentResult,
 * which updates the row on the UI thread. The last row's isEnded flag gates sending, so a new
 * question waits until the previous answer has finished.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.aiwatch.AIAgentBean;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.databinding.ActivityChatGptBinding;
import com.yc.gloryfitpro.model.main.device.AIAgentModelImpl;
import com.yc.gloryfitpro.presenter.main.device.AIAgentPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.home.ChatGptAdapter;
import com.yc.gloryfitpro.ui.view.main.device.AIAgentView;

import java.util.ArrayList;

/**
 * Chat with the agent chosen in AIAgentActivity (extra AI_AGENT_CHAT_KEY, the agent as JSON). The
 * chat is kept only while the screen is open; one question is answered at a time.
 */
public class AIAgentChatActivity extends BaseActivity<ActivityChatGptBinding, AIAgentPresenter> implements AIAgentView {

    private AIAgentBean mAIAgentBean;
    private ChatGptAdapter mAdapter;

    @Override
    protected AIAgentPresenter getPresenter() {
        return new AIAgentPresenter(new AIAgentModelImpl(), this);
    }

    @Override
    protected void init() {
        // The agent is rebuilt from the JSON the caller put in the intent.
        mAIAgentBean = new Gson().fromJson(getIntent().getStringExtra(AIAgentActivity.AI_AGENT_CHAT_KEY), AIAgentBean.class);
        binding.tvTitle.setText(mAIAgentBean.getName());
        addClickListener(R.id.back, R.id.bt_send);
        mAdapter = new ChatGptAdapter(new ArrayList<>());
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.bt_send) {
            String question = binding.etQuestion.getText().toString().trim();
            if (TextUtils.isEmpty(question)) {
                return;
            }
            int count = mAdapter.getItemCount();
            // Only the newest row can still be open, so checking it alone holds a second question
            // back.
            if (count > 0 && !mAdapter.getItem(count - 1).getIsEnded()) {
                showError(getString(R.string.chat_gpt_wait));
                return;
            }
            binding.etQuestion.setText("");
            ChatGptDao chatGptDao = new ChatGptDao();
            // The send time in milliseconds serves as both the question's id and its timestamp.
            chatGptDao.setQid(System.currentTimeMillis());
            chatGptDao.setCalendarTimeStamp(chatGptDao.getQid());
            chatGptDao.setQuestion(question);
            // Copied before the new question is added, so the history holds only the earlier
            // exchanges.
            ArrayList<ChatGptDao> history = new ArrayList<>(mAdapter.getData());
            mAdapter.addData(chatGptDao);
            // count is the size before the add, which is the new row's index.
            binding.mRecyclerView.scrollToPosition(count);
            mPresenter.chatAgent(chatGptDao, history, mAIAgentBean);
        }
    }

    @Override
    public void chatAgentResult(ChatGptDao chatGptDao) {
        // Posted to the UI thread, as the adapter and list may only change there.
        runOnUiThread(() -> mAdapter.updateItem(chatGptDao));
    }
}
