package app.payment;

import javax.inject.Provider;
import retrofit2.Retrofit;

public final class SourceSupplier implements Provider2 {
    private final Provider<Retrofit> source;

    @Override
    public final Object get() {
        // Each get() call fetches the converter again and wraps it in a new ApiClient.
        final Retrofit converter = source.get();
        return new ApiClient(converter);
    }

    private SourceSupplier(Provider<Retrofit> source) {
        this.source = source;
    }

    public static SourceSupplier of(Provider<Retrofit> source) {
        return new SourceSupplier(source);
    }
}
