package co.weldania.core.dao;

import android.content.Context;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地数据库入口：打开库并提供通用的增改查
 */
public class DaoCore {
    public static final String DB_NAME = "chat-sdk-db";

    public static DaoSession daoSession;

    /**
     * Opens (or creates, or migrates) the database under DB_NAME.
     */
    public static void init(Context context) {
        XMPPDevOpenHelper helper = new XMPPDevOpenHelper(context, DB_NAME);
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }

    /**
     * The first stored entity whose property equals the value, or null.
     */
    public static <T> T fetchEntityWithProperty(Class<T> entityClass, Property property, Object value) {
        List<T> list = daoSession.queryBuilder(entityClass).where(property.eq(value)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Inserts the entity; it gets its id and is attached, so its relations resolve.
     */
    public static <T> T createEntity(T entity) {
        daoSession.insert(entity);
        return entity;
    }

    public static <T> T updateEntity(T entity) {
        daoSession.update(entity);
        return entity;
    }

    /**
     * Marks every unread message of the thread as read in one transaction.
     */
    public static void markThreadAsRead(Thread thread) {
        thread.resetMessages();
        List<Message> unread = new ArrayList<>();
        for (Message message : thread.getMessages()) {
            if (message.getIsRead() == null || !message.getIsRead()) {
                message.setIsRead(true);
                unread.add(message);
            }
        }
        daoSession.getMessageDao().updateInTx(unread);
    }
}
