package co.weldania.core.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SchemaUpgradeTest {

    @Test
    public void upgradeFromVersionOneKeepsStoredMessages() {
        Context context = RuntimeEnvironment.getApplication();
        // a version 1 database whose MESSAGE table lacks the later columns
        SQLiteDatabase old = context.openOrCreateDatabase("upgrade-db", Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE \"MESSAGE\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"ENTITY_ID\" TEXT, \"TEXT\" TEXT)");
        old.execSQL("INSERT INTO \"MESSAGE\" (\"ENTITY_ID\", \"TEXT\") VALUES (?, ?)", new Object[]{"m1", "12"});
        old.setVersion(1);
        old.close();

        DaoSession session = new DaoMaster(new XMPPDevOpenHelper(context, "upgrade-db").getWritableDb()).newSession();
        Message message = session.getMessageDao().queryBuilder()
                .where(MessageDao.Properties.EntityID.eq("m1")).unique();

        assertEquals("12", message.getText());
        assertFalse(message.isNeedPay());
    }
}
