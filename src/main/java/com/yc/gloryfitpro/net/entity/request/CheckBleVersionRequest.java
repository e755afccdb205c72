package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/**
 * The bound watch's model, firmware version and MAC. toString() is the JSON that RSAUtils encrypts
 * and posts as the "content" field.
 */
public class CheckBleVersionRequest {
    private String appkey;
    private String btname;
    private String versionname;
    private String mac;
    private String language;

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setBtname(String btname) {
        this.btname = btname;
    }

    public void setVersionname(String versionname) {
        this.versionname = versionname;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
