package co.weldania.core.dao;

import android.database.Cursor;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 升级数据库时保留数据：先存到临时表，重建表后拷回新旧表共有的列
 */
public final class MigrationHelper {

    @SafeVarargs
    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        generateTempTables(db, daoClasses);
        callTableMethod(db, "dropTable", true, daoClasses);
        callTableMethod(db, "createTable", false, daoClasses);
        restoreData(db, daoClasses);
    }

    @SafeVarargs
    private static void generateTempTables(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String tableName = new DaoConfig(db, daoClass).tablename;
            if (!tableExists(db, tableName)) {
                continue;
            }
            String tempTableName = tableName + "_TEMP";
            db.execSQL("DROP TABLE IF EXISTS \"" + tempTableName + "\"");
            db.execSQL("CREATE TEMPORARY TABLE \"" + tempTableName + "\" AS SELECT * FROM \"" + tableName + "\"");
        }
    }

    /**
     * Runs the DAO's static createTable/dropTable(Database, boolean).
     */
    @SafeVarargs
    private static void callTableMethod(Database db, String methodName, boolean flag,
                                        Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            try {
                daoClass.getDeclaredMethod(methodName, Database.class, boolean.class).invoke(null, db, flag);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(methodName + " of " + daoClass.getSimpleName(), e);
            }
        }
    }

    @SafeVarargs
    private static void restoreData(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig daoConfig = new DaoConfig(db, daoClass);
            String tableName = daoConfig.tablename;
            String tempTableName = tableName + "_TEMP";
            if (!tableExists(db, tempTableName)) {
                continue;
            }
            List<String> oldColumns = getColumns(db, tempTableName);
            List<String> columns = new ArrayList<>();
            List<String> values = new ArrayList<>();
            List<Object> args = new ArrayList<>();
            for (Property property : daoConfig.properties) {
                if (oldColumns.contains(property.columnName)) {
                    columns.add("\"" + property.columnName + "\"");
                    values.add("\"" + property.columnName + "\"");
                } else if (property.type.isPrimitive()) {
                    // a new NOT NULL column starts at zero (false) for the old rows
                    columns.add("\"" + property.columnName + "\"");
                    values.add("?");
                    args.add(0);
                }
            }
            if (columns.size() > args.size()) {
                db.execSQL("INSERT INTO \"" + tableName + "\" (" + TextUtils.join(",", columns) + ") SELECT "
                        + TextUtils.join(",", values) + " FROM \"" + tempTableName + "\"", args.toArray());
            }
            db.execSQL("DROP TABLE \"" + tempTableName + "\"");
        }
    }

    /**
     * Looks in both the main and the temporary schema.
     */
    private static boolean tableExists(Database db, String tableName) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM (SELECT name FROM sqlite_master WHERE type = ? AND name = ?"
                        + " UNION ALL SELECT name FROM sqlite_temp_master WHERE type = ? AND name = ?)",
                new String[]{"table", tableName, "table", tableName});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> getColumns(Database db, String tableName) {
        Cursor cursor = db.rawQuery("SELECT * FROM \"" + tableName + "\" LIMIT 0", null);
        try {
            return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        } finally {
            cursor.close();
        }
    }
}
