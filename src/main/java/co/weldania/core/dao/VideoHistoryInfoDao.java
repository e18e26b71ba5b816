package co.weldania.core.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIDEO_HISTORY_INFO" (written in the form greenDAO 3.2.2 generates).
 */
public class VideoHistoryInfoDao extends AbstractDao<VideoHistoryInfo, Long> {

    public static final String TABLENAME = "VIDEO_HISTORY_INFO";

    /**
     * Properties of entity VideoHistoryInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property JId = new Property(1, String.class, "jId", false, "J_ID");
        public final static Property UserId = new Property(2, Long.class, "userId", false, "USER_ID");
        public final static Property VideoType = new Property(3, int.class, "videoType", false, "VIDEO_TYPE");
        public final static Property VideoStartTime = new Property(4, long.class, "videoStartTime", false, "VIDEO_START_TIME");
        public final static Property VideoEndTime = new Property(5, long.class, "videoEndTime", false, "VIDEO_END_TIME");
    }

    private DaoSession daoSession;

    public VideoHistoryInfoDao(DaoConfig config) {
        super(config);
    }
    
    public VideoHistoryInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_HISTORY_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"J_ID\" TEXT," + // 1: jId
                "\"USER_ID\" INTEGER," + // 2: userId
                "\"VIDEO_TYPE\" INTEGER NOT NULL ," + // 3: videoType
                "\"VIDEO_START_TIME\" INTEGER NOT NULL ," + // 4: videoStartTime
                "\"VIDEO_END_TIME\" INTEGER NOT NULL );"); // 5: videoEndTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_HISTORY_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoHistoryInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String jId = entity.getJId();
        if (jId != null) {
            stmt.bindString(2, jId);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }
 
        stmt.bindLong(4, entity.getVideoType());
 
        stmt.bindLong(5, entity.getVideoStartTime());
 
        stmt.bindLong(6, entity.getVideoEndTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoHistoryInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String jId = entity.getJId();
        if (jId != null) {
            stmt.bindString(2, jId);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }
 
        stmt.bindLong(4, entity.getVideoType());
 
        stmt.bindLong(5, entity.getVideoStartTime());
 
        stmt.bindLong(6, entity.getVideoEndTime());
    }

    @Override
    protected final void attachEntity(VideoHistoryInfo entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VideoHistoryInfo readEntity(Cursor cursor, int offset) {
        VideoHistoryInfo entity = new VideoHistoryInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // jId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // userId
            cursor.getInt(offset + 3), // videoType
            cursor.getLong(offset + 4), // videoStartTime
            cursor.getLong(offset + 5) // videoEndTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VideoHistoryInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setJId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setVideoType(cursor.getInt(offset + 3));
        entity.setVideoStartTime(cursor.getLong(offset + 4));
        entity.setVideoEndTime(cursor.getLong(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(VideoHistoryInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VideoHistoryInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoHistoryInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
