/*
 * toString writes the model, MAC and capacity as the JSON that asks which language packs fit the
 * watch. LanguageFileJlInfoResult parses the answer.
 */
package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/**
 * The watch's model and MAC and the largest language file it takes.
 */
public class LanguageFileJlInfoRequest {
    private String appkey;
    private String btname;
    private String mac;
    /**
     * maxCapacity is an int, so it is always in the JSON, as 0 when never set, unlike the String
     * fields that Gson drops while null.
     */
    private int maxCapacity;

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setBtname(String btname) {
        this.btname = btname;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMaxCapacity(int maxCapacity) {
        this.maxCapacity = maxCapacity;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
