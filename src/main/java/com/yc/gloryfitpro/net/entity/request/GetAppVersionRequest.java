/*
 * Holds the app key, current version code, language and IMEI that ask for the newest app version.
 * Unset fields are left out of the JSON, because Gson skips null fields by default.
 */
package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/**
 * toString() is the JSON that RSAUtils encrypts and posts as the "content" field.
 */
public class GetAppVersionRequest {
    private String appkey;
    /**
     * versioncode is a String, so it goes into the JSON quoted, even when it holds a number.
     */
    private String versioncode;
    private String language;
    private String imei;

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setVersioncode(String versioncode) {
        this.versioncode = versioncode;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
