/*
 * Extends the greenDAO DevOpenHelper so that a schema upgrade migrates the existing tables. The
 * parent's onUpgrade is never called. Only the step from version 1 to 2 is handled, by passing the
 * listed DAO classes to MigrationHelper.migrate. Any other version pair changes nothing here.
 */
package co.weldania.core.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

/**
 * 添加表移植升级
 */
public class XMPPDevOpenHelper extends DaoMaster.DevOpenHelper {


    public XMPPDevOpenHelper(Context context, String name) {
        super(context, name);
    }

    public XMPPDevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        new StringBuilder("Upgrading schema from version ").append(oldVersion).append(" to ").append(newVersion)
                .append(" by dropping all tables");

        // For example, 1 to 2 runs the migration, but 2 to 3 or 1 to 3 skips it.
        if (oldVersion == 1 && newVersion == 2) {
            MigrationHelper.migrate(db,
                    MessageDao.class,
                    ContactLinkDao.class,
                    UserDao.class,
                    VideoHistoryInfoDao.class,
                    UserThreadLinkDao.class,
                    ThreadDao.class,
                    FollowerLinkDao.class,
                    LinkedAccountDao.class
                    );
        }

    }
}
