/*
 * Hears a text chat reply as ChatBaseResult, or a failure code and message.
 */
package com.yc.gloryfitpro.utils.gptapi.chat;

import com.yc.gloryfitpro.utils.gptapi.ChatBaseResult;

public abstract class ChatResultListener {
    public abstract void onSuccess(ChatBaseResult result);

    public abstract void onFail(int code, String message);
}
