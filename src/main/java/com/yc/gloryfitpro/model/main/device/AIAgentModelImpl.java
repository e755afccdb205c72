package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.bean.aiwatch.AIAgentBean;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.AIAgentChatDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.utils.gptapi.GptApiUtils;
import com.yc.gloryfitpro.utils.gptapi.chat.AISimpleCallback;
import com.yc.gloryfitpro.utils.gptapi.chat.ChatResultListener;

import java.util.List;

/**
 * The AI agents through GptApiUtils (the AI service of the chosen provider).
 */
public class AIAgentModelImpl extends BaseModel implements AIAgentModel {

    @Override
    public boolean isAIInitSuccess() {
        // The SDK keeps its state after an unbind, so the binding is checked too.
        return SPDao.getInstance().getBindDeviceStatus() == 1 && GptApiUtils.getInstance().isInitSuccess();
    }

    @Override
    public void fetchAgentList(AISimpleCallback callback) {
        GptApiUtils.getInstance().fetchAgentList(callback);
    }

    @Override
    public void chatAgent(AIAgentChatDao dao, List<AIAgentChatDao> history, AIAgentBean aiAgentBean, ChatResultListener listener) {
        GptApiUtils.getInstance().chatAgent(dao, history, aiAgentBean, listener);
    }
}
