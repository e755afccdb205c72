package com.yc.gloryfitpro.utils.gpsstatus;

import com.yc.gloryfitpro.bean.CityInfo;
import com.yc.gloryfitpro.dao.SPDao;

public class GpsUtils {

    /**
     * Keeps where the phone is, when located is true (a place picked by hand is not where the
     * phone is).
     */
    public static void saveCurrentGpsInfo(CityInfo cityInfo, boolean located) {
        if (located) {
            SPDao.getInstance().setCurrentGpsInfo(cityInfo);
        }
    }
}
