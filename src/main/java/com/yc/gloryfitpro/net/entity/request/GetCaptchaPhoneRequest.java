/*
 * Holds what a request for an SMS captcha sends: the app key, the phone number, the phone id, the
 * captcha type and the language. toString writes them as one flat JSON object.
 */
package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/**
 * toString() is the JSON that MD5Sig signs and posts as the "content" field.
 */
public class GetCaptchaPhoneRequest {
    private String appkey;
    private String phonenumber;
    private String phoneid;
    /**
     * type and language go out exactly as set, and nothing here checks their values.
     */
    private String type;
    private String language;

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public void setPhoneid(String phoneid) {
        this.phoneid = phoneid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
