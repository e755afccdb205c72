package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.bean.aiwatch.AIAgentBean;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.List;

/**
 * The agent list and the chat with one agent. Results may come on a network thread.
 */
public interface AIAgentView extends BaseView {
    /** null or empty when the list could not be had. */
    default void fetchAgentListResult(List<AIAgentBean> list) {
    }

    /** The entry asked, with the agent's answer in its prompt, or ended without one. */
    default void chatAgentResult(ChatGptDao chatGptDao) {
    }
}
