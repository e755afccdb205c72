/*
 * Maps TemperatureInfoDao entities to and from rows of TEMPERATURE_INFO_DAO through greenDAO's
 * AbstractDao. bindValues fills insert statements, readEntity builds or refills entities from a
 * cursor, and updateKeyAfterInsert stores the assigned row id back into the entity. Six columns in
 * one fixed order appear in Properties, createTable, both bindValues methods and both readEntity
 * methods, so they must change together. The only non-integer value is bodyTemperature, a Java
 * float kept in a REAL column.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yc.gloryfitpro.dao.bean.TemperatureInfoDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TEMPERATURE_INFO_DAO".
*/
public class TemperatureInfoDaoDao extends AbstractDao<TemperatureInfoDao, Long> {

    /**
     * createTable and dropTable repeat this name literally in their SQL, so a rename has to touch
     * all three.
     */
    public static final String TABLENAME = "TEMPERATURE_INFO_DAO";

    /**
     * Properties of entity TemperatureInfoDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key at ordinal 0, stored in _id; the ordinals equal the column positions
         * readEntity adds to its offset.
         */
        public final static Property AutoincrementId = new Property(0, Long.class, "autoincrementId", true, "_id");
        /**
         * A UNIQUE column, so a plain insert of a second row with the same calendarTime fails,
         * while insertOrReplace replaces the old row. Several NULL values are still allowed.
         */
        public final static Property CalendarTime = new Property(1, String.class, "calendarTime", false, "CALENDAR_TIME");
        public final static Property Calendar = new Property(2, String.class, "calendar", false, "CALENDAR");
        public final static Property Time = new Property(3, int.class, "time", false, "TIME");
        public final static Property SecondTime = new Property(4, int.class, "secondTime", false, "SECOND_TIME");
        /**
         * A float property mapped to a REAL column. It is bound as a double and read back with
         * getFloat.
         */
        public final static Property BodyTemperature = new Property(5, float.class, "bodyTemperature", false, "BODY_TEMPERATURE");
    }


    public TemperatureInfoDaoDao(DaoConfig config) {
        super(config);
    }
    
    public TemperatureInfoDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; otherwise creating an existing
        // table throws.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TEMPERATURE_INFO_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoincrementId
                "\"CALENDAR_TIME\" TEXT UNIQUE ," + // 1: calendarTime
                "\"CALENDAR\" TEXT," + // 2: calendar
                "\"TIME\" INTEGER NOT NULL ," + // 3: time
                "\"SECOND_TIME\" INTEGER NOT NULL ," + // 4: secondTime
                "\"BODY_TEMPERATURE\" REAL NOT NULL );"); // 5: bodyTemperature
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table raises an SQL error; with it, the call is a
        // no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMPERATURE_INFO_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TemperatureInfoDao entity) {
        // Cleared first so that skipped null fields end up NULL rather than keeping values from
        // the last entity bound to this statement.
        stmt.clearBindings();
 
        Long autoincrementId = entity.getAutoincrementId();
        // A null id leaves index 1 unbound, so SQLite picks the next AUTOINCREMENT id.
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
        // Primitive ints are always bound, one index above their ordinal: secondTime has ordinal 4
        // and binds at 5.
        stmt.bindLong(4, entity.getTime());
        stmt.bindLong(5, entity.getSecondTime());
        // Widening float to double is exact, and getFloat narrows it back to the same float. For
        // example, 36.6f is stored as 36.59999847... and reads back as 36.6f.
        stmt.bindDouble(6, entity.getBodyTemperature());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TemperatureInfoDao entity) {
        // Must bind exactly as the DatabaseStatement overload above does.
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
        stmt.bindLong(5, entity.getSecondTime());
        stmt.bindDouble(6, entity.getBodyTemperature());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL key column instead of the 0 that getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TemperatureInfoDao readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward, so with offset 3 bodyTemperature comes from column
        // 8.
        TemperatureInfoDao entity = new TemperatureInfoDao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoincrementId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // calendarTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // calendar
            cursor.getInt(offset + 3), // time
            cursor.getInt(offset + 4), // secondTime
            cursor.getFloat(offset + 5) // bodyTemperature
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TemperatureInfoDao entity, int offset) {
        // Overwrites every field of the given entity, including its id, using the same mapping as
        // the constructing readEntity.
        entity.setAutoincrementId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCalendarTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCalendar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.getInt(offset + 3));
        entity.setSecondTime(cursor.getInt(offset + 4));
        entity.setBodyTemperature(cursor.getFloat(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TemperatureInfoDao entity, long rowId) {
        // Stores the assigned row id in the entity and returns it as the key.
        entity.setAutoincrementId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TemperatureInfoDao entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getAutoincrementId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TemperatureInfoDao entity) {
        // The entity must not be null here; the result is true once an id is present.
        return entity.getAutoincrementId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO write the key into the entity after insert.
        return true;
    }

}
