/*
 * Answers each request to AI provider 0 on the caller's thread before the method returns. Chat,
 * voice, picture, speech and translation calls go to the listener's onFail with NOT_AVAILABLE_CODE
 * and NOT_AVAILABLE. The watch-style request goes to onSuccess with an empty string. The getters
 * report not initialised and language environment 0. Nothing is kept between calls, and a null
 * listener or callback fails with a NullPointerException.
 */
package com.yc.gloryfitpro.utils.gptapi;

import com.yc.gloryfitpro.dao.bean.AITranslateDao;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.utils.gptapi.chat.AIPictureCallback;
import com.yc.gloryfitpro.utils.gptapi.chat.AISimpleCallback;
import com.yc.gloryfitpro.utils.gptapi.chat.AIText2AudioListener;
import com.yc.gloryfitpro.utils.gptapi.chat.AITranslateListener;
import com.yc.gloryfitpro.utils.gptapi.chat.Audio2ChatListener;
import com.yc.gloryfitpro.utils.gptapi.chat.Audio2TextListener;
import com.yc.gloryfitpro.utils.gptapi.chat.ChatResultListener;

import java.io.File;
import java.util.List;

/**
 * AI provider 0 (Baidu). Its SDK can't be had here, so it never initialises and every call answers
 * at once, through the callback given, that the service is not available.
 */
public class GptApiBaiDuUtils {
    /**
     * The code and message passed to every onFail in this class.
     */
    public static final int NOT_AVAILABLE_CODE = 503;
    public static final String NOT_AVAILABLE = "Baidu AI service not available";

    private static final GptApiBaiDuUtils instance = new GptApiBaiDuUtils();

    public static GptApiBaiDuUtils getInstance() {
        return instance;
    }

    private GptApiBaiDuUtils() {
    }

    /**
     * Always false, so callers that check it first never reach the request methods.
     */
    public boolean isInitSuccess() {
        return false;
    }

    public int getChatGptLanguageEnvironment() {
        return 0;
    }

    /**
     * isDevice is passed back unchanged, so the listener can tell a watch recording from a phone
     * one.
     */
    public void audio2TextByJson(boolean isDevice, File inputVoiceFile, Audio2TextListener listener) {
        listener.onFail(isDevice, NOT_AVAILABLE_CODE, NOT_AVAILABLE);
    }

    /**
     * The language is not used; the answer matches the overload without it.
     */
    public void audio2TextByJson(boolean isDevice, String language, File inputVoiceFile, Audio2TextListener listener) {
        listener.onFail(isDevice, NOT_AVAILABLE_CODE, NOT_AVAILABLE);
    }

    public void chatWithBody(ChatGptDao chatGptDao, List<ChatGptDao> list, ChatResultListener listener) {
        listener.onFail(NOT_AVAILABLE_CODE, NOT_AVAILABLE);
    }

    /**
     * resultQuestion is never called, only onFail, so the listener gets no recognised question.
     */
    public void chatWithVoice(long aiSelectMode, File inputVoiceFile, List<ChatGptDao> list, Audio2ChatListener listener) {
        listener.onFail(NOT_AVAILABLE_CODE, NOT_AVAILABLE);
    }

    /**
     * onSuccess is never reached, so no picture file is made.
     */
    public void aiImageWithBodyV3Overseas(PictureRequestBody body, AIPictureCallback callback) {
        callback.onFail(NOT_AVAILABLE_CODE, NOT_AVAILABLE);
    }

    /**
     * As for provider 1, an empty string means no style list.
     */
    public void getAIWatchStyleOverseas(int resolution, AISimpleCallback callback) {
        // This reports success, not failure, so callers must treat the empty result as no styles.
        callback.onSuccess("");
    }

    public void text2Audio(boolean isDevice, String phoneLanguage, String content, AIText2AudioListener listener) {
        listener.onFail(isDevice, NOT_AVAILABLE_CODE, NOT_AVAILABLE);
    }

    public void translate(AITranslateDao trs, AITranslateListener listener) {
        listener.onFail(NOT_AVAILABLE_CODE, NOT_AVAILABLE);
    }
}
