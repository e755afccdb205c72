/*
 * Maps SportDataDao workout records to and from rows of the SPORT_DATA_DAO SQLite table for
 * greenDAO's AbstractDao. The base class calls bindValues to fill insert and update statements,
 * and calls readKey and readEntity to turn query cursors back into objects. All of them depend on
 * one shared column order: the Properties ordinals 0 to 36, the CREATE TABLE list, and the cursor
 * offsets follow it directly, while statement parameters follow it shifted by one (1 to 37).
 * Adding, removing or reordering a field therefore means editing each of these places the same
 * way. After an insert, updateKeyAfterInsert copies SQLite's row id into the entity so it carries
 * its key from then on.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yc.gloryfitpro.dao.bean.SportDataDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SPORT_DATA_DAO".
*/
public class SportDataDaoDao extends AbstractDao<SportDataDao, Long> {

    /**
     * createTable and dropTable write this name out as literals instead of using this constant, so
     * a rename must change all three places.
     */
    public static final String TABLENAME = "SPORT_DATA_DAO";

    /**
     * Properties of entity SportDataDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property with the primary-key flag set to true. It maps to the "_id" column at
         * ordinal 0, which is also the first cursor column readKey reads.
         */
        public final static Property AutoincrementId = new Property(0, Long.class, "autoincrementId", true, "_id");
        /**
         * Ordinals 1 to 3 are the only nullable String columns. Every property from ordinal 4 on
         * is a primitive int stored as INTEGER NOT NULL.
         */
        public final static Property Calendar = new Property(1, String.class, "calendar", false, "CALENDAR");
        /**
         * startDate is the table's UNIQUE column, so it decides whether an incoming workout
         * clashes with an existing row.
         */
        public final static Property StartDate = new Property(2, String.class, "startDate", false, "START_DATE");
        public final static Property EndDate = new Property(3, String.class, "endDate", false, "END_DATE");
        /**
         * Each property's ordinal is also its cursor offset in readEntity, while its bind index is
         * one higher: SportsType (ordinal 4) reads at offset+4 and binds at 5.
         */
        public final static Property SportsType = new Property(4, int.class, "sportsType", false, "SPORTS_TYPE");
        public final static Property Duration = new Property(5, int.class, "duration", false, "DURATION");
        public final static Property Step = new Property(6, int.class, "step", false, "STEP");
        public final static Property Distance = new Property(7, int.class, "distance", false, "DISTANCE");
        public final static Property Calories = new Property(8, int.class, "calories", false, "CALORIES");
        public final static Property Heart = new Property(9, int.class, "heart", false, "HEART");
        public final static Property MaxHeart = new Property(10, int.class, "maxHeart", false, "MAX_HEART");
        public final static Property MinHeart = new Property(11, int.class, "minHeart", false, "MIN_HEART");
        public final static Property Count = new Property(12, int.class, "count", false, "COUNT");
        public final static Property Frequency = new Property(13, int.class, "frequency", false, "FREQUENCY");
        public final static Property Pace = new Property(14, int.class, "pace", false, "PACE");
        public final static Property RealSpeed = new Property(15, int.class, "realSpeed", false, "REAL_SPEED");
        public final static Property VerSpeed = new Property(16, int.class, "verSpeed", false, "VER_SPEED");
        public final static Property MaxSpeed = new Property(17, int.class, "maxSpeed", false, "MAX_SPEED");
        public final static Property MinSpeed = new Property(18, int.class, "minSpeed", false, "MIN_SPEED");
        public final static Property Stride = new Property(19, int.class, "stride", false, "STRIDE");
        public final static Property LongestStreak = new Property(20, int.class, "longestStreak", false, "LONGEST_STREAK");
        public final static Property CurConsecutiveTimes = new Property(21, int.class, "curConsecutiveTimes", false, "CUR_CONSECUTIVE_TIMES");
        public final static Property Tripped = new Property(22, int.class, "tripped", false, "TRIPPED");
        public final static Property JumpRopeFrequency = new Property(23, int.class, "jumpRopeFrequency", false, "JUMP_ROPE_FREQUENCY");
        public final static Property SwimType = new Property(24, int.class, "swimType", false, "SWIM_TYPE");
        public final static Property SwimPoolLength = new Property(25, int.class, "swimPoolLength", false, "SWIM_POOL_LENGTH");
        public final static Property TripTimes = new Property(26, int.class, "tripTimes", false, "TRIP_TIMES");
        public final static Property SwimAverageSwolf = new Property(27, int.class, "swimAverageSwolf", false, "SWIM_AVERAGE_SWOLF");
        public final static Property Altitude = new Property(28, int.class, "altitude", false, "ALTITUDE");
        public final static Property HighestAltitude = new Property(29, int.class, "highestAltitude", false, "HIGHEST_ALTITUDE");
        /**
         * Ints are stored and read back unchanged, so a negative altitude value round-trips as
         * negative.
         */
        public final static Property LowestAltitude = new Property(30, int.class, "lowestAltitude", false, "LOWEST_ALTITUDE");
        public final static Property TotalRiseHeight = new Property(31, int.class, "totalRiseHeight", false, "TOTAL_RISE_HEIGHT");
        public final static Property TotalDropHeight = new Property(32, int.class, "totalDropHeight", false, "TOTAL_DROP_HEIGHT");
        public final static Property FloorsUp = new Property(33, int.class, "floorsUp", false, "FLOORS_UP");
        public final static Property FloorsDown = new Property(34, int.class, "floorsDown", false, "FLOORS_DOWN");
        public final static Property PullTime = new Property(35, int.class, "pullTime", false, "PULL_TIME");
        /**
         * FreeTime is the last column, at ordinal 36 and bind index 37. A new property must take
         * ordinal 37 and bind index 38, and be added in createTable, both bindValues methods and
         * both readEntity methods in that position.
         */
        public final static Property FreeTime = new Property(36, int.class, "freeTime", false, "FREE_TIME");
    }


    /**
     * The single-argument form gives AbstractDao only the table configuration.
     */
    public SportDataDaoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also gives AbstractDao the owning session. Use this form when the DAO is created inside a
     * DaoSession.
     */
    public SportDataDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the SQL becomes CREATE TABLE IF NOT EXISTS, so repeating it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // START_DATE is UNIQUE, so a plain insert of a second row with the same non-null start
        // date fails with a constraint error, while SQLite allows any number of rows with it NULL.
        // The int columns are NOT NULL because the entity always supplies a value for them, 0 if
        // never set.
        db.execSQL("CREATE TABLE " + constraint + "\"SPORT_DATA_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoincrementId
                "\"CALENDAR\" TEXT," + // 1: calendar
                "\"START_DATE\" TEXT UNIQUE ," + // 2: startDate
                "\"END_DATE\" TEXT," + // 3: endDate
                "\"SPORTS_TYPE\" INTEGER NOT NULL ," + // 4: sportsType
                "\"DURATION\" INTEGER NOT NULL ," + // 5: duration
                "\"STEP\" INTEGER NOT NULL ," + // 6: step
                "\"DISTANCE\" INTEGER NOT NULL ," + // 7: distance
                "\"CALORIES\" INTEGER NOT NULL ," + // 8: calories
                "\"HEART\" INTEGER NOT NULL ," + // 9: heart
                "\"MAX_HEART\" INTEGER NOT NULL ," + // 10: maxHeart
                "\"MIN_HEART\" INTEGER NOT NULL ," + // 11: minHeart
                "\"COUNT\" INTEGER NOT NULL ," + // 12: count
                "\"FREQUENCY\" INTEGER NOT NULL ," + // 13: frequency
                "\"PACE\" INTEGER NOT NULL ," + // 14: pace
                "\"REAL_SPEED\" INTEGER NOT NULL ," + // 15: realSpeed
                "\"VER_SPEED\" INTEGER NOT NULL ," + // 16: verSpeed
                "\"MAX_SPEED\" INTEGER NOT NULL ," + // 17: maxSpeed
                "\"MIN_SPEED\" INTEGER NOT NULL ," + // 18: minSpeed
                "\"STRIDE\" INTEGER NOT NULL ," + // 19: stride
                "\"LONGEST_STREAK\" INTEGER NOT NULL ," + // 20: longestStreak
                "\"CUR_CONSECUTIVE_TIMES\" INTEGER NOT NULL ," + // 21: curConsecutiveTimes
                "\"TRIPPED\" INTEGER NOT NULL ," + // 22: tripped
                "\"JUMP_ROPE_FREQUENCY\" INTEGER NOT NULL ," + // 23: jumpRopeFrequency
                "\"SWIM_TYPE\" INTEGER NOT NULL ," + // 24: swimType
                "\"SWIM_POOL_LENGTH\" INTEGER NOT NULL ," + // 25: swimPoolLength
                "\"TRIP_TIMES\" INTEGER NOT NULL ," + // 26: tripTimes
                "\"SWIM_AVERAGE_SWOLF\" INTEGER NOT NULL ," + // 27: swimAverageSwolf
                "\"ALTITUDE\" INTEGER NOT NULL ," + // 28: altitude
                "\"HIGHEST_ALTITUDE\" INTEGER NOT NULL ," + // 29: highestAltitude
                "\"LOWEST_ALTITUDE\" INTEGER NOT NULL ," + // 30: lowestAltitude
                "\"TOTAL_RISE_HEIGHT\" INTEGER NOT NULL ," + // 31: totalRiseHeight
                "\"TOTAL_DROP_HEIGHT\" INTEGER NOT NULL ," + // 32: totalDropHeight
                "\"FLOORS_UP\" INTEGER NOT NULL ," + // 33: floorsUp
                "\"FLOORS_DOWN\" INTEGER NOT NULL ," + // 34: floorsDown
                "\"PULL_TIME\" INTEGER NOT NULL ," + // 35: pullTime
                "\"FREE_TIME\" INTEGER NOT NULL );"); // 36: freeTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true, dropping a missing table does not fail. Without it, SQLite
        // reports an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORT_DATA_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SportDataDao entity) {
        // Clearing first matters because the base class reuses the same statement for each entity.
        // Null String fields below are skipped rather than bound, and without this reset they
        // would carry the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so on insert SQLite's AUTOINCREMENT chooses a new
        // id, later returned through updateKeyAfterInsert.
        Long autoincrementId = entity.getAutoincrementId();
        if (autoincrementId != null) {
            stmt.bindLong(1, autoincrementId);
        }
 
        // calendar, startDate and endDate each follow the same pattern: bind only when non-null,
        // otherwise leave the cleared NULL in place.
        String calendar = entity.getCalendar();
        if (calendar != null) {
            stmt.bindString(2, calendar);
        }
 
        // A null startDate is stored as NULL and so never collides with another row under the
        // UNIQUE constraint.
        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(3, startDate);
        }
 
        String endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindString(4, endDate);
        }
        // From here on every value is a primitive int widened to long by bindLong, so no null
        // checks are needed. Each index is the property ordinal plus one, e.g. Duration (ordinal
        // 5) at 6.
        stmt.bindLong(5, entity.getSportsType());
        stmt.bindLong(6, entity.getDuration());
        stmt.bindLong(7, entity.getStep());
        stmt.bindLong(8, entity.getDistance());
        stmt.bindLong(9, entity.getCalories());
        stmt.bindLong(10, entity.getHeart());
        stmt.bindLong(11, entity.getMaxHeart());
        stmt.bindLong(12, entity.getMinHeart());
        stmt.bindLong(13, entity.getCount());
        stmt.bindLong(14, entity.getFrequency());
        stmt.bindLong(15, entity.getPace());
        stmt.bindLong(16, entity.getRealSpeed());
        stmt.bindLong(17, entity.getVerSpeed());
        stmt.bindLong(18, entity.getMaxSpeed());
        stmt.bindLong(19, entity.getMinSpeed());
        stmt.bindLong(20, entity.getStride());
        stmt.bindLong(21, entity.getLongestStreak());
        stmt.bindLong(22, entity.getCurConsecutiveTimes());
        stmt.bindLong(23, entity.getTripped());
        stmt.bindLong(24, entity.getJumpRopeFrequency());
        stmt.bindLong(25, entity.getSwimType());
        stmt.bindLong(26, entity.getSwimPoolLength());
        stmt.bindLong(27, entity.getTripTimes());
        stmt.bindLong(28, entity.getSwimAverageSwolf());
        stmt.bindLong(29, entity.getAltitude());
        stmt.bindLong(30, entity.getHighestAltitude());
        stmt.bindLong(31, entity.getLowestAltitude());
        stmt.bindLong(32, entity.getTotalRiseHeight());
        stmt.bindLong(33, entity.getTotalDropHeight());
        stmt.bindLong(34, entity.getFloorsUp());
        stmt.bindLong(35, entity.getFloorsDown());
        stmt.bindLong(36, entity.getPullTime());
        // Index 37 is the last parameter and must match the column count in createTable. A missing
        // or shifted bind here stores values in the wrong columns.
        stmt.bindLong(37, entity.getFreeTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SportDataDao entity) {
        // Binds exactly as the DatabaseStatement overload does, but to Android's SQLiteStatement
        // directly. Both methods must stay identical in index order whenever a column changes.
        stmt.clearBindings();
 
        Long autoincrementId = entity.getAutoincrementId();
        if (autoincrementId != null) {
            stmt.bindLong(1, autoincrementId);
        }
 
        String calendar = entity.getCalendar();
        if (calendar != null) {
            stmt.bindString(2, calendar);
        }
 
        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(3, startDate);
        }
 
        String endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindString(4, endDate);
        }
        // Same ordinal-plus-one rule as above: SwimType (ordinal 24) is bound at 25.
        stmt.bindLong(5, entity.getSportsType());
        stmt.bindLong(6, entity.getDuration());
        stmt.bindLong(7, entity.getStep());
        stmt.bindLong(8, entity.getDistance());
        stmt.bindLong(9, entity.getCalories());
        stmt.bindLong(10, entity.getHeart());
        stmt.bindLong(11, entity.getMaxHeart());
        stmt.bindLong(12, entity.getMinHeart());
        stmt.bindLong(13, entity.getCount());
        stmt.bindLong(14, entity.getFrequency());
        stmt.bindLong(15, entity.getPace());
        stmt.bindLong(16, entity.getRealSpeed());
        stmt.bindLong(17, entity.getVerSpeed());
        stmt.bindLong(18, entity.getMaxSpeed());
        stmt.bindLong(19, entity.getMinSpeed());
        stmt.bindLong(20, entity.getStride());
        stmt.bindLong(21, entity.getLongestStreak());
        stmt.bindLong(22, entity.getCurConsecutiveTimes());
        stmt.bindLong(23, entity.getTripped());
        stmt.bindLong(24, entity.getJumpRopeFrequency());
        stmt.bindLong(25, entity.getSwimType());
        stmt.bindLong(26, entity.getSwimPoolLength());
        stmt.bindLong(27, entity.getTripTimes());
        stmt.bindLong(28, entity.getSwimAverageSwolf());
        stmt.bindLong(29, entity.getAltitude());
        stmt.bindLong(30, entity.getHighestAltitude());
        stmt.bindLong(31, entity.getLowestAltitude());
        stmt.bindLong(32, entity.getTotalRiseHeight());
        stmt.bindLong(33, entity.getTotalDropHeight());
        stmt.bindLong(34, entity.getFloorsUp());
        stmt.bindLong(35, entity.getFloorsDown());
        stmt.bindLong(36, entity.getPullTime());
        // Must end at the same index as the DatabaseStatement overload, or the two paths would
        // write different columns.
        stmt.bindLong(37, entity.getFreeTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, which can be
        // greater than 0 when the row holds other columns first. A NULL id yields null instead of
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SportDataDao readEntity(Cursor cursor, int offset) {
        // The constructor arguments must follow the property order exactly. For offset 0, calendar
        // comes from column 1, startDate from 2, and freeTime from 36. With offset 5, every index
        // moves up by 5, so freeTime comes from column 41.
        SportDataDao entity = new SportDataDao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoincrementId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // calendar
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // startDate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // endDate
            cursor.getInt(offset + 4), // sportsType
            cursor.getInt(offset + 5), // duration
            cursor.getInt(offset + 6), // step
            cursor.getInt(offset + 7), // distance
            cursor.getInt(offset + 8), // calories
            cursor.getInt(offset + 9), // heart
            cursor.getInt(offset + 10), // maxHeart
            cursor.getInt(offset + 11), // minHeart
            cursor.getInt(offset + 12), // count
            cursor.getInt(offset + 13), // frequency
            cursor.getInt(offset + 14), // pace
            cursor.getInt(offset + 15), // realSpeed
            cursor.getInt(offset + 16), // verSpeed
            cursor.getInt(offset + 17), // maxSpeed
            cursor.getInt(offset + 18), // minSpeed
            cursor.getInt(offset + 19), // stride
            cursor.getInt(offset + 20), // longestStreak
            cursor.getInt(offset + 21), // curConsecutiveTimes
            cursor.getInt(offset + 22), // tripped
            cursor.getInt(offset + 23), // jumpRopeFrequency
            cursor.getInt(offset + 24), // swimType
            cursor.getInt(offset + 25), // swimPoolLength
            cursor.getInt(offset + 26), // tripTimes
            cursor.getInt(offset + 27), // swimAverageSwolf
            cursor.getInt(offset + 28), // altitude
            cursor.getInt(offset + 29), // highestAltitude
            cursor.getInt(offset + 30), // lowestAltitude
            cursor.getInt(offset + 31), // totalRiseHeight
            cursor.getInt(offset + 32), // totalDropHeight
            cursor.getInt(offset + 33), // floorsUp
            cursor.getInt(offset + 34), // floorsDown
            cursor.getInt(offset + 35), // pullTime
            cursor.getInt(offset + 36) // freeTime
        );
        // Returns a new object each call. The overload below refills an existing one instead.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SportDataDao entity, int offset) {
        // Fills a caller-supplied entity in place, using the same offsets as the constructor path.
        // Every field is overwritten, so no old values remain.
        entity.setAutoincrementId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCalendar(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStartDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEndDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // From ordinal 4 onward each setter takes getInt at offset plus the property ordinal, e.g.
        // setStride gets offset+19.
        entity.setSportsType(cursor.getInt(offset + 4));
        entity.setDuration(cursor.getInt(offset + 5));
        entity.setStep(cursor.getInt(offset + 6));
        entity.setDistance(cursor.getInt(offset + 7));
        entity.setCalories(cursor.getInt(offset + 8));
        entity.setHeart(cursor.getInt(offset + 9));
        entity.setMaxHeart(cursor.getInt(offset + 10));
        entity.setMinHeart(cursor.getInt(offset + 11));
        entity.setCount(cursor.getInt(offset + 12));
        entity.setFrequency(cursor.getInt(offset + 13));
        entity.setPace(cursor.getInt(offset + 14));
        entity.setRealSpeed(cursor.getInt(offset + 15));
        entity.setVerSpeed(cursor.getInt(offset + 16));
        entity.setMaxSpeed(cursor.getInt(offset + 17));
        entity.setMinSpeed(cursor.getInt(offset + 18));
        entity.setStride(cursor.getInt(offset + 19));
        entity.setLongestStreak(cursor.getInt(offset + 20));
        entity.setCurConsecutiveTimes(cursor.getInt(offset + 21));
        entity.setTripped(cursor.getInt(offset + 22));
        entity.setJumpRopeFrequency(cursor.getInt(offset + 23));
        entity.setSwimType(cursor.getInt(offset + 24));
        entity.setSwimPoolLength(cursor.getInt(offset + 25));
        entity.setTripTimes(cursor.getInt(offset + 26));
        entity.setSwimAverageSwolf(cursor.getInt(offset + 27));
        entity.setAltitude(cursor.getInt(offset + 28));
        entity.setHighestAltitude(cursor.getInt(offset + 29));
        entity.setLowestAltitude(cursor.getInt(offset + 30));
        entity.setTotalRiseHeight(cursor.getInt(offset + 31));
        entity.setTotalDropHeight(cursor.getInt(offset + 32));
        entity.setFloorsUp(cursor.getInt(offset + 33));
        entity.setFloorsDown(cursor.getInt(offset + 34));
        entity.setPullTime(cursor.getInt(offset + 35));
        // freeTime at offset+36 is the last column read. A new field would be read at offset+37.
        entity.setFreeTime(cursor.getInt(offset + 36));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SportDataDao entity, long rowId) {
        // Called after a successful insert with SQLite's row id. Because _id is INTEGER PRIMARY
        // KEY, that row id equals the stored key, and writing it back lets later update or delete
        // calls target this row.
        entity.setAutoincrementId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SportDataDao entity) {
        // A null entity yields null rather than an exception.
        if(entity != null) {
            return entity.getAutoincrementId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SportDataDao entity) {
        // Unlike getKey, this dereferences entity, so it requires a non-null argument. A null id
        // means no key is known for the entity.
        return entity.getAutoincrementId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true for every entity, so the base class treats each SportDataDao as updatable.
        return true;
    }

}
