/*
 * Asks for the temporary storage credentials that GetStsKeyResult carries. The request uses the
 * account's appid, openid and access_token, with nature passed as given.
 */
package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/**
 * toString() is the JSON that MD5Sig signs and posts as the "content" field.
 */
public class GetStsKeyRequest {
    private String appid;
    private String openid;
    private String access_token;
    /**
     * When nature is never set, Gson omits the key entirely rather than sending null.
     */
    private String nature;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
