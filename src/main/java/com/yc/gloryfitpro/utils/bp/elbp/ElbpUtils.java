/*
 * Holds fixed settings for the ELBP integration and two helpers that act on them. One helper turns
 * a server result code into a refresh or activation event posted on the default EventBus. The
 * other maps a login account name to a numeric account code, keeps it in a static field and stores
 * it through SPDao.
 */
package com.yc.gloryfitpro.utils.bp.elbp;

import com.yc.gloryfitpro.bean.EventBus.EventBusRefreshElbpToken;
import com.yc.gloryfitpro.dao.SPDao;

import org.greenrobot.eventbus.EventBus;

public class ElbpUtils {
    public static final int sampleRate = 81;// 采样率
    public static final String sinklibVersion = "v0.1.0.020623"; //解码库的版本号
    public static final String deviceName = "BE01";
    public static final String deviceFirm = "UTE";
    public static final String deviceModel = "RH316";

    /**
     * Starts at the "other" code and is overwritten on every call to getLoginAccountType, so the
     * last call wins for the whole process.
     */
    public static int accountType = 3; //0x00代表phone 0x01代表email,0x03代表other,0x06代表wechat
    public static final int EL_TEST_TYPE_PRECISE = 1;// 精准
    public static final int EL_TEST_TYPE_EXPERIENCE = 0;// 体验

    //token失效
    public static final String TOKEN_INVALID = "I01A05";
    //token过期
    public static final String TOKEN_TIMEOUT = "I01A07";
    //设备未注册
    public static final String DEVICE_UNREGISTERED = "I01A10";
    public static final String EL_APP_KEY = "YOUR_EL_APP_KEY";


    /**
     * Both the expired and the invalid token code post the same refresh event, and an unregistered
     * device posts an activation event; any other code, including null, posts nothing because
     * equals is called on the constant.
     */
    public static void checkElbpCode(String code) {
        if (TOKEN_TIMEOUT.equals(code)) {//token过期
            EventBus.getDefault().post(new EventBusRefreshElbpToken(EventBusRefreshElbpToken.ELBP_EVENT_TYPE_REFRESH));
        } else if (TOKEN_INVALID.equals(code)) {//token失效
            EventBus.getDefault().post(new EventBusRefreshElbpToken(EventBusRefreshElbpToken.ELBP_EVENT_TYPE_REFRESH));
        } else if (DEVICE_UNREGISTERED.equals(code)) {//设备未注册
            EventBus.getDefault().post(new EventBusRefreshElbpToken(EventBusRefreshElbpToken.ELBP_EVENT_TYPE_ACTIVE));
        }
    }

    /**
     * Returns nothing despite its name; the result is the side effect on accountType and SPDao.
     * Matching is exact and case-sensitive, so "phone" or "Wechat" fall through to 0x03, and a
     * null argument throws NullPointerException.
     */
    public static void getLoginAccountType(String loginAccountType) {
        if (loginAccountType.equals("Phone")) {
            accountType = 0x00;
        } else if (loginAccountType.equals("Email")) {
            accountType = 0x01;
        } else if (loginAccountType.equals("WECHAT")) {
            accountType = 0x06;
        } else {
            accountType = 0x03;
        }
        // Stored after the branch so that the SPDao value always matches the static field.
        SPDao.getInstance().setBpAccountType(accountType);
    }
}
