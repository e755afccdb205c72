package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/**
 * A friend is named by the key in their QR code (fuserkey) or by their account number. toString()
 * is the JSON that MD5Sig signs and posts as the "content" field.
 */
public class AddFriendRequest {
    private String appid;
    private String openid;
    private String access_token;
    private String fuserkey;
    private String accountNumber;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setFuserkey(String fuserkey) {
        this.fuserkey = fuserkey;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
