package co.weldania.core.dao;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.ToOne;

/**
 * 视频通话记录
 */
@Entity
public class VideoHistoryInfo {
    @Id(autoincrement = true)
    private Long id;
    private String jId;
    private Long userId;
    @NotNull
    private int videoType;
    @NotNull
    private long videoStartTime;
    @NotNull
    private long videoEndTime;

    @ToOne(joinProperty = "userId")
    private User user;
    private transient Long user__resolvedKey;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient VideoHistoryInfoDao myDao;

    public VideoHistoryInfo(Long id, String jId, Long userId, int videoType, long videoStartTime, long videoEndTime) {
        this.id = id;
        this.jId = jId;
        this.userId = userId;
        this.videoType = videoType;
        this.videoStartTime = videoStartTime;
        this.videoEndTime = videoEndTime;
    }

    public VideoHistoryInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getJId() {
        return this.jId;
    }

    public void setJId(String jId) {
        this.jId = jId;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public int getVideoType() {
        return this.videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public long getVideoStartTime() {
        return this.videoStartTime;
    }

    public void setVideoStartTime(long videoStartTime) {
        this.videoStartTime = videoStartTime;
    }

    public long getVideoEndTime() {
        return this.videoEndTime;
    }

    public void setVideoEndTime(long videoEndTime) {
        this.videoEndTime = videoEndTime;
    }

    /** To-one relationship, resolved on first access. */
    public User getUser() {
        Long __key = this.userId;
        if (user__resolvedKey == null || !user__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserDao targetDao = daoSession.getUserDao();
            User userNew = targetDao.load(__key);
            synchronized (this) {
                user = userNew;
                user__resolvedKey = __key;
            }
        }
        return user;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setUser(User user) {
        synchronized (this) {
            this.user = user;
            userId = user == null ? null : user.getId();
            user__resolvedKey = userId;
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
        myDao = daoSession != null ? daoSession.getVideoHistoryInfoDao() : null;
    }

    public static final class Builder {
        private String jId;
        private Long userId;
        private int videoType;

        private Builder() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder withJId(String jId) {
            this.jId = jId;
            return this;
        }

        public Builder withUserId(long userId) {
            this.userId = userId;
            return this;
        }

        public Builder withVideoType(int videoType) {
            this.videoType = videoType;
            return this;
        }

        public VideoHistoryInfo build() {
            VideoHistoryInfo info = new VideoHistoryInfo();
            info.setJId(jId);
            info.setUserId(userId);
            info.setVideoType(videoType);
            return info;
        }
    }
}
