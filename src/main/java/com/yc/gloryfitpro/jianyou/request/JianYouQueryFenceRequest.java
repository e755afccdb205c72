/*
 * Envelope of a platform query: a FenceBean as content plus its signature and a timestamp, each
 * written through a setter.
 */
package com.yc.gloryfitpro.jianyou.request;

import com.yc.gloryfitpro.jianyou.bean.FenceBean;

/**
 * sign is SignUtils.getSign of the content's JSON.
 */
public class JianYouQueryFenceRequest {
    private String sign;
    private FenceBean content;
    private long timestamp;

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setContent(FenceBean content) {
        this.content = content;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
