package app.payment;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * A table of the small DB layer: its name, its id column and the mapper between rows and entities.
 */
public abstract class TableSchema<T> {

    public interface Mapper<T> {
        void toContentValues(T t, ContentValues values);

        T fromCursor(Cursor cursor);
    }

    public abstract String getTableName();

    public abstract Column getIdColumn();

    public abstract Mapper<T> getMapper();
}
