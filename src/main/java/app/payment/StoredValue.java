/*
 * Keeps one preference as three strings so that it fits a generic table. StoredValueKey writes the
 * key, the text and the type name into ContentValues and reads them back from a Cursor, and getId
 * exposes the key as the row id. One schema object serves one category, and that category's name
 * is used as the table name.
 */
package app.payment;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * One stored preference: its key, its text and the name of its Java type.
 */
public final class StoredValue implements Identifiable<String> {
    public final String key;
    public final String value;
    public final String type;

    /**
     * Stores the class's binary name; for example, String.class gives java.lang.String.
     */
    public StoredValue(String key, String value, Class type) {
        this(key, value, type.getName());
    }

    /**
     * Takes the type name as stored, so fromCursor can rebuild a value without loading the class.
     */
    StoredValue(String key, String value, String type) {
        this.key = key;
        this.value = value;
        this.type = type;
    }

    /**
     * Two values with the same key have the same id.
     */
    @Override
    public String getId() {
        return key;
    }

    /**
     * The table of one category ("pref" or "secure_pref"), with the columns key, value and type.
     */
    public static final class StoredValueKey extends TableSchema<StoredValue> implements TableSchema.Mapper<StoredValue> {
        /**
         * One static Column shared by every category's schema, since all of them use key as the
         * id.
         */
        private static final Column KEY = new Column("key");
        private final String category;

        public StoredValueKey(String category) {
            this.category = category;
        }

        @Override
        public String getTableName() {
            return category;
        }

        @Override
        public Column getIdColumn() {
            return KEY;
        }

        @Override
        public TableSchema.Mapper<StoredValue> getMapper() {
            return this;
        }

        @Override
        public void toContentValues(StoredValue storedValue, ContentValues values) {
            values.put("key", storedValue.key);
            values.put("value", storedValue.value);
            values.put("type", storedValue.type);
        }

        @Override
        public StoredValue fromCursor(Cursor cursor) {
            // getColumnIndexOrThrow throws IllegalArgumentException when any of the three columns
            // is missing from the cursor.
            return new StoredValue(cursor.getString(cursor.getColumnIndexOrThrow("key")),
                    cursor.getString(cursor.getColumnIndexOrThrow("value")),
                    cursor.getString(cursor.getColumnIndexOrThrow("type")));
        }
    }
}
