package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/**
 * Checks an SMS captcha; with a password it registers the number or resets its password. toString()
 * is the JSON that MD5Sig signs and posts as the "content" field.
 */
public class RegisterPhoneRequest {
    private String appkey;
    private String nationcode;
    private String phonenumber;
    private String phoneid;
    private String captcha;
    private String password;

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setNationcode(String nationcode) {
        this.nationcode = nationcode;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public void setPhoneid(String phoneid) {
        this.phoneid = phoneid;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
