/*
 * Maps each BatteryInfoDao, a battery percentage with an auto-assigned id, to one row of
 * BATTERY_INFO_DAO for greenDAO. greenDAO calls createTable when it builds the schema and
 * bindValues to write an entity into an insert or update statement. It calls readEntity and
 * readKey to turn cursor rows back into entities, and updateKeyAfterInsert to hand the new row id
 * to the entity. DaoHelper.queryBatteryInfoDao reads the row with the highest id.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yc.gloryfitpro.dao.bean.BatteryInfoDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BATTERY_INFO_DAO".
*/
public class BatteryInfoDaoDao extends AbstractDao<BatteryInfoDao, Long> {

    public static final String TABLENAME = "BATTERY_INFO_DAO";

    /**
     * Properties of entity BatteryInfoDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's ordinal is its column position in createTable and in the cursor, and its
         * bind index is the ordinal plus one; keep all three in step when adding a column.
         */
        public final static Property AutoincrementId = new Property(0, Long.class, "autoincrementId", true, "_id");
        public final static Property Percents = new Property(1, int.class, "percents", false, "PERCENTS");
    }


    public BatteryInfoDaoDao(DaoConfig config) {
        super(config);
    }
    
    public BatteryInfoDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite pick a fresh _id whenever none is bound, and it never reuses
        // an id from a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"BATTERY_INFO_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoincrementId
                "\"PERCENTS\" INTEGER NOT NULL );"); // 1: percents
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BATTERY_INFO_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BatteryInfoDao entity) {
        // Statements are reused between entities. Clearing first makes a null id bind as NULL
        // instead of keeping the previous entity's id, which would overwrite that row.
        stmt.clearBindings();
 
        Long autoincrementId = entity.getAutoincrementId();
        if (autoincrementId != null) {
            stmt.bindLong(1, autoincrementId);
        }
        // percents is a primitive int, so it is always bound, with no null case.
        stmt.bindLong(2, entity.getPercents());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BatteryInfoDao entity) {
        stmt.clearBindings();
 
        Long autoincrementId = entity.getAutoincrementId();
        if (autoincrementId != null) {
            stmt.bindLong(1, autoincrementId);
        }
        stmt.bindLong(2, entity.getPercents());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first selected column; a NULL there gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BatteryInfoDao readEntity(Cursor cursor, int offset) {
        BatteryInfoDao entity = new BatteryInfoDao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoincrementId
            cursor.getInt(offset + 1) // percents
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BatteryInfoDao entity, int offset) {
        entity.setAutoincrementId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPercents(cursor.getInt(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BatteryInfoDao entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so it can be updated or deleted
        // later; the first insert into an empty table gives 1.
        entity.setAutoincrementId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BatteryInfoDao entity) {
        if(entity != null) {
            return entity.getAutoincrementId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BatteryInfoDao entity) {
        // An entity with no id has not been stored yet.
        return entity.getAutoincrementId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
