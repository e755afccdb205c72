package com.yc.gloryfitpro.utils.gptapi.chat;

/**
 * A voice chat: the recognised question first, then the answer as for a text chat.
 */
public abstract class Audio2ChatListener extends ChatResultListener {
    public abstract void resultQuestion(long qid, String question);
}
