/*
 * Lazily builds and caches one encrypted preference store, keyed by keyAlias and by a salt kept in
 * the plain preference store, and routes every lookup method through it.
 */
package app.payment;

import android.content.Context;
import android.os.Bundle;

public class SecurePrefsProvider {
    public static DatabasePreferences securePrefs;
    /**
     * Read only when the encrypted store is first built; changing it afterwards does not affect
     * the cached store.
     */
    public static String keyAlias;
    public static DatabasePreferences prefs;

    public static Preferences getSecurePrefs(Context context) {
        if (securePrefs == null) {
            if (prefs == null) {
                prefs = new DatabasePreferences(new AndroidPrefsSource(context), "pref");
            }
            String salt = prefs.getString("salt", null);
            // A missing or empty salt is generated and stored, so later reads of "salt" return
            // that value.
            if (salt == null || salt.length() == 0) {
                salt = EncryptedPrefs.generateSalt();
                if (prefs == null) {
                    prefs = new DatabasePreferences(new AndroidPrefsSource(context), "pref");
                }
                prefs.putString("salt", salt);
            }
            securePrefs = new EncryptedPrefs(keyAlias, salt,
                    new AndroidPrefsSource(context), "secure_pref");
        }
        return securePrefs;
    }

    public static Preferences getPreferences(Context context) {
        return getSecurePrefs(context);
    }

    public static Preferences getInstance(Context context) {
        return getSecurePrefs(context);
    }

    public static String getLanguage(Context context) {
        // Returns "fa" when no language is stored.
        return getSecurePrefs(context).getString("language", "fa");
    }

    public static Bundle of(Bundle arguments) {
        return arguments;
    }
}
