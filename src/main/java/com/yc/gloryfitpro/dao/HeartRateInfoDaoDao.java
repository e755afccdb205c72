/*
 * Maps HeartRateInfoDao objects to rows of the HEART_RATE_INFO_DAO table for greenDAO's
 * AbstractDao, which calls these methods on every insert, update, query and delete. On a write,
 * bindValues copies the fields into a statement, and after an insert updateKeyAfterInsert stores
 * the new row id on the object. On a read, readEntity turns a cursor row back into an object.
 * Column positions are shared by four places that must agree: the Properties ordinals, the column
 * order in createTable, the bind indexes (ordinal plus one) and the cursor offsets (offset plus
 * ordinal). createTable must have run on the database before any of these statements.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HEART_RATE_INFO_DAO".
*/
public class HeartRateInfoDaoDao extends AbstractDao<HeartRateInfoDao, Long> {

    /**
     * This is the same name that createTable and dropTable quote. They write it out themselves
     * instead of using this constant, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "HEART_RATE_INFO_DAO";

    /**
     * Properties of entity HeartRateInfoDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary-key flag is true, so _id is the key greenDAO uses for load, update and
         * delete by key. Ordinal 0 is also the cursor offset that readKey uses.
         */
        public final static Property AutoincrementId = new Property(0, Long.class, "autoincrementId", true, "_id");
        /**
         * createTable declares CALENDAR_TIME as UNIQUE, so a plain insert of a second row with the
         * same non-null calendarTime fails. SQLite lets several rows hold NULL under UNIQUE.
         */
        public final static Property CalendarTime = new Property(1, String.class, "calendarTime", false, "CALENDAR_TIME");
        public final static Property Calendar = new Property(2, String.class, "calendar", false, "CALENDAR");
        /**
         * Ordinals 3 to 11 are primitive ints stored NOT NULL, so they are always bound and read
         * back without null checks.
         */
        public final static Property Time = new Property(3, int.class, "time", false, "TIME");
        public final static Property StartTime = new Property(4, int.class, "startTime", false, "START_TIME");
        public final static Property Rate = new Property(5, int.class, "rate", false, "RATE");
        public final static Property HeartRateMax = new Property(6, int.class, "heartRateMax", false, "HEART_RATE_MAX");
        public final static Property HeartRateMin = new Property(7, int.class, "heartRateMin", false, "HEART_RATE_MIN");
        public final static Property HeartRateAvg = new Property(8, int.class, "heartRateAvg", false, "HEART_RATE_AVG");
        public final static Property RestingHeartRate = new Property(9, int.class, "restingHeartRate", false, "RESTING_HEART_RATE");
        public final static Property DynamicHeartRate = new Property(10, int.class, "dynamicHeartRate", false, "DYNAMIC_HEART_RATE");
        public final static Property RestingHeartRateV3 = new Property(11, int.class, "restingHeartRateV3", false, "RESTING_HEART_RATE_V3");
    }


    public HeartRateInfoDaoDao(DaoConfig config) {
        super(config);
    }
    
    public HeartRateInfoDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the statement throws if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Properties ordinals. AUTOINCREMENT stops SQLite
        // from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"HEART_RATE_INFO_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoincrementId
                "\"CALENDAR_TIME\" TEXT UNIQUE ," + // 1: calendarTime
                "\"CALENDAR\" TEXT," + // 2: calendar
                "\"TIME\" INTEGER NOT NULL ," + // 3: time
                "\"START_TIME\" INTEGER NOT NULL ," + // 4: startTime
                "\"RATE\" INTEGER NOT NULL ," + // 5: rate
                "\"HEART_RATE_MAX\" INTEGER NOT NULL ," + // 6: heartRateMax
                "\"HEART_RATE_MIN\" INTEGER NOT NULL ," + // 7: heartRateMin
                "\"HEART_RATE_AVG\" INTEGER NOT NULL ," + // 8: heartRateAvg
                "\"RESTING_HEART_RATE\" INTEGER NOT NULL ," + // 9: restingHeartRate
                "\"DYNAMIC_HEART_RATE\" INTEGER NOT NULL ," + // 10: dynamicHeartRate
                "\"RESTING_HEART_RATE_V3\" INTEGER NOT NULL );"); // 11: restingHeartRateV3
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEART_RATE_INFO_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HeartRateInfoDao entity) {
        // AbstractDao compiles each statement once and reuses it, so old bindings must be cleared.
        // Without this, a null field would keep the previous object's value instead of becoming
        // NULL.
        stmt.clearBindings();
 
        Long autoincrementId = entity.getAutoincrementId();
        // A null id leaves parameter 1 as NULL, so an insert gets the next AUTOINCREMENT id from
        // SQLite. An id that is set is used as given, and a plain insert fails if a row with that
        // id already exists.
        if (autoincrementId != null) {
            stmt.bindLong(1, autoincrementId);
        }
 
        String calendarTime = entity.getCalendarTime();
        // A null string is left unbound, which stores NULL.
        if (calendarTime != null) {
            stmt.bindString(2, calendarTime);
        }
 
        String calendar = entity.getCalendar();
        if (calendar != null) {
            stmt.bindString(3, calendar);
        }
        // The bind index is the ordinal plus one, because SQLite parameters start at 1. For
        // example, time (ordinal 3) binds to 4 and restingHeartRateV3 (ordinal 11) binds to 12.
        // Each int widens to long.
        stmt.bindLong(4, entity.getTime());
        stmt.bindLong(5, entity.getStartTime());
        stmt.bindLong(6, entity.getRate());
        stmt.bindLong(7, entity.getHeartRateMax());
        stmt.bindLong(8, entity.getHeartRateMin());
        stmt.bindLong(9, entity.getHeartRateAvg());
        stmt.bindLong(10, entity.getRestingHeartRate());
        stmt.bindLong(11, entity.getDynamicHeartRate());
        stmt.bindLong(12, entity.getRestingHeartRateV3());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HeartRateInfoDao entity) {
        stmt.clearBindings();
 
        Long autoincrementId = entity.getAutoincrementId();
        if (autoincrementId != null) {
            stmt.bindLong(1, autoincrementId);
        }
 
        String calendarTime = entity.getCalendarTime();
        if (calendarTime != null) {
            stmt.bindString(2, calendarTime);
        }
 
        String calendar = entity.getCalendar();
        if (calendar != null) {
            stmt.bindString(3, calendar);
        }
        stmt.bindLong(4, entity.getTime());
        stmt.bindLong(5, entity.getStartTime());
        stmt.bindLong(6, entity.getRate());
        stmt.bindLong(7, entity.getHeartRateMax());
        stmt.bindLong(8, entity.getHeartRateMin());
        stmt.bindLong(9, entity.getHeartRateAvg());
        stmt.bindLong(10, entity.getRestingHeartRate());
        stmt.bindLong(11, entity.getDynamicHeartRate());
        stmt.bindLong(12, entity.getRestingHeartRateV3());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this object's columns start in the cursor row, and it is 0 for a plain
        // query. A NULL _id gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HeartRateInfoDao readEntity(Cursor cursor, int offset) {
        // Fills the all-fields constructor in ordinal order. With offset 0, column 5 is rate and
        // column 11 is restingHeartRateV3.
        HeartRateInfoDao entity = new HeartRateInfoDao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoincrementId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // calendarTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // calendar
            cursor.getInt(offset + 3), // time
            cursor.getInt(offset + 4), // startTime
            cursor.getInt(offset + 5), // rate
            cursor.getInt(offset + 6), // heartRateMax
            cursor.getInt(offset + 7), // heartRateMin
            cursor.getInt(offset + 8), // heartRateAvg
            cursor.getInt(offset + 9), // restingHeartRate
            cursor.getInt(offset + 10), // dynamicHeartRate
            cursor.getInt(offset + 11) // restingHeartRateV3
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HeartRateInfoDao entity, int offset) {
        // Overwrites every field of an existing object from the row, in the same order the
        // constructor uses.
        entity.setAutoincrementId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCalendarTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCalendar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.getInt(offset + 3));
        entity.setStartTime(cursor.getInt(offset + 4));
        entity.setRate(cursor.getInt(offset + 5));
        entity.setHeartRateMax(cursor.getInt(offset + 6));
        entity.setHeartRateMin(cursor.getInt(offset + 7));
        entity.setHeartRateAvg(cursor.getInt(offset + 8));
        entity.setRestingHeartRate(cursor.getInt(offset + 9));
        entity.setDynamicHeartRate(cursor.getInt(offset + 10));
        entity.setRestingHeartRateV3(cursor.getInt(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HeartRateInfoDao entity, long rowId) {
        // Writes the new row id back so that a later update or delete by key finds the row. For
        // example, rowId 42 makes getAutoincrementId() return 42.
        entity.setAutoincrementId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HeartRateInfoDao entity) {
        // Returns null both for a null object and for one that has never been inserted.
        if(entity != null) {
            return entity.getAutoincrementId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HeartRateInfoDao entity) {
        // Unlike getKey, this needs a non-null object. false means there is no id yet, so a save
        // inserts instead of updating.
        return entity.getAutoincrementId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets update() rewrite rows that already exist.
        return true;
    }

}
