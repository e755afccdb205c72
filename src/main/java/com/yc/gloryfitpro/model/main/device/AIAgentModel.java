/*
 * Declares the AI-agent calls: whether the AI service is ready, fetching the agent list through a
 * callback, and chatting with one agent with prior messages.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.bean.aiwatch.AIAgentBean;
import com.yc.gloryfitpro.dao.bean.AIAgentChatDao;
import com.yc.gloryfitpro.utils.gptapi.chat.AISimpleCallback;
import com.yc.gloryfitpro.utils.gptapi.chat.ChatResultListener;

import java.util.List;

public interface AIAgentModel {
    boolean isAIInitSuccess();

    void fetchAgentList(AISimpleCallback callback);

    void chatAgent(AIAgentChatDao dao, List<AIAgentChatDao> history, AIAgentBean aiAgentBean, ChatResultListener listener);
}
