/*
 * Maps a DeviceInfoDao object to a two-column table holding an autoincrement id and a text system
 * version. The base AbstractDao calls createTable and dropTable through DaoMaster, bindValues when
 * writing a row, readEntity and readKey when reading cursor rows, and updateKeyAfterInsert after
 * an insert. All of them rely on the column order id, then SYSTEM_VERSION.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yc.gloryfitpro.dao.bean.DeviceInfoDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DEVICE_INFO_DAO".
*/
public class DeviceInfoDaoDao extends AbstractDao<DeviceInfoDao, Long> {

    public static final String TABLENAME = "DEVICE_INFO_DAO";

    /**
     * Properties of entity DeviceInfoDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 matches cursor offset + 0 and bind index 1; the true flag marks this as the
         * primary key, stored in column _id.
         */
        public final static Property AutoincrementId = new Property(0, Long.class, "autoincrementId", true, "_id");
        public final static Property SystemVersion = new Property(1, String.class, "systemVersion", false, "SYSTEM_VERSION");
    }


    public DeviceInfoDaoDao(DaoConfig config) {
        super(config);
    }
    
    public DeviceInfoDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists false, an existing table makes execSQL throw; AUTOINCREMENT keeps
        // SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_INFO_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoincrementId
                "\"SYSTEM_VERSION\" TEXT);"); // 1: systemVersion
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_INFO_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceInfoDao entity) {
        // Clearing first stops a value from the previous entity staying bound to the reused
        // statement; a null field is then left unbound and stored as SQL NULL, so a null id lets
        // SQLite assign one.
        stmt.clearBindings();
 
        Long autoincrementId = entity.getAutoincrementId();
        if (autoincrementId != null) {
            stmt.bindLong(1, autoincrementId);
        }
 
        String systemVersion = entity.getSystemVersion();
        if (systemVersion != null) {
            stmt.bindString(2, systemVersion);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceInfoDao entity) {
        // Same binding as the DatabaseStatement version, for the raw Android statement type; both
        // must keep indices 1 and 2 in column order.
        stmt.clearBindings();
 
        Long autoincrementId = entity.getAutoincrementId();
        if (autoincrementId != null) {
            stmt.bindLong(1, autoincrementId);
        }
 
        String systemVersion = entity.getSystemVersion();
        if (systemVersion != null) {
            stmt.bindString(2, systemVersion);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor and need not be 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DeviceInfoDao readEntity(Cursor cursor, int offset) {
        DeviceInfoDao entity = new DeviceInfoDao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoincrementId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // systemVersion
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DeviceInfoDao entity, int offset) {
        entity.setAutoincrementId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSystemVersion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DeviceInfoDao entity, long rowId) {
        // rowId is the new row's SQLite rowid, which equals _id for an INTEGER PRIMARY KEY column,
        // so the object now carries its stored key. Example: the third insert into an empty table
        // sets autoincrementId to 3.
        entity.setAutoincrementId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DeviceInfoDao entity) {
        if(entity != null) {
            return entity.getAutoincrementId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeviceInfoDao entity) {
        // A null id reads as no key, which is the state of a new object before insert.
        return entity.getAutoincrementId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
