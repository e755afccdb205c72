package com.yc.gloryfitpro.net.entity.result.login;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

/**
 * The signed-in user's profile (user/getuser, user/setuser), named as in a friend's profile:
 * sex "1" male, "2" female; stature in cm, weight in kg; headurl the avatar's address;
 * accountNumber the id shown to friends.
 */
public class UserInfoResult extends BaseResultBean {
    private String nick;
    private String sex;
    private String age;
    private String stature;
    private String weight;
    private String headurl;
    private String accountNumber;

    public String getNick() {
        return nick;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getStature() {
        return stature;
    }

    public String getWeight() {
        return weight;
    }

    public String getHeadurl() {
        return headurl;
    }

    public String getAccountNumber() {
        return accountNumber;
    }
}
