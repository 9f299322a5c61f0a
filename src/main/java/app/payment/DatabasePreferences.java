/*
 * Stores typed preference values as strings in a database table through BaseDao, one StoredValue
 * row per key tagged with its Java type. Every getter and putter passes the text through encode
 * and decode, which are identity here but can be overridden; reads never throw and fall back to a
 * default.
 */
package app.payment;

import android.database.sqlite.SQLiteOpenHelper;

public class DatabasePreferences extends BaseDao<String, StoredValue> implements Preferences {
	public DatabasePreferences(SQLiteOpenHelper prefsHelper, String category) {
		super(prefsHelper, new StoredValue.StoredValueKey(category));
	}

	public String encode(String s) {
		return s;
	}

	public String decode(String s) {
		return s;
	}

	@Override
	public final String getString(String key, String defaultValue) {
		try {
			final var id = key;
			// Any exception in lookup or decoding, including a NullPointerException when findById
			// returns null, yields defaultValue.
			return this.decode(findById(id).value);
		}
		catch (Exception unused) {
			return defaultValue;
		}
	}

	@Override
	public final void putString(String key, String value) {
		save(new StoredValue(key, encode(value), String.class));
	}

	@Override
	public final int getInt(String key) {
		try {
			final var id = key;
			final var n = StringUtils.toInteger(decode(findById(id).value));
			// getInt and getBoolean take no default, so a missing key, failed read or null parse
			// gives 0 or false.
			return (n != null) ? n.intValue() : 0;
		}
		catch (Exception unused) {
			return 0;
		}
	}

	@Override
	public final void putInt(String key, int value) {
		save(new StoredValue(key, encode(String.valueOf(value)), Integer.class));
	}

	@Override
	public final long getLong(String key, long defaultValue) {
		try {
			final var id = key;
			final var n = StringUtils.toLong(decode(findById(id).value));
			return (n != null) ? n.longValue() : defaultValue;
		}
		catch (Exception unused) {
			return defaultValue;
		}
	}

	@Override
	public final void putLong(String key, long value) {
		save(new StoredValue(key, encode(String.valueOf(value)), Long.class));
	}

	@Override
	public final boolean getBoolean(String key) {
		try {
			final var id = key;
			final var b = StringUtils.toBoolean(decode(findById(id).value));
			return (b != null) ? b.booleanValue() : false;
		}
		catch (Exception unused) {
			return false;
		}
	}

	@Override
	public final void putBoolean(String key, boolean value) {
		save(new StoredValue(key, encode(String.valueOf(value)), Boolean.class));
	}
}
