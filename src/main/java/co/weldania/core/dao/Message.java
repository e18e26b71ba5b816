package co.weldania.core.dao;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.ToOne;
import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 聊天消息
 */
@Entity
public class Message {
    @Id(autoincrement = true)
    private Long id;
    private String entityID;
    @Convert(converter = DateTimeConverter.class, columnType = Long.class)
    private DateTime date;
    private Boolean isRead;
    private String resourcesPath;
    private String thumbnailResourcesPath;
    private Integer type;
    private Integer status;
    private Integer delivered;
    private String json;
    private String text;
    private String translateText_sns;
    private Boolean isPlayed_sns;
    @NotNull
    private boolean needPay;
    private Long senderId;
    private Long threadId;

    @ToOne(joinProperty = "senderId")
    private User sender;
    private transient Long sender__resolvedKey;

    @ToOne(joinProperty = "threadId")
    private Thread thread;
    private transient Long thread__resolvedKey;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient MessageDao myDao;

    public Message(Long id, String entityID, DateTime date, Boolean isRead, String resourcesPath, String thumbnailResourcesPath, Integer type, Integer status, Integer delivered, String json, String text, String translateText_sns, Boolean isPlayed_sns, boolean needPay, Long senderId, Long threadId) {
        this.id = id;
        this.entityID = entityID;
        this.date = date;
        this.isRead = isRead;
        this.resourcesPath = resourcesPath;
        this.thumbnailResourcesPath = thumbnailResourcesPath;
        this.type = type;
        this.status = status;
        this.delivered = delivered;
        this.json = json;
        this.text = text;
        this.translateText_sns = translateText_sns;
        this.isPlayed_sns = isPlayed_sns;
        this.needPay = needPay;
        this.senderId = senderId;
        this.threadId = threadId;
    }

    public Message() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEntityID() {
        return this.entityID;
    }

    public void setEntityID(String entityID) {
        this.entityID = entityID;
    }

    public DateTime getDate() {
        return this.date;
    }

    public void setDate(DateTime date) {
        this.date = date;
    }

    public Boolean getIsRead() {
        return this.isRead;
    }

    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }

    public String getResourcesPath() {
        return this.resourcesPath;
    }

    public void setResourcesPath(String resourcesPath) {
        this.resourcesPath = resourcesPath;
    }

    public String getThumbnailResourcesPath() {
        return this.thumbnailResourcesPath;
    }

    public void setThumbnailResourcesPath(String thumbnailResourcesPath) {
        this.thumbnailResourcesPath = thumbnailResourcesPath;
    }

    public Integer getType() {
        return this.type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getDelivered() {
        return this.delivered;
    }

    public void setDelivered(Integer delivered) {
        this.delivered = delivered;
    }

    public String getJson() {
        return this.json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTranslateText_sns() {
        return this.translateText_sns;
    }

    public void setTranslateText_sns(String translateText_sns) {
        this.translateText_sns = translateText_sns;
    }

    public Boolean getIsPlayed_sns() {
        return this.isPlayed_sns;
    }

    public void setIsPlayed_sns(Boolean isPlayed_sns) {
        this.isPlayed_sns = isPlayed_sns;
    }

    public boolean isNeedPay() {
        return this.needPay;
    }

    public void setNeedPay(boolean needPay) {
        this.needPay = needPay;
    }

    public Long getSenderId() {
        return this.senderId;
    }

    public void setSenderId(Long senderId) {
        this.senderId = senderId;
    }

    public Long getThreadId() {
        return this.threadId;
    }

    public void setThreadId(Long threadId) {
        this.threadId = threadId;
    }

    /** To-one relationship, resolved on first access. */
    public User getSender() {
        Long __key = this.senderId;
        if (sender__resolvedKey == null || !sender__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserDao targetDao = daoSession.getUserDao();
            User senderNew = targetDao.load(__key);
            synchronized (this) {
                sender = senderNew;
                sender__resolvedKey = __key;
            }
        }
        return sender;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setSender(User sender) {
        synchronized (this) {
            this.sender = sender;
            senderId = sender == null ? null : sender.getId();
            sender__resolvedKey = senderId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Thread getThread() {
        Long __key = this.threadId;
        if (thread__resolvedKey == null || !thread__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ThreadDao targetDao = daoSession.getThreadDao();
            Thread threadNew = targetDao.load(__key);
            synchronized (this) {
                thread = threadNew;
                thread__resolvedKey = __key;
            }
        }
        return thread;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setThread(Thread thread) {
        synchronized (this) {
            this.thread = thread;
            threadId = thread == null ? null : thread.getId();
            thread__resolvedKey = threadId;
        }
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getMessageDao() : null;
    }

    public Integer getStatusOrNull() {
        return this.status;
    }

    public boolean wasPlayed_sns() {
        return this.isPlayed_sns != null && this.isPlayed_sns;
    }

    /**
     * The message's extra values live as one JSON object in the JSON column.
     */
    public Object valueForKey(String key) {
        return values().get(key);
    }

    public void setValueForKey(Object value, String key) {
        Map<String, Object> values = values();
        values.put(key, value);
        this.json = new JSONObject(values).toString();
    }

    private Map<String, Object> values() {
        if (this.json != null) {
            try {
                return JsonHelper.toMap(new JSONObject(this.json));
            } catch (JSONException e) {
                // malformed column: start from no values
            }
        }
        return new HashMap<>();
    }

    public String getTextString() {
        return (String) valueForKey("text");
    }

    public void setTextString(String text) {
        setValueForKey(text, "text");
    }
}
