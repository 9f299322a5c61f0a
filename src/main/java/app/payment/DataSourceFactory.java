/*
 * Provider that creates a new PreferenceStore on every get, using the Context supplied by the
 * wrapped provider at that moment.
 */
package app.payment;

import android.content.Context;
import javax.inject.Provider;

public final class DataSourceFactory implements Provider2<PreferenceStore> {
    private final Provider<Context> contextProvider;

    @Override
    public PreferenceStore get() {
        Context context = contextProvider.get();
        return new PreferenceStore(context);
    }

    public static DataSourceFactory of(Provider<Context> contextProvider) {
        return new DataSourceFactory(contextProvider);
    }

    private DataSourceFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
}
