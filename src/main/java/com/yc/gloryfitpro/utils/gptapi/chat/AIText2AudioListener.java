/*
 * Hears a failed text-to-speech request, with the caller's isDevice flag.
 */
package com.yc.gloryfitpro.utils.gptapi.chat;

public abstract class AIText2AudioListener {
    public abstract void onFail(boolean isDevice, int code, String message);
}
