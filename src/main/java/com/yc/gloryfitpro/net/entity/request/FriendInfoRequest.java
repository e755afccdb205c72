/*
 * Carries the account fields with a friend's key and a note for that friend, written by toString
 * as one flat JSON object. As in AddFriendRequest, fuserkey names the friend, and the note is sent
 * as given. Any field left null is dropped from the JSON.
 */
package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/**
 * toString() is the JSON that MD5Sig signs and posts as the "content" field.
 */
public class FriendInfoRequest {
    private String appid;
    private String openid;
    private String access_token;
    private String fuserkey;
    private String friendNote;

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

    public void setFriendNote(String friendNote) {
        this.friendNote = friendNote;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
