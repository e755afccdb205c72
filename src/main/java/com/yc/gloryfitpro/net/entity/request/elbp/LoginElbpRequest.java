/*
 * Gathers the app key, the account credentials and the user's profile into one object. Its
 * toString is sent as the JSON body of the blood-pressure login, and LoginElBpResult carries the
 * token that comes back. The setters can be called in any order.
 */
package com.yc.gloryfitpro.net.entity.request.elbp;

import com.google.gson.Gson;

/**
 * Login to the blood-pressure service; toString() is the JSON body.
 */
public class LoginElbpRequest {
    private String app_key;
    private String account;
    private String passwd;
    /**
     * account_type, gender, height and weight are ints, so each is always written, as 0 when never
     * set. The String fields, by contrast, drop out of the JSON while null.
     */
    private int account_type;
    private String name;
    private int gender;
    /**
     * birthday is a String passed through unchecked, so its format is whatever the caller sets.
     */
    private String birthday;
    private int height;
    private int weight;
    private String description;

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public void setAccount_type(int account_type) {
        this.account_type = account_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
