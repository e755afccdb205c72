/*
 * Maps StepNormalDayDao entities to and from rows of the STEP_NORMAL_DAY_DAO SQLite table through
 * greenDAO's AbstractDao. The Properties list, the CREATE TABLE statement, both bindValues methods
 * and both readEntity methods all use one column order, with autoincrementId first and offset
 * last. A column that is added or moved must therefore change in every one of them together. On
 * insert, bindValues fills the statement and SQLite assigns the row id when none is bound.
 * updateKeyAfterInsert then writes that id back into the entity, so getKey and hasKey see it
 * afterwards.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STEP_NORMAL_DAY_DAO".
*/
public class StepNormalDayDaoDao extends AbstractDao<StepNormalDayDao, Long> {

    /**
     * createTable and dropTable spell this table name again inside their SQL, so renaming the
     * table means changing all three.
     */
    public static final String TABLENAME = "STEP_NORMAL_DAY_DAO";

    /**
     * Properties of entity StepNormalDayDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make this the primary key, stored in column _id. The
         * ordinals of all ten properties equal the cursor column positions that readEntity adds to
         * its offset.
         */
        public final static Property AutoincrementId = new Property(0, Long.class, "autoincrementId", true, "_id");
        /**
         * The column is created TEXT UNIQUE. A second row with the same calendarTime makes a plain
         * insert fail on the constraint, while greenDAO's insertOrReplace replaces the old row
         * instead. SQLite still lets several rows hold NULL here.
         */
        public final static Property CalendarTime = new Property(1, String.class, "calendarTime", false, "CALENDAR_TIME");
        public final static Property Calendar = new Property(2, String.class, "calendar", false, "CALENDAR");
        public final static Property Time = new Property(3, int.class, "time", false, "TIME");
        public final static Property StartTime = new Property(4, int.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(5, int.class, "endTime", false, "END_TIME");
        public final static Property Step = new Property(6, int.class, "step", false, "STEP");
        public final static Property Distance = new Property(7, int.class, "distance", false, "DISTANCE");
        public final static Property Calories = new Property(8, int.class, "calories", false, "CALORIES");
        public final static Property Offset = new Property(9, int.class, "offset", false, "OFFSET");
    }


    public StepNormalDayDaoDao(DaoConfig config) {
        super(config);
    }
    
    public StepNormalDayDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"STEP_NORMAL_DAY_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoincrementId
                "\"CALENDAR_TIME\" TEXT UNIQUE ," + // 1: calendarTime
                "\"CALENDAR\" TEXT," + // 2: calendar
                "\"TIME\" INTEGER NOT NULL ," + // 3: time
                "\"START_TIME\" INTEGER NOT NULL ," + // 4: startTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 5: endTime
                "\"STEP\" INTEGER NOT NULL ," + // 6: step
                "\"DISTANCE\" INTEGER NOT NULL ," + // 7: distance
                "\"CALORIES\" INTEGER NOT NULL ," + // 8: calories
                "\"OFFSET\" INTEGER NOT NULL );"); // 9: offset
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an SQL error, while true
        // makes that case a no-op. Either way, all stored rows are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STEP_NORMAL_DAY_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StepNormalDayDao entity) {
        // Bindings are cleared first because null fields below are skipped, not bound. Without the
        // clear, a reused statement would keep the previous entity's id or strings and write them
        // into this row.
        stmt.clearBindings();
 
        Long autoincrementId = entity.getAutoincrementId();
        // A null id leaves index 1 unbound, i.e. NULL, so SQLite assigns the next AUTOINCREMENT
        // value. A set id inserts the row under exactly that key.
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
        // The int fields are primitives and are always bound, which matches the NOT NULL columns.
        // Statement indexes start at 1, one above each property ordinal: step has ordinal 6 and
        // binds at index 7.
        stmt.bindLong(4, entity.getTime());
        stmt.bindLong(5, entity.getStartTime());
        stmt.bindLong(6, entity.getEndTime());
        stmt.bindLong(7, entity.getStep());
        stmt.bindLong(8, entity.getDistance());
        stmt.bindLong(9, entity.getCalories());
        stmt.bindLong(10, entity.getOffset());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StepNormalDayDao entity) {
        // Must stay identical to the DatabaseStatement overload above; this one binds the same
        // values for the raw Android statement.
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
        stmt.bindLong(6, entity.getEndTime());
        stmt.bindLong(7, entity.getStep());
        stmt.bindLong(8, entity.getDistance());
        stmt.bindLong(9, entity.getCalories());
        stmt.bindLong(10, entity.getOffset());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column. A NULL there yields null, where getLong alone would return 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StepNormalDayDao readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so its columns can follow
        // others in a joined query. With offset 0 step is read from column 6; with offset 4 it
        // comes from column 10.
        StepNormalDayDao entity = new StepNormalDayDao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoincrementId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // calendarTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // calendar
            cursor.getInt(offset + 3), // time
            cursor.getInt(offset + 4), // startTime
            cursor.getInt(offset + 5), // endTime
            cursor.getInt(offset + 6), // step
            cursor.getInt(offset + 7), // distance
            cursor.getInt(offset + 8), // calories
            cursor.getInt(offset + 9) // offset
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StepNormalDayDao entity, int offset) {
        // Refills an existing entity in place, using the same column mapping as the constructing
        // readEntity and overwriting every field, including the id.
        entity.setAutoincrementId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCalendarTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCalendar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.getInt(offset + 3));
        entity.setStartTime(cursor.getInt(offset + 4));
        entity.setEndTime(cursor.getInt(offset + 5));
        entity.setStep(cursor.getInt(offset + 6));
        entity.setDistance(cursor.getInt(offset + 7));
        entity.setCalories(cursor.getInt(offset + 8));
        entity.setOffset(cursor.getInt(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(StepNormalDayDao entity, long rowId) {
        // Copies the row id SQLite assigned into the entity and returns it as the key. An entity
        // inserted with a null id therefore carries its id afterwards.
        entity.setAutoincrementId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StepNormalDayDao entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getAutoincrementId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StepNormalDayDao entity) {
        // Unlike getKey, this dereferences the entity, so it must not be null. It is true only
        // once an id has been set or written back after insert.
        return entity.getAutoincrementId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO it may set the primary key on the entity after insert
        // through updateKeyAfterInsert.
        return true;
    }

}
