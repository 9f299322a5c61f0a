package app.payment;

import android.content.SharedPreferences;
import io.reactivex.Completable;
import io.reactivex.Observable;

public final class PreferenceBinder {
	/**
	 * Maps the value to a string with the given mapper and writes it to the
	 * preferences under the given key; the write is committed when the
	 * returned result runs.
	 *
	 * @param preferences App preferences.
	 * @param key         Identity of the entry.
	 * @param defaultVal  Value to store.
	 * @param mapper      Transforms the value into its stored string form.
	 * @param <T>         Type variable.
	 * @return Completable that commits the write.
	 */
	public static <T> Completable bindPreference(final SharedPreferences preferences, final String key, final T defaultVal, final BaseFunction<T, String> mapper) {
		// Nothing is written until the returned result runs; the mapped string is then stored
		// under the key and committed.
		return Observable.just(defaultVal)
				.map(new DelegatingMapper2(mapper))
				.flatMapCompletable(new PreferencePutFunction(preferences, key));
	}
}
