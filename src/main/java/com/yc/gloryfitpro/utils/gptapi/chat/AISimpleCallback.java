package com.yc.gloryfitpro.utils.gptapi.chat;

/**
 * Hands on a reply as a JSON string; an empty string means no result.
 */
public abstract class AISimpleCallback {
    public abstract void onSuccess(String result);
}
