package com.yc.gloryfitpro.config;

import com.yc.gloryfitpro.dao.SPDao;

/**
 * The platform of the bound watch, as the scan stored it (SPDao search-connect platform). RK
 * watches are driven through the Rk client (utesdk), every other watch through the JX client
 * (nadalsdk), as BaseModel does.
 */
public class DevicePlatform {
    /** Scan values: "55 55" advert or "AT" name; "33 55", "36 55" or "4C 42 4F 4F" advert; "55 55 22 22" (JieLi) advert. */
    public static final int RK = 1, JX_RK = 2, JL = 4;
    private static DevicePlatform instance;

    private DevicePlatform() {
    }

    public static synchronized DevicePlatform getInstance() {
        if (instance == null) {
            instance = new DevicePlatform();
        }
        return instance;
    }

    private int platform() {
        return SPDao.getInstance().getSearchConnectDevicePlatform();
    }

    public boolean isRKPlatform() {
        return platform() == RK || platform() == JX_RK;
    }

    public boolean isJXRkPlatform() {
        return platform() == JX_RK;
    }

    public boolean isJXPlatform() {
        return !isRKPlatform();
    }

    /** A JieLi watch, one kind of JX watch. */
    public boolean isJLPlatform() {
        return platform() == JL;
    }
}
