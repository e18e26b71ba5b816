package co.weldania.core.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import co.weldania.core.types.AnchorVideoInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.Date;
import java.util.List;

/**
 * DAO for table "USER" (written in the form greenDAO 3.2.2 generates).
 */
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property EntityID = new Property(1, String.class, "entityID", false, "ENTITY_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property AvatarURL = new Property(3, String.class, "avatarURL", false, "AVATAR_URL");
        public final static Property CountryCode = new Property(4, String.class, "countryCode", false, "COUNTRY_CODE");
        public final static Property DateOfBirth = new Property(5, String.class, "dateOfBirth", false, "DATE_OF_BIRTH");
        public final static Property Gender = new Property(6, int.class, "gender", false, "GENDER");
        public final static Property AboutMe = new Property(7, String.class, "aboutMe", false, "ABOUT_ME");
        public final static Property Talent = new Property(8, String.class, "talent", false, "TALENT");
        public final static Property Welcome = new Property(9, String.class, "welcome", false, "WELCOME");
        public final static Property Video = new Property(10, String.class, "video", false, "VIDEO");
        public final static Property Albums = new Property(11, String.class, "albums", false, "ALBUMS");
        public final static Property Tags = new Property(12, String.class, "tags", false, "TAGS");
        public final static Property DeviceCountry = new Property(13, String.class, "deviceCountry", false, "DEVICE_COUNTRY");
        public final static Property Email = new Property(14, String.class, "email", false, "EMAIL");
        public final static Property LastOnline = new Property(15, Date.class, "lastOnline", false, "LAST_ONLINE");
        public final static Property LikeCount = new Property(16, long.class, "likeCount", false, "LIKE_COUNT");
        public final static Property Online = new Property(17, Boolean.class, "online", false, "ONLINE");
        public final static Property PhoneNumber = new Property(18, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property PresenceSubscription = new Property(19, String.class, "presenceSubscription", false, "PRESENCE_SUBSCRIPTION");
        public final static Property RemarkName = new Property(20, String.class, "remarkName", false, "REMARK_NAME");
        public final static Property TimeZone = new Property(21, String.class, "timeZone", false, "TIME_ZONE");
        public final static Property Lang = new Property(22, String.class, "lang", false, "LANG");
        public final static Property Ext1 = new Property(23, String.class, "ext1", false, "EXT1");
        public final static Property Ext2 = new Property(24, String.class, "ext2", false, "EXT2");
        public final static Property Ext3 = new Property(25, String.class, "ext3", false, "EXT3");
        public final static Property Ext4 = new Property(26, String.class, "ext4", false, "EXT4");
        public final static Property Ext5 = new Property(27, String.class, "ext5", false, "EXT5");
    }

    private final AnchorVideoInfoConverter videoConverter = new AnchorVideoInfoConverter();
    private final StringListConverter albumsConverter = new StringListConverter();
    private final StringListConverter tagsConverter = new StringListConverter();
    private Query<User> thread_UsersQuery;

    public UserDao(DaoConfig config) {
        super(config);
    }
    
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ENTITY_ID\" TEXT," + // 1: entityID
                "\"NAME\" TEXT," + // 2: name
                "\"AVATAR_URL\" TEXT," + // 3: avatarURL
                "\"COUNTRY_CODE\" TEXT," + // 4: countryCode
                "\"DATE_OF_BIRTH\" TEXT," + // 5: dateOfBirth
                "\"GENDER\" INTEGER NOT NULL ," + // 6: gender
                "\"ABOUT_ME\" TEXT," + // 7: aboutMe
                "\"TALENT\" TEXT," + // 8: talent
                "\"WELCOME\" TEXT," + // 9: welcome
                "\"VIDEO\" TEXT," + // 10: video
                "\"ALBUMS\" TEXT," + // 11: albums
                "\"TAGS\" TEXT," + // 12: tags
                "\"DEVICE_COUNTRY\" TEXT," + // 13: deviceCountry
                "\"EMAIL\" TEXT," + // 14: email
                "\"LAST_ONLINE\" INTEGER," + // 15: lastOnline
                "\"LIKE_COUNT\" INTEGER NOT NULL ," + // 16: likeCount
                "\"ONLINE\" INTEGER," + // 17: online
                "\"PHONE_NUMBER\" TEXT," + // 18: phoneNumber
                "\"PRESENCE_SUBSCRIPTION\" TEXT," + // 19: presenceSubscription
                "\"REMARK_NAME\" TEXT," + // 20: remarkName
                "\"TIME_ZONE\" TEXT," + // 21: timeZone
                "\"LANG\" TEXT," + // 22: lang
                "\"EXT1\" TEXT," + // 23: ext1
                "\"EXT2\" TEXT," + // 24: ext2
                "\"EXT3\" TEXT," + // 25: ext3
                "\"EXT4\" TEXT," + // 26: ext4
                "\"EXT5\" TEXT);"); // 27: ext5
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String entityID = entity.getEntityID();
        if (entityID != null) {
            stmt.bindString(2, entityID);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String avatarURL = entity.getAvatarURL();
        if (avatarURL != null) {
            stmt.bindString(4, avatarURL);
        }
 
        String countryCode = entity.getCountryCode();
        if (countryCode != null) {
            stmt.bindString(5, countryCode);
        }
 
        String dateOfBirth = entity.getDateOfBirth();
        if (dateOfBirth != null) {
            stmt.bindString(6, dateOfBirth);
        }
 
        stmt.bindLong(7, entity.getGender());
 
        String aboutMe = entity.getAboutMe();
        if (aboutMe != null) {
            stmt.bindString(8, aboutMe);
        }
 
        String talent = entity.getTalent();
        if (talent != null) {
            stmt.bindString(9, talent);
        }
 
        String welcome = entity.getWelcome();
        if (welcome != null) {
            stmt.bindString(10, welcome);
        }
 
        AnchorVideoInfo video = entity.getVideo();
        if (video != null) {
            stmt.bindString(11, videoConverter.convertToDatabaseValue(video));
        }
 
        List<String> albums = entity.getAlbums();
        if (albums != null) {
            stmt.bindString(12, albumsConverter.convertToDatabaseValue(albums));
        }
 
        List<String> tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(13, tagsConverter.convertToDatabaseValue(tags));
        }
 
        String deviceCountry = entity.getDeviceCountry();
        if (deviceCountry != null) {
            stmt.bindString(14, deviceCountry);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(15, email);
        }
 
        Date lastOnline = entity.getLastOnline();
        if (lastOnline != null) {
            stmt.bindLong(16, lastOnline.getTime());
        }
 
        stmt.bindLong(17, entity.getLikeCount());
 
        Boolean online = entity.getOnline();
        if (online != null) {
            stmt.bindLong(18, online ? 1L: 0L);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(19, phoneNumber);
        }
 
        String presenceSubscription = entity.getPresenceSubscription();
        if (presenceSubscription != null) {
            stmt.bindString(20, presenceSubscription);
        }
 
        String remarkName = entity.getRemarkName();
        if (remarkName != null) {
            stmt.bindString(21, remarkName);
        }
 
        String timeZone = entity.getTimeZone();
        if (timeZone != null) {
            stmt.bindString(22, timeZone);
        }
 
        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(23, lang);
        }
 
        String ext1 = entity.getExt1();
        if (ext1 != null) {
            stmt.bindString(24, ext1);
        }
 
        String ext2 = entity.getExt2();
        if (ext2 != null) {
            stmt.bindString(25, ext2);
        }
 
        String ext3 = entity.getExt3();
        if (ext3 != null) {
            stmt.bindString(26, ext3);
        }
 
        String ext4 = entity.getExt4();
        if (ext4 != null) {
            stmt.bindString(27, ext4);
        }
 
        String ext5 = entity.getExt5();
        if (ext5 != null) {
            stmt.bindString(28, ext5);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String entityID = entity.getEntityID();
        if (entityID != null) {
            stmt.bindString(2, entityID);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String avatarURL = entity.getAvatarURL();
        if (avatarURL != null) {
            stmt.bindString(4, avatarURL);
        }
 
        String countryCode = entity.getCountryCode();
        if (countryCode != null) {
            stmt.bindString(5, countryCode);
        }
 
        String dateOfBirth = entity.getDateOfBirth();
        if (dateOfBirth != null) {
            stmt.bindString(6, dateOfBirth);
        }
 
        stmt.bindLong(7, entity.getGender());
 
        String aboutMe = entity.getAboutMe();
        if (aboutMe != null) {
            stmt.bindString(8, aboutMe);
        }
 
        String talent = entity.getTalent();
        if (talent != null) {
            stmt.bindString(9, talent);
        }
 
        String welcome = entity.getWelcome();
        if (welcome != null) {
            stmt.bindString(10, welcome);
        }
 
        AnchorVideoInfo video = entity.getVideo();
        if (video != null) {
            stmt.bindString(11, videoConverter.convertToDatabaseValue(video));
        }
 
        List<String> albums = entity.getAlbums();
        if (albums != null) {
            stmt.bindString(12, albumsConverter.convertToDatabaseValue(albums));
        }
 
        List<String> tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(13, tagsConverter.convertToDatabaseValue(tags));
        }
 
        String deviceCountry = entity.getDeviceCountry();
        if (deviceCountry != null) {
            stmt.bindString(14, deviceCountry);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(15, email);
        }
 
        Date lastOnline = entity.getLastOnline();
        if (lastOnline != null) {
            stmt.bindLong(16, lastOnline.getTime());
        }
 
        stmt.bindLong(17, entity.getLikeCount());
 
        Boolean online = entity.getOnline();
        if (online != null) {
            stmt.bindLong(18, online ? 1L: 0L);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(19, phoneNumber);
        }
 
        String presenceSubscription = entity.getPresenceSubscription();
        if (presenceSubscription != null) {
            stmt.bindString(20, presenceSubscription);
        }
 
        String remarkName = entity.getRemarkName();
        if (remarkName != null) {
            stmt.bindString(21, remarkName);
        }
 
        String timeZone = entity.getTimeZone();
        if (timeZone != null) {
            stmt.bindString(22, timeZone);
        }
 
        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(23, lang);
        }
 
        String ext1 = entity.getExt1();
        if (ext1 != null) {
            stmt.bindString(24, ext1);
        }
 
        String ext2 = entity.getExt2();
        if (ext2 != null) {
            stmt.bindString(25, ext2);
        }
 
        String ext3 = entity.getExt3();
        if (ext3 != null) {
            stmt.bindString(26, ext3);
        }
 
        String ext4 = entity.getExt4();
        if (ext4 != null) {
            stmt.bindString(27, ext4);
        }
 
        String ext5 = entity.getExt5();
        if (ext5 != null) {
            stmt.bindString(28, ext5);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public User readEntity(Cursor cursor, int offset) {
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // entityID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // avatarURL
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // countryCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dateOfBirth
            cursor.getInt(offset + 6), // gender
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // aboutMe
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // talent
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // welcome
            cursor.isNull(offset + 10) ? null : videoConverter.convertToEntityProperty(cursor.getString(offset + 10)), // video
            cursor.isNull(offset + 11) ? null : albumsConverter.convertToEntityProperty(cursor.getString(offset + 11)), // albums
            cursor.isNull(offset + 12) ? null : tagsConverter.convertToEntityProperty(cursor.getString(offset + 12)), // tags
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // deviceCountry
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // email
            cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)), // lastOnline
            cursor.getLong(offset + 16), // likeCount
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0, // online
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // phoneNumber
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // presenceSubscription
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // remarkName
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // timeZone
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // lang
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // ext1
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // ext2
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // ext3
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // ext4
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27) // ext5
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEntityID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatarURL(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCountryCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDateOfBirth(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGender(cursor.getInt(offset + 6));
        entity.setAboutMe(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTalent(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setWelCome(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVideo(cursor.isNull(offset + 10) ? null : videoConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setAlbums(cursor.isNull(offset + 11) ? null : albumsConverter.convertToEntityProperty(cursor.getString(offset + 11)));
        entity.setTags(cursor.isNull(offset + 12) ? null : tagsConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setDeviceCountry(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setEmail(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setLastOnline(cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)));
        entity.setLikedCount(cursor.getLong(offset + 16));
        entity.setOnline(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        entity.setPhoneNumber(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPresenceSubscription(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setRemarkName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setTimeZone(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setLang(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setExt1(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setExt2(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setExt3(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setExt4(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setExt5(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(User entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "users" to-many relationship of Thread. */
    public List<User> _queryThread_Users(Long threadId) {
        synchronized (this) {
            if (thread_UsersQuery == null) {
                QueryBuilder<User> queryBuilder = queryBuilder();
                queryBuilder.join(UserThreadLink.class, UserThreadLinkDao.Properties.UserId)
                    .where(UserThreadLinkDao.Properties.ThreadId.eq(threadId));
                thread_UsersQuery = queryBuilder.build();
            }
        }
        Query<User> query = thread_UsersQuery.forCurrentThread();
        query.setParameter(0, threadId);
        return query.list();
    }

}
