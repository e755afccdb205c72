package com.yc.gloryfitpro.presenter.main.device;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yc.gloryfitpro.bean.aiwatch.AIAgentBean;
import com.yc.gloryfitpro.dao.bean.AIAgentChatDao;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.model.main.device.AIAgentModel;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.AIAgentView;
import com.yc.gloryfitpro.utils.chatgpt.ChatGptUtil;
import com.yc.gloryfitpro.utils.gptapi.ChatBaseResult;
import com.yc.gloryfitpro.utils.gptapi.chat.AISimpleCallback;
import com.yc.gloryfitpro.utils.gptapi.chat.ChatResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the AI agents and chats with one. The AI service is asked only once the AI SDK is
 * initialised for the bound watch; before that the list comes back empty.
 */
public class AIAgentPresenter extends BasePresenter<AIAgentModel, AIAgentView> {

    public AIAgentPresenter(AIAgentModel model, AIAgentView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void fetchAgentList() {
        if (!mModel.isAIInitSuccess()) {
            mView.fetchAgentListResult(null);
            return;
        }
        mModel.fetchAgentList(new AISimpleCallback() {
            @Override
            public void onSuccess(String result) {
                // The provider hands on the list as JSON, or "" when it failed.
                List<AIAgentBean> list = TextUtils.isEmpty(result) ? null
                        : new Gson().fromJson(result, new TypeToken<List<AIAgentBean>>() {}.getType());
                mView.fetchAgentListResult(list);
            }
        });
    }

    /**
     * Asks the agent the question of chatGptDao, with the earlier entries of the chat as context.
     * The answer goes into chatGptDao's prompt; either way the entry ends.
     */
    public void chatAgent(ChatGptDao chatGptDao, List<ChatGptDao> history, AIAgentBean aiAgentBean) {
        List<AIAgentChatDao> agentHistory = new ArrayList<>();
        for (ChatGptDao dao : history) {
            agentHistory.add(ChatGptUtil.getInstance().gpt2AiAgent(dao));
        }
        mModel.chatAgent(ChatGptUtil.getInstance().gpt2AiAgent(chatGptDao), agentHistory, aiAgentBean, new ChatResultListener() {
            @Override
            public void onSuccess(ChatBaseResult result) {
                chatGptDao.setPrompt(result.getAnswerMessage());
                chatGptDao.setContentId(result.getContentId());
                chatGptDao.setReplyState(2);
                chatGptDao.setIsEnded(true);
                mView.chatAgentResult(chatGptDao);
            }

            @Override
            public void onFail(int code, String message) {
                chatGptDao.setIsEnded(true);
                mView.chatAgentResult(chatGptDao);
            }
        });
    }
}
