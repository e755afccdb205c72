package com.yc.gloryfitpro.net.entity.result.login;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

/**
 * The signed-in user's profile (user/getuser, user/setuser) in ret.
 */
public class UserInfoResult extends BaseResultBean {
    private UserInfo ret;

    public UserInfo getRet() {
        return ret;
    }

    /**
     * Named as in a friend's profile: sex "1" male, "2" female; stature in cm, weight in kg; headurl
     * the avatar's address; accountNumber the id shown to friends. A log-in answer adds
     * access_token.
     */
    public static class UserInfo {
        private String openid;
        private String access_token;
        private String accountNumber;
        private String nick;
        private String sex;
        private String age;
        private String stature;
        private String weight;
        private String headurl;

        public String getOpenid() {
            return openid;
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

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
    }
}
