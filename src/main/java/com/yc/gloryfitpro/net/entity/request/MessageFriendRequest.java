/*
 * Carries the account fields along with a friend message's id and the status and type to set for
 * it. toString writes them as one flat JSON object, leaving out any field that is still null.
 */
package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/**
 * toString() is the JSON that MD5Sig signs and posts as the "content" field.
 */
public class MessageFriendRequest {
    private String appid;
    private String openid;
    private String access_token;
    private String messageId;
    /**
     * messageStatus is a String here, but FriendMessageListResult.MessageList keeps it as an int.
     * A status read from that list must be turned into text, e.g. String.valueOf(1) gives "1",
     * before it is set.
     */
    private String messageStatus;
    private String messageType;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageStatus(String messageStatus) {
        this.messageStatus = messageStatus;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
