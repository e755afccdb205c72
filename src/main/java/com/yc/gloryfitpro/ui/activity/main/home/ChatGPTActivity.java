package com.yc.gloryfitpro.ui.activity.main.home;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.databinding.ActivityChatGptBinding;
import com.yc.gloryfitpro.model.main.home.ChatGPTModelImpl;
import com.yc.gloryfitpro.presenter.main.home.ChatGPTPresenter;
import com.yc.gloryfitpro.services.WatchChatGpt;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.home.ChatGptAdapter;
import com.yc.gloryfitpro.ui.view.main.home.ChatGPTView;
import com.yc.gloryfitpro.utils.gptapi.GptApiUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import utefor.ChatGptManager;

/**
 * Chat with the AI assistant: the stored history, a question typed here, or one spoken on the
 * watch once recognised (while the screen is closed, WatchChatGpt answers those). The AI service
 * answers only while the AI SDK is initialised for the bound watch (the SDK keeps its state after
 * an unbind, so the binding is checked too). The presenter reports a failed answer only to the
 * database, so while a question is open the screen checks once a second and reloads the history
 * when it is no longer answered.
 */
public class ChatGPTActivity extends BaseActivity<ActivityChatGptBinding, ChatGPTPresenter> implements ChatGPTView {
    private static final long CHECK_ANSWER_MS = 1000;

    private ChatGptAdapter mAdapter;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable checkAnswer = new Runnable() {
        @Override
        public void run() {
            if (mPresenter.isChatGpting()) {
                mHandler.postDelayed(this, CHECK_ANSWER_MS);
            } else {
                mPresenter.updateAllChatGptDao();
            }
        }
    };

    @Override
    protected ChatGPTPresenter getPresenter() {
        return new ChatGPTPresenter(new ChatGPTModelImpl(), this);
    }

    @Override
    protected void init() {
        addClickListener(R.id.back, R.id.bt_send);
        mAdapter = new ChatGptAdapter(new ArrayList<>());
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.mRecyclerView.setAdapter(mAdapter);
        // Starts the AI SDK's initialisation for the bound watch, if it has not run yet.
        GptApiUtils.getInstance();
        mPresenter.subscribe();
        mPresenter.resultCheckTodo();
        // While the screen is open, a question spoken on the watch is decoded, recognised, then
        // asked like a typed one here.
        ChatGptManager.getInstance().setGptVoiceListener(mPresenter::byteDataToPcmFile);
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
            if (SPDao.getInstance().getBindDeviceStatus() != 1 || !GptApiUtils.getInstance().isInitSuccess()) {
                showError(getString(R.string.chat_gpt_not_ready));
                return;
            }
            binding.etQuestion.setText("");
            mPresenter.chatWithBodyBd(false, question);
        }
    }

    private void showList(List<ChatGptDao> list) {
        mAdapter.setList(list);
        binding.mRecyclerView.scrollToPosition(Math.max(0, list.size() - 1));
    }

    @Override
    public void queryAllChatGptDaoResult(List<ChatGptDao> list) {
        showList(list);
    }

    @Override
    public void updateAllChatGptDaoResult(List<ChatGptDao> list) {
        showList(list);
    }

    @Override
    public void resultCheckTodo(List<ChatGptDao> list) {
        // The watch's memo list follows the notes of the chat.
        mPresenter.syncChatGptMemoToDevice();
    }

    @Override
    public void newQuestion(ChatGptDao chatGptDao) {
        mAdapter.addData(chatGptDao);
        binding.mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        mHandler.removeCallbacks(checkAnswer);
        mHandler.postDelayed(checkAnswer, CHECK_ANSWER_MS);
    }

    @Override
    public void newQuestionResult(ChatGptDao chatGptDao) {
        runOnUiThread(() -> mAdapter.updateItem(chatGptDao));
    }

    @Override
    public void isChatGpting() {
        showError(getString(R.string.chat_gpt_wait));
    }

    @Override
    public void onRecordingResult(boolean isBluetoothDevice, String text, int state) {
        runOnUiThread(() -> {
            if (state == 1) {
                mPresenter.chatWithBodyBd(isBluetoothDevice, text);
            } else {
                showError(text);
            }
        });
    }

    @Override
    public void byteDataToPcmFileResult(int state, String msg) {
        if (state == 1) {
            mPresenter.audio2TextByJsonBd(new File(msg));
        } else {
            showError(msg);
        }
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(checkAnswer);
        WatchChatGpt.getInstance().listenToWatch();
        super.onDestroy();
    }
}
