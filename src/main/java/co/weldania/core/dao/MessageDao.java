package co.weldania.core.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.joda.time.DateTime;

import java.util.List;

/**
 * DAO for table "MESSAGE" (written in the form greenDAO 3.2.2 generates).
 */
public class MessageDao extends AbstractDao<Message, Long> {

    public static final String TABLENAME = "MESSAGE";

    /**
     * Properties of entity Message.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property EntityID = new Property(1, String.class, "entityID", false, "ENTITY_ID");
        public final static Property Date = new Property(2, Long.class, "date", false, "DATE");
        public final static Property IsRead = new Property(3, Boolean.class, "isRead", false, "IS_READ");
        public final static Property ResourcesPath = new Property(4, String.class, "resourcesPath", false, "RESOURCES_PATH");
        public final static Property ThumbnailResourcesPath = new Property(5, String.class, "thumbnailResourcesPath", false, "THUMBNAIL_RESOURCES_PATH");
        public final static Property Type = new Property(6, Integer.class, "type", false, "TYPE");
        public final static Property Status = new Property(7, Integer.class, "status", false, "STATUS");
        public final static Property Delivered = new Property(8, Integer.class, "delivered", false, "DELIVERED");
        public final static Property Json = new Property(9, String.class, "json", false, "JSON");
        public final static Property Text = new Property(10, String.class, "text", false, "TEXT");
        public final static Property TranslateText_sns = new Property(11, String.class, "translateText_sns", false, "TRANSLATE_TEXT_SNS");
        public final static Property IsPlayed_sns = new Property(12, Boolean.class, "isPlayed_sns", false, "IS_PLAYED_SNS");
        public final static Property NeedPay = new Property(13, boolean.class, "needPay", false, "NEED_PAY");
        public final static Property SenderId = new Property(14, Long.class, "senderId", false, "SENDER_ID");
        public final static Property ThreadId = new Property(15, Long.class, "threadId", false, "THREAD_ID");
    }

    private DaoSession daoSession;

    private final DateTimeConverter dateConverter = new DateTimeConverter();
    private Query<Message> thread_MessagesQuery;

    public MessageDao(DaoConfig config) {
        super(config);
    }
    
    public MessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ENTITY_ID\" TEXT," + // 1: entityID
                "\"DATE\" INTEGER," + // 2: date
                "\"IS_READ\" INTEGER," + // 3: isRead
                "\"RESOURCES_PATH\" TEXT," + // 4: resourcesPath
                "\"THUMBNAIL_RESOURCES_PATH\" TEXT," + // 5: thumbnailResourcesPath
                "\"TYPE\" INTEGER," + // 6: type
                "\"STATUS\" INTEGER," + // 7: status
                "\"DELIVERED\" INTEGER," + // 8: delivered
                "\"JSON\" TEXT," + // 9: json
                "\"TEXT\" TEXT," + // 10: text
                "\"TRANSLATE_TEXT_SNS\" TEXT," + // 11: translateText_sns
                "\"IS_PLAYED_SNS\" INTEGER," + // 12: isPlayed_sns
                "\"NEED_PAY\" INTEGER NOT NULL ," + // 13: needPay
                "\"SENDER_ID\" INTEGER," + // 14: senderId
                "\"THREAD_ID\" INTEGER);"); // 15: threadId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Message entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String entityID = entity.getEntityID();
        if (entityID != null) {
            stmt.bindString(2, entityID);
        }
 
        DateTime date = entity.getDate();
        if (date != null) {
            stmt.bindLong(3, dateConverter.convertToDatabaseValue(date));
        }
 
        Boolean isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindLong(4, isRead ? 1L: 0L);
        }
 
        String resourcesPath = entity.getResourcesPath();
        if (resourcesPath != null) {
            stmt.bindString(5, resourcesPath);
        }
 
        String thumbnailResourcesPath = entity.getThumbnailResourcesPath();
        if (thumbnailResourcesPath != null) {
            stmt.bindString(6, thumbnailResourcesPath);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(7, type);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(8, status);
        }
 
        Integer delivered = entity.getDelivered();
        if (delivered != null) {
            stmt.bindLong(9, delivered);
        }
 
        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(10, json);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(11, text);
        }
 
        String translateText_sns = entity.getTranslateText_sns();
        if (translateText_sns != null) {
            stmt.bindString(12, translateText_sns);
        }
 
        Boolean isPlayed_sns = entity.getIsPlayed_sns();
        if (isPlayed_sns != null) {
            stmt.bindLong(13, isPlayed_sns ? 1L: 0L);
        }
 
        stmt.bindLong(14, entity.isNeedPay() ? 1L: 0L);
 
        Long senderId = entity.getSenderId();
        if (senderId != null) {
            stmt.bindLong(15, senderId);
        }
 
        Long threadId = entity.getThreadId();
        if (threadId != null) {
            stmt.bindLong(16, threadId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Message entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String entityID = entity.getEntityID();
        if (entityID != null) {
            stmt.bindString(2, entityID);
        }
 
        DateTime date = entity.getDate();
        if (date != null) {
            stmt.bindLong(3, dateConverter.convertToDatabaseValue(date));
        }
 
        Boolean isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindLong(4, isRead ? 1L: 0L);
        }
 
        String resourcesPath = entity.getResourcesPath();
        if (resourcesPath != null) {
            stmt.bindString(5, resourcesPath);
        }
 
        String thumbnailResourcesPath = entity.getThumbnailResourcesPath();
        if (thumbnailResourcesPath != null) {
            stmt.bindString(6, thumbnailResourcesPath);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(7, type);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(8, status);
        }
 
        Integer delivered = entity.getDelivered();
        if (delivered != null) {
            stmt.bindLong(9, delivered);
        }
 
        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(10, json);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(11, text);
        }
 
        String translateText_sns = entity.getTranslateText_sns();
        if (translateText_sns != null) {
            stmt.bindString(12, translateText_sns);
        }
 
        Boolean isPlayed_sns = entity.getIsPlayed_sns();
        if (isPlayed_sns != null) {
            stmt.bindLong(13, isPlayed_sns ? 1L: 0L);
        }
 
        stmt.bindLong(14, entity.isNeedPay() ? 1L: 0L);
 
        Long senderId = entity.getSenderId();
        if (senderId != null) {
            stmt.bindLong(15, senderId);
        }
 
        Long threadId = entity.getThreadId();
        if (threadId != null) {
            stmt.bindLong(16, threadId);
        }
    }

    @Override
    protected final void attachEntity(Message entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Message readEntity(Cursor cursor, int offset) {
        Message entity = new Message( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // entityID
            cursor.isNull(offset + 2) ? null : dateConverter.convertToEntityProperty(cursor.getLong(offset + 2)), // date
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // isRead
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // resourcesPath
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // thumbnailResourcesPath
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // type
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // status
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // delivered
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // json
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // text
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // translateText_sns
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // isPlayed_sns
            cursor.getShort(offset + 13) != 0, // needPay
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // senderId
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15) // threadId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Message entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEntityID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : dateConverter.convertToEntityProperty(cursor.getLong(offset + 2)));
        entity.setIsRead(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setResourcesPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setThumbnailResourcesPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setStatus(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setDelivered(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setJson(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setText(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTranslateText_sns(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsPlayed_sns(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setNeedPay(cursor.getShort(offset + 13) != 0);
        entity.setSenderId(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setThreadId(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Message entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Message entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Message entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "messages" to-many relationship of Thread. */
    public List<Message> _queryThread_Messages(Long threadId) {
        synchronized (this) {
            if (thread_MessagesQuery == null) {
                QueryBuilder<Message> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ThreadId.eq(null));
                thread_MessagesQuery = queryBuilder.build();
            }
        }
        Query<Message> query = thread_MessagesQuery.forCurrentThread();
        query.setParameter(0, threadId);
        return query.list();
    }

}
