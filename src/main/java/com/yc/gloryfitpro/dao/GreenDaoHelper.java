package com.yc.gloryfitpro.dao;

import com.yc.gloryfitpro.MyApplication;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Opens the app's database once, on the application context, and hands out the one
 * {@link DaoHelper} that works on it. Call after {@link MyApplication#onCreate()} has set the
 * context.
 */
public class GreenDaoHelper {
    private static final String DB_NAME = "gloryfitpro.db";

    private static DaoHelper instance;

    public static synchronized DaoHelper getInstance() {
        if (instance == null) {
            DaoMaster daoMaster = new DaoMaster(new DaoMaster.DevOpenHelper(MyApplication.getContext(), DB_NAME).getWritableDb());
            // No identity scope: every query gives fresh entities, so a caller changing one
            // changes no other caller's copy.
            instance = new DaoHelper(daoMaster.newSession(IdentityScopeType.None));
        }
        return instance;
    }
}
