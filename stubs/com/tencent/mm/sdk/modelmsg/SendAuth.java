// Stand-in for the old WeChat SDK's sign-in message (com.tencent.mm.sdk), which can't be had here:
// the request asks for a sign-in and its response carries the sign-in code.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    public static class Resp extends BaseResp {

        /**
         * The type number of a sign-in response.
         */
        private static final int TYPE = 1;

        public String code;

        @Override
        public int getType() {
            return TYPE;
        }
    }
}
