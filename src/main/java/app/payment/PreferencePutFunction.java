/*
 * Turns each mapped String into a Completable that commits it under the fixed key; edit() and
 * putString run when apply is called, but the commit waits until the Completable is subscribed.
 */
package app.payment;

import android.content.SharedPreferences;
import io.reactivex.Completable;
import io.reactivex.functions.Function;

final class PreferencePutFunction implements Function {
    private final SharedPreferences preferences;
    private final String key;

    @Override
    public final Object apply(final Object source) {
        return Completable.fromAction(new EditorCommitter(preferences.edit().putString(key, (String) source)));
    }

    public PreferencePutFunction(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }
}
