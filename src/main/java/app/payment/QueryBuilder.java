/*
 * where is public and can change between calls; each query reads its current value.
 */
package app.payment;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Selects the rows of one table, optionally filtered by a WhereClause.
 */
public final class QueryBuilder {
    public final TableSchema table;
    /**
     * A null where means no filter, so every row of the table is returned.
     */
    public WhereClause where;

    public QueryBuilder(TableSchema table) {
        this.table = table;
    }

    public Object queryFirst(SQLiteDatabase db) {
        List results = queryAll(db, table.getMapper());
        // This reads all matching rows and keeps the first, or returns null when none match.
        return results.isEmpty() ? null : results.get(0);
    }

    public List queryAll(SQLiteDatabase db, TableSchema.Mapper mapper) {
        Condition condition = where == null ? null : where.condition;
        List results = new ArrayList();
        // Only the selection and its arguments are passed. Columns, grouping, having and order are
        // null, so every column comes back in the database's own row order.
        Cursor cursor = db.query(table.getTableName(), null, condition == null ? null : condition.toSql(),
                condition == null ? null : condition.getArgs(), null, null, null);
        try {
            while (cursor.moveToNext()) {
                results.add(mapper.fromCursor(cursor));
            }
        } finally {
            // The cursor is closed in finally, so it is released even when the mapper throws.
            cursor.close();
        }
        return results;
    }
}
