/*
 * Envelope of a fence change: content is the fence, sign is its SignUtils signature, plus a
 * timestamp, each written through a setter.
 */
package com.yc.gloryfitpro.jianyou.request;

import com.yc.gloryfitpro.jianyou.bean.AddFenceBean;

/**
 * sign is SignUtils.getSign of the content's JSON.
 */
public class AddFenceRequest {
    private String sign;
    private AddFenceBean content;
    private long timestamp;

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setContent(AddFenceBean content) {
        this.content = content;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
