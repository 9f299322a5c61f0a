package app.payment;

import android.content.Context;

public final class DataSourceFactory implements Provider2<PreferenceStore> {
    private final ValueProvider<Context> contextProvider;

    @Override
    public PreferenceStore get() {
        Context context = contextProvider.get();
        return new PreferenceStore(context);
    }

    public static DataSourceFactory of(ValueProvider<Context> contextProvider) {
        return new DataSourceFactory(contextProvider);
    }

    private DataSourceFactory(ValueProvider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
}
