package app.payment;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class PreferenceReadCallable implements Callable {
    private final SharedPreferences preferences;
    private final String key;
    private final String value;

    @Override
    public final Object call() {
        // Each call reads through a new PrefStringCallable for the same preferences, key and value.
        return new PrefStringCallable(preferences, key, value).call();
    }

    public PreferenceReadCallable(SharedPreferences preferences, String key, String value) {
        this.preferences = preferences;
        this.key = key;
        this.value = value;
    }
}
