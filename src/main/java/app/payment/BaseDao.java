/*
 * Stores entities of type T in one SQLite table described by a TableSchema. Its mapper turns an
 * entity into ContentValues, and its id column keys every lookup. save picks insert or update by
 * first calling findById. Each public method gets its own database from the helper and closes it
 * in a finally block.
 */
package app.payment;

import android.content.ContentValues;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

public abstract class BaseDao<I, T extends Identifiable<I>> {
    protected final SQLiteOpenHelper helper;
    public final TableSchema<T> table;

    public BaseDao(SQLiteOpenHelper helper, TableSchema<T> tableSchema) {
        this.helper = helper;
        this.table = tableSchema;
    }

    /**
     * Acts as an upsert. When findById returns null for the entity's id, the mapped values are
     * inserted as a new row; otherwise the row whose id column equals that id is overwritten with
     * them.
     */
    public void save(T t) throws SQLException {
        if (findById(t.getId()) == null) {
            if (t == null) {
                throw new NullPointerException();
            }
            ContentValues contentValues = new ContentValues();
            this.table.getMapper().toContentValues(t, contentValues);
            SQLiteDatabase writableDatabase = this.helper.getWritableDatabase();
            try {
                writableDatabase.insert(this.table.getTableName(), null, contentValues);
            } finally {
                writableDatabase.close();
            }
        } else if (t == null) {
            throw new NullPointerException();
        } else {
            ContentValues contentValues2 = new ContentValues();
            this.table.getMapper().toContentValues(t, contentValues2);
            Column idColumn = this.table.getIdColumn();
            Object id = t.getId();
            // Builds the same id-equality condition that findById uses. Its SQL text becomes the
            // selection and its args fill the placeholders, so only the row with this id is
            // updated.
            WhereClause whereClause = new WhereClause(new Condition.EqualsCondition(idColumn, " = ", id));
            String selection = whereClause.condition == null ? "" : whereClause.condition.toSql();
            SQLiteDatabase writableDatabase = this.helper.getWritableDatabase();
            try {
                writableDatabase.update(this.table.getTableName(), contentValues2, selection, whereClause.condition == null ? null : whereClause.condition.getArgs());
            } finally {
                writableDatabase.close();
            }
        }
    }

    /**
     * Returns the first row whose id column equals the given id, read through QueryBuilder. A
     * schema without an id column throws NullPointerException before any database is opened.
     */
    public final T findById(I i) throws SQLException {
        Column idColumn = this.table.getIdColumn();
        if (idColumn == null) {
            throw new NullPointerException();
        }
        SQLiteDatabase readableDatabase = this.helper.getReadableDatabase();
        try {
            QueryBuilder queryBuilder = new QueryBuilder(this.table);
            queryBuilder.where = new WhereClause(new Condition.EqualsCondition(idColumn, " = ", i));
            T result = (T) queryBuilder.queryFirst(readableDatabase);
            return result;
        } finally {
            readableDatabase.close();
        }
    }

    public final List<T> findAll() throws SQLException {
        SQLiteDatabase readableDatabase = this.helper.getReadableDatabase();
        try {
            QueryBuilder queryBuilder = new QueryBuilder(this.table);
            // Queries the whole table with no condition and converts each row with the schema's
            // mapper.
            List results = queryBuilder.queryAll(readableDatabase, queryBuilder.table.getMapper());
            return results;
        } finally {
            readableDatabase.close();
        }
    }

    public final void deleteWhere(WhereClause whereClause) throws SQLException {
        SQLiteDatabase writableDatabase = this.helper.getWritableDatabase();
        try {
            TableSchema tableSchema = this.table;
            // A null condition yields an empty selection and no args, which SQLiteDatabase.delete
            // treats as having no WHERE, so every row is removed.
            String selection = whereClause.condition == null ? "" : whereClause.condition.toSql();
            writableDatabase.delete(tableSchema.getTableName(), selection, whereClause.condition == null ? null : whereClause.condition.getArgs());
        } finally {
            writableDatabase.close();
        }
    }
}
