package com.yc.gloryfitpro.net.entity.result.login;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

/**
 * Answer of user/getuserkey: on flag 1 the user's openid and the access token that later calls
 * send with it.
 */
public class LoginPswResult extends BaseResultBean {
    private String openid;
    private String access_token;

    public String getOpenid() {
        return openid;
    }

    public String getAccess_token() {
        return access_token;
    }
}
