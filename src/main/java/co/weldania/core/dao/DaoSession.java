package co.weldania.core.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig messageDaoConfig;
    private final DaoConfig contactLinkDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig videoHistoryInfoDaoConfig;
    private final DaoConfig userThreadLinkDaoConfig;
    private final DaoConfig threadDaoConfig;
    private final DaoConfig followerLinkDaoConfig;
    private final DaoConfig linkedAccountDaoConfig;

    private final MessageDao messageDao;
    private final ContactLinkDao contactLinkDao;
    private final UserDao userDao;
    private final VideoHistoryInfoDao videoHistoryInfoDao;
    private final UserThreadLinkDao userThreadLinkDao;
    private final ThreadDao threadDao;
    private final FollowerLinkDao followerLinkDao;
    private final LinkedAccountDao linkedAccountDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        messageDaoConfig = daoConfigMap.get(MessageDao.class).clone();
        messageDaoConfig.initIdentityScope(type);

        contactLinkDaoConfig = daoConfigMap.get(ContactLinkDao.class).clone();
        contactLinkDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        videoHistoryInfoDaoConfig = daoConfigMap.get(VideoHistoryInfoDao.class).clone();
        videoHistoryInfoDaoConfig.initIdentityScope(type);

        userThreadLinkDaoConfig = daoConfigMap.get(UserThreadLinkDao.class).clone();
        userThreadLinkDaoConfig.initIdentityScope(type);

        threadDaoConfig = daoConfigMap.get(ThreadDao.class).clone();
        threadDaoConfig.initIdentityScope(type);

        followerLinkDaoConfig = daoConfigMap.get(FollowerLinkDao.class).clone();
        followerLinkDaoConfig.initIdentityScope(type);

        linkedAccountDaoConfig = daoConfigMap.get(LinkedAccountDao.class).clone();
        linkedAccountDaoConfig.initIdentityScope(type);

        messageDao = new MessageDao(messageDaoConfig, this);
        contactLinkDao = new ContactLinkDao(contactLinkDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        videoHistoryInfoDao = new VideoHistoryInfoDao(videoHistoryInfoDaoConfig, this);
        userThreadLinkDao = new UserThreadLinkDao(userThreadLinkDaoConfig, this);
        threadDao = new ThreadDao(threadDaoConfig, this);
        followerLinkDao = new FollowerLinkDao(followerLinkDaoConfig, this);
        linkedAccountDao = new LinkedAccountDao(linkedAccountDaoConfig, this);

        registerDao(Message.class, messageDao);
        registerDao(ContactLink.class, contactLinkDao);
        registerDao(User.class, userDao);
        registerDao(VideoHistoryInfo.class, videoHistoryInfoDao);
        registerDao(UserThreadLink.class, userThreadLinkDao);
        registerDao(Thread.class, threadDao);
        registerDao(FollowerLink.class, followerLinkDao);
        registerDao(LinkedAccount.class, linkedAccountDao);
    }
    
    public void clear() {
        messageDaoConfig.clearIdentityScope();
        contactLinkDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
        videoHistoryInfoDaoConfig.clearIdentityScope();
        userThreadLinkDaoConfig.clearIdentityScope();
        threadDaoConfig.clearIdentityScope();
        followerLinkDaoConfig.clearIdentityScope();
        linkedAccountDaoConfig.clearIdentityScope();
    }

    public MessageDao getMessageDao() {
        return messageDao;
    }

    public ContactLinkDao getContactLinkDao() {
        return contactLinkDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public VideoHistoryInfoDao getVideoHistoryInfoDao() {
        return videoHistoryInfoDao;
    }

    public UserThreadLinkDao getUserThreadLinkDao() {
        return userThreadLinkDao;
    }

    public ThreadDao getThreadDao() {
        return threadDao;
    }

    public FollowerLinkDao getFollowerLinkDao() {
        return followerLinkDao;
    }

    public LinkedAccountDao getLinkedAccountDao() {
        return linkedAccountDao;
    }

}
