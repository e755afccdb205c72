/*
 * Hears a failed translation request, with a code and message.
 */
package com.yc.gloryfitpro.utils.gptapi.chat;

public abstract class AITranslateListener {
    public abstract void onFail(int code, String message);
}
