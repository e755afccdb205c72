package com.yc.gloryfitpro.net.entity.result.login;

/**
 * WeChat's answer to an OAuth code exchange: the token and openid, or errcode/errmsg.
 */
public class WechatLoginAccessTokenResult {
    private String access_token;
    private String openid;
    private int errcode;
    private String errmsg;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
