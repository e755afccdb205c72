package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/**
 * Asks whether an account exists; the openid is the one LoginUtil derives from the account.
 * toString() is the JSON that MD5Sig signs and posts as the "content" field.
 */
public class AccountIsExistRequest {
    private String openid;

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
