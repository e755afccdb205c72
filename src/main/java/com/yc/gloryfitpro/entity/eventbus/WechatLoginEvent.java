package com.yc.gloryfitpro.entity.eventbus;

/**
 * Posted by WXEntryActivity when WeChat grants a sign-in: code is exchanged for an access token.
 */
public class WechatLoginEvent {
    private final String code;

    public WechatLoginEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
