/*
 * Maps each ChatGptDao, one entry of an AI assistant conversation, to a row of CHAT_GPT_DAO for
 * greenDAO. A row holds the entry's qid, its conversation (sessionId), who wrote it (role), the
 * question, prompt and content id, and how far its reply has come (replyState). It also holds four
 * yes/no flags and the entry's time as text and as a number. bindValues writes every field into an
 * insert or replace statement, and readEntity fills an entity from a cursor row. DaoHelper's chat
 * queries filter on sessionId, role, replyState, isEnded and isNote.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yc.gloryfitpro.dao.bean.ChatGptDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAT_GPT_DAO". The question's qid is the key, so saving an entry again (each
 * partial answer does) replaces its row.
*/
public class ChatGptDaoDao extends AbstractDao<ChatGptDao, Long> {

    public static final String TABLENAME = "CHAT_GPT_DAO";

    /**
     * Properties of entity ChatGptDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * qid is a primitive long used as _id, so the caller chooses it and it is never null.
         */
        public final static Property Qid = new Property(0, long.class, "qid", true, "_id");
        public final static Property SessionId = new Property(1, long.class, "sessionId", false, "SESSION_ID");
        /**
         * DaoHelper treats role 2 as the assistant's own entries and leaves them out of its
         * unfinished-question queries.
         */
        public final static Property Role = new Property(2, int.class, "role", false, "ROLE");
        public final static Property Question = new Property(3, String.class, "question", false, "QUESTION");
        public final static Property Prompt = new Property(4, String.class, "prompt", false, "PROMPT");
        public final static Property ContentId = new Property(5, String.class, "contentId", false, "CONTENT_ID");
        /**
         * DaoHelper reads values below 2 as a reply still awaited (0) or arriving (1).
         */
        public final static Property ReplyState = new Property(6, int.class, "replyState", false, "REPLY_STATE");
        /**
         * The four flags are stored as INTEGER 1 or 0.
         */
        public final static Property IsEnded = new Property(7, boolean.class, "isEnded", false, "IS_ENDED");
        public final static Property IsDeviceNotify = new Property(8, boolean.class, "isDeviceNotify", false, "IS_DEVICE_NOTIFY");
        public final static Property IsSendToDevice = new Property(9, boolean.class, "isSendToDevice", false, "IS_SEND_TO_DEVICE");
        public final static Property IsNote = new Property(10, boolean.class, "isNote", false, "IS_NOTE");
        public final static Property CalendarTime = new Property(11, String.class, "calendarTime", false, "CALENDAR_TIME");
        public final static Property CalendarTimeStamp = new Property(12, long.class, "calendarTimeStamp", false, "CALENDAR_TIME_STAMP");
    }


    public ChatGptDaoDao(DaoConfig config) {
        super(config);
    }
    
    public ChatGptDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The key is NOT NULL without AUTOINCREMENT, so SQLite takes the bound qid as the row id.
        // A plain insert of a qid that is already stored fails on the primary key; only
        // insertOrReplace overwrites it.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_GPT_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: qid
                "\"SESSION_ID\" INTEGER NOT NULL ," + // 1: sessionId
                "\"ROLE\" INTEGER NOT NULL ," + // 2: role
                "\"QUESTION\" TEXT," + // 3: question
                "\"PROMPT\" TEXT," + // 4: prompt
                "\"CONTENT_ID\" TEXT," + // 5: contentId
                "\"REPLY_STATE\" INTEGER NOT NULL ," + // 6: replyState
                "\"IS_ENDED\" INTEGER NOT NULL ," + // 7: isEnded
                "\"IS_DEVICE_NOTIFY\" INTEGER NOT NULL ," + // 8: isDeviceNotify
                "\"IS_SEND_TO_DEVICE\" INTEGER NOT NULL ," + // 9: isSendToDevice
                "\"IS_NOTE\" INTEGER NOT NULL ," + // 10: isNote
                "\"CALENDAR_TIME\" TEXT," + // 11: calendarTime
                "\"CALENDAR_TIME_STAMP\" INTEGER NOT NULL );"); // 12: calendarTimeStamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_GPT_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatGptDao entity) {
        // Statements are reused, so this clears the previous entity's values before the new ones
        // are bound.
        stmt.clearBindings();
        // qid is bound unconditionally, so an entity whose qid was never set is stored under 0.
        stmt.bindLong(1, entity.getQid());
        stmt.bindLong(2, entity.getSessionId());
        stmt.bindLong(3, entity.getRole());
 
        // A null question, prompt or content id is left unbound and stored as NULL.
        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(4, question);
        }
 
        String prompt = entity.getPrompt();
        if (prompt != null) {
            stmt.bindString(5, prompt);
        }
 
        String contentId = entity.getContentId();
        if (contentId != null) {
            stmt.bindString(6, contentId);
        }
        stmt.bindLong(7, entity.getReplyState());
        // true binds 1 and false binds 0; readEntity maps any non-zero value back to true.
        stmt.bindLong(8, entity.getIsEnded() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsDeviceNotify() ? 1L: 0L);
        stmt.bindLong(10, entity.getIsSendToDevice() ? 1L: 0L);
        stmt.bindLong(11, entity.getIsNote() ? 1L: 0L);
 
        String calendarTime = entity.getCalendarTime();
        if (calendarTime != null) {
            stmt.bindString(12, calendarTime);
        }
        // The numeric time is a primitive long and is always bound, even when calendarTime is
        // null.
        stmt.bindLong(13, entity.getCalendarTimeStamp());
    }

    /**
     * Same bindings for the platform statement type; a change to one overload must also go into
     * the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatGptDao entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getQid());
        stmt.bindLong(2, entity.getSessionId());
        stmt.bindLong(3, entity.getRole());
 
        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(4, question);
        }
 
        String prompt = entity.getPrompt();
        if (prompt != null) {
            stmt.bindString(5, prompt);
        }
 
        String contentId = entity.getContentId();
        if (contentId != null) {
            stmt.bindString(6, contentId);
        }
        stmt.bindLong(7, entity.getReplyState());
        stmt.bindLong(8, entity.getIsEnded() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsDeviceNotify() ? 1L: 0L);
        stmt.bindLong(10, entity.getIsSendToDevice() ? 1L: 0L);
        stmt.bindLong(11, entity.getIsNote() ? 1L: 0L);
 
        String calendarTime = entity.getCalendarTime();
        if (calendarTime != null) {
            stmt.bindString(12, calendarTime);
        }
        stmt.bindLong(13, entity.getCalendarTimeStamp());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check is needed, because the key column is NOT NULL.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ChatGptDao readEntity(Cursor cursor, int offset) {
        ChatGptDao entity = new ChatGptDao();
        // Builds an empty entity and fills it through the overload below, so the column order is
        // written only once.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChatGptDao entity, int offset) {
        entity.setQid(cursor.getLong(offset + 0));
        entity.setSessionId(cursor.getLong(offset + 1));
        entity.setRole(cursor.getInt(offset + 2));
        entity.setQuestion(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPrompt(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContentId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setReplyState(cursor.getInt(offset + 6));
        // Reading each flag with getShort and testing it against 0 turns the stored 1 or 0 back
        // into a boolean.
        entity.setIsEnded(cursor.getShort(offset + 7) != 0);
        entity.setIsDeviceNotify(cursor.getShort(offset + 8) != 0);
        entity.setIsSendToDevice(cursor.getShort(offset + 9) != 0);
        entity.setIsNote(cursor.getShort(offset + 10) != 0);
        entity.setCalendarTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // The numeric time is read without a null check, because its column is NOT NULL.
        entity.setCalendarTimeStamp(cursor.getLong(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ChatGptDao entity, long rowId) {
        // For an INTEGER PRIMARY KEY the row id is the _id itself, so this writes back the qid
        // that was bound, unchanged.
        entity.setQid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ChatGptDao entity) {
        if(entity != null) {
            return entity.getQid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ChatGptDao entity) {
        // Every entity carries some qid value, so greenDAO cannot tell a stored entity from a new
        // one by its key, and this check throws. DaoHelper saves through insertOrReplace, which
        // resolves the key clash in SQL.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Rows can be updated in place by qid, which lets a reply's state and flags change after
        // the first save.
        return true;
    }

}
