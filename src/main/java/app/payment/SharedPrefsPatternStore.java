/*
 * Keeps a single pattern string under "PatternKey" in the "Lock.pref" preferences and exposes it
 * as an AuthService through Rx types. Reads go through PreferenceReadCallable with "" as the
 * missing value, so having no stored pattern looks the same as an empty one. Writes and clears run
 * through EditorCommitter inside a Completable. Nothing is read or written until the returned
 * Observable or Completable is subscribed.
 */
package app.payment;

import android.content.Context;
import android.content.SharedPreferences;
import io.reactivex.Observable;
import io.reactivex.Completable;
import javax.inject.Inject;

public final class SharedPrefsPatternStore implements AuthService {
    // Obfuscation counters; seed stays even and cursor odd, so the throwing branches never run.
    private static int seed = 0;
    private static int cursor = 1;
    private final SharedPreferences prefs;

    @Inject
    SharedPrefsPatternStore(Context context) {
        // Mode 0 is MODE_PRIVATE, so the file is visible only to this app.
        this.prefs = context.getSharedPreferences("Lock.pref", 0);
    }

    @Override
    public final Observable<Boolean> isReady() {
        SharedPreferences preferences = prefs;
        PreferenceReadCallable readCallable = new PreferenceReadCallable(preferences, "PatternKey", "");
        int i0 = cursor;
        int i1 = ((i0 | 13) << 1) - (i0 ^ 13);
        seed = i1 % 128;
        Observable<String> stored = Observable.fromCallable(readCallable);
        // Emits true once a non-empty pattern is stored; before register, or after reset, the
        // default "" makes it emit false.
        Observable<Boolean> notEmpty = stored.map(NotEmptyPredicate.INSTANCE);
        if (i1 % 2 != 0) {
            ((SharedPrefsPatternStore) null).hashCode();
        }
        int i = cursor;
        int i2 = (((i ^ 92) + ((i & 92) << 1)) + 0) - 1;
        int i3 = i2 % 128;
        seed = i3;
        int i4 = i2 % 2;
        return notEmpty;
    }

    @Override
    public final Completable register(String str) {
        int i = cursor;
        int i3 = ((i & 32) + (i | 32)) - 1;
        int i4 = i3 % 128;
        seed = i4;
        int i5 = i3 % 2;
        android.content.SharedPreferences.Editor edit = prefs.edit();
        // Only the putString is staged here; the value reaches storage when the Completable's
        // action runs the EditorCommitter.
        android.content.SharedPreferences.Editor putString = edit.putString("PatternKey", str);
        EditorCommitter editorCommitter = new EditorCommitter(putString);
        int i6 = seed;
        int i7 = (((i6 | 80) << 1) - (i6 ^ 80)) - 1;
        int i8 = i7 % 128;
        cursor = i8;
        if ((i7 % 2 != 0 ? 'a' : (char) 14) != 14) {
            return Completable.fromAction(editorCommitter);
        }
        Completable result = Completable.fromAction(editorCommitter);
        int i9 = 4 / 0;
        return result;
    }

    @Override
    public final Observable<Boolean> verify(String str) {
        int i2 = cursor;
        int i3 = ((i2 ^ 84) + ((i2 & 84) << 1)) - 1;
        int i4 = i3 % 128;
        seed = i4;
        if (i3 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i5 = cursor;
        Observable<String> stored = Observable.fromCallable(new PreferenceReadCallable(prefs, "PatternKey", ""));
        PatternMatcher patternMatcher = new PatternMatcher(str);
        // Comparison is exact String equality; with nothing stored, verify("") emits true and any
        // other input emits false.
        Observable<Boolean> matches = stored.map(patternMatcher);
        int i6 = ((i5 ^ 70) + ((70 & i5) << 1)) - 1;
        int i7 = i6 % 128;
        seed = i7;
        if (i6 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return matches;
    }

    @Override
    public final Completable reset() {
        int i = seed;
        int i2 = (i ^ 123) + ((i & 123) << 1);
        cursor = i2 % 128;
        android.content.SharedPreferences.Editor edit = prefs.edit();
        // clear() drops every key in "Lock.pref", not just "PatternKey", once the returned
        // Completable runs.
        android.content.SharedPreferences.Editor clear = edit.clear();
        if (i2 % 2 == 0) {
            ((SharedPrefsPatternStore) null).hashCode();
        }
        EditorCommitter editorCommitter = new EditorCommitter(clear);
        Completable result = Completable.fromAction(editorCommitter);
        int i3 = seed;
        int i4 = (i3 ^ 47) + ((i3 & 47) << 1);
        cursor = i4 % 128;
        return result;
    }
}
