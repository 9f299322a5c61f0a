/*
 * Dagger factory that creates a SharedPrefsPatternStore from the Context its provider supplies;
 * create() is the entry point, since the constructor is private.
 */
package app.payment;

import android.content.Context;
import javax.inject.Provider;

import dagger.internal.Factory;

public final class PatternStoreProvider implements Factory {
    // Obfuscation counters; seed stays even and cursor odd, so the throwing branch never runs.
    private static int seed = 0;
    private static int cursor = 1;
    private final Provider<Context> contextSupplier;

    private PatternStoreProvider(Provider<Context> provider) {
        this.contextSupplier = provider;
    }

    @Override
    public final Object get() {
        Provider<Context> provider = contextSupplier;
        Object obj = provider.get();
        // A fresh store is built on every get(), but all instances open the same "Lock.pref" file,
        // so they share the stored pattern.
        SharedPrefsPatternStore sharedPrefsPatternStore = new SharedPrefsPatternStore((Context) obj);
        int i2 = cursor;
        int i3 = i2 & 55;
        int i4 = i2 & 55;
        int i5 = i2 ^ 55;
        int i6 = i3 + (i4 | i5) + ((i3 | i4) & i5) + ((i4 & i5) << 1);
        int i7 = i6 % 128;
        seed = i7;
        if (i6 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return sharedPrefsPatternStore;
    }

    public static PatternStoreProvider create(Provider<Context> provider) {
        int i = 2 % 2;
        PatternStoreProvider patternStoreProvider = new PatternStoreProvider(provider);
        int i2 = seed;
        int i3 = i2 + 25;
        int i5 = i3 % 128;
        cursor = i5;
        return patternStoreProvider;
    }
}
