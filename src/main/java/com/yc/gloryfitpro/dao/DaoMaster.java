/*
 * Sets up the greenDAO schema for fourteen tables. The static createAllTables and dropAllTables
 * run each table's DDL. The constructors register every DAO class so the base class builds one
 * DaoConfig per table, and newSession hands that shared config map to a DaoSession. The nested
 * helpers plug into Android's open and upgrade cycle: they create all tables on a fresh database,
 * and DevOpenHelper rebuilds them on any version change. The same fourteen classes appear in
 * create, drop and registration, so a table added to one list must be added to all three.
 */
package com.yc.gloryfitpro.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;


/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper as the stored database version; raising it makes the platform call
     * onUpgrade on existing installs, which in DevOpenHelper discards every table's rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        EcgInfoDaoDao.createTable(db, ifNotExists);
        StepNormalDayDaoDao.createTable(db, ifNotExists);
        SleepInfoDaoDao.createTable(db, ifNotExists);
        HeartRateInfoDaoDao.createTable(db, ifNotExists);
        OxygenInfoDaoDao.createTable(db, ifNotExists);
        PressureInfoDaoDao.createTable(db, ifNotExists);
        MoodInfoDaoDao.createTable(db, ifNotExists);
        FatigueInfoDaoDao.createTable(db, ifNotExists);
        TemperatureInfoDaoDao.createTable(db, ifNotExists);
        BloodPressureInfoDaoDao.createTable(db, ifNotExists);
        SportDataDaoDao.createTable(db, ifNotExists);
        DeviceInfoDaoDao.createTable(db, ifNotExists);
        BatteryInfoDaoDao.createTable(db, ifNotExists);
        ChatGptDaoDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists false a missing table is an error; DevOpenHelper passes true so that a
        // partly created schema can still be dropped.
        EcgInfoDaoDao.dropTable(db, ifExists);
        StepNormalDayDaoDao.dropTable(db, ifExists);
        SleepInfoDaoDao.dropTable(db, ifExists);
        HeartRateInfoDaoDao.dropTable(db, ifExists);
        OxygenInfoDaoDao.dropTable(db, ifExists);
        PressureInfoDaoDao.dropTable(db, ifExists);
        MoodInfoDaoDao.dropTable(db, ifExists);
        FatigueInfoDaoDao.dropTable(db, ifExists);
        TemperatureInfoDaoDao.dropTable(db, ifExists);
        BloodPressureInfoDaoDao.dropTable(db, ifExists);
        SportDataDaoDao.dropTable(db, ifExists);
        DeviceInfoDaoDao.dropTable(db, ifExists);
        BatteryInfoDaoDao.dropTable(db, ifExists);
        ChatGptDaoDao.dropTable(db, ifExists);
    }

    /**
     * Wraps a raw Android SQLiteDatabase in greenDAO's StandardDatabase so that both constructors
     * end in the same registration path.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(EcgInfoDaoDao.class);
        registerDaoClass(StepNormalDayDaoDao.class);
        registerDaoClass(SleepInfoDaoDao.class);
        registerDaoClass(HeartRateInfoDaoDao.class);
        registerDaoClass(OxygenInfoDaoDao.class);
        registerDaoClass(PressureInfoDaoDao.class);
        registerDaoClass(MoodInfoDaoDao.class);
        registerDaoClass(FatigueInfoDaoDao.class);
        registerDaoClass(TemperatureInfoDaoDao.class);
        registerDaoClass(BloodPressureInfoDaoDao.class);
        registerDaoClass(SportDataDaoDao.class);
        registerDaoClass(DeviceInfoDaoDao.class);
        registerDaoClass(BatteryInfoDaoDao.class);
        registerDaoClass(ChatGptDaoDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities by key, so two loads of one row within this session
        // return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false means CREATE TABLE without IF NOT EXISTS; this runs only on a fresh database,
            // where no table exists yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping must come before onCreate, because onCreate creates tables without IF NOT
            // EXISTS and would fail on any table still present.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
