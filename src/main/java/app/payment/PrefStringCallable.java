/*
 * Defers a SharedPreferences string read until call, so the lookup runs on whichever thread
 * invokes it. The stored default is returned when the key is absent.
 */
package app.payment;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

final class PrefStringCallable implements Callable {
  private final SharedPreferences preferences;
  private final String key;
  private final String defaultValue;

  @Override
  public final Object call() {
    return preferences.getString(key, defaultValue);
  }

  public PrefStringCallable(SharedPreferences sharedPreferences, String key, String defValue) {
    this.preferences = sharedPreferences;
    this.key = key;
    this.defaultValue = defValue;
  }
}
