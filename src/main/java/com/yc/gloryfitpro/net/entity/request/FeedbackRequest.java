package com.yc.gloryfitpro.net.entity.request;

/**
 * A user's feedback: the account fields of GetUserInfoRequest, the text and a way to reach the
 * user. toString() is the JSON that MD5Sig signs.
 */
public class FeedbackRequest extends GetUserInfoRequest {
    private String content;
    private String contact;

    public void setContent(String content) {
        this.content = content;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }
}
