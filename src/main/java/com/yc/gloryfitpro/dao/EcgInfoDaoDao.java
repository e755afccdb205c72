/*
 * Maps EcgInfoDao entities to rows of the ECG_INFO_DAO SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long stored in "_id". createTable and dropTable manage the
 * schema. The two bindValues overloads write an entity's fields into a prepared statement. The
 * readEntity methods build or refill an entity from a cursor row. Positions must line up
 * everywhere: Properties ordinal n is bind index n + 1 and cursor column offset + n. After an
 * insert, updateKeyAfterInsert copies the generated row id back onto the entity.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yc.gloryfitpro.dao.bean.EcgInfoDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ECG_INFO_DAO".
*/
public class EcgInfoDaoDao extends AbstractDao<EcgInfoDao, Long> {

    /**
     * The same name is written out literally in createTable and dropTable, so a rename must touch
     * all three places.
     */
    public static final String TABLENAME = "ECG_INFO_DAO";

    /**
     * Properties of entity EcgInfoDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 13 give each property's column position. The true flag marks
         * AutoincrementId as the primary key, stored in "_id".
         */
        public final static Property AutoincrementId = new Property(0, Long.class, "autoincrementId", true, "_id");
        /**
         * createTable declares this column UNIQUE, so inserting a second row with the same
         * non-null calendarTime fails with a constraint error. SQLite still allows several rows
         * where it is NULL.
         */
        public final static Property CalendarTime = new Property(1, String.class, "calendarTime", false, "CALENDAR_TIME");
        public final static Property Calendar = new Property(2, String.class, "calendar", false, "CALENDAR");
        /**
         * Properties of type int map to INTEGER NOT NULL columns and are read with getInt without
         * any null check. Nullable values use String or Long.
         */
        public final static Property StartTime = new Property(3, int.class, "startTime", false, "START_TIME");
        public final static Property EcgAverageRate = new Property(4, int.class, "ecgAverageRate", false, "ECG_AVERAGE_RATE");
        public final static Property EcgHRV = new Property(5, int.class, "ecgHRV", false, "ECG_HRV");
        public final static Property EcgStrength = new Property(6, int.class, "ecgStrength", false, "ECG_STRENGTH");
        public final static Property EcgRiskLevel = new Property(7, int.class, "ecgRiskLevel", false, "ECG_RISK_LEVEL");
        public final static Property EcgFatigueIndex = new Property(8, int.class, "ecgFatigueIndex", false, "ECG_FATIGUE_INDEX");
        public final static Property EcgSamplingData = new Property(9, String.class, "ecgSamplingData", false, "ECG_SAMPLING_DATA");
        public final static Property TotalCount = new Property(10, int.class, "totalCount", false, "TOTAL_COUNT");
        public final static Property RealEcgValueArray = new Property(11, String.class, "realEcgValueArray", false, "REAL_ECG_VALUE_ARRAY");
        public final static Property EcgLabel = new Property(12, String.class, "ecgLabel", false, "ECG_LABEL");
        public final static Property EcgRhythm = new Property(13, int.class, "ecgRhythm", false, "ECG_RHYTHM");
    }


    public EcgInfoDaoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This constructor ties the DAO to a DaoSession. The one-argument constructor above leaves the
     * session out.
     */
    public EcgInfoDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on an existing table does nothing instead of raising
        // an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on an INTEGER PRIMARY KEY makes SQLite hand out ids that are never reused,
        // even after rows are deleted. The trailing comments give each column's property ordinal.
        db.execSQL("CREATE TABLE " + constraint + "\"ECG_INFO_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoincrementId
                "\"CALENDAR_TIME\" TEXT UNIQUE ," + // 1: calendarTime
                "\"CALENDAR\" TEXT," + // 2: calendar
                "\"START_TIME\" INTEGER NOT NULL ," + // 3: startTime
                "\"ECG_AVERAGE_RATE\" INTEGER NOT NULL ," + // 4: ecgAverageRate
                "\"ECG_HRV\" INTEGER NOT NULL ," + // 5: ecgHRV
                "\"ECG_STRENGTH\" INTEGER NOT NULL ," + // 6: ecgStrength
                "\"ECG_RISK_LEVEL\" INTEGER NOT NULL ," + // 7: ecgRiskLevel
                "\"ECG_FATIGUE_INDEX\" INTEGER NOT NULL ," + // 8: ecgFatigueIndex
                "\"ECG_SAMPLING_DATA\" TEXT," + // 9: ecgSamplingData
                "\"TOTAL_COUNT\" INTEGER NOT NULL ," + // 10: totalCount
                "\"REAL_ECG_VALUE_ARRAY\" TEXT," + // 11: realEcgValueArray
                "\"ECG_LABEL\" TEXT," + // 12: ecgLabel
                "\"ECG_RHYTHM\" INTEGER NOT NULL );"); // 13: ecgRhythm
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECG_INFO_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EcgInfoDao entity) {
        // Statements are reused between entities, and null fields below are skipped rather than
        // bound. Without clearing, a skipped index would keep the previous entity's value instead
        // of becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound and therefore NULL, so on insert SQLite assigns the
        // next autoincrement id.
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
        // Primitive int fields are always bound, widened to long. The bind index is the ordinal
        // plus one: StartTime has ordinal 3, so it binds at index 4.
        stmt.bindLong(4, entity.getStartTime());
        stmt.bindLong(5, entity.getEcgAverageRate());
        stmt.bindLong(6, entity.getEcgHRV());
        stmt.bindLong(7, entity.getEcgStrength());
        stmt.bindLong(8, entity.getEcgRiskLevel());
        stmt.bindLong(9, entity.getEcgFatigueIndex());
 
        String ecgSamplingData = entity.getEcgSamplingData();
        if (ecgSamplingData != null) {
            stmt.bindString(10, ecgSamplingData);
        }
        // TotalCount has ordinal 10, so it binds at index 11, between the nullable text columns at
        // indices 10 and 12.
        stmt.bindLong(11, entity.getTotalCount());
 
        String realEcgValueArray = entity.getRealEcgValueArray();
        if (realEcgValueArray != null) {
            stmt.bindString(12, realEcgValueArray);
        }
 
        String ecgLabel = entity.getEcgLabel();
        if (ecgLabel != null) {
            stmt.bindString(13, ecgLabel);
        }
        // EcgRhythm is the last column, ordinal 13 bound at index 14. A new property would follow
        // it at index 15.
        stmt.bindLong(14, entity.getEcgRhythm());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EcgInfoDao entity) {
        // Same binding as the DatabaseStatement overload above, but for a raw Android
        // SQLiteStatement. Any column change must be made identically in both methods.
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
        stmt.bindLong(4, entity.getStartTime());
        stmt.bindLong(5, entity.getEcgAverageRate());
        stmt.bindLong(6, entity.getEcgHRV());
        stmt.bindLong(7, entity.getEcgStrength());
        stmt.bindLong(8, entity.getEcgRiskLevel());
        stmt.bindLong(9, entity.getEcgFatigueIndex());
 
        String ecgSamplingData = entity.getEcgSamplingData();
        if (ecgSamplingData != null) {
            stmt.bindString(10, ecgSamplingData);
        }
        stmt.bindLong(11, entity.getTotalCount());
 
        String realEcgValueArray = entity.getRealEcgValueArray();
        if (realEcgValueArray != null) {
            stmt.bindString(12, realEcgValueArray);
        }
 
        String ecgLabel = entity.getEcgLabel();
        if (ecgLabel != null) {
            stmt.bindString(13, ecgLabel);
        }
        stmt.bindLong(14, entity.getEcgRhythm());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first selected column. A NULL there yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EcgInfoDao readEntity(Cursor cursor, int offset) {
        // The offset lets a caller read this entity from a cursor whose columns do not begin at 0.
        // With offset 5, calendar comes from cursor column 7 and ecgRhythm from column 18.
        // Nullable columns are checked with isNull first; int columns are read directly, so a NULL
        // there comes back as whatever getInt returns for NULL.
        EcgInfoDao entity = new EcgInfoDao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoincrementId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // calendarTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // calendar
            cursor.getInt(offset + 3), // startTime
            cursor.getInt(offset + 4), // ecgAverageRate
            cursor.getInt(offset + 5), // ecgHRV
            cursor.getInt(offset + 6), // ecgStrength
            cursor.getInt(offset + 7), // ecgRiskLevel
            cursor.getInt(offset + 8), // ecgFatigueIndex
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ecgSamplingData
            cursor.getInt(offset + 10), // totalCount
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // realEcgValueArray
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // ecgLabel
            cursor.getInt(offset + 13) // ecgRhythm
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EcgInfoDao entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same offsets as the
        // constructor-based readEntity. This includes resetting the id.
        entity.setAutoincrementId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCalendarTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCalendar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStartTime(cursor.getInt(offset + 3));
        entity.setEcgAverageRate(cursor.getInt(offset + 4));
        entity.setEcgHRV(cursor.getInt(offset + 5));
        entity.setEcgStrength(cursor.getInt(offset + 6));
        entity.setEcgRiskLevel(cursor.getInt(offset + 7));
        entity.setEcgFatigueIndex(cursor.getInt(offset + 8));
        entity.setEcgSamplingData(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTotalCount(cursor.getInt(offset + 10));
        entity.setRealEcgValueArray(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setEcgLabel(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEcgRhythm(cursor.getInt(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(EcgInfoDao entity, long rowId) {
        // The SQLite rowId of the new row is the "_id" value, because "_id" is an INTEGER PRIMARY
        // KEY. Storing it here lets later updates and deletes of this entity find its row.
        entity.setAutoincrementId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EcgInfoDao entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getAutoincrementId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(EcgInfoDao entity) {
        // Unlike getKey, this dereferences the entity directly, so the caller must pass a non-null
        // entity. A false result means the entity has not been inserted or given an id yet.
        return entity.getAutoincrementId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets rows be updated by key after they are inserted.
        return true;
    }

}
