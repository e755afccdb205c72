// Stand-in for the old WeChat SDK's API (com.tencent.mm.sdk), which can't be had here.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {

    /**
     * Returns whether the intent carried a WeChat request or response and was handed to the
     * handler.
     */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
