/*
 * Defines a typed key-value store; getInt and getBoolean have no default parameter, unlike the
 * string and long getters.
 */
package app.payment;

public interface Preferences {
	String getString(String key, String defaultValue);

	void putString(String key, String value);

	int getInt(String key);

	void putInt(String key, int value);

	long getLong(String key, long defaultValue);

	void putLong(String key, long value);

	boolean getBoolean(String key);

	void putBoolean(String key, boolean value);
}
