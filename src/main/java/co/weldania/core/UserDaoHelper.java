package co.weldania.core;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.User;
import co.weldania.core.dao.UserDao;

/**
 * 本地用户表的查询
 */
public class UserDaoHelper {
    private static UserDaoHelper instance;

    public static synchronized UserDaoHelper getInstance() {
        if (instance == null) {
            instance = new UserDaoHelper();
        }
        return instance;
    }

    /**
     * The stored user whose entity id is the jid, or null.
     */
    public static User findUserByJid(String jid) {
        return DaoCore.fetchEntityWithProperty(User.class, UserDao.Properties.EntityID, jid);
    }
}
