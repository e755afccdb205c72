package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/**
 * Profile fields to change, named as the server names them in a friend's profile; unset fields stay
 * as they are. toString() is the JSON that MD5Sig signs and posts as the "content" field.
 */
public class UpdateUserInfoRequest {
    private String appid;
    private String openid;
    private String access_token;
    private String nick;
    private String sex;
    private String age;
    private String stature;
    private String weight;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getStature() {
        return stature;
    }

    public void setStature(String stature) {
        this.stature = stature;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
