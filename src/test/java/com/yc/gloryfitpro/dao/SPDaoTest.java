/*
 * Checks two rules of the preference store. A factory reset keeps login and binding state but
 * clears the downloaded-data flag. The platform checks of DevicePlatform follow the platform value
 * stored last.
 */
package com.yc.gloryfitpro.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.config.DevicePlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SPDaoTest {
    private final SPDao dao = SPDao.getInstance();

    @Test
    public void resetKeepsLoginAndBindingButDropsData() {
        // A fresh store is not logged in; setting status 0 counts as logged in, and -1 as logged
        // out.
        assertFalse(dao.isLogin());
        dao.setLoginStatus(0);
        dao.setBindDeviceStatus(1);
        dao.setDownloadedData(true);
        dao.resetFactorySPDao();
        assertTrue(dao.isLogin());
        assertEquals(1, dao.getBindDeviceStatus());
        assertFalse(dao.getDownloadedData());
        dao.setLoginStatus(-1);
        assertFalse(dao.isLogin());
    }

    @Test
    public void platformFollowsScannedValue() {
        DevicePlatform p = DevicePlatform.getInstance();
        dao.setSearchConnectDevicePlatform(DevicePlatform.RK);
        assertTrue(p.isRKPlatform() && !p.isJXRkPlatform() && !p.isJXPlatform() && !p.isJLPlatform());
        // JX_RK makes both the RK and the JX_RK checks true but not isJXPlatform. JL makes
        // isJXPlatform and isJLPlatform true but not isRKPlatform.
        dao.setSearchConnectDevicePlatform(DevicePlatform.JX_RK);
        assertTrue(p.isRKPlatform() && p.isJXRkPlatform() && !p.isJXPlatform());
        dao.setSearchConnectDevicePlatform(DevicePlatform.JL);
        assertTrue(!p.isRKPlatform() && p.isJXPlatform() && p.isJLPlatform());
    }
}
