// Stand-in for the old WeChat SDK's API (com.tencent.mm.sdk), which can't be had here.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean isWXAppInstalled();

    /** Hands a request (a sign-in, say) to the WeChat app; false when it could not be sent. */
    boolean sendReq(BaseReq req);

    /**
     * Returns whether the intent carried a WeChat request or response and was handed to the
     * handler.
     */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
