package com.yc.gloryfitpro.config;

import com.yc.gloryfitpro.dao.SPDao;

/**
 * What the bound watch supports. Kept in SPDao: whoever learns it from the watch calls
 * SPDao.setWatchSupport(one of the names below, true).
 */
public class RkSupportUtils {
    public static final String CHAT_GPT = "chat_gpt";
    public static final String ECG = "ecg";
    public static final String JX_AI_WATCH = "jx_ai_watch";
    public static final String STEP_COUNT = "step_count";

    public static boolean isSupChatGpt() {
        return SPDao.getInstance().isWatchSupport(CHAT_GPT);
    }

    public static boolean isSupEcgFun() {
        return SPDao.getInstance().isWatchSupport(ECG);
    }

    public static boolean isSupJxAIWatch() {
        return SPDao.getInstance().isWatchSupport(JX_AI_WATCH);
    }

    public static boolean isSupStepCount() {
        return SPDao.getInstance().isWatchSupport(STEP_COUNT);
    }
}
