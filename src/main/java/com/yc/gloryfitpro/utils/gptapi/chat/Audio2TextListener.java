package com.yc.gloryfitpro.utils.gptapi.chat;

/**
 * isDevice tells whether the voice came from the watch, as passed in by the caller.
 */
public abstract class Audio2TextListener {
    public abstract void onSuccess(boolean isDevice, Audio2TextBean result);

    public abstract void onFail(boolean isDevice, int code, String message);
}
