package com.yc.gloryfitpro.utils;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;

/**
 * The identity the app's server knows a user by. The login status SPDao keeps is the way the user
 * signed in (-1 when signed out).
 */
public class LoginUtil {
    public static final int LOGIN_TYPE_WECHAT = 1;
    public static final int LOGIN_TYPE_PHONE = 4;
    public static final int LOGIN_TYPE_ACCOUNT = 6;
    /** App id of the app's own accounts (phone and e-mail/password). */
    public static final String APP_ID_LOCAL = "localhost";
    public static final String APP_ID_WECHAT = "YOUR_WECHAT_APP_ID";

    public static String getAppID() {
        return getAppID(SPDao.getInstance().getLoginStatus());
    }

    /**
     * The app id of the platform the user signed in with: WeChat's for a WeChat login, the app's
     * own for every other.
     */
    public static String getAppID(int loginStatus) {
        return loginStatus == LOGIN_TYPE_WECHAT ? APP_ID_WECHAT : APP_ID_LOCAL;
    }

    /**
     * The openid of an own account: md5(type + ":" + account), so an e-mail (type 6) and a phone
     * number (type 4) can never share one, and the server derives the same id at registration.
     */
    public static String getOpenId(String account, int type) {
        return MD5Sig.md5(type + ":" + account);
    }

    /**
     * The name the user gave in the profile.
     */
    public static String getSurName() {
        return SPDao.getInstance().getPersonageNicks();
    }

    /** Logs out: login status -1, the "token" and "openid" placeholders, no head portrait, the user's data cleared. */
    public static void logout() {
        SPDao.getInstance().setLoginStatus(-1);
        SPDao.getInstance().setAccessToken("token");
        SPDao.getInstance().setOpenID("openid");
        SPDao.getInstance().setPersonageHeadPortrait("");
        SPDao.getInstance().resetFactorySPDao();
    }
}
