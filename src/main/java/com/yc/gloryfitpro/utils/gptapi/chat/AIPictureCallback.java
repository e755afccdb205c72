/*
 * Hears an AI picture: the made file, or a failure code.
 */
package com.yc.gloryfitpro.utils.gptapi.chat;

import java.io.File;

public abstract class AIPictureCallback {
    public abstract void onSuccess(File file);

    public abstract void onFail(int code, String message);
}
