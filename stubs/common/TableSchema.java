package common;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.util.TableInfo;

import java.util.Map;
import java.util.Set;

/**
 * Stands for Room's TableInfo (room-runtime 1.1.1) as the generated ContactDatabase_Impl uses it:
 * the foreign keys and indices it reads through TableInfo's private readers come from read().
 */
public class TableSchema extends TableInfo {

    public TableSchema(String name, Map<String, Column> columns, Set<ForeignKey> foreignKeys, Set<Index> indices) {
        super(name, columns, foreignKeys, indices);
    }

    public static Set<ForeignKey> readForeignKeys(SupportSQLiteDatabase database, String tableName) {
        return read(database, tableName).foreignKeys;
    }

    public static Set<Index> readIndices(SupportSQLiteDatabase database, String tableName) {
        return read(database, tableName).indices;
    }
}
